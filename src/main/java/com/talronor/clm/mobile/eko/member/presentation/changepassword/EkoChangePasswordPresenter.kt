/*
 * Turns change-password view state into a success bottom panel or a rendered screen. The presenter
 * registers itself as the panel's listener, so the panel's button click comes back here to decide
 * where navigation goes. The panel message depends on the parent's isResetPassword check.
 */
package com.talronor.clm.mobile.eko.member.presentation.changepassword

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.EkoSuccessBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.presentation.changepassword.ChangePasswordPresenter

class EkoChangePasswordPresenter(
    view: MemberContract.ChangePasswordView,
    router: Architecture.Router,
    viewModel: MemberContract.ChangePasswordViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    callPhoneProvider: Architecture.CallPhoneProvider,
    callbacksHandler: Architecture.CLMCallbacksHandler,
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>
) : ChangePasswordPresenter(
    view, router, viewModel, uiEventHandler, callPhoneProvider, callbacksHandler
), EkoSuccessBottomPanel.SuccessBottomPanelListener {

    override fun onViewStateChanged(state: MemberContract.ChangePasswordViewState) {
        // Success wins over policies. A state with both shows only the panel and is not rendered,
        // and a state with neither does nothing.
        when {
            state.isSuccessChangePassword -> {
                showSuccessBottomPanel()
            }
            state.passwordPolicyList.isNotEmpty() -> view.render(state)
        }
    }

    private fun showSuccessBottomPanel() {
        val message = if (isResetPassword()) {
            view.getContext().getString(R.string.labels_reset_password_new_password_success)
        } else {
            view.getContext().getString(R.string.labels_change_password_success)
        }
        EkoSuccessBottomPanel.getInstance(EkoSuccessBottomPanel.SuccessBottomPanelConfig(message), this)
            .let { navigator.showCLMDialog(it, "EkoSuccessBottomPanel") }
    }

    override fun successBottomPanelButtonClicked() {
        when {
            // If either reset-after flag is set, the user goes to the dashboard. A plain change or
            // any other reset steps back one screen.
            viewModel.state.isResetPasswordAfterLogin || viewModel.state.isResetPasswordAfterRefreshExpiration -> {
                super.navigateToDashboard()
            }
            else -> router.previousScreen()
        }
    }
}
