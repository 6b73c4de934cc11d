/*
 * Kodein type token for the UI event handler resolved per CustomView for the auction list.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class AuctionListPresenterUiEventHandlerTypeRef : TypeReference<Architecture.UiEventHandler>()
