package com.talronor.clm.mobileapp.offer.dashboard

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract

/**
 * The core's offers dashboard component; the programs draw their own (EkoOffersDashboardComponentController),
 * so only its route stands here: one offer, as (offer code, coupon id).
 */
abstract class OffersDashboardComponentController : DashboardComponentContract.DashboardComponentController {
    companion object {
        class OFFER_DASHBOARD_ROUTE(val id: Pair<String?, Long?>?) : DashboardComponentContract.DashboardRoute
    }
}
