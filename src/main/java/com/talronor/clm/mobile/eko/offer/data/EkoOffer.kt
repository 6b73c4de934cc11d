/*
 * Extends the shared Offer model with a list of progress trackers.
 */
package com.talronor.clm.mobile.eko.offer.data

import com.talronor.clm.mobileapp.offer.data.model.Offer

interface EkoOffer: Offer {

    val progressTrackers : List<OfferProgressTracker>
}
