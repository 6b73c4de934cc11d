package com.talronor.clm.mobile.eko.transaction

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import io.reactivex.Observable
import java.io.Serializable

/**
 * The transaction list (the member's own, or a household member's) and the view types of the
 * details' product list.
 */
interface EkoTransactionContract {

    companion object {
        const val HEADER_TYPE = 1
        const val HEADER_TYPE_TRANSFER_POINTS = 2
        const val ITEM_TYPE = 3
        const val ITEM_TYPE_TRANSFER_POINTS = 4

        /** Tag of the list's filter (EkoTransactionFilter) and of the filter subject it publishes. */
        const val FILTER_COMPONENT = "TransactionFilterComponent"
    }

    sealed class EkoTransactionsRoute : Serializable {
        /** A coupon the transaction issued: (offer id, coupon id). */
        class COUPON_TRANSACTION_ROUTE(val id: Pair<Long?, Long>) : EkoTransactionsRoute()
    }

    interface EkoTransactionsView : Architecture.Screen<EkoTransactionsPresenter> {
        fun render(state: EkoTransactionsViewState)

        fun searchClicks(): Observable<Any>

        fun filterClicks(): Observable<Any>
    }

    /** objectId -1: the member's own transactions, else those of the household member with that id. */
    abstract class EkoTransactionsViewModel(app: Application) : BaseViewModel<EkoTransactionsViewState>(app) {
        abstract val objectId: Long
    }

    data class EkoTransactionsViewState(
        val transactions: List<Transaction> = emptyList(),
        val activeFilters: Int = 0,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING
    ) : BaseViewModel.ApplicationViewState
}
