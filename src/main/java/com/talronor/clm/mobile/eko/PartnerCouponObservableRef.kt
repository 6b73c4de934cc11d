/*
 * Captures the full Observable<List<OfferContract.PartnerCoupon>> type, including its nested
 * arguments, which erasure would otherwise lose.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Observable

internal class PartnerCouponObservableRef: TypeReference<Observable<List<OfferContract.PartnerCoupon>>>()
