/*
 * Binds EkoRootPresenter with a factory keyed by a FragmentActivity, so callers must pass an
 * activity and get a new presenter on each call. The activity is used only to resolve the root
 * view model through its own activity-keyed factory. The router, activity wrapper, analytics,
 * navigator and UI event handler are resolved without it.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.FragmentActivity
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.error.MockUiEventResolver
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

val EkoRootPresenterFactory = Kodein.Module {
    // The UI event handler is the one bound under MockUiEventResolver.TAG, not an untagged
    // binding.
    bind<EkoRootPresenter>() with factory { activity: FragmentActivity ->
        EkoRootPresenter(
            router = instance<Architecture.Router>(),
            viewModel = with(activity).instance<EkoArchitecture.EkoRootViewModel>(),
            activityWrapper = instance<ActivityWrapper>(),
            analytics = instance<ClmAnalytics>(),
            navigator = instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>(),
            uiEventHandler = instance<Architecture.UiEventHandler>(MockUiEventResolver.TAG)
        )
    }
}
