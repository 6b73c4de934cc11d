/*
 * Route object for the srb reset-password screen: its navigation point opened with
 * BackstackOption.WITH and a right-to-left transition, set up the same way as the pushed login
 * screens.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.login.EkoSrbResetPasswordScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object RESET_PASSWORD_SCREEN : EkoSrbScreen(NavigationScreen(EkoSrbResetPasswordScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
