/*
 * Holds what the wishlist screen renders. Until the streams emit, the defaults are an empty list,
 * logged in, no currency sign and a zero balance. The view model replaces it via copy.
 */
package com.talronor.clm.mobile.eko.srb.redemption.wishlist

import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel

data class EkoSrbWishlistViewState(
    val wishlistModels: List<Reward> = listOf(),
    val isLoggedIn: Boolean = true,
    val defaultCurrencySign: String? = null,
    val balance: Price = Price("0"),
    override val stateNetwork: String? = null,
    override val stateSync: String? = null
) : BaseViewModel.ApplicationViewState
