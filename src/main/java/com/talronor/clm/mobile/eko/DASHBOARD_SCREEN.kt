package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.dashboard.EkoDashboardScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen

object DASHBOARD_SCREEN: EkoScreen(
    options = NavigationScreen(
        loc = EkoDashboardScreen.ENTRY,
        backstack = BackstackOption.CLEAR
    ),
    couldPopNavigation = true
)
