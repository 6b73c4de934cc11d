/*
 * A singleton EkoSrbScreen targeting EkoMemberDetailsScreen.ENTRY, with options WITH and
 * RIGHT_TO_LEFT, and menuVisible falling back to its default of false.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.household.member.EkoMemberDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture

object FAMILY_MEMBER_DETAILS_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoMemberDetailsScreen.ENTRY,
        Architecture.Navigator.BackstackOption.WITH,
        Architecture.Navigator.TransistionOption.RIGHT_TO_LEFT
    )
)
