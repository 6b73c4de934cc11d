/*
 * Declares the enrollment screen as a navigation target that is added to the existing back stack
 * and opened with the right-to-left transition option.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.enrollment.EkoEnrollScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object ENROLL_SCREEN: EkoScreen(
    navigationScreen = NavigationScreen(
        navigationPoint = EkoEnrollScreen.ENTRY,
        backstackOption = BackstackOption.WITH,
        transistionOption = TransistionOption.RIGHT_TO_LEFT
    )
)
