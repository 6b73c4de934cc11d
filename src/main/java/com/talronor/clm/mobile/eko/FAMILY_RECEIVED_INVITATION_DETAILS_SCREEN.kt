/*
 * Received-invitation details screen that the router opens with a ReceivedInvitationDetailsRoute's
 * id: EkoReceivedInvitationDetailsScreen's entry with BackstackOption.WITH and a RIGHT_TO_LEFT
 * transition, with the menu hidden by default.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.household.received.EkoReceivedInvitationDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object FAMILY_RECEIVED_INVITATION_DETAILS_SCREEN : EkoScreen(
    navigationScreen = NavigationScreen(
        navigationPoint = EkoReceivedInvitationDetailsScreen.ENTRY,
        backstackOption = BackstackOption.WITH,
        transistionOption = TransistionOption.RIGHT_TO_LEFT
    )
)
