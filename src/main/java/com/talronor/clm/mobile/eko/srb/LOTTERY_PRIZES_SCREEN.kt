package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** Opened with the lottery code; the first commit holds no prizes screen. */
object LOTTERY_PRIZES_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
