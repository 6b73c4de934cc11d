package com.talronor.clm.mobileapp.location

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.location.data.LocationApi
import com.talronor.clm.mobileapp.location.domain.LocationUseCase
import retrofit2.Retrofit

/** The locations' Kodein module, one of EnterpriseApplication's base modules. */
val locationModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<LocationApi>() with singleton { instance<Retrofit>().create(LocationApi::class.java) }
    bind<LocationContract.LocationUseCase>() with provider { LocationUseCase(instance(), instance(), instance(), instance()) }
})
