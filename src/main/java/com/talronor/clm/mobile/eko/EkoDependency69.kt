/*
 * Builds an EkoRewardListPresenter for a rewards list view hosted in a Fragment. The pair argument
 * supplies the view and its fragment; router, navigator and analytics come from plain container
 * bindings, while the view model and UI event handler come from factory bindings keyed by the
 * fragment and by the view itself. All six collaborators are resolved before the presenter is
 * constructed.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardListPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

object EkoDependency69 :
    (BindingKodein, Pair<RewardContract.RewardsListView, Fragment>) -> EkoRewardListPresenter {

    override fun invoke(
        kodein: BindingKodein,
        dependency: Pair<RewardContract.RewardsListView, Fragment>
    ): EkoRewardListPresenter {
        val kodeinAware = kodein as KodeinAwareBase
        val view = dependency.first
        val router: Architecture.Router =
            kodeinAware.kodein.Instance(object : TypeReference<Architecture.Router>() {}, null)
        val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen> =
            kodeinAware.kodein.Instance(
                object : TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>() {},
                null
            )
        // With passes the fragment from the pair as the argument of the view model's factory
        // binding.
        val viewModel: RewardContract.RewardListViewModel =
            kodeinAware.With(object : TypeReference<Fragment>() {}, dependency.second)
                .Instance(object : TypeReference<RewardContract.RewardListViewModel>() {}, null)
        // The view must also implement Architecture.CustomView; otherwise this cast throws
        // ClassCastException before the presenter exists.
        val uiEventHandler: Architecture.UiEventHandler =
            kodeinAware.With(
                object : TypeReference<Architecture.CustomView>() {},
                dependency.first as Architecture.CustomView
            ).Instance(object : TypeReference<Architecture.UiEventHandler>() {}, null)
        val analytics: ClmAnalytics =
            kodeinAware.kodein.Instance(object : TypeReference<ClmAnalytics>() {}, null)

        // Argument order must match the presenter's constructor parameters.
        return EkoRewardListPresenter(
            view,
            router,
            navigator,
            viewModel,
            uiEventHandler,
            analytics
        )
    }
}
