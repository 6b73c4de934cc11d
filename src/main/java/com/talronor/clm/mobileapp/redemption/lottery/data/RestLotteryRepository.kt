package com.talronor.clm.mobileapp.redemption.lottery.data

import com.google.gson.JsonArray
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The lottery calls of the loyalty API (paths in stubs/README.md). The lotteries come as JSON, read
 * into the program's model class (its ModelHandler names it).
 */
interface RestLotteryRepository {

    @GET("lotteries")
    fun getLotteries(@Header("Authorization") authHeader: String): Single<JsonArray>
}
