package com.talronor.clm.mobileapp.offer.data

import com.talronor.clm.mobileapp.offer.data.model.Coupon
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The coupon calls of the loyalty API (paths in stubs/README.md). Authorization carries the stored
 * token as it is.
 */
interface RestRedemptionRepository {

    @GET("me/coupons")
    fun getCoupons(@Header("Authorization") authHeader: String): Single<List<Coupon>>

    @GET("me/coupons/{id}")
    fun getCoupon(@Header("Authorization") authHeader: String, @Path("id") couponId: Long): Single<Coupon>
}
