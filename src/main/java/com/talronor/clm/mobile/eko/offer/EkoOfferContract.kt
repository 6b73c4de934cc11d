package com.talronor.clm.mobile.eko.offer

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.offer.OfferContract

/** The eko offers screen (tabs under a toolbar with search) and the list of one tab. */
interface EkoOfferContract {

    interface EkoMainOfferView : Architecture.Screen<EkoMainOfferPresenter> {
        fun render(state: OfferContract.OfferViewState)
    }

    interface EkoMainOfferPresenter : Architecture.Presenter {
        fun onSearchClick()
    }

    interface EkoOfferView : Architecture.Screen<EkoOfferPresenter> {
        fun render(state: OfferContract.OfferViewState)
    }

    interface EkoOfferPresenter : Architecture.Presenter {
        fun toDetails(offerCode: String)

        fun onPressedActivateOffer(code: String)
    }
}
