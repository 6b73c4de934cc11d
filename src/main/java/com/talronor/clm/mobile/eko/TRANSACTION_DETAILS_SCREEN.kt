/*
 * Opens the transaction details layout, which TRANSACTION_DETAILS_ORDER_SCREEN shares, as a
 * destination that keeps the backstack and slides in right to left.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.transaction.details.EkoTransactionDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object TRANSACTION_DETAILS_SCREEN : EkoScreen(NavigationScreen(EkoTransactionDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
