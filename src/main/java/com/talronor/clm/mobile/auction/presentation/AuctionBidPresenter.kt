/*
 * Connects the bid view to its view model: BasePresenter delivers each new state to
 * onViewStateChanged, which renders it, and the price and Done events go straight to the view
 * model. Success events are intercepted so that an accepted bid moves to the next screen.
 */
package com.talronor.clm.mobile.auction.presentation

import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult

/** The bid: the typed price goes to the view model, Done sends it; once accepted, the confirmation follows. */
class AuctionBidPresenter(
    private val view: AuctionContract.AuctionBidView,
    private val router: Architecture.Router,
    viewModel: AuctionContract.AuctionBidViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<AuctionContract.AuctionBidViewState, AuctionContract.AuctionBidViewModel>(viewModel, uiEventHandler),
    AuctionContract.AuctionBidPresenter {

    override fun onViewStateChanged(state: AuctionContract.AuctionBidViewState) = view.render(state)

    override fun onPriceChanged(value: Double) = viewModel.onPriceChanged(value)

    override fun onDoneClicked() = viewModel.bid()

    override fun handleSuccessEvent(successResult: SuccessResult) {
        // The accepted bid's Auction becomes the next screen's argument; every other result keeps
        // the base handling.
        if (successResult is AuctionContract.BidAcceptedResult) router.nextScreen(successResult.auction)
        else super.handleSuccessEvent(successResult)
    }
}
