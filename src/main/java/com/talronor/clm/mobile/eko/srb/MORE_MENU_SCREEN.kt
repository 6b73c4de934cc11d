package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.more.EkoMenuMoreScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** The More screen of the bottom menu's slot 4, with the menu shown. */
object MORE_MENU_SCREEN : EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoMenuMoreScreen.ENTRY, BackstackOption.CLEAR, TransistionOption.NONE), true)
