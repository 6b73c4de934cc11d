/*
 * Declares the auction navigation targets. Each one pairs a screen entry with keeping the back
 * stack and a right-to-left slide, so a target differs from another only by the entry it opens.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobile.eko.auction.presentation.EkoAuctionListScreen
import com.talronor.clm.mobile.eko.auction.presentation.bid.EkoAuctionBidScreen

/** The auctions: list and bid screens; the first commit holds no details, confirmation, success or comment screen. */
object AUCTION_LIST_SCREEN : EkoSrbScreen(NavigationScreen(EkoAuctionListScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

/**
 * The bid screen is the only auction target besides the list that has its own entry.
 */
object AUCTION_BID_SCREEN : EkoSrbScreen(NavigationScreen(EkoAuctionBidScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

/**
 * Details, confirmation, bid success and comment all reference the same PlaceholderScreen entry.
 * Navigating to any of them shows that one screen until its entry is changed.
 */
object AUCTION_DETAILS_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

object AUCTION_CONFIRMATION_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

object AUCTION_BID_SUCCESS_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

object AUCTION_COMMENT : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
