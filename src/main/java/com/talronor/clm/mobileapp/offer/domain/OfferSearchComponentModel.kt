/*
 * Turns a search query into a predicate that matches names containing the query, sorted by name
 * ascending. The predicate goes to the offer use case's stored-offer stream in two ways: mapped to
 * suggestion items, or wrapped as renderable result data. args is ignored by both streams.
 */
package com.talronor.clm.mobileapp.offer.domain

import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Offer
import io.reactivex.Observable

/** Searches the stored offers by name; bound (with the offers' filter subject) under COMPONENT_TAG. */
class OfferSearchComponentModel(
    private val offerUseCase: OfferContract.OfferUseCase,
    private val predicateFactory: PredicateFactory
) : SearchContract.SearchComponentModel {

    override val nameFieldSort: String = Offer.FIELD_NAME

    override fun createFilterPredicate(query: String): Predicate =
        predicateFactory.sort(predicateFactory.contains(Offer.FIELD_NAME, query), nameFieldSort, Order.ASCENDING)

    /**
     * Each offer becomes a suggestion keyed by its code and labelled with its name, and the
     * suggestions keep the order the predicate gives the list.
     */
    override fun observeSearchSuggestions(predicate: Predicate, args: Any?): Observable<List<SearchContract.SearchItem.SearchSuggestionItem>> =
        offerUseCase.getOffers(predicate).map { offers -> offers.map { SearchContract.SearchItem.SearchSuggestionItem(it.code, it.name) } }

    override fun observeData(predicate: Predicate, args: Any?): Observable<SearchContract.SearchResultData> =
        offerUseCase.getOffers(predicate).map { OfferContract.OfferRenderableData(it) }

    companion object {
        const val COMPONENT_TAG = "OfferSearchComponentModel"
    }
}
