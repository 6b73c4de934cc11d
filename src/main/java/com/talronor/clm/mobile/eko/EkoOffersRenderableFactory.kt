/*
 * Kodein factory that builds an offers renderable from a Context and a String callback, passed
 * through unchanged; the bound Kodein is not consulted.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.talronor.clm.mobile.eko.offer.presentation.EkoOffersRenderable
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object EkoOffersRenderableFactory :
    (BindingKodein, Pair<Context, (String) -> Unit>) -> EkoOffersRenderable {
    override fun invoke(
        factory: BindingKodein,
        dependency: Pair<Context, (String) -> Unit>
    ): EkoOffersRenderable {
        return EkoOffersRenderable(
            dependency.first,
            dependency.second
        )
    }
}
