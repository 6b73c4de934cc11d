/*
 * Family list screen that the More screen's family link opens: FamilyListScreen's entry with
 * BackstackOption.WITH and a RIGHT_TO_LEFT transition. The bottom menu stays hidden through the
 * default menuVisible.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.household.presentation.FamilyListScreen

object FAMILY_LIST_SCREEN : EkoScreen(
    navigationScreen = NavigationScreen(
        navigationPoint = FamilyListScreen.ENTRY,
        backstackOption = BackstackOption.WITH,
        transistionOption = TransistionOption.RIGHT_TO_LEFT
    )
)
