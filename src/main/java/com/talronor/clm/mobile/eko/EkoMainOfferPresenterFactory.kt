/*
 * Builds the main offer presenter for Kodein from a view and its Fragment. The view is passed as
 * is, and the other arguments resolve by type or through factories keyed on either element of the
 * pair.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.offer.EkoOfferContract
import com.talronor.clm.mobile.eko.offer.presentation.EkoMainOfferPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.with
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoMainOfferPresenterFactory :
    (BindingKodein, Pair<EkoOfferContract.EkoMainOfferView, Fragment>) -> EkoMainOfferPresenter {
    override fun invoke(
        factory: BindingKodein,
        view: Pair<EkoOfferContract.EkoMainOfferView, Fragment>
    ): EkoMainOfferPresenter {
        // The view must also implement Architecture.CustomView, or this cast throws at runtime.
        return EkoMainOfferPresenter(
            view.first,
            factory.instance(),
            factory.with(view.second).instance(),
            factory.with(view.first as Architecture.CustomView).instance()
        )
    }
}
