/*
 * Sent-invitation details screen that the router opens with a SentInvitationDetailsRoute's id:
 * SentInvitationDetailsScreen's entry with BackstackOption.WITH and a RIGHT_TO_LEFT transition.
 * Its bottom menu stays hidden through the default menuVisible.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.household.presentation.details.invite.sent.SentInvitationDetailsScreen

object FAMILY_SENT_INVITATION_DETAILS_SCREEN : EkoScreen(
        navigationScreen = NavigationScreen(
                navigationPoint = SentInvitationDetailsScreen.ENTRY,
                backstackOption = BackstackOption.WITH,
                transistionOption = TransistionOption.RIGHT_TO_LEFT
        )
)
