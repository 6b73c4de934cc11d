/*
 * Registers the login layout as a navigation destination that keeps the backstack (WITH) and
 * slides in right to left.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.login.EkoLoginScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object LOGIN_SCREEN : EkoScreen(NavigationScreen(EkoLoginScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
