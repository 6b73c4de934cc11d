/*
 * Registers srb's own login screen as a navigation target that stays on the back stack and slides
 * in from the right.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.login.EkoSrbLoginScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object LOGIN_SCREEN : EkoSrbScreen(NavigationScreen(EkoSrbLoginScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
