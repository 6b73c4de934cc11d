/*
 * Route object for the household's transactions: the same EkoTransactionsScreen entry,
 * BackstackOption.WITH and right-to-left transition as TRANSACTION_SCREEN, under a distinct
 * object.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.transaction.EkoTransactionsScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object TRANSACTION_SCREEN_HOUSEHOLD : EkoSrbScreen(NavigationScreen(EkoTransactionsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
