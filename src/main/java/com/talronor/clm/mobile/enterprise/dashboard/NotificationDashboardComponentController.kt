package com.talronor.clm.mobile.enterprise.dashboard

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract

/**
 * The enterprise dashboard's notification component; neither program lists it, the srb router
 * reads its routes: the rewards and the basket checkout.
 */
abstract class NotificationDashboardComponentController : DashboardComponentContract.DashboardComponentController {

    companion object {
        object REWARDS_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
        object BASKET_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
    }
}
