package com.talronor.clm.mobileapp.core.presentation.otp

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import io.reactivex.Observable
import java.io.Serializable

/**
 * The screen where the user enters the one-time code a protected call asks for.
 */
interface OtpPresenterContract {

    /** STANDARD waits for the confirm button; AUTO confirms the first code read from an SMS. */
    enum class OtpConfirmationType { STANDARD, AUTO }

    /**
     * How the screen is shown: string resources of the title, header and button, a drawable for
     * the header, the phone the code went to (masked), and the seconds before a resend is allowed.
     */
    data class OTP_INPUT_OPTIONS(
        val title: Int? = null,
        val headerText: Int? = null,
        val headerImage: Int? = null,
        val buttonText: Int? = null,
        val phone: String? = null,
        val confirmationType: OtpConfirmationType = OtpConfirmationType.STANDARD,
        val resendCodeTimeInSeconds: Int? = null
    ) : Serializable

    /** code is the code entered so far. */
    data class OtpViewState(
        val code: String = "",
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    /** The code was accepted. */
    class OtpSuccessResult : SuccessResult()

    /** A new code was sent. */
    class OtpResendSuccessResult : SuccessResult()

    /** The code could not be used; the protected call failed. */
    open class OtpErrorResult(cause: Throwable) : ErrorResult(cause)

    /** The code entered is wrong; the user may enter it again. */
    class OtpInvalidTokenErrorResult(cause: Throwable) : OtpErrorResult(cause)

    interface OtpView : Architecture.Screen<OtpPresenter> {
        fun confirmButtonClicks(): Observable<Any>

        fun cancelButtonClicks(): Observable<Any>

        fun resendButtonClicks(): Observable<Any>

        fun render(state: OtpViewState)

        /** Blocks the resend button for the resend time, when the options give one. */
        fun blockResendButtonIfNeeded()

        fun wrongCode()

        fun showConfirmButton()

        /** Fills the code fields with a code read from an SMS. */
        fun updateView(code: CharArray)
    }

    interface OtpPresenter : Architecture.Presenter {
        fun setCodeOTP(code: String)

        fun getTitleResId(): Int?

        fun getHeaderResId(): Int?

        fun getImageResId(): Int?

        fun getButtonTextResId(): Int?

        fun getOtpConfirmationType(): OtpConfirmationType

        fun getResendCodeTimeInSeconds(): Int?
    }

    abstract class OtpViewModel(app: Application) : BaseViewModel<OtpViewState>(app) {
        abstract val otpInputOptions: OTP_INPUT_OPTIONS

        /** Finds the code in an SMS text. */
        abstract val otpRegex: Regex

        /** Sends the entered code. */
        abstract fun useOtp()

        /** Asks for a new code. */
        abstract fun sendOtpRequest()

        abstract fun setCodeOtp(code: String)
    }
}
