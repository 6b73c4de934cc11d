package com.talronor.clm.mobile.eko.login

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import io.reactivex.rxkotlin.addTo

/**
 * Hands the mobile and the new password to the view model; the button is enabled while the mobile
 * fits the server's pattern and the new password meets every policy and is confirmed. Once the
 * password is set, the router goes on.
 */
class EkoResetPasswordPresenter(
    private val view: EkoResetPasswordScreen,
    viewModel: EkoResetPasswordViewModel,
    private val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<EkoResetPasswordViewState, EkoResetPasswordViewModel>(viewModel, uiEventHandler), Architecture.Presenter {

    init {
        view.mobileChanged().subscribe {
            viewModel.mobileChanged(it)
            validate()
        }.addTo(disposables)
        view.newPasswordChanged().subscribe {
            viewModel.newPasswordChanged(it)
            validate()
        }.addTo(disposables)
        view.confirmNewPasswordChanged().subscribe {
            viewModel.confirmNewPasswordChanged(it)
            validate()
        }.addTo(disposables)
        view.resetPasswordPressed().subscribe { viewModel.resetPassword() }.addTo(disposables)
    }

    private fun validate() {
        val state = viewModel.state
        view.render(state)
        val policiesMet = state.passwordPolicyList.all { it.isMetBy(state.newPassword) }
        val confirmed = state.confirmNewPassword == state.newPassword
        view.showPasswordMismatch(state.confirmNewPassword.isNotEmpty() && !confirmed)
        view.setActionButtonEnabled(
            state.mobile.isNotEmpty() && viewModel.phoneMatchRegex(state.mobile) &&
                state.newPassword.isNotEmpty() && policiesMet && confirmed
        )
    }

    override fun onViewStateChanged(state: EkoResetPasswordViewState) {
        validate()
    }

    override fun handleSuccessEvent(successResult: SuccessResult) {
        if (successResult === EkoLoginContract.ResetPasswordSuccessResult) router.nextScreen(null)
        else super.handleSuccessEvent(successResult)
    }
}
