/*
 * A singleton screen for EkoFamilyListScreen.ENTRY, with backstack option WITH, a RIGHT_TO_LEFT
 * transition and menuVisible left at false.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.household.EkoFamilyListScreen
import com.talronor.clm.mobileapp.core.Architecture

object FAMILY_LIST_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoFamilyListScreen.ENTRY,
        Architecture.Navigator.BackstackOption.WITH,
        Architecture.Navigator.TransistionOption.RIGHT_TO_LEFT
    )
)
