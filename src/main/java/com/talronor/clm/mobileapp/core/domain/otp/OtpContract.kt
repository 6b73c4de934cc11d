package com.talronor.clm.mobileapp.core.domain.otp

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Calls the server protects with a one-time code: the call first fails with OTP_REQUIRED and a code
 * is sent to the member's phone; once the OTP screen confirmed the code, the call is sent again.
 */
interface OtpContract {

    sealed class OtpEvent {
        /** The call asked for a code: the OTP screen is shown. */
        object OtpEventRequired : OtpEvent()

        /** What a protected call that gives data gave, once it went through. */
        class OtpEventData(val data: Any?) : OtpEvent()
    }

    interface OtpUseCase : Architecture.UseCase {
        /**
         * Runs the call. When it asks for a code, emits OtpEventRequired, shows the OTP screen with the
         * options and, once a code is confirmed, runs the call again. Completes when the call went
         * through; fails with the call's error, or with the error that ended the OTP screen.
         */
        fun handleOtp(completable: Completable, options: OtpPresenterContract.OTP_INPUT_OPTIONS): Observable<OtpEvent>

        /** Sends the code the member entered; the waiting call is sent again when the server accepts it. */
        fun confirmOtp(code: String): Completable

        /** Asks the server for a new code. */
        fun resendOtp(): Completable
    }

    interface OtpRepository : Architecture.Repository {
        fun confirmOtp(code: String): Completable

        fun resendOtp(): Completable
    }

    companion object {
        /** The error code of a call that needs a one-time code. */
        const val OTP_REQUIRED = "OTP_REQUIRED"

        /** The error code of a wrong (or used) one-time code. */
        const val OTP_INVALID = "OTP_INVALID"
    }
}
