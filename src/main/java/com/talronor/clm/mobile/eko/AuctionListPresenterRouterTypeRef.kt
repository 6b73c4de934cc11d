/*
 * Kodein type token for the untagged Architecture.Router the auction-list presenter receives.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class AuctionListPresenterRouterTypeRef : TypeReference<Architecture.Router>()
