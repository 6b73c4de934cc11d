package com.talronor.clm.mobileapp.points.balance.data

import com.talronor.clm.mobileapp.points.balance.data.model.BalanceWrapper
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The balance call of the loyalty API (path in stubs/README.md). Authorization carries the stored
 * token as it is.
 */
interface BalanceApi {

    @GET("me/balances")
    fun getBalances(@Header("Authorization") authHeader: String): Single<BalanceWrapper>
}
