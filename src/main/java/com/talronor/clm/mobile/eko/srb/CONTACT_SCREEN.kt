/*
 * Wraps EkoContactScreen.ENTRY in a single EkoSrbScreen object, navigated with
 * BackstackOption.WITH and the RIGHT_TO_LEFT transition like most other screen objects here.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.communication.presentation.contact.EkoContactScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object CONTACT_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoContactScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.RIGHT_TO_LEFT
    )
)
