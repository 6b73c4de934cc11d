/*
 * Connects the transaction details screen to its view model and router. Each view state the base
 * presenter delivers is rendered on the screen, the two navigation methods push routes for an
 * order or a coupon, and lifecycle callbacks log screen show and hide events. Analytics is
 * resolved from the view's context through Kodein unless one is passed in.
 */
package com.talronor.clm.mobile.eko.transaction.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.transaction.EkoTransactionContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.github.salomonbrys.kodein.instance
import kotlin.Pair

class EkoTransactionDetailsPresenter(
        val view: EkoTransactionDetailsScreen,
        viewModel: EkoTransactionDetailsViewModel,
        val router: Architecture.Router,
        uiEventHandler: Architecture.UiEventHandler,
        private val analytics: ClmAnalytics = view.context.injector().instance()
) : BasePresenter<EkoTransactionDetailsViewState, EkoTransactionDetailsViewModel>(
        viewModel,
        uiEventHandler
) {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Show is logged on every ON_START, and hide on every ON_STOP.
        analytics.logScreenShowEvent(ClmAnalyticsItemId.TransactionsDetailsScreen::class.simpleName)
    }
    /**
     * Called by the base presenter on each new view state; the screen always receives the whole
     * state object.
     */
    override fun onViewStateChanged(state: EkoTransactionDetailsViewState) {
        view.render(state)
    }

    fun toOrderDetails(id: Long) {
        router.nextScreen(TransactionContract.TransactionOrderRoute(id))

    }

    fun toCouponDetails(couponId: Long) {
        // The route takes a pair whose first element is left null and whose second is the coupon
        // id.
        router.nextScreen(EkoTransactionContract.EkoTransactionsRoute.COUPON_TRANSACTION_ROUTE(Pair(null, couponId)))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(ClmAnalyticsItemId.TransactionsDetailsScreen::class.simpleName)
    }
}
