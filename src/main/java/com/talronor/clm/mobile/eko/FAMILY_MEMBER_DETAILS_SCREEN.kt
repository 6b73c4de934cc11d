/*
 * Family member details screen that the router opens with an AccountDetailRoute's id:
 * MemberDetailsScreen's entry with BackstackOption.WITH and a RIGHT_TO_LEFT transition, with the
 * menu hidden by default.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.household.presentation.details.member.MemberDetailsScreen

object FAMILY_MEMBER_DETAILS_SCREEN : EkoScreen(
    navigationScreen = NavigationScreen(
        navigationPoint = MemberDetailsScreen.ENTRY,
        backstackOption = BackstackOption.WITH,
        transistionOption = TransistionOption.RIGHT_TO_LEFT
    )
)
