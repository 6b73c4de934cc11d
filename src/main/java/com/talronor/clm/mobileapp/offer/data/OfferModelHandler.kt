package com.talronor.clm.mobileapp.offer.data

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.offer.data.model.Offer
import com.talronor.clm.mobileapp.offer.data.model.realm.OfferImpl

/** Offers stored as OfferImpl; a list fetch keeps the description the details call gave. */
class OfferModelHandler : ModelHandler<Offer> {
    override fun instantiate(): Offer = OfferImpl()

    override fun getClassMappings(): Map<Class<*>, Class<*>> = mapOf(Offer::class.java to OfferImpl::class.java)

    override fun rewriteDetailsAttributes(detailsModel: Offer, fetchedModel: Offer) {
        fetchedModel.description = detailsModel.description
    }
}
