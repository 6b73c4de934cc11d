/*
 * Binds partner offers to a Single that emits an empty list, so consumers receive no offers and
 * succeed immediately.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.Single

object EmptyPartnerOffersProvider: (NoArgBindingKodein) -> Single<List<OfferContract.PartnerOffer>> {
    override fun invoke(provider: NoArgBindingKodein): Single<List<OfferContract.PartnerOffer>> {
        return Single.just(emptyList())
    }
}
