/*
 * Supplies the dashboard framework with this rewards component's layout and a renderer builder
 * built from the model's wishlist use case. It also declares the view state and the navigation
 * routes the component works with.
 */
package com.talronor.clm.mobile.eko.redemption.dashboard

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward

class EkoRewardsDashboardComponentController(override val componentModel: EkoRewardsDashboardComponentModel) :
    BaseDashboardComponentController<EkoRewardsDashboardComponentController.Companion.EkoRewardsDashboardComponentViewState>() {

    companion object {
        /**
         * Each field has a default, so a state can exist before any data arrives: null rewards, an
         * empty currency sign and logged out.
         */
        data class EkoRewardsDashboardComponentViewState(
            val rewards: List<Reward>? = null,
            val currencySign: String = "",
            val isLoggedIn: Boolean = false
        )

        /**
         * Route that carries the details arguments for one reward, whereas REWARDS_DASHBOARD_ROUTE
         * below carries no data.
         */
        class REWARD_DASHBOARD_ROUTE(val rewardDetailsArgs: RewardContract.RewardDetailsArgs) :
            DashboardComponentContract.DashboardRoute

        object REWARDS_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
    }

    override fun initBuilder() {
        val builder =
            EkoRewardsDashboardComponentRenderer.EkoRewardsRendererBuilder(componentModel.wishlistUseCase)
        setRendererBuilder(builder)
    }

    override val layoutRes: Int
        get() = R.layout.view_rewards_dashboard_component_eko
}
