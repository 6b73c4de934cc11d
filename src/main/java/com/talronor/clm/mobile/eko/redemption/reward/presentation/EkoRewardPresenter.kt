/*
 * Connects the rewards screen's filter, search and basket buttons to analytics logging and router
 * navigation, logs screen show and hide events from lifecycle callbacks, and passes each view
 * state to the view for rendering. The three button subscriptions are made once, when the
 * presenter is constructed, and the state flow comes through the BasePresenter override. It also
 * decides whether the filter and search view is visible, based on a position it is given.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.redemption.reward.EkoRewardContract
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

class EkoRewardPresenter(val view: EkoRewardScreen,
                         viewModel: EkoRewardViewModel,
                         val router: Architecture.Router,
                         val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
                         private val analytics: ClmAnalytics = view.context.injector.instance(),
                         uiEventHandler: Architecture.UiEventHandler,
                         val uiEventResolver: Architecture.UiEventResolver) :
        BasePresenter<EkoRewardViewState, EkoRewardViewModel>(viewModel, uiEventHandler) {

    /**
     * Each subscription is collected in the inherited disposables container, so all three can be
     * released together instead of being tracked one by one.
     */
    init {
        view.filterPressed()
            .subscribe {
                analytics.logButtonClickEvent(ClmAnalyticsItemId.RewardsScreen::class.simpleName + ".filterButton")
                // The filter route carries the canonical name of RewardViewModel, the reward
                // search component tag and the Reward class. The !! asserts that the canonical
                // name is not null, which Java guarantees for a normally declared class.
                router.nextScreen(FilterContract.FilterRoute(FilterContract.FilterOptions(RewardViewModel::class.java.canonicalName!!,
                        RewardSearchComponentModel.COMPONENT_TAG, Reward::class.java)))
            }
            .addTo(disposables)

        view.searchPressed()
            .subscribe {
                analytics.logButtonClickEvent(ClmAnalyticsItemId.RewardsScreen::class.simpleName + ".searchButton")
                // Unlike the filter route, the search route carries only the component tag.
                router.nextScreen(SearchContract.SearchRoute(SearchContract.SearchArgs(RewardSearchComponentModel.COMPONENT_TAG)))
            }
            .addTo(disposables)

        view.basketPressed()
                .subscribe {
                    analytics.logButtonClickEvent(ClmAnalyticsItemId.RewardsScreen::class.simpleName + ".basketButton")
                    router.nextScreen(EkoRewardContract.EkoRewardRoute.MainRewardToBasketRoute)
                }
            .addTo(disposables)
    }

    /**
     * Runs only while the presenter is registered as an observer of a lifecycle. It pairs with
     * onStop, so every start is logged as a show event and every stop as a hide event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        analytics.logScreenShowEvent(ClmAnalyticsItemId.RewardsScreen::class.simpleName)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(ClmAnalyticsItemId.RewardsScreen::class.simpleName)
    }

    /**
     * Each new state is forwarded to the view as it is, with no filtering or diffing done here.
     */
    override fun onViewStateChanged(state: EkoRewardViewState) {
        view.render(state)
    }

    /**
     * Only position 0 shows the filter and search view; any other value hides it, so 1 or 2 both
     * hide it.
     */
    fun hideOrShowFilterSearchView(position: Int) {
        if (position == 0) {
            view.showFilterSearchView()
        } else {
            view.hideFilterSearchView()
        }
    }

}
