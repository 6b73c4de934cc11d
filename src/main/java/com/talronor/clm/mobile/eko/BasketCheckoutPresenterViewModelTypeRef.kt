/*
 * Kodein type token for BasketCheckoutViewModel, which the checkout factory resolves with a
 * Fragment argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.github.salomonbrys.kodein.TypeReference

internal class BasketCheckoutPresenterViewModelTypeRef : TypeReference<BasketContract.BasketCheckoutViewModel>()
