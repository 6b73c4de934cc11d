/*
 * Retrofit builds the implementation from these annotations. Reads return a Single with the
 * decoded body, and actions return a Completable that completes on a successful response. Path ids
 * are Long for customers and removeInvitation, but String for accepting, rejecting, cancelling and
 * resending an invitation.
 */
package com.talronor.clm.mobileapp.household.data

import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract
import com.talronor.clm.mobileapp.points.balance.data.model.BalanceWrapper
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The household calls of the loyalty API (paths in stubs/README.md); the first argument is the
 * Authorization header, the stored token as it is.
 */
interface HouseholdRemoteRepository {

    @GET("me/household/customers")
    fun getHouseholdCustomers(@Header("Authorization") authHeader: String): Single<List<HouseholdDataContract.HouseholdCustomer>>

    @GET("me/household/customers/{id}")
    fun getHouseholdCustomer(@Header("Authorization") authHeader: String, @Path("id") id: Long): Single<HouseholdDataContract.HouseholdCustomer>

    @GET("me/household/balances")
    fun getHouseholdBalance(@Header("Authorization") authHeader: String): Single<BalanceWrapper>

    @GET("me/household/account")
    fun getHouseholdAccount(@Header("Authorization") authHeader: String): Single<HouseholdDataContract.Account>

    @GET("me/household/invitations/received")
    fun getReceivedHousehold(@Header("Authorization") authHeader: String): Single<List<HouseholdDataContract.HouseholdInvitationDetails>>

    /**
     * Answers to a received invitation are POSTs to action subpaths, with the id put into the path
     * as text.
     */
    @POST("me/household/invitations/received/{id}/accept")
    fun acceptReceivedInvitation(@Header("Authorization") authHeader: String, @Path("id") invitationId: String): Completable

    @POST("me/household/invitations/received/{id}/reject")
    fun rejectReceivedInvitation(@Header("Authorization") authHeader: String, @Path("id") invitationId: String): Completable

    /**
     * Cancelling is a POST to the cancel subpath, while removeInvitation below sends a DELETE for
     * the same sent invitation with a Long id.
     */
    @POST("me/household/invitations/sent/{id}/cancel")
    fun cancelSentInvitation(@Header("Authorization") authHeader: String, @Path("id") invitationId: String): Completable

    /** Sends the invitation again, with a new expiry. */
    @PUT("me/household/invitations/sent/{id}")
    fun updateInvitation(@Header("Authorization") authHeader: String, @Path("id") invitationId: String): Completable

    @GET("me/household/invitations/sent")
    fun getSentHousehold(@Header("Authorization") authHeader: String): Single<List<HouseholdDataContract.HouseholdInvitationDetails>>

    /**
     * Creates a sent invitation with the SendInviteMember body.
     */
    @POST("me/household/invitations/sent")
    fun sentHousehold(@Header("Authorization") authHeader: String, @Body customer: HouseholdDataContract.Request.SendInviteMember): Completable

    /**
     * Updates a member's privileges with a SendHouseholdCustomer body.
     */
    @PUT("me/household/customers/{id}")
    fun updateHouseholdCustomer(
        @Header("Authorization") authHeader: String,
        @Path("id") id: Long,
        @Body customer: HouseholdDataContract.Request.SendHouseholdCustomer
    ): Completable

    @DELETE("me/household/invitations/sent/{id}")
    fun removeInvitation(@Header("Authorization") authHeader: String, @Path("id") invitationId: Long): Completable

    /**
     * Makes the member with this id the household's head.
     */
    @POST("me/household/customers/{id}/head")
    fun makeAheadOfFamily(@Header("Authorization") authHeader: String, @Path("id") id: Long): Completable

    /**
     * A DELETE on the member's resource takes that member out of the household.
     */
    @DELETE("me/household/customers/{id}")
    fun removeFromFamily(@Header("Authorization") authHeader: String, @Path("id") id: Long): Completable

    /**
     * Takes no id: the member leaving is the one whose token is sent.
     */
    @POST("me/household/leave")
    fun leaveHousehold(@Header("Authorization") authHeader: String): Completable
}
