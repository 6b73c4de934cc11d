/*
 * Filter screen that the router opens with a FilterRoute's filterOptions: EkoFilterScreen's entry
 * with BackstackOption.WITHOUT and a DIALOG transition, unlike the family screens, and with the
 * menu hidden by default.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.filter.EkoFilterScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object FILTER_SCREEN : EkoScreen(
    navigationScreen = NavigationScreen(
        navigationPoint = EkoFilterScreen.ENTRY,
        backstackOption = BackstackOption.WITHOUT,
        transistionOption = TransistionOption.DIALOG
    )
)
