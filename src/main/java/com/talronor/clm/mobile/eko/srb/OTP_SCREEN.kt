package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.core.presentation.otp.OtpScreen

/** Opened with the OTP_INPUT_OPTIONS as its argument. */
object OTP_SCREEN : EkoSrbScreen(NavigationScreen(OtpScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
