package com.talronor.clm.mobileapp.member.presentation.headermoremenu

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract

/** What the More menu hands the router to open the member's virtual card. */
object VIRTUAL_ROUTE : DashboardComponentContract.DashboardRoute

/** What the More menu hands the router to open My account. */
object CUSTOMER_DETAILS_ROUTE : DashboardComponentContract.DashboardRoute
