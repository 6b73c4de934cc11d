package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.location.details.EkoLocationDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** One station's details; the argument is the station's id. */
object LOCATION_DETAILS_SCREEN : EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoLocationDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT), false)
