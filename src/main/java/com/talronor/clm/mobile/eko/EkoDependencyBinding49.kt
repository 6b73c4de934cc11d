/*
 * Captures RxJava Single of List of OfferContract.PartnerOffer as a Kodein TypeReference, keeping
 * both nested arguments.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Single

internal class EkoDependencyBinding49 : TypeReference<Single<List<OfferContract.PartnerOffer>>>()
