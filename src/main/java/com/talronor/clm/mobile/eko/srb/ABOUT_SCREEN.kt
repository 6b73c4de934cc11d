/*
 * Registers the about screen as a navigation target that stays on the back stack and slides in
 * from the right.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.communication.presentation.EkoAboutScreen
import com.talronor.clm.mobileapp.core.Architecture

object ABOUT_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoAboutScreen.ENTRY,
        Architecture.Navigator.BackstackOption.WITH,
        Architecture.Navigator.TransistionOption.RIGHT_TO_LEFT
    )
)
