/*
 * Backs the password reset screen. On creation it loads the phone pattern and the password
 * policies into the view state, and the screen then writes the typed mobile and passwords into
 * that same state object. resetPassword first fetches a captcha token, then sends the reset
 * through the OTP flow, and reports progress and success as events. Pattern and policy results
 * replace the state with a copy, which keeps the typed fields because copy carries their current
 * values.
 */
package com.talronor.clm.mobile.eko.login

import android.app.Application
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.captcha.ReCaptchaUseCase
import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo

class EkoResetPasswordViewModel(val app: Application) : BaseViewModel<EkoResetPasswordViewState>(app) {

    protected val parametersUseCase = app.injector().instance<ParametersContract.ParametersUseCase>()
    private val ekoUseCase = app.injector().instance<EkoDedicatedContract.EkoDedicatedUseCase>()
    protected val otpUseCase = app.injector().instance<OtpContract.OtpUseCase>()

    init {
        setState(getDefaultViewState()) // one state object, which the *Changed calls below mutate in place
        // The subscription is added to disposables so it ends with the view model. If the
        // parameter holds no value, phonePattern stays null and phoneMatchRegex accepts any input.
        parametersUseCase.getParameter(Parameter.PHONE_PATTERN)
                .subscribeWith(ViewModelObserver(
                        this,
                        ObserverConfig.SHOW_ERROR,
                        func = { optional ->
                            optional.value?.value?.let {
                                setState(state.copy(phonePattern = it))
                            }
                        }
                )).addTo(disposables)
        // The update and the fetch are both started here and are not chained, so the fetch does
        // not wait for the update to complete.
        updatePasswordPolicy()
        getPasswordPolicy()
    }

    override fun getDefaultViewState() = EkoResetPasswordViewState()
    private fun updatePasswordPolicy() {
        parametersUseCase.updatePasswordPolicies().subscribeWith(ViewModelCompletableObserver(
                viewModel = this,
                showError = ObserverConfig.SHOW_ERROR
        )).addTo(disposables)
    }

    private fun getPasswordPolicy() {
        parametersUseCase.getPasswordPolicies().subscribeWith(ViewModelObserver(
                this,
                ObserverConfig.SHOW_ERROR,
                func = {
                    setState(state.copy(passwordPolicyList = it))

                })).addTo(disposables)

    }

    fun mobileChanged(mobile: String) {
        // This is written in place without setState, so no new state is emitted. resetPassword and
        // createResetCompletable read the value later.
        state.mobile = mobile
    }

    fun newPasswordChanged(it: String) {
        state.newPassword = it
    }

    fun confirmNewPasswordChanged(it: String) {
        state.confirmNewPassword = it
    }

    fun resetPassword() {
        // The reset request is built only after the captcha token arrives, and the resulting
        // completable is handed to handleOtp.
        val resetPasswordCompletable = app.injector().instance<ReCaptchaUseCase>()
                .getCaptchaForResetPassword()
                .flatMapCompletable { createResetCompletable(it) }
        // For the mobile 0501234567 the masked phone is 0*******67. Progress is shown on subscribe
        // and hidden here only on error; on success the observer hides it.
        otpUseCase.handleOtp(
                resetPasswordCompletable,
                OtpPresenterContract.OTP_INPUT_OPTIONS(
                        title = R.string.labels_reset_password_title,
                        buttonText = R.string.labels_common_action_done,
                        // masks every digit except the first one and the last two
                        phone = state.mobile.replace("(?<=\\d{1})\\d(?=\\d{2})".toRegex(), "*"),
                        confirmationType = OtpPresenterContract.OtpConfirmationType.STANDARD)
        )
                .doOnSubscribe { postEvent(ProgressResult()) }
                .doOnError { postEvent(HideProgressResult()) }
                .subscribeWith(ResetPasswordViewModelObserver(this))
                .addTo(disposables)
    }

    private fun createResetCompletable(reCaptcha: String): Completable {
        // When the injected captcha key is blank, the request goes out without the token.
        // Otherwise the token from getCaptchaForResetPassword is attached.
        if (app.injector().instance<String>(tag = "RE_CAPTCHA_KEY").isBlank()) {
            return ekoUseCase.resetPassword(
                    mobileNumber = state.mobile,
                    password = state.newPassword)
        }
        return ekoUseCase.resetPassword(
                mobileNumber = state.mobile,
                password = state.newPassword,
                captcha = reCaptcha)
    }

    fun phoneMatchRegex(mobile: String): Boolean {
        // With no pattern loaded, the fallback .* accepts every string, including an empty one.
        // matches requires the whole input to fit, so a pattern of \d{10} rejects 050123456.
        val pattern = state.phonePattern?.toRegex() ?: ".*".toRegex()
        return pattern.matches(mobile)
    }

    /**
     * Maps OTP stream values to screen events. OtpEventRequired only hides progress, OtpEventData
     * hides progress and reports success, and any other value is ignored.
     */
    inner class ResetPasswordViewModelObserver<T : Any>(viewModel: BaseViewModel<*>) : ViewModelObserver<T>(viewModel, true) {
        override fun onNext(t: T) {
            if (t == OtpContract.OtpEvent.OtpEventRequired) {
                postEvent(HideProgressResult())
            } else if (t is OtpContract.OtpEvent.OtpEventData) {
                postEvent(HideProgressResult())
                postEvent(EkoLoginContract.ResetPasswordSuccessResult)
            }
        }

        /**
         * Completion of the stream is also treated as a successful reset.
         */
        override fun onComplete() {
            postEvent(HideProgressResult())
            postEvent(EkoLoginContract.ResetPasswordSuccessResult)
        }
    }
}
