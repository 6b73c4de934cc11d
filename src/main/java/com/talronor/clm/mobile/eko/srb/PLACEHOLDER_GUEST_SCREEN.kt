package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestScreen

/** What a guest sees in place of a member's screen; its state comes as the screen's argument. */
object PLACEHOLDER_GUEST_SCREEN : EkoSrbScreen(NavigationScreen(PlaceHolderGuestScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
