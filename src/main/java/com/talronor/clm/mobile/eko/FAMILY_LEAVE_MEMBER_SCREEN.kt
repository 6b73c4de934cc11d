/*
 * Leave-family screen that the router opens with a LeaveRoute's id: LeaveFamilyScreen's entry with
 * BackstackOption.WITH and a RIGHT_TO_LEFT transition. Back from it also pops the screen beneath,
 * and the menu is hidden by default.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.household.presentation.details.member.leave.LeaveFamilyScreen

object FAMILY_LEAVE_MEMBER_SCREEN : EkoScreen(
        navigationScreen = NavigationScreen(
                navigationPoint = LeaveFamilyScreen.ENTRY,
                backstackOption = BackstackOption.WITH,
                transistionOption = TransistionOption.RIGHT_TO_LEFT
        )
)
