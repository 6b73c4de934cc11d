/*
 * Builds the transaction list's filter definitions and publishes them on a BehaviorSubject.
 * initFilters subscribes to the stored transactions and emits a full two-filter list for each new
 * set of types. Callers keep the returned subject, and clearDisposable ends the subscription that
 * feeds it.
 */
package com.talronor.clm.mobile.eko.transaction

import android.app.Application
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.FilterDataViewInterface
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

/**
 * The transaction list's filters: a date range (position 0) and the transaction types the stored
 * transactions have (position 1, any checked type), rebuilt when the stored types change.
 */
open class EkoTransactionFilter(
    val app: Application,
    val parametersUseCase: ParametersContract.ParametersUseCase,
    val transactionUseCase: TransactionContract.TransactionUseCase,
    val predicateFactory: PredicateFactory,
    val dateFormatter: ClmDateFormatter
) : FilterContract.CreateFilterView {

    /**
     * Starts with an empty list, so a subscriber gets no filters until the first transactions
     * arrive.
     */
    override var filter: BehaviorSubject<List<FilterDataViewInterface>> = BehaviorSubject.createDefault(listOf())
    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun initFilters(): BehaviorSubject<List<FilterDataViewInterface>> {
        // Drops the previous subscription, so repeated calls don't leave two subscriptions feeding
        // the same subject.
        clearDisposable()
        // Transactions with a null type are skipped, and each type keeps the name of its first
        // transaction. Example: types A, B, A, null give [(A, name), (B, name)].
        // distinctUntilChanged skips emissions whose pair list equals the last one. Each emission
        // builds the type items unchecked. An error ends the subscription without emitting
        // anything.
        transactionUseCase.getTransactions()
            .map { list -> list.filter { it.type != null }.distinctBy { it.type }.map { it.type!! to it.typeName } }
            .distinctUntilChanged()
            .subscribeBy(onError = {}, onNext = { types ->
                filter.onNext(listOf(
                    CLMFilterPredicate.RangeDateFilterDataView(
                        app.getString(R.string.labels_transaction_filter_date), Transaction.FIELD_DATE, 0,
                        rangeTypes = FilterContract.Companion.FilterDateRangeType.values().toList()
                    ),
                    CLMFilterPredicate.MultiChoiceTransactionFilterDataView(
                        app.getString(R.string.labels_transaction_filter_type), Transaction.FIELD_TYPE,
                        types.map { (code, name) -> CLMFilterPredicate.FilterDataViewSingleItem(false, name, predicateFactory.equal(Transaction.FIELD_TYPE, code)) },
                        1
                    )
                ))
            })
            .addTo(disposables)
        // Every call returns the same subject instance.
        return filter
    }

    override fun clearDisposable() = disposables.clear()
}
