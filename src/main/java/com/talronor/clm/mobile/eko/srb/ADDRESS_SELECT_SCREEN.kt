package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.member.presentation.address.AddressSelectScreen

/** Opened with an AddressContract.AddressInfo (from the basket) or none (from My account). */
object ADDRESS_SELECT_SCREEN : EkoSrbScreen(NavigationScreen(AddressSelectScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
