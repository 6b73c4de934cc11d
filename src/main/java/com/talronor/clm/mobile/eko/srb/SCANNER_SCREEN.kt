/*
 * Route object that opens the shared eko scanner screen from the srb router, with
 * BackstackOption.WITH and a right-to-left transition.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.scanner.EkoScannerScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object SCANNER_SCREEN : EkoSrbScreen(NavigationScreen(EkoScannerScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
