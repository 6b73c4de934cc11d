/*
 * A singleton EkoSrbScreen pointing at EkoSentInvitationDetailsScreen.ENTRY, with backstack option
 * WITH, a RIGHT_TO_LEFT transition and menuVisible at false by default.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.household.sent.EkoSentInvitationDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture

object FAMILY_SENT_INVITATION_DETAILS_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoSentInvitationDetailsScreen.ENTRY,
        Architecture.Navigator.BackstackOption.WITH,
        Architecture.Navigator.TransistionOption.RIGHT_TO_LEFT
    )
)
