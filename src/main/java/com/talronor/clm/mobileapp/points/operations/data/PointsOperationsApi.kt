/*
 * Retrofit declarations of the points calls. Each takes the token as the Authorization header and
 * returns a Single that emits the parsed body once.
 */
package com.talronor.clm.mobileapp.points.operations.data

import com.talronor.clm.mobileapp.points.operations.data.model.PointsOperationPackagesDataContract
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The points-operation calls of the loyalty API (paths in stubs/README.md). Authorization carries
 * the stored token as it is.
 */
interface PointsOperationsApi {

    /**
     * Returns the whole forecast as one list, which the repository stores in place of the stored
     * one.
     */
    @GET("me/points-expiration-forecast")
    fun getPointsExpirationForecast(
        @Header("Authorization") authHeader: String
    ): Single<List<PointsOperationPackagesDataContract.PointsExpirationForecast>>

    /**
     * The body is serialized from TransferPoints, and the answer carries the points moved.
     */
    @POST("me/points-transfer")
    fun transferPoints(
        @Header("Authorization") authHeader: String,
        @Body body: PointsOperationPackagesDataContract.TransferPoints
    ): Single<PointsOperationPackagesDataContract.PointsOperationResult>

    @POST("me/points-donation")
    fun donatePoints(
        @Header("Authorization") authHeader: String,
        @Body body: PointsOperationPackagesDataContract.DonatePoints
    ): Single<PointsOperationPackagesDataContract.PointsOperationResult>
}
