/*
 * Builds an EkoAuctionListPresenter for Kodein from a list view and its Fragment. The router and
 * analytics come from untagged bindings in the container. The view model comes from a factory that
 * takes the Fragment, and the UI event handler from a factory that takes the same view as a
 * CustomView.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobile.eko.auction.presentation.EkoAuctionListPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object AuctionListPresenterFactory : (BindingKodein, Pair<AuctionContract.AuctionsListView, Fragment>) -> EkoAuctionListPresenter {
    /**
     * The list view must also implement Architecture.CustomView, otherwise the cast throws
     * ClassCastException before the presenter is built.
     */
    override fun invoke(kodein: BindingKodein, dep: Pair<AuctionContract.AuctionsListView, Fragment>): EkoAuctionListPresenter =
        EkoAuctionListPresenter(
                dep.first,
                kodein.kodein.Instance(AuctionListPresenterRouterTypeRef(), null),
                kodein.With(AuctionListPresenterFragmentTypeRef(), dep.second).Instance(AuctionListPresenterViewModelTypeRef(), null),
                kodein.With(AuctionListPresenterCustomViewTypeRef(), dep.first as Architecture.CustomView).Instance(AuctionListPresenterUiEventHandlerTypeRef(), null),
                kodein.kodein.Instance(AuctionListPresenterAnalyticsTypeRef(), null)
        )
}
