/*
 * Builds the offer presenter for Kodein from a view and its Fragment. The view is passed as is,
 * three dependencies resolve by type, and two come from factories keyed on the Fragment and on the
 * view.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.offer.EkoOfferContract
import com.talronor.clm.mobile.eko.offer.presentation.EkoOfferPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.with
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoOfferPresenterFactory :
    (BindingKodein, Pair<EkoOfferContract.EkoOfferView, Fragment>) -> EkoOfferPresenter {
    override fun invoke(
        factory: BindingKodein,
        view: Pair<EkoOfferContract.EkoOfferView, Fragment>
    ): EkoOfferPresenter {
        // The view must also implement Architecture.CustomView, or the cast fails at runtime.
        return EkoOfferPresenter(
            view.first,
            factory.instance(),
            factory.instance(),
            factory.with(view.second).instance(),
            factory.with(view.first as Architecture.CustomView).instance(),
            factory.instance()
        )
    }
}
