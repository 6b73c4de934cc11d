package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.walkthrough.EkoWalkthroughScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen

/** The walkthrough starts the logged-out path, so it clears the backstack. */
object WALKTHROUGH_SCREEN : EkoScreen(NavigationScreen(EkoWalkthroughScreen.ENTRY, BackstackOption.CLEAR))
