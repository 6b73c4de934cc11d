package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.location.EkoLocationScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** The stations screen of the bottom menu's slot 3, with the menu shown. */
object LOCATION_SCREEN : EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoLocationScreen.ENTRY, BackstackOption.CLEAR, TransistionOption.NONE), true)
