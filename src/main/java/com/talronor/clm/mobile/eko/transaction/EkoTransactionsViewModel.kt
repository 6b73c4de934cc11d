/*
 * Starts two streams when created: a server refresh, whose completion marks the state LOADED, and
 * a subscription to the shared filter subject. Each filter emission restarts the
 * stored-transactions query, combining the chosen filters with an owner predicate. Each result
 * replaces the transactions and the count of active filters in the state.
 */
package com.talronor.clm.mobile.eko.transaction

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

/**
 * Refreshes the list from the server on entry, then shows the stored transactions of the owner
 * (objectId -1: the member, else that household member) that the published filters keep, newest
 * first unless the filter sorts otherwise.
 */
class EkoTransactionsViewModel(
    val app: Application,
    override val objectId: Long
) : EkoTransactionContract.EkoTransactionsViewModel(app) {

    private val useCase: TransactionContract.TransactionUseCase = app.injector().instance()
    private val predicateFactory: PredicateFactory = app.injector().instance()
    private val mapper: CLMMapperPredicateViewToDataBase = app.injector().instance()
    /**
     * Fetched by the FILTER_COMPONENT tag that the presenter also passes to the filter route. As a
     * BehaviorSubject it hands its latest filters to a new subscriber at once.
     */
    private val filters: BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> =
        app.injector().instance(EkoTransactionContract.FILTER_COMPONENT)
    private var listDisposable: Disposable? = null

    init {
        // With objectId 42 the refresh and the list both use customer 42; with -1 both use null.
        val customerId = if (objectId == -1L) null else objectId
        useCase.updateTransactions(customerId)
            .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR) {
                state = state.copy(loadingState = Architecture.CLMLoadingState.LOADED)
            })
            .addTo(disposables)
        filters.subscribeWith(ViewModelObserver(this) { observe(customerId, it) }).addTo(disposables)
    }

    override fun getDefaultViewState() = EkoTransactionContract.EkoTransactionsViewState()

    private fun observe(customerId: Long?, chosen: List<CLMFilterPredicate.FilterDataViewInterface>) {
        // The previous query is disposed first, so results for filters no longer chosen cannot
        // overwrite the state.
        listDisposable?.dispose()
        val owner = predicateFactory.equal(Transaction.FIELD_CUSTOMER_ID, customerId)
        // activeFilters counts only the filters marked active; three chosen with two active gives
        // 2.
        listDisposable = useCase.getTransactions(mapper.mapperViewToFilter(chosen, listOf(owner)))
            .subscribeWith(ViewModelObserver(this) { transactions ->
                state = state.copy(transactions = transactions, activeFilters = chosen.count { it.isActive })
            })
            .addTo(disposables)
    }
}
