/*
 * Captures the full Observable<List<OfferContract.PartnerOffer>> type, which keeps it
 * distinguishable from the coupon stream token.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Observable

internal class PartnerOfferObservableRef: TypeReference<Observable<List<OfferContract.PartnerOffer>>>()
