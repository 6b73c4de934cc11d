/*
 * Declares the dashboard as a navigation target that clears the back stack when opened and shows
 * the menu.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.dashboard.EkoDashboardScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen

object DASHBOARD_SCREEN: EkoScreen(
    navigationScreen = NavigationScreen(
        navigationPoint = EkoDashboardScreen.ENTRY,
        backstackOption = BackstackOption.CLEAR
    ),
    menuVisible = true
)
