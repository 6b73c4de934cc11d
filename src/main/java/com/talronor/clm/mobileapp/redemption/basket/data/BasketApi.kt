/*
 * Retrofit interface for the member's basket endpoints. Each call takes the Authorization header
 * value from the token, and every change answers the whole basket, which BasketRepository caches.
 */
package com.talronor.clm.mobileapp.redemption.basket.data

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The member's basket on the server (paths in stubs/README.md); every change answers the basket. */
interface BasketApi {
    @GET("me/basket")
    fun getBasket(@Header("Authorization") authorization: String): Single<Basket>

    /**
     * The map's values are Any, so Kotlin must not emit a wildcard type, which Retrofit rejects.
     * BasketRepository sends rewardCode, pricePlanCode and quantity.
     */
    @POST("me/basket/items")
    fun addItem(@Header("Authorization") authorization: String, @Body item: Map<String, @JvmSuppressWildcards Any>): Single<Basket>

    @PUT("me/basket/items/{id}")
    fun changeQuantity(@Header("Authorization") authorization: String, @Path("id") id: String, @Body quantity: Map<String, Int>): Single<Basket>

    @DELETE("me/basket/items/{id}")
    fun deleteItem(@Header("Authorization") authorization: String, @Path("id") id: String): Single<Basket>

    @PUT("me/basket/promo-code")
    fun setPromoCode(@Header("Authorization") authorization: String, @Body code: Map<String, String>): Single<Basket>

    @PUT("me/basket/comment")
    fun setComment(@Header("Authorization") authorization: String, @Body comment: Map<String, String>): Single<Basket>

    /**
     * Answers a BasketOrder rather than a Basket, so the caller has to clear its own cached
     * basket.
     */
    @POST("me/basket/order")
    fun order(@Header("Authorization") authorization: String): Single<BasketOrder>
}
