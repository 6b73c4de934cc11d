package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogScreen
import com.talronor.clm.mobileapp.payments.presentation.addpaymentmethod.AddPaymentMethodListScreen

/**
 * The payment screens beside the chooser and the creation screen. The processing and status screens
 * are the core's StatusDialogScreen, opened with a StatusDialogContract.StatusDialogViewState; the
 * add-method list is the core's AddPaymentMethodListScreen (opened with the provider's tag); the first
 * commit holds none of the others (no class, no layout).
 */
object PROCESSING_PAYMENT_SCREEN : EkoSrbScreen(NavigationScreen(StatusDialogScreen.ENTRY, BackstackOption.WITH, TransistionOption.DIALOG))

object STATUS_DIALOG_SCREEN : EkoSrbScreen(NavigationScreen(StatusDialogScreen.ENTRY, BackstackOption.WITH, TransistionOption.DIALOG))

object PAYMENT_LIST_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

object PAYMENT_CARD_DETAILS_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

object ADD_PAYMENT_METHOD_LIST_SCREEN : EkoSrbScreen(NavigationScreen(AddPaymentMethodListScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
