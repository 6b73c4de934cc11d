/*
 * Wraps EkoPreferencesScreen.ENTRY from the my-account preferences package in a single
 * EkoSrbScreen object, navigated with BackstackOption.WITH and the RIGHT_TO_LEFT transition.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.member.presentation.myaccount.preferences.EkoPreferencesScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object CUSTOMER_PREFERENCES_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoPreferencesScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.RIGHT_TO_LEFT
    )
)
