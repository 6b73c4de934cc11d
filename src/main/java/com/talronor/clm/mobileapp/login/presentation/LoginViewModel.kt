package com.talronor.clm.mobileapp.login.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.instanceOrNull
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.domain.biometric.BiometricContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.login.LoginContract
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Logs the member in through UserUseCase (the session is stored). The server's refusal of the
 * login or the password sets wrongPassword; other errors go to the screen as ErrorResult. With the biometric login
 * allowed (My account's switch) on a device that supports it, a login with the password has the fingerprint prompt
 * encrypt the password, kept with the login in the local preferences; the fingerprint button decrypts it and logs in.
 */
open class LoginViewModel(app: Application) : LoginContract.LoginViewModel(app) {

    private val userUseCase: UserContract.UserUseCase = app.injector().instance()
    private val parametersUseCase: ParametersContract.ParametersUseCase = app.injector().instance()
    private val biometric: BiometricContract.Biometric? = app.injector().instanceOrNull()

    init {
        setState(state.copy(
            biometricPermission = parametersUseCase.getLocalPreference(BiometricContract.USER_BIOMETRIC_PERMISSION).toBoolean(),
            supportBiometric = biometric?.doSupportBiometric() ?: false,
            hasEncryptedPassword = parametersUseCase.getLocalPreference(BiometricContract.PASSWORD_KEY_NAME) != null
        ))
    }

    override fun getDefaultViewState() = LoginContract.LoginViewState()

    override fun usernameChanged(username: String) {
        if (username != state.username) setState(state.copy(username = username, wrongPassword = false))
    }

    override fun passwordChanged(password: String) {
        if (password != state.password) setState(state.copy(password = password, wrongPassword = false))
    }

    /** The captcha token sent with the login; "" sends none. */
    protected open fun captcha(): Single<String> = Single.just("")

    override fun login() = login(state.username, state.password, state.biometricPermission && state.supportBiometric)

    override fun biometricLogin() {
        val username = parametersUseCase.getLocalPreference(BIOMETRIC_LOGIN) ?: return
        biometric!!.showPromptForDecryptPassword(username, parametersUseCase.getLocalPreference(BiometricContract.PASSWORD_KEY_NAME)!!)
            .subscribeBy(onSuccess = { login(username, it, false) }, onError = {})
            .addTo(disposables)
    }

    private fun login(username: String, password: String, keepPassword: Boolean) {
        captcha()
            .flatMapCompletable { userUseCase.login(username, password, it.ifBlank { null }) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { postEvent(ProgressResult()) }
            .doOnTerminate { postEvent(HideProgressResult()) }
            .andThen(Completable.defer { if (keepPassword) keepPassword(username, password) else Completable.complete() })
            .subscribeBy(
                onComplete = { postEvent(LoginSuccessResult()) },
                onError = {
                    if (it is ApiError && it.error in WRONG_CREDENTIALS) setState(state.copy(wrongPassword = true))
                    else postEvent(ErrorResult(it))
                }
            ).addTo(disposables)
    }

    /** The prompt encrypts the password, kept with the login; a cancelled prompt keeps nothing and the login goes on. */
    private fun keepPassword(username: String, password: String) = biometric!!.showPromptForEncryptPassword(username, password)
        .doOnSuccess {
            parametersUseCase.setLocalPreference(BIOMETRIC_LOGIN, username) {}
            parametersUseCase.setLocalPreference(BiometricContract.PASSWORD_KEY_NAME, it) {}
        }
        .ignoreElement().onErrorComplete()

    /** The member is logged in. */
    class LoginSuccessResult : SuccessResult()

    companion object {
        /** The server's answers to an unknown login or a wrong password. */
        val WRONG_CREDENTIALS = setOf("INVALID_CREDENTIALS", "CUSTOMER_NOT_FOUND")

        /** The local preference keeping the login whose password the biometric login decrypts. */
        const val BIOMETRIC_LOGIN = "BIOMETRIC_LOGIN"
    }
}
