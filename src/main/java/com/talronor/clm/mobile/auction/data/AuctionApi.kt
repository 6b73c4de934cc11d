package com.talronor.clm.mobile.auction.data

import com.talronor.clm.mobile.auction.AuctionContract
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The auction calls of the loyalty API (paths in stubs/README.md). */
interface AuctionApi {
    @GET("me/auctions")
    fun getAuctions(@Header("Authorization") authorization: String): Single<List<AuctionContract.Auction>>

    @GET("auctions/{code}")
    fun getAuction(@Header("Authorization") authorization: String, @Path("code") code: String): Single<AuctionContract.Auction>

    /** 409 BID_TOO_SMALL / BID_MULTIPLICITY when the amount breaks the auction's rules. */
    @POST("me/auctions/{code}/bids")
    fun bid(@Header("Authorization") authorization: String, @Path("code") code: String, @Body amount: Map<String, Double>): Single<AuctionContract.Auction>
}
