package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.location.EkoLocationScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** The stations screen opened from the More menu. */
object LOCATION_SCREEN_MENU : EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoLocationScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT), false)
