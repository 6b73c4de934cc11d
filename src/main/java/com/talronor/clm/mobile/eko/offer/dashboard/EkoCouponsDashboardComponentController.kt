/*
 * Builds the dashboard's coupons component: the model decides what to load, and the controller's
 * renderer draws it. For a logged-in member, the model refreshes coupons and partners when the
 * view attaches, unless the network reports DISCONNECTED. runTasks follows the stored coupons
 * sorted by expiry and uses a sync flag to set the loading state. The renderer shows a shimmer
 * while loading and hides the block when loading has ended with no coupons. Every tap, on an item
 * or on see-more, goes to COUPONS_DASHBOARD_ROUTE.
 */
package com.talronor.clm.mobile.eko.offer.dashboard

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewOffersDashboardComponentEkoBinding
import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The member's coupons for the dashboard: refreshes the coupons and the partners when attached,
 * then follows the stored coupons, soonest to expire first (logged in only; a guest's component
 * keeps its initial state).
 */
class EkoCouponsDashboardComponentModel(
    private val couponUseCase: OfferContract.CouponUseCase,
    private val updatePartners: Completable,
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    private val userUseCase: UserContract.UserUseCase,
    private val predicateFactory: PredicateFactory,
    private val applicationState: ApplicationContract.ApplicationState,
    override val componentTag: String? = null
) : BaseDashboardComponentModel<List<Coupon>>() {

    override fun onViewAttached() {
        if (!userUseCase.isLoggedIn()) return
        // Offline, the stored coupons are shown without asking the server.
        if (applicationState.getNetworkState().blockingFirst() == ApplicationContract.ApplicationState.NetworkState.DISCONNECTED) return
        // Each refresh failure goes to its own DashboardComponentCompletableObserver with its own
        // message prefix, so coupon and partner errors are told apart.
        couponUseCase.updateCoupons().subscribeWith(DashboardComponentCompletableObserver(this, "Coupon update error:")).addTo(disposables)
        updatePartners.subscribeWith(DashboardComponentCompletableObserver(this, "Partners update error")).addTo(disposables)
    }

    override fun runTasks() {
        if (!userUseCase.isLoggedIn()) return
        // true sets LOADED and false sets LOADING. The empty onError swallows failures, which
        // leaves the loading state as it was.
        synchronizationUseCase.isLastUpdate(Coupon::class.java).subscribeBy(onError = {}) {
            onLoadingStateChange(if (it) Architecture.CLMLoadingState.LOADED else Architecture.CLMLoadingState.LOADING)
        }.addTo(disposables)
        // Sorted by Coupon.EXPIRY_DATE ascending, so a coupon expiring earlier comes before one
        // expiring later. Each emitted list goes to DashboardComponentObserver.
        couponUseCase.getCoupons(predicateFactory.sort(null, Coupon.EXPIRY_DATE, Order.ASCENDING)).subscribeWith(DashboardComponentObserver(this)).addTo(disposables)
    }
}

/** The dashboard's coupons: the member's coupons and "see more" (the coupons). */
class EkoCouponsDashboardComponentController(
    override val componentModel: EkoCouponsDashboardComponentModel
) : BaseDashboardComponentController<List<Coupon>>() {

    companion object {
        /**
         * One route serves both see-more and item taps.
         */
        object COUPONS_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
    }

    // The coupons are drawn in the offers' component layout, under their own title.
    override val layoutRes: Int get() = R.layout.view_offers_dashboard_component_eko

    override fun initBuilder() {
        // The builder also implements UsesRouter, so its router is set after construction. build
        // must not run before that, or the !! throws.
        rendererBuilder = object : DashboardComponentContract.DashboardComponentRenderer.Builder<List<Coupon>>, DashboardComponentContract.UsesRouter {
            override var router: Architecture.Router? = null
            override fun build(view: View) = Renderer(view, router!!)
        }
    }

    class Renderer(view: View, private val router: Architecture.Router) : DashboardComponentContract.DashboardComponentRenderer<List<Coupon>> {
        private val binding = ViewOffersDashboardComponentEkoBinding.bind(view)

        init {
            binding.offersDashboardComponentTitle.setText(R.string.labels_dashboard_coupons_title)
            binding.offersDashboardComponentSeeMore.setOnDebouncedClickListener { router.nextScreen(COUPONS_DASHBOARD_ROUTE) }
            binding.offersDashboardComponentList.apply {
                setLayout(R.layout.item_offer_dashboard_component_eko)
                toggleOrientantionMode()
                offNestedScrollingOnRecycler()
            }
        }

        override fun render(state: List<Coupon>?, loadingState: Architecture.CLMLoadingState) {
            // A null state, as before any coupons arrive, becomes an empty list.
            val coupons = state.orEmpty()
            // The block hides only when the state is not LOADING and the list is empty. LOADING
            // with no coupons keeps it visible for the shimmer, while LOADED with zero coupons
            // hides it.
            binding.offersDashboardComponentMainLayout.isGone = loadingState != Architecture.CLMLoadingState.LOADING && coupons.isEmpty()
            // The shimmer shows only in LOADING; for example, LOADED with three coupons shows the
            // list without the shimmer.
            binding.shimmerLayout.isGone = loadingState != Architecture.CLMLoadingState.LOADING
            binding.offersDashboardComponentList.render(object : Architecture.CLMListView.Renderable {
                override val size get() = coupons.size

                override fun bindView(view: View, position: Int) {
                    // Each row shows the coupon's typeName. size and bindView read the same
                    // captured list, so every position is in range.
                    view.findViewById<TextView>(R.id.itemTitle).text = coupons[position].typeName
                }

                override fun onItemClick(item: View, position: Int) {
                    // Every tap opens the same route as see-more; position is not used.
                    router.nextScreen(COUPONS_DASHBOARD_ROUTE)
                }
            })
        }
    }
}
