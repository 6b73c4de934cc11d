package com.talronor.clm.mobileapp.offer.data

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The offer calls of the loyalty API (paths in stubs/README.md). The offers come as JSON, read into
 * the class the program's ModelHandler<Offer> names.
 */
interface OfferApi {

    @GET("me/offers")
    fun getOffers(@Header("Authorization") authHeader: String): Single<JsonArray>

    @GET("me/offers/{code}")
    fun getOffer(@Header("Authorization") authHeader: String, @Path("code") code: String): Single<JsonObject>

    @POST("me/offers/{code}/accept")
    fun acceptOffer(@Header("Authorization") authHeader: String, @Path("code") code: String): Completable
}
