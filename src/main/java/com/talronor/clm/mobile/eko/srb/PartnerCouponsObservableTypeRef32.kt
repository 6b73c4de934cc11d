/*
 * Keeps the full Observable<List<OfferContract.PartnerCoupon>> type, including the list element
 * that erasure would drop, for Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

import io.reactivex.Observable

internal class PartnerCouponsObservableTypeRef32 : TypeReference<Observable<List<OfferContract.PartnerCoupon>>>()
