/*
 * Kodein type token for BasketContract.BasketCheckoutPresenter, captured through the generic
 * superclass signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding58 : TypeReference<BasketContract.BasketCheckoutPresenter>()
