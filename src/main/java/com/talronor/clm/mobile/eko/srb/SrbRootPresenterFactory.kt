/*
 * Creates the root presenter for an activity, resolving its six collaborators from Kodein. Four
 * are untagged bindings. The root view model comes from a factory binding keyed by the given
 * FragmentActivity, and the UI event handler is the binding tagged MockUiEventResolver.TAG.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.FragmentActivity

import com.talronor.clm.mobile.eko.EkoArchitecture
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.error.MockUiEventResolver
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

/**
 * Acts as a Kodein factory function that takes the activity as its argument, so each call builds a
 * new presenter for that activity.
 */
internal object SrbRootPresenterFactory :
    (BindingKodein, FragmentActivity) -> EkoSrbRootPresenter {
    override fun invoke(factory: BindingKodein, activity: FragmentActivity): EkoSrbRootPresenter {
        // The arguments are positional, so their order must match the EkoSrbRootPresenter
        // constructor. If any type or tag has no binding, resolution fails here.
        return EkoSrbRootPresenter(
            factory.kodein.Instance(
                object : TypeReference<Architecture.Router>() {},
                null
            ),
            factory.With(
                object : TypeReference<FragmentActivity>() {},
                activity
            ).Instance(
                object : TypeReference<EkoArchitecture.EkoRootViewModel>() {},
                null
            ),
            factory.kodein.Instance(
                object : TypeReference<ActivityWrapper>() {},
                null
            ),
            factory.kodein.Instance(
                object : TypeReference<ClmAnalytics>() {},
                null
            ),
            factory.kodein.Instance(
                object : TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>() {},
                null
            ),
            factory.kodein.Instance(
                object : TypeReference<Architecture.UiEventHandler>() {},
                MockUiEventResolver.TAG
            )
        )
    }
}
