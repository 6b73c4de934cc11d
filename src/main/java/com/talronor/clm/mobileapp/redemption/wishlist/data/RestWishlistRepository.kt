/*
 * Retrofit calls for the member's wishlist; each one takes the Authorization header value from its
 * caller.
 */
package com.talronor.clm.mobileapp.redemption.wishlist.data

import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The member's wishlist on the server (paths in stubs/README.md): the rewards it holds, by code. */
interface RestWishlistRepository {

    /**
     * Returns the wishlist's rewards as full Reward objects.
     */
    @GET("me/wishlist")
    fun getWishlist(@Header("Authorization") authorization: String): Single<List<Reward>>

    /**
     * Adds a reward by its code; the call carries no response body.
     */
    @POST("me/wishlist/{code}")
    fun addToWishlist(@Header("Authorization") authorization: String, @Path("code") code: String): Completable

    /**
     * Removes a reward by its code.
     */
    @DELETE("me/wishlist/{code}")
    fun removeFromWishlist(@Header("Authorization") authorization: String, @Path("code") code: String): Completable
}
