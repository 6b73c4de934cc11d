package com.talronor.clm.mobile.eko.auction

import java.io.Serializable

interface EkoAuctionContract {
    sealed class EkoAuctionRoute : Serializable {
        /** Opens another auction from an auction's details. */
        class AuctionToAuctionRoute(val code: String) : EkoAuctionRoute()
    }
}
