/*
 * Declares the basket navigation targets. Checkout and confirmation slide in from the right and
 * stay on the back stack. The comment target opens as a dialog instead.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobile.eko.redemption.basket.EkoBasketCheckoutScreen
import com.talronor.clm.mobile.eko.redemption.basket.EkoBasketConfirmationScreen

/**
 * Checkout is opened as its own screen; no argument is documented for it here.
 */
object BASKET_CHECKOUT_SCREEN : EkoSrbScreen(NavigationScreen(EkoBasketCheckoutScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

/** Opened with the order's BasketContract.PaymentConfirmationArgs. */
object BASKET_CONFIRMATION_SCREEN : EkoSrbScreen(NavigationScreen(EkoBasketConfirmationScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

/** Opened with the old comment; the first commit holds no comment screen. */
object BASKET_COMMENT_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.DIALOG))
