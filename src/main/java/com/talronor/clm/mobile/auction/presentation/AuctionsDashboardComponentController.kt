package com.talronor.clm.mobile.auction.presentation

import java.io.Serializable

/** The routes the auctions' dashboard component opens: the list, or one auction. */
class AuctionsDashboardComponentController {
    companion object {
        object AUCTIONS_DASHBOARD_ROUTE : Serializable
        class AUCTION_DASHBOARD_ROUTE(val id: String) : Serializable
    }
}
