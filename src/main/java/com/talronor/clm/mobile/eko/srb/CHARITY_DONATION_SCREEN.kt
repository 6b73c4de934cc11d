/*
 * Wraps EkoSrbCharityDonationScreen.ENTRY in a single EkoSrbScreen object using
 * BackstackOption.WITH and the RIGHT_TO_LEFT transition, the pairing most of the screen objects
 * here share.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.points.donation.EkoSrbCharityDonationScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object CHARITY_DONATION_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoSrbCharityDonationScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.RIGHT_TO_LEFT
    )
)
