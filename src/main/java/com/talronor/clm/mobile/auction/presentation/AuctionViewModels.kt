/*
 * Holds the two auction view models. The list model subscribes to the use case's cached auctions
 * and copies each list into its state. The bid model loads one auction and the member's balance
 * into its state, keeps the typed price, and sends it through the use case. Each subscription is
 * added to disposables.
 */
package com.talronor.clm.mobile.auction.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/** The member's auctions; a guest gets none and the login panel. */
class AuctionsListViewModel(app: Application) : BaseViewModel<AuctionContract.AuctionsListViewState>(app), AuctionContract.AuctionsListViewModel {

    /**
     * isLoggedIn is read once from TokenRepository when the default state is built; it is not
     * observed afterwards.
     */
    override fun getDefaultViewState() = AuctionContract.AuctionsListViewState(
        isLoggedIn = injector(getApplication<Application>()).instance<Architecture.TokenRepository>().isLoggedIn())

    init {
        // A guest receives one empty list here; a member receives every later refresh, including
        // the patch a bid makes.
        injector(app).instance<AuctionContract.AuctionUseCase>().getAuctions()
            .subscribeWith(ViewModelObserver(this) { setState(state.copy(auctions = it)) }).addTo(disposables)
    }
}

/** A bid on the auction (the code): its prices and the member's points; bid() sends the typed price. */
class AuctionBidViewModel(app: Application, code: String) : BaseViewModel<AuctionContract.AuctionBidViewState>(app), AuctionContract.AuctionBidViewModel {
    private val useCase: AuctionContract.AuctionUseCase = injector(app).instance()

    override fun getDefaultViewState() = AuctionContract.AuctionBidViewState()

    init {
        // Copies the auction's fields into the state, leaving the balance and any typed price as
        // they are.
        useCase.getAuction(code).subscribeWith(ViewModelObserver(this) { auction ->
            setState(state.copy(code = auction.code, imageId = auction.imageId, title = auction.name, bidStep = auction.bidStep,
                pointType = auction.pointType, pointTypeName = auction.pointTypeName, actualPrice = auction.actualPrice,
                isStartingPrice = auction.isStartingPrice))
        }).addTo(disposables)
        // The balance comes from an injected stream and is written independently of the auction.
        injector(app).instance<Observable<AuctionContract.AuctionCustomerBalance>>()
            .subscribeWith(ViewModelObserver(this, false) { setState(state.copy(balance = it)) }).addTo(disposables)
    }

    /** The screen writes the price back into its field, which reports it again: the same price changes nothing. */
    override fun onPriceChanged(value: Double) {
        // For example, typing 150.0 when bidPrice is null sets it; when the field echoes 150.0
        // back, no new state is emitted.
        if (value != state.bidPrice) setState(state.copy(bidPrice = value))
    }

    override fun bid() {
        // With no price typed, Done sends nothing.
        val price = state.bidPrice ?: return
        useCase.bid(state.code, price).subscribeWith(ViewModelCompletableObserver(this, true) {
            // The result is built from the state rather than the server's reply, which the use
            // case discards: actualPrice becomes the bid price and isStartingPrice false. For
            // example, a bid of 150.0 yields an Auction priced at 150.0, with endDate null and
            // bids 0 by default.
            postEvent(AuctionContract.BidAcceptedResult(AuctionContract.Auction(state.code, state.title, state.imageId, price, state.bidStep,
                false, state.pointType, state.pointTypeName)))
        }).addTo(disposables)
    }
}
