package com.talronor.clm.mobileapp.enrollment

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.talronor.clm.mobileapp.enrollment.domain.LoginUseCase

/** The enrollment area's Kodein module, one of the base modules EnterpriseApplication loads. */
val enrollmentModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<EnrollContract.LoginUseCase>() with provider { LoginUseCase(instance()) }
})
