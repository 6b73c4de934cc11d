/*
 * Wraps EkoEnrollScreen.ENTRY in a single EkoSrbScreen object, navigated with BackstackOption.WITH
 * and the RIGHT_TO_LEFT transition.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.enrollment.EkoEnrollScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object ENROLL_SCREEN : EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoEnrollScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
