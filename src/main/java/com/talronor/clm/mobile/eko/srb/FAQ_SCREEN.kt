/*
 * A singleton screen for EkoFaqScreen.ENTRY, using WITH and RIGHT_TO_LEFT, and passing menuVisible
 * = false explicitly, the same value as the default.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.faq.EkoFaqScreen
import com.talronor.clm.mobileapp.core.Architecture

object FAQ_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoFaqScreen.ENTRY,
        Architecture.Navigator.BackstackOption.WITH,
        Architecture.Navigator.TransistionOption.RIGHT_TO_LEFT
    ),
    menuVisible = false
)
