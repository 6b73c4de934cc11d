/*
 * Overrides both reward fetches of the base repository so that the list of types goes to the
 * Retrofit service as one comma-joined string. The other filters pass through unchanged, and the
 * fifth argument is always null.
 */
package com.talronor.clm.mobile.eko.redemption.reward.data

import com.talronor.clm.mobileapp.redemption.reward.data.RestRewardRepositoryImpl
import com.talronor.clm.mobileapp.redemption.reward.data.RetrofitRewardRepository
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward

import io.reactivex.Single

open class EkoRestRewardRepositoryImpl(override var retrofitRepository : RetrofitRewardRepository) : RestRewardRepositoryImpl(retrofitRepository) {

    override fun getRewards(authorization : String?, status : String?, endDateFrom: String?, category: String?, types: List<String>): Single<List<Reward>> {
        // An empty types list joins to an empty string, which ifEmpty replaces with null;
        // listOf("X", "Y") becomes "X,Y".
        return retrofitRepository.getRewards(authorization, status, endDateFrom, category, null, types.joinToString(",").ifEmpty { null })
    }

    override fun getRewardsGuest(authorization: String?, status: String?, endDateFrom: String?, category: String?, types: List<String>): Single<List<Reward>> {
        // The guest fetch applies the same joining rule, so both paths send the same filter for
        // the same input.
        return retrofitRepository.getRewardsGuest(authorization, status, endDateFrom, category, null, types.joinToString(",").ifEmpty { null })
    }
}
