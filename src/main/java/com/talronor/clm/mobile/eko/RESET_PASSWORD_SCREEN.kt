/*
 * Registers the password-reset layout as a navigation destination that keeps the backstack (WITH)
 * and enters with a right-to-left transition.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.login.EkoResetPasswordScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object RESET_PASSWORD_SCREEN : EkoScreen(NavigationScreen(EkoResetPasswordScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
