package com.talronor.clm.mobile.eko.dashboard.header

import android.view.View
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract

/**
 * The eko dashboard's header: the member's name, points, status and unread messages, or for a
 * guest the login and register buttons (the layout is chosen by the login state on every call).
 */
open class EkoHeaderDashboardComponentController(
    override val componentModel: EkoHeaderDashboardComponentModel,
    val userUseCase: UserContract.UserUseCase
) : BaseDashboardComponentController<HeaderDashboardModel>(), DashboardComponentContract.HeaderDashboardComponent {

    companion object {
        /** What a tap on the points, the name or the message badge hands the router. */
        object POINTS_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
        object PROFILE_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
        object MESSAGE_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
    }

    override val layoutRes: Int
        get() = if (userUseCase.isLoggedIn()) R.layout.view_header_dashboard_component_eko
        else R.layout.view_header_dashboard_guest_eko

    /** The guest header is static (its buttons are the screen's): nothing is loaded for it. */
    override fun attachView(view: View) {
        if (userUseCase.isLoggedIn()) super.attachView(view)
    }

    override fun initBuilder() {
        rendererBuilder = EkoHeaderDashboardComponentRenderer.Builder()
    }
}
