package com.talronor.clm.mobile.enterprise.dashboard

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract

/**
 * The enterprise dashboard's settings component; neither program lists it, the srb router reads
 * its routes: the member's details, or for a guest the "my account" placeholder.
 */
abstract class SettingsDashboardComponentController : DashboardComponentContract.DashboardComponentController {

    companion object {
        object SETTINGS_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
        object GUEST_MY_ACCOUNT : DashboardComponentContract.DashboardRoute
    }
}
