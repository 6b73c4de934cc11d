/*
 * Binds ReCaptchaUseCase as a provider, so each resolution builds a new use case. Its error
 * handler, scheduler applier, application state and captcha provider each come from the container
 * by type.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.captcha.ReCaptchaUseCase
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider

val EkoReCaptchaUseCaseBinding = Kodein.Module {
    bind<ReCaptchaUseCase>() with provider {
        ReCaptchaUseCase(
            errorHandler = instance(),
            schedulerApplier = instance(),
            applicationState = instance(),
            captchaProvider = instance()
        )
    }
}
