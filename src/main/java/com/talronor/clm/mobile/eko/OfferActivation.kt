/*
 * String callback that accepts, through the use case, the offer whose code it receives.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.OfferContract

internal class OfferActivation(private val useCase: OfferContract.OfferDetailsUseCase) : (String) -> Unit {
    override fun invoke(code: String) {
        useCase.acceptOffer(code)
    }
}
