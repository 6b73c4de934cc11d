/*
 * Fills the member header from a HeaderDashboardModel. A shimmer stands in while the first load
 * runs. The name and the formatted points then go to both the expanded header and the collapsed
 * toolbar, the tier sets the status text and its underline image, and the unread count sets the
 * message badge. Click listeners are set once when the renderer is built and send the controller's
 * three route objects to the router that the Builder was given. A null state or the NO_CUSTOMER
 * marker only switches the loading views and leaves the texts as they were.
 */
package com.talronor.clm.mobile.eko.dashboard.header

import android.view.View
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewHeaderDashboardComponentEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.member.MemberContract

/**
 * Draws the member's header: shimmer while loading, then name, points (also in the collapsed
 * toolbar), status with its underline, and the unread count (hidden at zero). Taps on the points,
 * the name and the messages go to the router.
 */
class EkoHeaderDashboardComponentRenderer(view: View, private val router: Architecture.Router?) :
    DashboardComponentContract.DashboardComponentRenderer<HeaderDashboardModel> {

    private val binding = ViewHeaderDashboardComponentEkoBinding.bind(view)

    /**
     * Listeners are attached once; with a null router the taps do nothing.
     */
    init {
        binding.headerDashboardPointsRoot.setOnDebouncedClickListener { router?.nextScreen(EkoHeaderDashboardComponentController.Companion.POINTS_DASHBOARD_ROUTE) }
        binding.headerDashboardTitlePlaceholder.setOnDebouncedClickListener { router?.nextScreen(EkoHeaderDashboardComponentController.Companion.PROFILE_DASHBOARD_ROUTE) }
        binding.headerDashboardNotificationRoot.setOnDebouncedClickListener { router?.nextScreen(EkoHeaderDashboardComponentController.Companion.MESSAGE_DASHBOARD_ROUTE) }
    }

    override fun render(state: HeaderDashboardModel?, loadingState: Architecture.CLMLoadingState) {
        // The shimmer shows only while loading with no state yet, so a reload over an earlier
        // state keeps that content on screen.
        val loading = loadingState == Architecture.CLMLoadingState.LOADING && state == null
        binding.shimmerLayoutDashboard.visibility = if (loading) View.VISIBLE else View.GONE
        binding.headerDashboardMainLayout.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        if (state == null || state.customer == MemberContract.NO_CUSTOMER) return
        val resources = binding.root.resources
        val name = resources.getString(R.string.labels_cma_core_utils_format_name, state.customer.firstName ?: "", state.customer.lastName ?: "")
        binding.headerDashboardTitlePlaceholder.text = name
        binding.headerDashboardToolbarTitlePlaceholder.text = name
        // Points arrive as a string: "1500" becomes 1500 before formatting, while an empty or
        // non-integer value such as "12.5" shows as 0.
        val points = ClmTextUtils.getNumberFormattedString(number = state.points.value.toLongOrNull() ?: 0L)
        binding.headerDashboardPoints.text = points
        binding.headerDashboardToolbarPoints.text = points
        val tier = state.tier.value
        binding.headerDashboardStatusRoot.visibility = if (tier == null) View.INVISIBLE else View.VISIBLE
        binding.headerDashboardStatus.text = tier?.name ?: ""
        // Tier codes other than these two leave the previous image in place, but the next line
        // hides it.
        when (tier?.code) {
            "PREMIUM" -> binding.underlineImage.setImageResource(R.drawable.ic_bg_premium_tier_card)
            "STANDARD" -> binding.underlineImage.setImageResource(R.drawable.ic_bg_standard_tier_card)
        }
        binding.underlineImage.visibility = if (tier?.code == "PREMIUM" || tier?.code == "STANDARD") View.VISIBLE else View.INVISIBLE
        // A count of 0 or less hides the badge.
        binding.headerDashboardNotificationNumber.visibility = if (state.unreadMessageCount > 0) View.VISIBLE else View.GONE
        binding.headerDashboardNotificationNumber.text = state.unreadMessageCount.toString()
    }

    class Builder :
        DashboardComponentContract.DashboardComponentRenderer.Builder<HeaderDashboardModel>, DashboardComponentContract.UsesRouter {

        override var router: Architecture.Router? = null

        override fun build(view: View): DashboardComponentContract.DashboardComponentRenderer<HeaderDashboardModel> =
            EkoHeaderDashboardComponentRenderer(view, router)
    }
}
