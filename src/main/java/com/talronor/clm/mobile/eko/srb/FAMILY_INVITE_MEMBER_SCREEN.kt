/*
 * A singleton screen whose entry is EkoInviteMemberScreen.ENTRY, opened with backstack option WITH
 * and a RIGHT_TO_LEFT transition, while menuVisible keeps its default of false.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.household.invite.EkoInviteMemberScreen
import com.talronor.clm.mobileapp.core.Architecture

object FAMILY_INVITE_MEMBER_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoInviteMemberScreen.ENTRY,
        Architecture.Navigator.BackstackOption.WITH,
        Architecture.Navigator.TransistionOption.RIGHT_TO_LEFT
    )
)
