package com.talronor.clm.mobileapp.login.presentation

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.login.LoginContract
import io.reactivex.rxkotlin.addTo

/**
 * Hands the typed login and password to the view model and logs in; once logged in, the router
 * goes on (nextScreen without data). The fingerprint button logs in through the prompt. Forgot password opens the
 * reset screen.
 */
open class LoginPresenter(
    protected val view: LoginContract.LoginView,
    viewModel: LoginContract.LoginViewModel,
    protected val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<LoginContract.LoginViewState, LoginContract.LoginViewModel>(viewModel, uiEventHandler),
    LoginContract.LoginPresenter {

    init {
        view.loginChanged().subscribe { viewModel.usernameChanged(it) }.addTo(disposables)
        view.passwordChanged().subscribe { viewModel.passwordChanged(it) }.addTo(disposables)
        view.loginPressed().subscribe {
            view.hideKeyboard()
            viewModel.login()
        }.addTo(disposables)
        view.biometricPressed().subscribe { viewModel.biometricLogin() }.addTo(disposables)
        view.resetPasswordPressed().subscribe { router.nextScreen(LoginContract.LoginRoutes.RESET_PASSWORD_ROUTE) }.addTo(disposables)
    }

    override fun onViewStateChanged(state: LoginContract.LoginViewState) {
        view.render(state)
    }

    override fun handleSuccessEvent(successResult: SuccessResult) {
        if (successResult is LoginViewModel.LoginSuccessResult) router.nextScreen(null)
        else super.handleSuccessEvent(successResult)
    }
}
