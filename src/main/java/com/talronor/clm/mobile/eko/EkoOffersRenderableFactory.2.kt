/*
 * Builds an EkoOffersRenderable through Kodein, handing it the Context together with a callback
 * that activates an offer by its id via the OfferDetailsUseCase.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.talronor.clm.mobile.eko.offer.presentation.EkoOffersRenderable
import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoOffersRenderableFactory : (BindingKodein, Context) -> EkoOffersRenderable {
    override fun invoke(factory: BindingKodein, context: Context): EkoOffersRenderable {
        // Resolved once per call and captured by the lambda below, so each activation reaches this
        // instance.
        var oduc: OfferContract.OfferDetailsUseCase = factory.instance()
        // Deferred activation handed to the renderable together with its context
        var activateOfferFunction = { offerId: String -> oduc.activateOffer(offerId) }
        // The factory argument is this exact Pair type, so the bound renderable factory must
        // expect the same pair.
        return factory.with(Pair(context, activateOfferFunction)).instance()
    }
}
