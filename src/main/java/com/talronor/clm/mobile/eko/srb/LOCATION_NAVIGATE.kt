package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.location.details.EkoLocationDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** Navigating to a station opens its details, whose Navigate button hands the station to a maps app. */
object LOCATION_NAVIGATE : EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoLocationDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT), false)
