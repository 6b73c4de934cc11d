/*
 * Builds the EkoSrb dashboard header component: it installs the header renderer builder and picks
 * a guest or member layout from the login state. The companion holds a placeholder customer and
 * marker routes for points, profile and messages.
 */
package com.talronor.clm.mobile.eko.srb.dashboard.header

import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.realm.CustomerDetailsImpl

open class EkoSrbHeaderDashboardComponentController(
    override val componentModel: EkoSrbHeaderDashboardComponentModel,
    val userUseCase: UserContract.UserUseCase
) :
    BaseDashboardComponentController<HeaderDashboardModel>(), DashboardComponentContract.HeaderDashboardComponent {

    companion object {
        val NO_CUSTOMER: CustomerDetails = CustomerDetailsImpl()
        /**
         * These stateless singletons carry no data, so a route is identified by the object itself.
         */
        object POINTS_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
        object PROFILE_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
        object MESSAGE_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
    }

    override fun initBuilder() {
            setRendererBuilder(EkoSrbHeaderDashboardComponentRenderer.EkoSrbHeaderComponentRendererBuilder())
    }

    /**
     * This getter runs again on every read, so a login or logout changes the layout the next time
     * it is asked for.
     */
    override val layoutRes: Int get() {
        return if (!userUseCase.isLoggedIn()) {
            R.layout.view_header_dashboard_guest_eko
        } else {
            R.layout.view_header_dashboard_component_srb
        }
    }
}
