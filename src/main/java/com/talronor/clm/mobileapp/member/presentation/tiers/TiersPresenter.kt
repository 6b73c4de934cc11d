/*
 * Connects the tiers screen to its view state, its router and analytics. Each state passed to
 * onViewStateChanged is handed straight to the view's render, and toDetails forwards a tier code
 * to the router's next screen. The two lifecycle-annotated methods log a screen show on ON_START
 * and a screen hide on ON_STOP.
 */
package com.talronor.clm.mobileapp.member.presentation.tiers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.context
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.TierContract
import com.github.salomonbrys.kodein.instance

/**
 * Unless a caller passes its own analytics, it is resolved through Kodein from the view's context
 * injector while the presenter is being constructed.
 */
class TiersPresenter(
    private val view: TierContract.TiersView,
    private val router: Architecture.Router,
    viewModel: TierContract.TiersViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = view.context.injector().kodein.instance()
) : BasePresenter<TierContract.TiersViewState, TierContract.TiersViewModel>(viewModel, uiEventHandler),
    TierContract.TiersPresenter {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Logged on every ON_START and hidden on every ON_STOP, so each show has its hide.
        analytics.logScreenShowEvent(ClmAnalyticsItemId.TiersScreen::class.simpleName)
    }

    override fun onViewStateChanged(state: TierContract.TiersViewState) = view.render(state)

    /**
     * The code is forwarded unchanged; the screen sends an empty string for a tier without a code.
     */
    override fun toDetails(tierCode: String) = router.nextScreen(tierCode)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(ClmAnalyticsItemId.TiersScreen::class.simpleName)
    }
}
