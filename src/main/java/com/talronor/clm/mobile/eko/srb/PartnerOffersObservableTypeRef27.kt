/*
 * A plain Observable class would lose List<OfferContract.PartnerOffer>; this subclass keeps the
 * whole nested type for Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

import io.reactivex.Observable

internal class PartnerOffersObservableTypeRef27 : TypeReference<Observable<List<OfferContract.PartnerOffer>>>()
