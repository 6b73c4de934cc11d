/*
 * Ties the reward-top dashboard component to its layout and to a renderer builder that gets the
 * model's wishlist use case. It also declares the view state the model publishes: an optional
 * reward list, a currency sign and a login flag.
 */
package com.talronor.clm.mobile.eko.redemption.dashboard

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward

open class EkoRewardTopDashboardComponentController (override val componentModel: EkoRewardTopDashboardComponentModel) : BaseDashboardComponentController<EkoRewardTopDashboardComponentController.Companion.EkoRewardTopDashboardComponentViewState>(){
    override fun initBuilder() {
        rendererBuilder = EkoRewardTopDashboardComponentRenderer.EkoRewardTopRendererBuilder(componentModel.wishlistUseCase)
    }

    override val layoutRes: Int get() {
        return R.layout.view_reward_top_dashboard_component_eko
    }

    companion object {
        /**
         * The defaults describe the empty state: no rewards, an empty currency sign and logged
         * out. The model publishes this state as soon as it is created.
         */
        data class EkoRewardTopDashboardComponentViewState(
            val rewards: List<Reward>? = null,
            val currencySign: String = "",
            val isLoggedIn: Boolean = false)
    }

}
