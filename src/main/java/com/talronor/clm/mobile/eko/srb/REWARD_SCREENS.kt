/*
 * Route objects for the srb rewards area. REWARD_SCREEN alone clears the backstack, uses no
 * transition and passes true, the flag its comment ties to the shown menu; the other three open
 * with BackstackOption.WITH and a right-to-left transition.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobile.eko.srb.redemption.reward.EkoSrbRewardListScreen
import com.talronor.clm.mobile.eko.srb.redemption.reward.EkoSrbRewardScreen
import com.talronor.clm.mobile.eko.srb.redemption.reward.details.EkoSrbRewardDetailsScreen
import com.talronor.clm.mobile.eko.srb.redemption.wishlist.EkoSrbWishlistScreen

/** The rewards catalogue of the bottom menu's slot 1, with the menu shown. */
object REWARD_SCREEN : EkoSrbScreen(NavigationScreen(EkoSrbRewardScreen.ENTRY, BackstackOption.CLEAR, TransistionOption.NONE), true)

/** Opened with a RewardContract.RewardDetailsArgs. */
object REWARD_DETAILS : EkoSrbScreen(NavigationScreen(EkoSrbRewardDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

/**
 * The rewards list entry point, opened with the same options as REWARD_DETAILS.
 */
object REWARD_LIST_SCREEN : EkoSrbScreen(NavigationScreen(EkoSrbRewardListScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

/**
 * The srb wishlist, opened like the other pushed reward screens.
 */
object WISHLIST_SCREEN : EkoSrbScreen(NavigationScreen(EkoSrbWishlistScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
