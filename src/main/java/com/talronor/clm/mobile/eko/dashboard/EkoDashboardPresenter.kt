package com.talronor.clm.mobile.eko.dashboard

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DashboardContract
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import io.reactivex.rxkotlin.addTo

/**
 * Renders each dashboard state and sends a guest who presses the header's login or register
 * button (true) to that screen.
 */
class EkoDashboardPresenter(
    val view: DashboardContract.DashboardView,
    viewModel: DashboardContract.DashboardViewModel,
    val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<DashboardContract.DashBoardViewState, DashboardContract.DashboardViewModel>(viewModel, uiEventHandler),
    DashboardContract.DashboardPresenter {

    init {
        view.loginPressed().subscribe { if (it) router.routeToLoginScreen() }.addTo(disposables)
        view.registerPressed().subscribe { if (it) router.routeToRegisterScreen() }.addTo(disposables)
    }

    override fun onViewStateChanged(state: DashboardContract.DashBoardViewState) {
        view.render(state)
    }

    override fun loginByMailClicked(state: DashboardContract.DashboardView.BottomLayoutState) {
        view.hideLoginLayout()
        if (state == DashboardContract.DashboardView.BottomLayoutState.LOGIN) router.routeToLoginScreen()
        else router.routeToRegisterScreen()
    }

    /** The programs sign in by e-mail only: the social buttons just close the panel. */
    override fun loginByFacebookClicked(state: DashboardContract.DashboardView.BottomLayoutState) = view.hideLoginLayout()

    override fun loginByGoogleClicked(state: DashboardContract.DashboardView.BottomLayoutState) = view.hideLoginLayout()

    override fun cancelOnLoginLayoutPressed() = view.hideLoginLayout()
}
