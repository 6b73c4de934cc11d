/*
 * Points CUSTOMER_DETAILS_SCREEN at EkoSrbMyAccountScreen.ENTRY, not at a screen named for
 * customer details, with BackstackOption.WITH and the RIGHT_TO_LEFT transition.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.member.EkoSrbMyAccountScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object CUSTOMER_DETAILS_SCREEN :
        EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoSrbMyAccountScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
