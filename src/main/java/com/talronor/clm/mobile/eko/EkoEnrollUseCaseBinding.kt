/*
 * Binds EkoEnrollUseCase as a provider, so each resolution builds a new use case and looks up each
 * of its six collaborators from the container by its parameter type.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.enrollment.EkoEnrollUseCase
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider

val EkoEnrollUseCaseBinding = Kodein.Module {
    bind<EkoEnrollUseCase>() with provider {
        EkoEnrollUseCase(
            errorHandler = instance(),
            repository = instance(),
            schedulerApplier = instance(),
            applicationState = instance(),
            loginUseCase = instance(),
            realmDataConfig = instance()
        )
    }
}
