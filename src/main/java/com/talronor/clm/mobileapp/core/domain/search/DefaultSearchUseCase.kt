/*
 * Looks up the feature's search model by its component tag on each subscription or call, never at
 * construction. It builds the query's sorted predicate from that model and hands it back to the
 * same model with the caller's args. performAction delivers an action only to models that also
 * receive actions.
 */
package com.talronor.clm.mobileapp.core.domain.search

import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Runs a query through the feature's search model: the model's filter for the query, sorted
 * ascending by the model's nameFieldSort.
 */
class DefaultSearchUseCase(
    private val repository: SearchContract.SearchRepository,
    private val predicateFactory: PredicateFactory
) : SearchContract.SearchUseCase {

    /**
     * Deferring moves the container lookup to subscription time, so a failing lookup reaches the
     * subscriber as onError instead of being thrown by this call.
     */
    override fun observeSuggestions(
        searchArgs: SearchContract.SearchArgs,
        query: String
    ): Observable<List<SearchContract.SearchItem.SearchSuggestionItem>> =
        Observable.defer {
            val model = repository.getSearchComponentModel(searchArgs.componentTag)
            model.observeSearchSuggestions(predicate(model, query), searchArgs.args)
        }

    override fun observeData(searchQuery: SearchContract.SearchQuery): Observable<SearchContract.SearchResultData> =
        Observable.defer {
            val model = repository.getSearchComponentModel(searchQuery.searchArgs.componentTag)
            model.observeData(predicate(model, searchQuery.query), searchQuery.searchArgs.args)
        }

    /** False when the feature's model takes no actions. */
    override fun performAction(componentTag: String, action: Any): Single<Boolean> = Single.fromCallable {
        // The safe cast gives null for a model without the receiver interface, so nothing is
        // delivered.
        val receiver = repository.getSearchComponentModel(componentTag) as? SearchContract.SearchItemActionReceiver
        receiver?.onSearchItemActionPerformed(action)
        // Reports only whether the action was delivered, not what the receiver made of it.
        receiver != null
    }

    private fun predicate(model: SearchContract.SearchComponentModel, query: String) =
        predicateFactory.sort(model.createFilterPredicate(query), model.nameFieldSort, Order.ASCENDING)
}
