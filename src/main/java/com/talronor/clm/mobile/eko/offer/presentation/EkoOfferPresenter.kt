/*
 * Connects the offers-list view to routing, analytics and an offer view model. View states
 * delivered to onViewStateChanged go unchanged to the view for drawing, while taps come back as a
 * details route or an activation request to the view model. Once registered as a lifecycle
 * observer, it logs a screen show on each start and a hide on each stop.
 */
package com.talronor.clm.mobile.eko.offer.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.offer.EkoOfferContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.instance

class EkoOfferPresenter(
        val view: EkoOfferContract.EkoOfferView,
        private val router: Architecture.Router,
        val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
        viewModel: OfferContract.OfferViewModel,
        uiEventHandler: Architecture.UiEventHandler,
        private val analytics: ClmAnalytics = view.getContext().injector.instance()
) : BasePresenter<OfferContract.OfferViewState, OfferContract.OfferViewModel>(viewModel, uiEventHandler),
        EkoOfferContract.EkoOfferPresenter {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Logged on every ON_START, so returning to the screen logs a new show; the hide below is
        // logged on every ON_STOP.
        analytics.logScreenShowEvent(ClmAnalyticsItemId.OffersListScreen::class.simpleName)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Uses the same screen name as onStart, so show and hide events pair up.
        analytics.logScreenHideEvent(ClmAnalyticsItemId.OffersListScreen::class.simpleName)
    }

    override fun onViewStateChanged(state: OfferContract.OfferViewState) {
        view.render(state)
    }

    override fun toDetails(offerCode: String) {
        // Only the offer code is passed; the pair's second element is null.
        router.nextScreen(OfferContract.OfferDetailsRoute(Pair(offerCode, null)))
    }

    override fun onPressedActivateOffer(code: String) {
        analytics.logButtonClickEvent(
                ClmAnalyticsItemId.OffersListScreen::class.simpleName + ".activateOfferButton",
                code,
                ClmAnalytics.ClmAnalyticsContentType.OFFER
        )

        // The click is logged before activation is requested, whatever the activation's outcome.
        viewModel.activateOffer(code)
    }
}
