/*
 * Retrofit calls that read transactions, each sending the Authorization header value it is given.
 */
package com.talronor.clm.mobileapp.transaction.data

import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/** The transaction calls of the loyalty API (paths in stubs/README.md). */
interface TransactionApi {

    @GET("me/transactions")
    fun getTransactions(@Header("Authorization") authHeader: String): Single<List<Transaction>>

    /**
     * Returns the transactions of one household member, chosen by that member's customer id.
     */
    @GET("me/household/customers/{customerId}/transactions")
    fun getHouseholdTransactions(@Header("Authorization") authHeader: String, @Path("customerId") customerId: Long): Single<List<Transaction>>

    /**
     * Returns a single transaction by its id.
     */
    @GET("me/transactions/{id}")
    fun getTransaction(@Header("Authorization") authHeader: String, @Path("id") id: Long): Single<Transaction>
}
