package com.talronor.clm.mobileapp.login.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.login.LoginContract
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Logs the member in through UserUseCase (the session is stored). The server's refusal of the
 * login or the password sets wrongPassword; other errors go to the screen as ErrorResult.
 */
open class LoginViewModel(app: Application) : LoginContract.LoginViewModel(app) {

    private val userUseCase: UserContract.UserUseCase = app.injector().instance()

    override fun getDefaultViewState() = LoginContract.LoginViewState()

    override fun usernameChanged(username: String) {
        if (username != state.username) setState(state.copy(username = username, wrongPassword = false))
    }

    override fun passwordChanged(password: String) {
        if (password != state.password) setState(state.copy(password = password, wrongPassword = false))
    }

    /** The captcha token sent with the login; "" sends none. */
    protected open fun captcha(): Single<String> = Single.just("")

    override fun login() {
        captcha()
            .flatMapCompletable { userUseCase.login(state.username, state.password, it.ifBlank { null }) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { postEvent(ProgressResult()) }
            .doOnTerminate { postEvent(HideProgressResult()) }
            .subscribeBy(
                onComplete = { postEvent(LoginSuccessResult()) },
                onError = {
                    if (it is ApiError && it.error in WRONG_CREDENTIALS) setState(state.copy(wrongPassword = true))
                    else postEvent(ErrorResult(it))
                }
            ).addTo(disposables)
    }

    /** The member is logged in. */
    class LoginSuccessResult : SuccessResult()

    companion object {
        /** The server's answers to an unknown login or a wrong password. */
        val WRONG_CREDENTIALS = setOf("INVALID_CREDENTIALS", "CUSTOMER_NOT_FOUND")
    }
}
