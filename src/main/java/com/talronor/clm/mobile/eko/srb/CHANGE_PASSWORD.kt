/*
 * Wraps EkoChangePasswordScreen.ENTRY in a single EkoSrbScreen object, navigated with
 * BackstackOption.WITH and shown through the DIALOG transition rather than sliding in from the
 * side.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.member.presentation.changepassword.EkoChangePasswordScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object CHANGE_PASSWORD : EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoChangePasswordScreen.ENTRY, BackstackOption.WITH, TransistionOption.DIALOG))
