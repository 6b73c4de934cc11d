/*
 * Creates EkoOfferImpl instances, maps Offer and OfferProgressTracker to their Realm classes, and
 * gives Moshi adapters that parse JSON as EkoOfferImpl but expose it as Offer.
 */
package com.talronor.clm.mobile.eko.offer.data

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.offer.data.model.Offer
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class EkoOfferHandler : ModelHandler<Offer> {

    override fun instantiate(): EkoOffer = EkoOfferImpl()

    override fun getClassMappings(): Map<Class<*>, Class<*>>  = mapOf(
        Offer::class.java to EkoOfferImpl::class.java,
        OfferProgressTracker::class.java to OfferProgressTrackerImpl::class.java,
    )

    override fun rewriteDetailsAttributes(
        detailsModel: Offer,
        fetchedModel: Offer
    ) {
        // Copies only the description; every other field keeps its fetched value.
        fetchedModel.description = detailsModel.description
    }

    @FromJson
    fun toInterface(modelImpl: EkoOfferImpl): Offer {
        return modelImpl
    }

    @ToJson
    fun toImplementation(modelInterface: Offer): EkoOfferImpl {
        // Throws ClassCastException for any Offer that is not an EkoOfferImpl.
        return modelInterface as EkoOfferImpl
    }

}
