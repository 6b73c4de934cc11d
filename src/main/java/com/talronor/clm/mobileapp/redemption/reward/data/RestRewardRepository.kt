/*
 * RestRewardRepositoryImpl adapts RestRewardRepository to the Retrofit interface. Most calls pass
 * straight through. The two list calls fix the partner filter to null and join the types list into
 * one query value. The class and its property are open, so a program can subclass it to swap the
 * Retrofit instance or change the encoding.
 */
package com.talronor.clm.mobileapp.redemption.reward.data

import com.talronor.clm.mobileapp.core.data.model.Comment
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.data.model.RewardCategory
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardReview
import io.reactivex.Completable
import io.reactivex.Single

/** The catalogue's REST calls; authorization is the member's token or the guest one. */
interface RestRewardRepository {
    /**
     * types may be empty; the implementation decides how it goes on the wire.
     */
    fun getRewards(authorization: String?, status: String?, endDateFrom: String?, category: String?, types: List<String>): Single<List<Reward>>
    fun getRewardsGuest(authorization: String?, status: String?, endDateFrom: String?, category: String?, types: List<String>): Single<List<Reward>>
    fun getRewardDetails(authorization: String?, code: String): Single<Reward>
    fun getRewardCategory(authorization: String?): Single<List<RewardCategory>>
    fun getRelatedRewards(authorization: String?, code: String): Single<List<Reward>>
    fun getRewardComment(authorization: String?, code: String): Single<List<Comment>>
    fun sendReview(authorization: String?, code: String, rewardReview: RewardReview): Completable
}

/** RestRewardRepository over the Retrofit interface; a program may encode the list queries its own way. */
open class RestRewardRepositoryImpl(open var retrofitRepository: RetrofitRewardRepository) : RestRewardRepository {

    /**
     * Example: types ["A","B"] become "A,B". An empty list joins to "", which ifEmpty turns into
     * null, and Retrofit leaves out a null query, so no types filter is sent. The partner is
     * always null here.
     */
    override fun getRewards(authorization: String?, status: String?, endDateFrom: String?, category: String?, types: List<String>) =
        retrofitRepository.getRewards(authorization, status, endDateFrom, category, null, types.joinToString(",").ifEmpty { null })

    /**
     * Same encoding as getRewards, sent to the rewards path instead of me/rewards.
     */
    override fun getRewardsGuest(authorization: String?, status: String?, endDateFrom: String?, category: String?, types: List<String>) =
        retrofitRepository.getRewardsGuest(authorization, status, endDateFrom, category, null, types.joinToString(",").ifEmpty { null })

    override fun getRewardDetails(authorization: String?, code: String) = retrofitRepository.getRewardDetails(authorization, code)

    /**
     * The Retrofit method is named getRewardCategories.
     */
    override fun getRewardCategory(authorization: String?) = retrofitRepository.getRewardCategories(authorization)

    override fun getRelatedRewards(authorization: String?, code: String) = retrofitRepository.getRelatedRewards(authorization, code)

    /**
     * The Retrofit method is named getComments.
     */
    override fun getRewardComment(authorization: String?, code: String) = retrofitRepository.getComments(authorization, code)

    /**
     * Completes once the call succeeds; the reply body is ignored.
     */
    override fun sendReview(authorization: String?, code: String, rewardReview: RewardReview) =
        retrofitRepository.sendReview(authorization, code, rewardReview)
}
