/*
 * Ties the rewards dashboard component to its layout and renderer builder and declares its view
 * state. That state has the same fields and defaults as the top-reward component's: customer,
 * rewards, currency sign and login flag. initBuilder hands the model's wishlist use case to
 * EkoRewardsRendererBuilder.
 */
package com.talronor.clm.mobile.eko.srb.redemption.dashboard

import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.dashboard.header.EkoSrbHeaderDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward

open class EkoSrbRewardsDashboardComponentController(
    override val componentModel: EkoSrbRewardsDashboardComponentModel,
) : BaseDashboardComponentController<EkoSrbRewardsDashboardComponentController.Companion.EkoSrbRewardsDashboardComponentViewState>() {

    companion object {
        /**
         * The defaults stand for no data: NO_CUSTOMER, null rewards, an empty currency sign and
         * logged out.
         */
        data class EkoSrbRewardsDashboardComponentViewState(
            val customer: CustomerDetails = EkoSrbHeaderDashboardComponentController.NO_CUSTOMER,
            val rewards: List<Reward>? = null,
            val currencySign: String = "",
            val isLoggedIn: Boolean = false
        )
    }

    override val layoutRes: Int get() {
        return R.layout.view_rewards_dashboard_component_srb
    }

    override fun initBuilder() {
        // The builder receives the model's wishlist use case instead of creating its own.
        rendererBuilder = EkoSrbRewardsDashboardComponentRenderer.EkoRewardsRendererBuilder(componentModel.wishlistUseCase)
    }
}
