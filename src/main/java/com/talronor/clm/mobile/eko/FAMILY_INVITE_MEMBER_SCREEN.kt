/*
 * Invite-member screen that the router opens for FamilyRoute.MemberRoute: EkoInviteMemberScreen's
 * entry with BackstackOption.WITH and a RIGHT_TO_LEFT transition. Its bottom menu stays hidden
 * through the default menuVisible.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.household.invite.EkoInviteMemberScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object FAMILY_INVITE_MEMBER_SCREEN : EkoScreen(
    navigationScreen = NavigationScreen(
        navigationPoint = EkoInviteMemberScreen.ENTRY,
        backstackOption = BackstackOption.WITH,
        transistionOption = TransistionOption.RIGHT_TO_LEFT
    )
)
