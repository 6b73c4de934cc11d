package com.talronor.clm.mobileapp.core.domain.otp

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

/**
 * Links the call waiting for a one-time code with the OTP screen: it shows the screen and tells the
 * waiting call when the code was confirmed. One call waits at a time; a new request takes its place.
 * One instance is shared by the whole application.
 */
class OtpManager(private val router: Architecture.Router) {

    private var pending: CompletableEmitter? = null

    /** Shows the OTP screen; completes when a code is confirmed, fails when the OTP step failed. */
    fun requestOtp(options: OtpPresenterContract.OTP_INPUT_OPTIONS): Completable = Completable.create { emitter ->
        pending = emitter
        emitter.setCancellable { if (pending === emitter) pending = null }
        router.routeToOtp(options)
    }

    fun otpConfirmed() {
        pending?.let {
            pending = null
            it.onComplete()
        }
    }

    fun otpFailed(error: Throwable) {
        pending?.let {
            pending = null
            it.tryOnError(error)
        }
    }
}
