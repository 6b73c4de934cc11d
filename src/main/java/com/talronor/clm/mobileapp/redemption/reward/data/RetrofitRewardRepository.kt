/*
 * Declares the loyalty API's reward endpoints for Retrofit. Each call passes the Authorization
 * header as given, and Retrofit leaves out null header and query values. Replies are typed as
 * model interfaces, so the Gson reading them needs a mapping to concrete classes, such as
 * readingModels builds.
 */
package com.talronor.clm.mobileapp.redemption.reward.data

import com.talronor.clm.mobileapp.core.data.model.Comment
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.data.model.RewardCategory
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardReview
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The catalogue calls of the loyalty API (paths in stubs/README.md). */
interface RetrofitRewardRepository {

    /**
     * The member-scoped path; getRewardsGuest takes the same queries on the public path.
     */
    @GET("me/rewards")
    fun getRewards(@Header("Authorization") authorization: String?, @Query("status") status: String?,
                   @Query("endDateFrom") endDateFrom: String?, @Query("category") category: String?,
                   @Query("partner") partner: String?, @Query("types") types: String?): Single<List<Reward>>

    /**
     * Same parameters as getRewards; only the path differs.
     */
    @GET("rewards")
    fun getRewardsGuest(@Header("Authorization") authorization: String?, @Query("status") status: String?,
                        @Query("endDateFrom") endDateFrom: String?, @Query("category") category: String?,
                        @Query("partner") partner: String?, @Query("types") types: String?): Single<List<Reward>>

    /**
     * Retrofit URL-encodes code into the {code} segment.
     */
    @GET("rewards/{code}")
    fun getRewardDetails(@Header("Authorization") authorization: String?, @Path("code") code: String): Single<Reward>

    @GET("reward-categories")
    fun getRewardCategories(@Header("Authorization") authorization: String?): Single<List<RewardCategory>>

    /**
     * A reward without related rewards may answer 404;
     * RewardsRepository.fetchRelatedRewardsErrorHandler reads that as an empty list.
     */
    @GET("rewards/{code}/related")
    fun getRelatedRewards(@Header("Authorization") authorization: String?, @Path("code") code: String): Single<List<Reward>>

    @GET("rewards/{code}/comments")
    fun getComments(@Header("Authorization") authorization: String?, @Path("code") code: String): Single<List<Comment>>

    /**
     * Posts the review as the JSON body; the Completable ignores any reply body.
     */
    @POST("me/rewards/{code}/reviews")
    fun sendReview(@Header("Authorization") authorization: String?, @Path("code") code: String, @Body review: RewardReview): Completable
}
