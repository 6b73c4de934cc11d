/*
 * Connects the main offer view to its view model and router. Each view state delivered by the base
 * presenter goes straight to the view, and a search tap opens the search screen for the offer
 * search component.
 */
package com.talronor.clm.mobile.eko.offer.presentation

import com.talronor.clm.mobile.eko.offer.EkoOfferContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.domain.OfferSearchComponentModel

class EkoMainOfferPresenter(
    val view: EkoOfferContract.EkoMainOfferView,
    val router: Architecture.Router,
    viewModel: OfferContract.OfferViewModel,
    uiEventHandler: Architecture.UiEventHandler,
) : BasePresenter<OfferContract.OfferViewState, OfferContract.OfferViewModel>(viewModel, uiEventHandler),
    EkoOfferContract.EkoMainOfferPresenter {

    /**
     * Nothing is filtered or transformed here, so every state change reaches the view's render.
     */
    override fun onViewStateChanged(state: OfferContract.OfferViewState) {
        view.render(state)
    }

    override fun onSearchClick() {
        router.nextScreen(
            SearchContract.SearchRoute(
                SearchContract.SearchArgs(
                    OfferSearchComponentModel.COMPONENT_TAG
                )
            )
        )
    }
}
