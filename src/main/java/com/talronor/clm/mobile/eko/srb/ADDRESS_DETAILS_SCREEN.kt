package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.member.presentation.address.AddressDetailsScreen

/** Opened with an AddressContract.AddressInfo (addressId -1: a new address). */
object ADDRESS_DETAILS_SCREEN : EkoSrbScreen(NavigationScreen(AddressDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
