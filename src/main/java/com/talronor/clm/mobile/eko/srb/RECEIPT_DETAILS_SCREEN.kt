/*
 * Route object that opens ReceiptDetailsScreen's entry point with BackstackOption.WITH and a
 * right-to-left transition, like most of the router's pushed screens.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.ocr.presentation.ReceiptDetailsScreen

object RECEIPT_DETAILS_SCREEN : EkoSrbScreen(NavigationScreen(ReceiptDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
