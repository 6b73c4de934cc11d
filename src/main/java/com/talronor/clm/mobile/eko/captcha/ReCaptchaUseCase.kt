/*
 * Wraps the three captcha provider actions for login, enrollment and password reset as deferred
 * Singles, so the provider is called on each subscription rather than when the method itself runs.
 */
package com.talronor.clm.mobile.eko.captcha

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.UseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class ReCaptchaUseCase(private val errorHandler: Architecture.ErrorHandler,
                       private val schedulerApplier: Architecture.SchedulerApplier,
                       private val applicationState: ApplicationContract.ApplicationState,
                       val captchaProvider: ReCaptchaProvider): UseCase(schedulerApplier, applicationState) {

    protected val localDisposables = CompositeDisposable()

    /**
     * Single.defer delays executeLoginAction until subscribe, so every retry or resubscription
     * asks the provider for a fresh value.
     */
    fun getCaptchaForLogin(): Single<String> = Single.defer {
        captchaProvider.executeLoginAction()
    }

    fun getCaptchaForEnroll(): Single<String> = Single.defer{
        captchaProvider.executeEnrollmentAction()
    }

    fun getCaptchaForResetPassword(): Single<String> = Single.defer{
        captchaProvider.executeResetPasswordAction()
    }

}
