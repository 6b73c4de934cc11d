/*
 * Drives the auctions list by passing each view-model state straight to the view's render and
 * turning the view's taps into router calls. The base presenter holds the view model and the UI
 * event handler, and this class keeps only the view and the router for its callbacks.
 */
package com.talronor.clm.mobile.eko.auction.presentation

import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.BasePresenter

/** The auctions tab: a row opens the auction; a guest is sent to log in or register. */
class EkoAuctionListPresenter(
    val view: AuctionContract.AuctionsListView,
    val router: Architecture.Router,
    viewModel: AuctionContract.AuctionsListViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics
) : BasePresenter<AuctionContract.AuctionsListViewState, AuctionContract.AuctionsListViewModel>(viewModel, uiEventHandler),
    AuctionContract.AuctionsListPresenter {

    override fun onViewStateChanged(state: AuctionContract.AuctionsListViewState) = view.render(state)

    override fun onAuctionClicked(code: String) {
        // The tap is logged together with the auction's code before the router moves on.
        analytics.logButtonClickEvent("AuctionListScreen.auction", code)
        router.nextScreen(AuctionContract.AuctionRouteFromRewards(code))
    }

    override fun onLoginClicked() = router.routeToLoginScreen()

    override fun onRegisterClicked() = router.routeToRegisterScreen()
}
