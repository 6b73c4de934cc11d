/*
 * Rewards list view model that keeps the base RewardListViewModel behaviour. It overrides only how
 * the query predicate is built, adding a fixed sort on top of the user's filters.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation

import android.app.Application
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.presentation.RewardListViewModel

/**
 * The category defaults to an empty string and is passed unchanged to the base class.
 */
class EkoRewardListViewModel(app: Application, category: String = "") :
    RewardListViewModel(app, category) {

    override fun preparePredicate(filters: List<CLMFilterPredicate.FilterDataViewInterface>): Predicate {
        val filterPredicate = mapperPredicate.mapperViewToFilter(filters)
        // Sorts by category index, then catalog position, then name, all ascending. For example,
        // two rewards with the same category index are ordered by position, and rewards that tie
        // on both are ordered by name.
        return mapperPredicate.predicateFactory.sort(
            filterPredicate,
            arrayOf(
                Reward.FIELD_CATEGORY_INDEX,
                Reward.FIELD_CATALOG_POSITION,
                Reward.NAME
            ),
            arrayOf(
                Order.ASCENDING,
                Order.ASCENDING,
                Order.ASCENDING
            )
        )
    }

}
