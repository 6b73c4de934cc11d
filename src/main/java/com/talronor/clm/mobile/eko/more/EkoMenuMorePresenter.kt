/*
 * Eko presenter for the more menu, built on the shared MenuMorePresenter and adding login,
 * registration and statuses routing. Login and register presses arrive as boolean streams from the
 * view, and only true values lead to a route change. Their subscriptions go into disposables so
 * they are released with the presenter. Statuses access checks the view model's login flag and
 * falls back to a guest prompt dialog shown through the navigator.
 */
package com.talronor.clm.mobile.eko.more

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.presentation.menu.MenuMorePresenter
import com.talronor.clm.mobileapp.member.presentation.headermoremenu.TIERS_ROUTE
import io.reactivex.rxkotlin.addTo

class EkoMenuMorePresenter(view: MenuContract.MenuMoreView,
                           menuViewModel: MenuContract.MoreMenuViewModel,
                           uiEventHandler: Architecture.UiEventHandler,
                           router: Architecture.Router,
                           private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>) :
        MenuMorePresenter(view, menuViewModel, uiEventHandler, router), EkoMenuContract.EkoMenuMorePresenter {

    override fun loginPressed() {
        view.loginPressed()
                .subscribe { if(it) routeToLoginScreen() }
                .addTo(disposables)
    }

    override fun registerPressed() {
        view.registerPressed()
                .subscribe { if(it) routeToRegisterScreen() }
                .addTo(disposables)
    }

    override fun showAnonymousBottomPanel() {
        // The guest message text is resolved from a string resource through the view's context.
        val config = EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(view.getContext().getString(R.string.labels_menu_more_dialog_guest_message))

        // The tag string identifies this dialog instance to the navigator.
        navigator.showCLMDialog(EkoAnonymousBottomPanel.getInstance(config),
                "EkoAnonymousBottomPanel")
    }

    override fun navigateToStatuses() {
        // Logged-in users go to the tiers route, while guests get the anonymous panel instead of
        // navigation.
        if (viewModel.state.isLoggedIn) {
            router.nextScreen(TIERS_ROUTE)
        } else {
            showAnonymousBottomPanel()
        }
    }

    private fun routeToLoginScreen() {
        router.routeToLoginScreen()
    }

    private fun routeToRegisterScreen() {
        router.routeToRegisterScreen()
    }
}
