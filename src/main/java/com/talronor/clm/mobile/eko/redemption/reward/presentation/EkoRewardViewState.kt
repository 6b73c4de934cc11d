/*
 * Holds the reward screen's state as one immutable value, so any change means building a new
 * instance, for example with the generated copy.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price

/**
 * The defaults describe a logged-out user with filter 0, zero counts, a zero balance and a screen
 * already marked as loaded.
 */
data class EkoRewardViewState(
        val isLoggedIn: Boolean = false,
        val activeFilter: Int = 0,
        val rewardCount: Int = 0,
        val auctionCount: Int = 0,
        val wishlistCount: Int = 0,
        val balance: Price = Price("0"),
        val amountItemAddedToBasket: Int = 0,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        override val stateSync: String = "",
        override val stateNetwork: String = ""
) : BaseViewModel.ApplicationViewState
