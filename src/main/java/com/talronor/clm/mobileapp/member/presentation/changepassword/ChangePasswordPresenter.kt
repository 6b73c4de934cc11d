package com.talronor.clm.mobileapp.member.presentation.changepassword

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.member.MemberContract
import io.reactivex.rxkotlin.addTo

/**
 * Hands the typed passwords to the view model and sends the change when the button is pressed;
 * each state is rendered. A reset flow (by link, after login or after the refresh token ran out)
 * ends on the dashboard.
 */
open class ChangePasswordPresenter(
    protected val view: MemberContract.ChangePasswordView,
    protected val router: Architecture.Router,
    viewModel: MemberContract.ChangePasswordViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    protected val callPhoneProvider: Architecture.CallPhoneProvider,
    protected val callbacksHandler: Architecture.CLMCallbacksHandler
) : BasePresenter<MemberContract.ChangePasswordViewState, MemberContract.ChangePasswordViewModel>(viewModel, uiEventHandler),
    MemberContract.ChangePasswordPresenter {

    init {
        view.onChangePasswordPressed().subscribe { viewModel.changePassword() }.addTo(disposables)
    }

    override fun onViewStateChanged(state: MemberContract.ChangePasswordViewState) = view.render(state)

    /** The password is set by a reset flow, not changed by the logged-in member. */
    fun isResetPassword(): Boolean = viewModel.state.run {
        isResetPassword || isResetPasswordAfterLogin || isResetPasswordAfterRefreshExpiration
    }

    override fun oldPasswordChanged(password: String) = viewModel.oldPasswordChanged(password)

    override fun newPasswordChanged(password: String) = viewModel.newPasswordChanged(password)

    override fun confirmNewPasswordChanged(password: String) = viewModel.confirmNewPasswordChanged(password)

    override fun navigateToDashboard() = router.routeToHomeScreen()
}
