/*
 * Runs enrollment behind an OTP step. `onEnroll` takes the reCAPTCHA token stream and maps it with
 * `flatMapCompletable` into the enroll call, so enrollment starts only after a token is emitted.
 * It passes that `Completable` and the dialog options to `otpUseCase.handleOtp`. The subscription
 * goes through `EnrollViewModelObserver` and is added to `disposables`.
 */
package com.talronor.clm.mobile.eko.srb.enrollment

import android.app.Application

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.captcha.ReCaptchaUseCase
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollViewModel
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.talronor.clm.mobileapp.core.CoreContract
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.enrollment.data.CLMAddress
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordData
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData
import com.github.salomonbrys.kodein.instance

import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo

class EkoSrbEnrollViewModel(app: Application, registrationInput: CoreContract.REGISTER_INPUT): EkoEnrollViewModel(app, registrationInput) {

    private val dedicatedUseCase: EkoSrbDedicatedContract.EkoSrbDedicatedUseCase = injector(app).instance()

    override fun onEnroll(enrollmentData: EnrollmentData) {
        // `ArrayList.clone` is shallow: `enrollData` becomes a new outer list, but the inner
        // record lists are the same instances.
        enrollData = enrollData.clone() as ArrayList<List<EnrollRecordData>>

        val captchaObserver = injector(app).instance<ReCaptchaUseCase>().getCaptchaForEnroll()

        val completable = captchaObserver.flatMapCompletable { createEnrollCompletable(enrollmentData, it) }

        val options = OtpPresenterContract.OTP_INPUT_OPTIONS(
                title = R.string.labels_otp_title,
                buttonText = R.string.labels_otp_confirm,
                // Masks every digit except the first one and the last two
                phone = Regex("(?<=\\d{1})\\d(?=\\d{2})").replace((enrollmentData.address as? CLMAddress)?.mobile.orEmpty(), "*"),
                confirmationType = OtpPresenterContract.OtpConfirmationType.STANDARD
                )

        otpUseCase.handleOtp(completable, options)
                .subscribeWith(EnrollViewModelObserver<OtpContract.OtpEvent>(this, false))
                .addTo(disposables)
    }

    private fun createEnrollCompletable(enrollmentData: EnrollmentData, reCaptcha: String): Completable {
        // The token is written only when a non-blank key is configured. Otherwise
        // `g_recaptcha_response` keeps its previous value, which also decides the repository's
        // flag.
        if (!injector(app).instance<String>("RE_CAPTCHA_KEY").isBlank()) {
            enrollmentData.g_recaptcha_response = reCaptcha
        }

        // `QUICK_ENROLL` goes through the dedicated use case's `reEnroll`. Every other register
        // type uses the inherited `useCase.enroll`.
        return if (registerType == CoreContract.REGISTER_TYPE.QUICK_ENROLL)
            dedicatedUseCase.reEnroll(enrollmentData)
        else
            useCase.enroll(enrollmentData)
    }
}
