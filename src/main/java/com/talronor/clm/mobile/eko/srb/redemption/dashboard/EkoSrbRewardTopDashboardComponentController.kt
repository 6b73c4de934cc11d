/*
 * Ties the top-reward dashboard component to its layout and renderer builder and declares the view
 * state it shows: customer, rewards, currency sign and login flag.
 * EkoSrbRewardTopDashboardComponentModel produces states of this type, and initBuilder passes that
 * model's wishlist use case to the renderer builder.
 */
package com.talronor.clm.mobile.eko.srb.redemption.dashboard

import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.dashboard.header.EkoSrbHeaderDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward

open class EkoSrbRewardTopDashboardComponentController(
    override val componentModel: EkoSrbRewardTopDashboardComponentModel
) : BaseDashboardComponentController<EkoSrbRewardTopDashboardComponentController.Companion.EkoSrbRewardTopDashboardComponentViewState>() {

    companion object {
        /**
         * The defaults mean no data yet: NO_CUSTOMER rather than a null customer, null rewards, an
         * empty currency sign and logged out. The model emits this default state while it is being
         * constructed.
         */
        data class EkoSrbRewardTopDashboardComponentViewState(
            val customer: CustomerDetails = EkoSrbHeaderDashboardComponentController.NO_CUSTOMER,
            val rewards: List<Reward>? = null,
            val currencySign: String = "",
            val isLoggedIn:Boolean = false
        )
    }

    override val layoutRes: Int get() {
        return R.layout.view_reward_top_dashboard_component_srb
    }

    override fun initBuilder() {
        // The renderer gets the wishlist use case from the model, so both share one instance.
        rendererBuilder = EkoSrbRewardTopDashboardComponentRenderer.EkoSrbRewardTopRendererBuilder(componentModel.wishlistUseCase)
    }
}
