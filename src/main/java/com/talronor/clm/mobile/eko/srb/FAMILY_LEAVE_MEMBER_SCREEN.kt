/*
 * A singleton EkoSrbScreen pointing at LeaveFamilyScreen.ENTRY, using BackstackOption.WITH and
 * TransistionOption.RIGHT_TO_LEFT, and leaving menuVisible at the default of false.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.household.presentation.details.member.leave.LeaveFamilyScreen

object FAMILY_LEAVE_MEMBER_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        LeaveFamilyScreen.ENTRY,
        Architecture.Navigator.BackstackOption.WITH,
        Architecture.Navigator.TransistionOption.RIGHT_TO_LEFT
    )
)
