/*
 * Plugs rewards into the shared search component. A typed query becomes one predicate, "name
 * contains the query, sorted by name", and that same predicate drives both the suggestions and the
 * full results. The results stream pairs the rewards with the default currency symbol, so a new
 * reward list or a new symbol each produce a fresh RewardsRenderableData.
 */
package com.talronor.clm.mobileapp.redemption.reward.domain

import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import io.reactivex.Observable

/** Searches the active rewards by name; bound (with the rewards' filter subject) under COMPONENT_TAG. */
class RewardSearchComponentModel(
    private val rewardUseCase: RewardContract.RewardUseCase,
    private val predicateFactory: PredicateFactory,
    private val currencyUseCase: CurrencyContract.CurrencyUseCase
) : SearchContract.SearchComponentModel {

    override val nameFieldSort: String = Reward.NAME

    /**
     * For the query "mug", this keeps "Coffee Mug" and "Mug Set" and lists them A to Z.
     */
    override fun createFilterPredicate(query: String): Predicate =
        predicateFactory.sort(predicateFactory.contains(Reward.NAME, query), nameFieldSort, Order.ASCENDING)

    /**
     * Passes an empty query, so the use case's own name check is skipped and only the predicate
     * and the end-date rule narrow the list.
     */
    override fun observeSearchSuggestions(predicate: Predicate, args: Any?): Observable<List<SearchContract.SearchItem.SearchSuggestionItem>> =
        rewardUseCase.getActiveRewards(predicate, "").map { rewards -> rewards.map { SearchContract.SearchItem.SearchSuggestionItem(it.code, it.name) } }

    /**
     * combineLatest emits nothing until both the rewards and the currency symbol have emitted at
     * least once.
     */
    override fun observeData(predicate: Predicate, args: Any?): Observable<SearchContract.SearchResultData> =
        Observable.combineLatest(rewardUseCase.getActiveRewards(predicate, ""), currencyUseCase.getDefaultCurrencySymbol()) { rewards, symbol ->
            RewardContract.RewardsRenderableData(RewardWithPriceMapper(rewards, symbol))
        }

    companion object {
        /**
         * RewardListViewModel looks up the rewards' filter subject under this tag.
         */
        const val COMPONENT_TAG = "RewardSearchComponentModel"

        /** A result row's wishlist heart was tapped. */
        class AddToWishlistAction(val reward: Reward)
    }
}
