/*
 * Backs the generic search screen for transactions. A query becomes a predicate that matches
 * either the type name or the place. The same transaction use case then feeds both the suggestions
 * and the results with that predicate, and results are sorted by date through nameFieldSort.
 * observeData also listens to the currencies, so results re-emit when the currencies change,
 * though only the transaction list is passed on.
 */
package com.talronor.clm.mobile.eko.transaction

import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import io.reactivex.Observable

/** Searches the stored transactions by type name or place; a suggestion reads "type, place". */
class EkoTransactionSearchComponentModel(
    private val transactionUseCase: TransactionContract.TransactionUseCase,
    private val currencyUseCase: CurrencyContract.CurrencyUseCase,
    private val predicateFactory: PredicateFactory
) : SearchContract.SearchComponentModel {

    companion object {
        /**
         * The presenter puts this tag in SearchArgs to pick this component for the search screen.
         */
        const val COMPONENT_TAG = "TransactionSearchComponent"
    }

    override val nameFieldSort: String = Transaction.FIELD_DATE

    /**
     * Either field containing the query is enough for a match.
     */
    override fun createFilterPredicate(query: String): Predicate = predicateFactory.or(
        predicateFactory.contains("typeName", query),
        predicateFactory.contains(Transaction.FIELD_LOCATION_NAME, query)
    )

    /**
     * Each suggestion's id is the transaction id as text, which the route handler reads back.
     * Empty parts are dropped, so a transaction with type "Card" and no place reads "Card" with no
     * trailing comma.
     */
    override fun observeSearchSuggestions(predicate: Predicate, args: Any?): Observable<List<SearchContract.SearchItem.SearchSuggestionItem>> =
        transactionUseCase.getTransactions(predicate).map { list ->
            list.map { SearchContract.SearchItem.SearchSuggestionItem(it.id.toString(), listOf(it.typeName, it.locationName).filter(String::isNotEmpty).joinToString(", ")) }
        }

    override fun observeData(predicate: Predicate, args: Any?): Observable<SearchContract.SearchResultData> =
        Observable.combineLatest(transactionUseCase.getTransactions(predicate), currencyUseCase.getCurrencies()) { list, _ ->
            SearchContract.SearchResultData(list)
        }
}
