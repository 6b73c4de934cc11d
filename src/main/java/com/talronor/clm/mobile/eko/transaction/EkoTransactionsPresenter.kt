/*
 * Connects the transaction list view to navigation and analytics. Toolbar clicks from the view
 * become search and filter routes, and a row click arrives through toTransactionDetails. Each view
 * state from the view model goes straight to the view's render. Show and hide events are logged on
 * the lifecycle's start and stop.
 */
package com.talronor.clm.mobile.eko.transaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/** The transaction list: a row opens its details; the toolbar's icons open search and the filter. */
class EkoTransactionsPresenter(
    val view: EkoTransactionContract.EkoTransactionsView,
    viewModel: EkoTransactionContract.EkoTransactionsViewModel,
    val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics
) : BasePresenter<EkoTransactionContract.EkoTransactionsViewState, EkoTransactionContract.EkoTransactionsViewModel>(viewModel, uiEventHandler) {

    init {
        // Subscribed once at construction; the view's subjects keep no past clicks, so one made
        // before this subscription is lost.
        view.searchClicks()
            .subscribeBy(onNext = { router.nextScreen(SearchContract.SearchRoute(SearchContract.SearchArgs(EkoTransactionSearchComponentModel.COMPONENT_TAG))) })
            .addTo(disposables)
        // The same FILTER_COMPONENT tag is the key the view model uses to fetch its filter
        // subject.
        view.filterClicks()
            .subscribeBy(onNext = {
                router.nextScreen(FilterContract.FilterRoute(FilterContract.FilterOptions(
                    EkoTransactionContract.FILTER_COMPONENT, EkoTransactionContract.FILTER_COMPONENT, Transaction::class.java)))
            })
            .addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Paired with the hide event in onStop, and both use the same class name as the screen id.
        analytics.logScreenShowEvent(ClmAnalyticsItemId.TransactionsScreen::class.simpleName)
    }

    override fun onViewStateChanged(state: EkoTransactionContract.EkoTransactionsViewState) {
        view.render(state)
    }

    /**
     * The screen calls this with the id of the tapped row.
     */
    fun toTransactionDetails(id: Long) {
        router.nextScreen(TransactionContract.TransactionDetailsRoute(id))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(ClmAnalyticsItemId.TransactionsScreen::class.simpleName)
    }
}
