/*
 * Retrofit interface that memberModule builds with its own Gson converter placed first, so a
 * CustomerDetails reply can be read as the program's own model. Each call takes the ready
 * Authorization header value; reads return a Single and writes a Completable.
 */
package com.talronor.clm.mobileapp.member.data

import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.SendCustomer
import com.talronor.clm.mobileapp.member.data.model.TierDataContract
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Header

/** The member calls of the loyalty API (paths in stubs/README.md). */
interface RestMemberRepository {

    @GET("me")
    fun getCustomer(@Header("Authorization") authHeader: String): Single<CustomerDetails>

    /**
     * The module's Gson is built without serializeNulls, so null fields of SendCustomer are left
     * out of the JSON and the body carries only the fields that were set.
     */
    @PATCH("me")
    fun editCustomer(@Header("Authorization") authHeader: String, @Body customer: SendCustomer): Completable

    /**
     * The body map is built by MemberRepository.closeAccount.
     */
    @POST("me/delayedClosure")
    fun closeAccount(@Header("Authorization") authHeader: String, @Body body: Map<String, String>): Completable

    /**
     * Both this call and GET tiers return the same Tier type. TierRepository.fetchCustomerTiers
     * marks only this list as current before storing the two lists together.
     */
    @GET("me/tiers")
    fun getCustomerTiers(@Header("Authorization") authHeader: String): Single<List<TierDataContract.Tier>>

    @GET("tiers")
    fun getTiers(@Header("Authorization") authHeader: String): Single<List<TierDataContract.Tier>>

    @GET("me/progress-trackers")
    fun getProgressTrackers(@Header("Authorization") authHeader: String): Single<List<TierDataContract.ProgressTracker>>
}
