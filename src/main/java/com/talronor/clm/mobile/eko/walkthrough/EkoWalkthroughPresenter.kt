package com.talronor.clm.mobile.eko.walkthrough

import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughContract
import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughContract

/** eko's walkthrough presenter: the srb one's work (its screen has no re-enrol button). */
class EkoWalkthroughPresenter(
    view: EkoSrbWalkthroughContract.EkoSrbWalkthroughView,
    viewModel: WalkthroughContract.WalkthroughViewModel,
    router: Architecture.Router,
    navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    analytics: ClmAnalytics
) : EkoSrbWalkthroughPresenter(view, viewModel, router, navigator, uiEventHandler, analytics),
    EkoWalkthroughContract.EkoWalkthroughPresenter
