/*
 * Sends the reset-password request through ResetPasswordApi and returns a Completable that runs on
 * a background scheduler, goes through the shared error handler and completes on the foreground
 * scheduler.
 */
package com.talronor.clm.mobileapp.login.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.login.LoginContract
import com.talronor.clm.mobileapp.login.data.ResetPasswordApi
import io.reactivex.Completable

/** Asks the server for a reset link, off the main thread; the result comes on it. */
class ResetPasswordUseCase(
    private val api: ResetPasswordApi,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : LoginContract.ResetPasswordUseCase {

    /**
     * The API's first argument is the fixed string "A" only when a captcha token is given, and
     * null otherwise; the token also goes into the request body.
     */
    override fun resetPassword(email: String, reCaptcha: String?): Completable =
        api.resetPassword(reCaptcha?.let { "A" }, ResetPasswordApi.ResetPasswordRequest(email, reCaptcha))
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
}
