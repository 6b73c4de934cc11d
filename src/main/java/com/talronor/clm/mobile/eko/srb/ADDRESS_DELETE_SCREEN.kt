package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.member.presentation.address.AddressDeleteScreen

/** Opened with the id (Long) of the address to delete. */
object ADDRESS_DELETE_SCREEN : EkoSrbScreen(NavigationScreen(AddressDeleteScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
