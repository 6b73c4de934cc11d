package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/**
 * The virtual card as a screen (the shortcut and the More menu's route); the first commit holds no
 * such screen (the card button shows EkoVirtualCardBottomPanel instead).
 */
object VIRTUAL_CARD_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
