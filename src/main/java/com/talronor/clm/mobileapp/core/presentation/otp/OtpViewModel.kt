/*
 * Keeps the entered OTP code in the view state and turns the use case's confirm and resend calls
 * into one-shot events for the screen. setCodeOtp has to run before useOtp, because useOtp sends
 * whatever code the state holds at that moment. Every subscription is added to disposables.
 */
package com.talronor.clm.mobileapp.core.presentation.otp

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.domain.otp.OtpUseCase
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The OTP screen's view model: it keeps the code entered and sends it, or asks for a new one. The
 * options come from the screen's argument (OtpViewModelFactory).
 */
class OtpViewModel(
    app: Application,
    override val otpInputOptions: OtpPresenterContract.OTP_INPUT_OPTIONS
) : OtpPresenterContract.OtpViewModel(app) {

    private val otpUseCase: OtpContract.OtpUseCase = injector(app).instance()

    override val otpRegex: Regex = injector(app).instance()

    override fun getDefaultViewState() = OtpPresenterContract.OtpViewState()

    override fun useOtp() {
        // A progress event is posted on subscribe, and a hide event on completion, error or
        // disposal. The OTP_INVALID check separates a rejected code from other failures, so the
        // screen can react to each in its own way.
        otpUseCase.confirmOtp(state.code)
            .doOnSubscribe { postEvent(ProgressResult()) }
            .doFinally { postEvent(HideProgressResult()) }
            .subscribeBy(
                onComplete = { postEvent(OtpPresenterContract.OtpSuccessResult()) },
                onError = {
                    postEvent(
                        if (OtpUseCase.isError(it, OtpContract.OTP_INVALID)) OtpPresenterContract.OtpInvalidTokenErrorResult(it)
                        else OtpPresenterContract.OtpErrorResult(it)
                    )
                }
            ).addTo(disposables)
    }

    override fun sendOtpRequest() {
        // Unlike useOtp, this posts no progress events, only success or a generic ErrorResult.
        otpUseCase.resendOtp()
            .subscribeBy(
                onComplete = { postEvent(OtpPresenterContract.OtpResendSuccessResult()) },
                onError = { postEvent(ErrorResult(it)) }
            ).addTo(disposables)
    }

    override fun setCodeOtp(code: String) {
        // copy keeps every other field of the state and replaces only the code.
        setState(state.copy(code = code))
    }
}
