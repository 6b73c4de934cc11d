package com.talronor.clm.mobile.eko.srb.redemption.wishlist

import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price

data class EkoSrbWishlistViewState(
    val wishlistModels: List<Reward> = listOf(),
    val isLoggedIn: Boolean = true,
    val defaultCurrencySign: String? = null,
    val balance: Price = Price("0")
)
