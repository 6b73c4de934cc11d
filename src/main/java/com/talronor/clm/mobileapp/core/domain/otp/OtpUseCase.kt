package com.talronor.clm.mobileapp.core.domain.otp

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Runs the calls the server protects with a one-time code, with the OTP screen between the refused
 * call and its second sending (OtpManager). The application state is taken for the binding's
 * argument list; the OTP step does not read it.
 */
class OtpUseCase(
    private val errorHandler: Architecture.ErrorHandler,
    private val repository: OtpContract.OtpRepository,
    private val schedulerApplier: Architecture.SchedulerApplier,
    applicationState: ApplicationContract.ApplicationState,
    private val otpManager: OtpManager
) : OtpContract.OtpUseCase {

    override fun handleOtp(
        completable: Completable,
        options: OtpPresenterContract.OTP_INPUT_OPTIONS
    ): Observable<OtpContract.OtpEvent> =
        completable
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
            .toObservable<OtpContract.OtpEvent>()
            .onErrorResumeNext { error: Throwable ->
                if (isError(error, OtpContract.OTP_REQUIRED)) {
                    // The screen is shown on the main thread; the call runs again once the code is confirmed.
                    Observable.just<OtpContract.OtpEvent>(OtpContract.OtpEvent.OtpEventRequired)
                        .concatWith(otpManager.requestOtp(options).andThen(handleOtp(completable, options)))
                } else {
                    Observable.error(error)
                }
            }

    override fun confirmOtp(code: String): Completable =
        repository.confirmOtp(code)
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
            .doOnComplete { otpManager.otpConfirmed() }
            // A wrong code may be entered again; any other error ends the waiting call.
            .doOnError { if (!isError(it, OtpContract.OTP_INVALID)) otpManager.otpFailed(it) }

    override fun resendOtp(): Completable =
        repository.resendOtp()
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    companion object {
        /** True when the server refused with the error code. */
        fun isError(error: Throwable, code: String): Boolean = error is ApiError && error.error == code
    }
}
