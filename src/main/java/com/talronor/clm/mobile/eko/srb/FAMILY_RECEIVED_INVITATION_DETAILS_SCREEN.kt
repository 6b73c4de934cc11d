/*
 * A singleton screen for EkoReceivedInvitationDetailsScreen.ENTRY, using BackstackOption.WITH and
 * a RIGHT_TO_LEFT transition, and leaving menuVisible at the default of false.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.household.received.EkoReceivedInvitationDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture

object FAMILY_RECEIVED_INVITATION_DETAILS_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoReceivedInvitationDetailsScreen.ENTRY,
        Architecture.Navigator.BackstackOption.WITH,
        Architecture.Navigator.TransistionOption.RIGHT_TO_LEFT
    )
)
