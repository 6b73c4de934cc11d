/*
 * Gathers the auction feature's contracts: the Auction model and member balance, navigation
 * routes, the list and bid screens' view states with their screen, presenter and view model
 * interfaces, the result posted after a bid, and the use case. Data flows from the use case's
 * streams into view models, which copy it into immutable view states. Presenters render those
 * states and forward taps and typed prices back to the view models. A bid's success travels as
 * BidAcceptedResult from the bid view model to its presenter, which hands the carried Auction to
 * the router.
 */
package com.talronor.clm.mobile.auction

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.Serializable

/**
 * Auctions of rewards: the member bids points; a bid must reach the actual price plus the bid
 * step (the starting price itself while nobody has bid) in whole steps.
 */
interface AuctionContract {

    /** An auction as the server lists it (GET me/auctions). */
    data class Auction(
        val code: String = "",
        val name: String = "",
        val imageId: String? = null,
        val actualPrice: Double = 0.0,
        val bidStep: Double? = null,
        val isStartingPrice: Boolean = true,
        val pointType: String = "",
        val pointTypeName: String = "",
        val endDate: java.util.Date? = null,
        val bids: Int = 0
    ) : Serializable

    /** The member's points, with the label they read with. */
    data class AuctionCustomerBalance(val value: String, val label: String = "")

    class AuctionRouteFromRewards(val id: String) : Serializable

    /**
     * Sealed, so a when over these routes is exhaustive with its two cases; both carry the auction
     * code.
     */
    sealed class AuctionDetailsRoute : Serializable {
        class BidAuctionDetailsRoute(val code: String) : AuctionDetailsRoute()
        class CommentAuctionDetailsRoute(val code: String) : AuctionDetailsRoute()
    }

    /**
     * The defaults give an empty, loaded list for a logged-out member; the list view model
     * replaces isLoggedIn when it builds its default state.
     */
    data class AuctionsListViewState(
        val auctions: List<Auction> = emptyList(),
        val isLoggedIn: Boolean = false,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        override val stateSync: String? = null,
        override val stateNetwork: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface AuctionsListView : Architecture.Screen<AuctionsListPresenter> {
        fun render(state: AuctionsListViewState)
    }

    interface AuctionsListPresenter : Architecture.Presenter {
        fun onAuctionClicked(code: String)
        fun onLoginClicked()
        fun onRegisterClicked()
    }

    interface AuctionsListViewModel : Architecture.ViewModel<AuctionsListViewState>

    /**
     * bidPrice stays null until the member types a price, and the view model's bid() does nothing
     * while it is null; balance reads "0" until the balance stream emits.
     */
    data class AuctionBidViewState(
        val balance: AuctionCustomerBalance = AuctionCustomerBalance("0"),
        val code: String = "",
        val imageId: String? = null,
        val title: String = "",
        val bidStep: Double? = null,
        val pointType: String = "",
        val pointTypeName: String = "",
        val actualPrice: Double = 0.0,
        val bidPrice: Double? = null,
        val isStartingPrice: Boolean = true,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        override val stateSync: String? = null,
        override val stateNetwork: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface AuctionBidView : Architecture.Screen<AuctionBidPresenter> {
        /**
         * Has an empty default, so bid screens need not implement injection.
         */
        override fun inject(fragment: BaseFragment) {}
        fun render(state: AuctionBidViewState)
    }

    interface AuctionBidPresenter : Architecture.Presenter {
        fun onPriceChanged(value: Double)
        fun onDoneClicked()
    }

    /**
     * Mirrors the presenter's two calls, which forward here unchanged.
     */
    interface AuctionBidViewModel : Architecture.ViewModel<AuctionBidViewState> {
        fun onPriceChanged(value: Double)
        fun bid()
    }

    /** Posted once a bid is accepted. */
    class BidAcceptedResult(val auction: Auction) : com.talronor.clm.mobileapp.core.presentation.SuccessResult()

    /**
     * getAuctions keeps emitting as the cached list changes, getAuction fetches once, and bid
     * completes once the server accepts the bid.
     */
    interface AuctionUseCase : Architecture.UseCase {
        fun getAuctions(): Observable<List<Auction>>
        fun getAuction(code: String): Observable<Auction>
        fun bid(code: String, amount: Double): Completable
    }
}
