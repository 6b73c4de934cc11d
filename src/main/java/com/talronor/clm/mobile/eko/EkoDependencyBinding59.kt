/*
 * Kodein type token for AuctionContract.AuctionsListPresenter, captured through the generic
 * superclass signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.auction.AuctionContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding59 : TypeReference<AuctionContract.AuctionsListPresenter>()
