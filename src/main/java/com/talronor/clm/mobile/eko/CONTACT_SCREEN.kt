/*
 * Navigation target for the eko contact screen, pushed onto the backstack with a right-to-left
 * slide.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.communication.presentation.contact.EkoContactScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object CONTACT_SCREEN : EkoScreen(NavigationScreen(EkoContactScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
