package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen

/** The walkthrough starts the logged-out path, so it clears the backstack. */
object WALKTHROUGH_SCREEN : EkoSrbScreen(NavigationScreen(EkoSrbWalkthroughScreen.ENTRY, BackstackOption.CLEAR))
