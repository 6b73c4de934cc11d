/*
 * Defines the dashboard's offers component. The model passes every dependency unchanged to the
 * core OffersDashboardComponentModel. The controller's renderer draws the first list of the
 * model's pair, the offers, as a carousel. Tapping an item opens OFFER_DASHBOARD_ROUTE with that
 * offer's code, and see-more opens OFFERS_DASHBOARD_ROUTE.
 */
package com.talronor.clm.mobile.eko.offer.dashboard

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewOffersDashboardComponentEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.dashboard.OffersDashboardComponentModel
import com.talronor.clm.mobileapp.offer.data.model.Offer
import io.reactivex.Completable
import io.reactivex.Observable

/** The eko offers of the dashboard: the core's most popular offers with the partners' offers. */
class EkoOffersDashboardComponentModel(
    offersUseCase: OfferContract.OfferUseCase,
    offersDetailsUseCase: OfferContract.OfferDetailsUseCase,
    updatePartners: Completable,
    getPartnerOffer: Observable<List<OfferContract.PartnerOffer>>,
    synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    userUseCase: UserContract.UserUseCase,
    predicateFactory: PredicateFactory,
    componentTag: String? = null
) : OffersDashboardComponentModel(offersUseCase, offersDetailsUseCase, updatePartners, getPartnerOffer,
    synchronizationUseCase, userUseCase, predicateFactory, componentTag)

/** The dashboard's offers: a carousel of the most popular offers (tap: its details) and "see more" (the offers). */
class EkoOffersDashboardComponentController(
    override val componentModel: EkoOffersDashboardComponentModel
) : BaseDashboardComponentController<Pair<List<Offer>, List<OfferContract.PartnerOffer>>>() {

    companion object {
        /**
         * The id pairs an offer code with a Long; this renderer fills in only the code and passes
         * null for the Long.
         */
        class OFFER_DASHBOARD_ROUTE(val id: Pair<String?, Long?>?) : DashboardComponentContract.DashboardRoute
        /**
         * Destination of see-more; it carries no id.
         */
        object OFFERS_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
    }

    /**
     * Uses the same layout as the coupons component.
     */
    override val layoutRes: Int get() = R.layout.view_offers_dashboard_component_eko

    override fun initBuilder() {
        // A new Builder is made each time initBuilder runs, and its router starts as null.
        rendererBuilder = Builder()
    }

    class Builder : DashboardComponentContract.DashboardComponentRenderer.Builder<Pair<List<Offer>, List<OfferContract.PartnerOffer>>>,
        DashboardComponentContract.UsesRouter {
        override var router: Architecture.Router? = null
        /**
         * The router is set through UsesRouter after the builder is created, so build throws if it
         * is still null.
         */
        override fun build(view: View) = Renderer(view, router!!)
    }

    class Renderer(view: View, private val router: Architecture.Router) :
        DashboardComponentContract.DashboardComponentRenderer<Pair<List<Offer>, List<OfferContract.PartnerOffer>>> {
        private val binding = ViewOffersDashboardComponentEkoBinding.bind(view)

        init {
            // No title is set here, unlike in the coupons component.
            binding.offersDashboardComponentSeeMore.setOnDebouncedClickListener { router.nextScreen(OFFERS_DASHBOARD_ROUTE) }
            binding.offersDashboardComponentList.apply {
                setLayout(R.layout.item_offer_dashboard_component_eko)
                toggleOrientantionMode()
                offNestedScrollingOnRecycler()
            }
        }

        /** A guest's or a loaded empty list hides the component. */
        override fun render(state: Pair<List<Offer>, List<OfferContract.PartnerOffer>>?, loadingState: Architecture.CLMLoadingState) {
            // Only the first list of the pair is used; a null pair gives an empty list.
            val offers = state?.first.orEmpty()
            // The block hides once loading has ended with no offers. During LOADING it stays
            // visible even with 0 offers, so the shimmer can show.
            binding.offersDashboardComponentMainLayout.isGone = loadingState != Architecture.CLMLoadingState.LOADING && offers.isEmpty()
            binding.shimmerLayout.isGone = loadingState != Architecture.CLMLoadingState.LOADING
            binding.offersDashboardComponentList.render(object : Architecture.CLMListView.Renderable {
                override val size get() = offers.size

                override fun bindView(view: View, position: Int) {
                    // Each carousel item shows the offer's name.
                    view.findViewById<TextView>(R.id.itemTitle).text = offers[position].name
                }

                override fun onItemClick(item: View, position: Int) {
                    // Opens the tapped offer by its code with null as the Long. A null code is
                    // passed on as it is.
                    router.nextScreen(OFFER_DASHBOARD_ROUTE(Pair(offers[position].code, null)))
                }
            })
        }
    }
}
