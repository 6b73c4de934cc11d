/*
 * Route object opening the srb satisfaction transaction details screen with BackstackOption.WITH
 * and a right-to-left transition, set up like the other details routes of the router.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.transaction.EkoSrbSatisfactionTransactionDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object SATISFACTION_TRANSACTION_DETAILS_SCREEN : EkoSrbScreen(NavigationScreen(EkoSrbSatisfactionTransactionDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
