package com.talronor.clm.mobileapp.core.presentation.menu

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import io.reactivex.rxkotlin.addTo

/**
 * The More screen's presenter: renders each state, and sends a guest who presses the header's
 * login or register button to that screen.
 */
open class MenuMorePresenter(
    val view: MenuContract.MenuMoreView,
    viewModel: MenuContract.MoreMenuViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    val router: Architecture.Router
) : BasePresenter<MenuContract.MenuMoreViewState, MenuContract.MoreMenuViewModel>(viewModel, uiEventHandler),
    MenuContract.MenuMorePresenter {

    init {
        loginPressed()
        registerPressed()
    }

    override fun onViewStateChanged(state: MenuContract.MenuMoreViewState) {
        view.render(state)
    }

    /** Subscribes to the login button: a press (true) opens the login screen. */
    override fun loginPressed() {
        view.loginPressed()
            .subscribe { if (it) router.routeToLoginScreen() }
            .addTo(disposables)
    }

    /** Subscribes to the register button: a press (true) opens the enrollment. */
    override fun registerPressed() {
        view.registerPressed()
            .subscribe { if (it) router.routeToRegisterScreen() }
            .addTo(disposables)
    }
}
