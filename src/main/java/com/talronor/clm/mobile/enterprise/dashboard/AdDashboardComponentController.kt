package com.talronor.clm.mobile.enterprise.dashboard

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract

/**
 * The enterprise dashboard's advert component; neither program lists it, the srb router reads its
 * route: the advertised offer's details, by the offer's id.
 */
abstract class AdDashboardComponentController : DashboardComponentContract.DashboardComponentController {

    companion object {
        class AD_DASHBOARD_ROUTE(val id: String?) : DashboardComponentContract.DashboardRoute
    }
}
