package com.talronor.clm.mobileapp.gamification.presentation

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import java.io.Serializable

/** The gamification routes the routers name (badges and leaderboard); no screen of the app sends them. */
interface GamificationContract {
    object GAMIFICATION_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute

    object LEADERBOARD_ROUTE : Serializable
}
