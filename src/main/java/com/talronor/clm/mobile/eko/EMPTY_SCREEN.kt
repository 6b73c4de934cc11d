/*
 * Declares a navigation target at point -1 rather than a screen's entry, and it clears the back
 * stack when navigated to.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen

object EMPTY_SCREEN: EkoScreen(
    navigationScreen = NavigationScreen(
        navigationPoint = NavigationPoint(-1),
        backstackOption = BackstackOption.CLEAR
    )
)
