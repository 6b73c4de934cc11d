/*
 * Kodein type token for Architecture.CustomView, the argument used to resolve the auction list's
 * UI event handler.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class AuctionListPresenterCustomViewTypeRef : TypeReference<Architecture.CustomView>()
