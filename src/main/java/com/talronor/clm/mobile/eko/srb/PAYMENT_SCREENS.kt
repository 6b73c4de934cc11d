package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/**
 * The payment screens beside the chooser and the creation screen: the first commit holds none of
 * them (no class, no layout). The processing and status screens are opened with a
 * StatusDialogContract.StatusDialogViewState.
 */
object PROCESSING_PAYMENT_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.DIALOG))

object STATUS_DIALOG_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.DIALOG))

object PAYMENT_LIST_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

object PAYMENT_CARD_DETAILS_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

object ADD_PAYMENT_METHOD_LIST_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
