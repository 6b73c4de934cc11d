/*
 * Drives the SRB rewards screen by forwarding each view state from the view model to the screen
 * and turning the screen's filter and search presses into navigation. Both press streams are
 * subscribed once in init and added to the disposables held by the base presenter. Each press logs
 * an analytics button event before routing. Lifecycle callbacks log screen show and hide events
 * under the same rewards-screen name that the button events use.
 */
package com.talronor.clm.mobile.eko.srb.redemption.reward

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardViewModel
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardViewState
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.domain.RewardSearchComponentModel
import com.talronor.clm.mobileapp.redemption.reward.presentation.RewardViewModel
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo

/**
 * When no analytics instance is passed, one is resolved from the view's context injector during
 * construction.
 */
class EkoSrbRewardPresenter(
    val view: EkoSrbRewardScreen,
    viewModel: EkoRewardViewModel,
    val router: Architecture.Router,
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    private val analytics: ClmAnalytics = view.context.injector().instance(),
    uiEventHandler: Architecture.UiEventHandler,
    val uiEventResolver: Architecture.UiEventResolver
) : BasePresenter<EkoRewardViewState, EkoRewardViewModel>(viewModel, uiEventHandler) {


    init {
        view.filterPressed()
            .subscribe {
                // Event names join the simple name of the rewards-screen id class with the button
                // name, for example RewardsScreen.filterButton.
                analytics.logButtonClickEvent("${ClmAnalyticsItemId.RewardsScreen::class.simpleName}.filterButton")

                // The filter route tells the filter screen which view model class serves results,
                // which search component to use, and that the items are rewards.
                router.nextScreen(FilterContract.FilterRoute(
                    FilterContract.FilterOptions(
                        serviceComponentClass = RewardViewModel::class.java.canonicalName!!,
                        filterComponentClass = RewardSearchComponentModel.COMPONENT_TAG,
                        itemClass = Reward::class.java
                    )
                ))
            }.addTo(disposables)

        view.searchPressed()
            .subscribe {
                analytics.logButtonClickEvent("${ClmAnalyticsItemId.RewardsScreen::class.simpleName}.searchButton")
                router.nextScreen(
                    SearchContract.SearchRoute(
                        SearchContract.SearchArgs(RewardSearchComponentModel.COMPONENT_TAG)
                    )
                )
            }.addTo(disposables)
    }

    /**
     * Show is logged on ON_START, and hide on ON_STOP.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        analytics.logScreenShowEvent(ClmAnalyticsItemId.RewardsScreen::class.simpleName)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(ClmAnalyticsItemId.RewardsScreen::class.simpleName)
    }

    override fun onViewStateChanged(state: EkoRewardViewState) {
        view.render(state)
    }

    /**
     * Only position 0 shows the filter and search controls; any other position hides them.
     */
    fun hideOrShowFilterSearchView(position: Int) {
        if(position == 0){
            view.showFilterSearchView()
        }else{
            view.hideFilterSearchView()
        }
    }
}
