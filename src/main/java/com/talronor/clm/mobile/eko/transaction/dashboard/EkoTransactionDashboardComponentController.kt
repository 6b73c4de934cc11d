/*
 * Two classes make the dashboard's transactions card. The model refreshes transactions from the
 * server when its view attaches. In runTasks it tracks whether the transaction data is current,
 * which drives the loading state, while it streams the three newest stored transactions. Both
 * steps do nothing for a user who is not logged in. The controller supplies the layout and a
 * renderer builder. The renderer hides the card or its shimmer by loading state and sends taps
 * through dashboard routes.
 */
package com.talronor.clm.mobile.eko.transaction.dashboard

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewOffersDashboardComponentEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The member's latest transactions for the dashboard (newest first): refreshed when attached,
 * then the stored ones (logged in only).
 */
class EkoTransactionDashboardComponentModel(
    private val transactionUseCase: TransactionContract.TransactionUseCase,
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    private val userUseCase: UserContract.UserUseCase,
    private val predicateFactory: PredicateFactory,
    override val componentTag: String? = null
) : BaseDashboardComponentModel<List<Transaction>>() {

    override fun onViewAttached() {
        // A guest gets no refresh here and, through runTasks, no data either.
        if (!userUseCase.isLoggedIn()) return
        transactionUseCase.updateTransactions().subscribeWith(DashboardComponentCompletableObserver(this, "Transactions update error:")).addTo(disposables)
    }

    override fun runTasks() {
        if (!userUseCase.isLoggedIn()) return
        // Errors of this check are swallowed, leaving the loading state as it was; true marks
        // LOADED, false LOADING.
        synchronizationUseCase.isLastUpdate(Transaction::class.java).subscribeBy(onError = {}) {
            onLoadingStateChange(if (it) Architecture.CLMLoadingState.LOADED else Architecture.CLMLoadingState.LOADING)
        }.addTo(disposables)
        // Customer id null selects the member's own transactions, as the list screen does for
        // objectId -1. Sorted by date descending, take(LATEST) keeps the newest three, or all of
        // them if fewer are stored.
        transactionUseCase.getTransactions(predicateFactory.sort(predicateFactory.equal(Transaction.FIELD_CUSTOMER_ID, null), "date", Order.DESCENDING))
            .map { it.take(LATEST) }
            .subscribeWith(DashboardComponentObserver(this)).addTo(disposables)
    }

    companion object {
        /**
         * How many transactions the card shows.
         */
        const val LATEST = 3
    }
}

/** The dashboard's transactions: the latest ones (tap: its details) and "see more" (the transactions). */
class EkoTransactionDashboardComponentController(
    override val componentModel: EkoTransactionDashboardComponentModel
) : BaseDashboardComponentController<List<Transaction>>() {

    companion object {
        /**
         * The dashboard routes this card emits: the full list, and the details of one transaction
         * by id.
         */
        object TRANSACTIONS_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
        class TRANSACTION_DETAILS_DASHBOARD_ROUTE(val id: Long) : DashboardComponentContract.DashboardRoute
    }

    // The transactions are drawn in the offers' component layout, under their own title.
    override val layoutRes: Int get() = R.layout.view_offers_dashboard_component_eko

    override fun initBuilder() {
        // The builder also implements UsesRouter, so the router is expected to be set before
        // build; with none set, the !! in build throws.
        rendererBuilder = object : DashboardComponentContract.DashboardComponentRenderer.Builder<List<Transaction>>, DashboardComponentContract.UsesRouter {
            override var router: Architecture.Router? = null
            override fun build(view: View) = Renderer(view, router!!)
        }
    }

    class Renderer(view: View, private val router: Architecture.Router) : DashboardComponentContract.DashboardComponentRenderer<List<Transaction>> {
        private val binding = ViewOffersDashboardComponentEkoBinding.bind(view)

        init {
            binding.offersDashboardComponentTitle.setText(R.string.labels_menu_more_transactions)
            binding.offersDashboardComponentSeeMore.setOnDebouncedClickListener { router.nextScreen(TRANSACTIONS_DASHBOARD_ROUTE) }
            binding.offersDashboardComponentList.apply {
                setLayout(R.layout.item_offer_dashboard_component_eko)
                offNestedScrollingOnRecycler()
            }
        }

        override fun render(state: List<Transaction>?, loadingState: Architecture.CLMLoadingState) {
            // A null state counts as an empty list.
            val transactions = state.orEmpty()
            // The card stays while LOADING; otherwise an empty list hides it. LOADED with no
            // transactions hides the whole card, and LOADED with one shows it.
            binding.offersDashboardComponentMainLayout.isGone = loadingState != Architecture.CLMLoadingState.LOADING && transactions.isEmpty()
            // The shimmer shows only while LOADING.
            binding.shimmerLayout.isGone = loadingState != Architecture.CLMLoadingState.LOADING
            binding.offersDashboardComponentList.render(object : Architecture.CLMListView.Renderable {
                override val size get() = transactions.size

                override fun bindView(view: View, position: Int) {
                    // The offer item layout shows only the transaction's type name.
                    view.findViewById<TextView>(R.id.itemTitle).text = transactions[position].typeName
                }

                override fun onItemClick(item: View, position: Int) {
                    // Opens the details of the transaction at that position in this render's list.
                    router.nextScreen(TRANSACTION_DETAILS_DASHBOARD_ROUTE(transactions[position].id))
                }
            })
        }
    }
}
