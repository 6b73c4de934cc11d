/*
 * Runs a password-reset screen. On creation it reads four sign-in mode flags and an optional email
 * pattern from the parameters use case into the view state. On reset it checks the typed email,
 * gets a reCAPTCHA token and calls the dedicated reset use case. Progress, errors and the
 * resend-link flag come back through state changes and posted events. The email must already be in
 * state through emailChanged, because resetPassword reads it from there. Each subscription is
 * added to the base class disposables.
 */
package com.talronor.clm.mobile.eko.srb.login

import android.app.Application
import com.talronor.clm.mobile.eko.captcha.ReCaptchaUseCase
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.components.CLMValidator
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.login.LoginContract
import com.talronor.clm.mobileapp.login.presentation.ResetPasswordScreen
import com.github.salomonbrys.kodein.instance
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class EkoSrbResetPasswordViewModel(val app: Application)
    : BaseViewModel<ResetPasswordScreen.ResetPasswordViewState>(app), LoginContract.ResetPasswordViewModel {

    protected val useCase: LoginContract.ResetPasswordUseCase = app.injector().instance()
    protected val parametersUseCase: ParametersContract.ParametersUseCase = app.injector().instance()
    private val ekoUseCase: EkoSrbDedicatedContract.EkoSrbDedicatedUseCase = app.injector().instance()

    init {
        // zip waits for one value from each of the four streams, and the list keeps their order,
        // so reordering the arguments would swap the indexes read below. A missing value becomes
        // false, and toBoolean gives true only for "true" in any letter case, so "TRUE" is true
        // but "1" or "yes" is false.
        Observable.zip(
            parametersUseCase.getParameter(Parameter.CUSTOMER_AUTH_VIA_EMAIL),
            parametersUseCase.getParameter(Parameter.CUSTOMER_AUTH_VIA_IDENTIFIERS),
            parametersUseCase.getParameter(Parameter.CUSTOMER_AUTH_VIA_LOGIN),
            parametersUseCase.getParameter(Parameter.CUSTOMER_AUTH_VIA_PHONE_NUMBER)) { isAuthEmail, isAuthIdentifiers, isAuthLogin, isAuthPhoneNumber ->
            listOf(isAuthEmail, isAuthIdentifiers, isAuthLogin, isAuthPhoneNumber)
        }.subscribeWith(ViewModelObserver(this) { list ->
            setState(state.copy(
                error = null,
                isAuthViaEmail = list[0].value?.value?.toBoolean() ?: false,
                isAuthViaIdentifiers = list[1].value?.value?.toBoolean() ?: false,
                isAuthViaLogin = list[2].value?.value?.toBoolean() ?: false,
                isAuthViaPhoneNumber = list[3].value?.value?.toBoolean() ?: false
            ))
        }).addTo(disposables)

        // A parameter without a value leaves emailPattern unset, so getEmailRegex keeps using the
        // built-in regex.
        parametersUseCase.getParameter(Parameter.EMAIL_PATTERN).subscribeWith(ViewModelObserver(this, ObserverConfig.SHOW_ERROR) {
            it.value?.value?.let { pattern ->
                setState(state.copy(emailPattern = pattern))
            }
        }).addTo(disposables)
    }
    /**
     * The resend link starts hidden and is shown only when a reset request completes.
     */
    override fun rendered() {
        setState(
            state.copy(
                isResendLinkVisible = false
            )
        )
    }

    override fun resetPassword() {
        // matches needs the whole address to fit the pattern. For example, the pattern ".+@.+"
        // accepts "a@b" but rejects "ab".
        val mailValid = state.email.matches(getEmailRegex())

        setState(
            state.copy(
                isValidEmail = mailValid
            )
        )
        // An invalid address only changes isValidEmail, and no captcha is requested.
        if (state.isValidEmail) {
            app.injector().instance<ReCaptchaUseCase>()
                .getCaptchaForResetPassword()
                .flatMapCompletable { captcha ->
                    createResetCompletable(captcha)
                }
                .subscribe(completableObserver())
        }
    }

    // A blank captcha is not sent to the backend
    private fun createResetCompletable(captcha: String): Completable {
        return if (captcha.isBlank()) {
            ekoUseCase.resetPassword(state.email)
        } else {
            ekoUseCase.resetPassword(state.email, reCaptcha = captcha)
        }
    }

    private fun getEmailRegex(): Regex {
        // The pattern is compiled again on each call. A pattern string that is not a valid regular
        // expression makes toRegex throw.
        return state.emailPattern?.toRegex() ?: CLMValidator.EMAIL_REGEX
    }

    protected fun completableObserver(): CompletableObserver {
        return object : CompletableObserver {
            /**
             * The resend link is shown before the progress indicator is hidden.
             */
            override fun onComplete() {
                setState(
                    state.copy(
                        isResendLinkVisible = true
                    )
                )
                postEvent(HideProgressResult())
            }

            /**
             * Progress is shown as soon as the request is subscribed. The disposable is stored so
             * the request is cancelled along with the view model.
             */
            override fun onSubscribe(d: Disposable) {
                postEvent(ProgressResult())
                this@EkoSrbResetPasswordViewModel.addToDisposables(d)
            }

            /**
             * On failure the error event comes before the progress is hidden, and the resend link
             * stays hidden.
             */
            override fun onError(e: Throwable) {
                postEvent(ErrorResult(e))
                postEvent(HideProgressResult())
            }
        }
    }

    /**
     * Any edit clears the error and sets isValidEmail back to true, so an invalid-email mark stays
     * hidden until the next resetPassword call checks again.
     */
    override fun emailChanged(email: String) {
        setState(
            state.copy(
                email = email,
                error = null,
                isValidEmail = true
            )
        )
    }

    override fun getDefaultViewState(): ResetPasswordScreen.ResetPasswordViewState {
        return ResetPasswordScreen.ResetPasswordViewState()
    }
}
