/*
 * Kodein type token for the auction-list view model, which is resolved with a Fragment argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.auction.AuctionContract
import com.github.salomonbrys.kodein.TypeReference

internal class AuctionListPresenterViewModelTypeRef : TypeReference<AuctionContract.AuctionsListViewModel>()
