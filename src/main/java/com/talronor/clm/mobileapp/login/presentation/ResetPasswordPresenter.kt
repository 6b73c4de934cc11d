package com.talronor.clm.mobileapp.login.presentation

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.login.LoginContract
import io.reactivex.rxkotlin.addTo

/**
 * The button is enabled while an e-mail is typed; pressing it sends the reset request. Once the
 * link was sent (isResendLinkVisible), the router goes on to the confirmation.
 */
open class ResetPasswordPresenter(
    protected val view: LoginContract.ResetPasswordView,
    viewModel: LoginContract.ResetPasswordViewModel,
    protected val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<ResetPasswordScreen.ResetPasswordViewState, LoginContract.ResetPasswordViewModel>(viewModel, uiEventHandler),
    LoginContract.ResetPasswordPresenter {

    init {
        view.emailChanged().subscribe {
            viewModel.emailChanged(it)
            view.setActionButtonEnabled(it.isNotEmpty())
        }.addTo(disposables)
        view.resetPasswordPressed().subscribe {
            view.hideKeyboard()
            viewModel.resetPassword()
        }.addTo(disposables)
    }

    override fun onViewStateChanged(state: ResetPasswordScreen.ResetPasswordViewState) {
        view.render(state)
        if (state.isResendLinkVisible) {
            viewModel.rendered()
            router.nextScreen(null)
        }
    }
}
