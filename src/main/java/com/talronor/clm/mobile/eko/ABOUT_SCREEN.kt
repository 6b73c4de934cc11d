/*
 * Navigation target for the eko about screen, pushed onto the backstack with a right-to-left
 * slide.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.communication.presentation.EkoAboutScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object ABOUT_SCREEN : EkoScreen(NavigationScreen(EkoAboutScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
