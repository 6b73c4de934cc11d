/*
 * Retrofit interface for the address endpoints. Each method takes the ready Authorization header
 * value as a string. The list comes back as a Single, and the writes return a Completable, where
 * only success or failure matters.
 */
package com.talronor.clm.mobileapp.member.data

import com.talronor.clm.mobileapp.member.data.model.Address
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The member's delivery addresses on the loyalty API (paths in stubs/README.md); bodies {street, zipCode, city}. */
interface RestAddressRepository {

    @GET("me/addresses")
    fun getAddresses(@Header("Authorization") authHeader: String): Single<List<Address>>

    /**
     * The reply carries nothing, so the new address's id is learned only when the list is fetched
     * again.
     */
    @POST("me/addresses")
    fun addAddress(@Header("Authorization") authHeader: String, @Body address: Map<String, String?>): Completable

    /**
     * The id goes into the path, and the body has the same shape as for POST.
     */
    @PUT("me/addresses/{id}")
    fun editAddress(@Header("Authorization") authHeader: String, @Path("id") id: Long, @Body address: Map<String, String?>): Completable

    @DELETE("me/addresses/{id}")
    fun deleteAddress(@Header("Authorization") authHeader: String, @Path("id") id: Long): Completable
}
