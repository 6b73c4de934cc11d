/*
 * Captures RxJava Observable of AuctionContract.AuctionCustomerBalance as a Kodein TypeReference,
 * keeping the element type past erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.auction.AuctionContract
import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Observable

internal class EkoDependencyBinding55 : TypeReference<Observable<AuctionContract.AuctionCustomerBalance>>()
