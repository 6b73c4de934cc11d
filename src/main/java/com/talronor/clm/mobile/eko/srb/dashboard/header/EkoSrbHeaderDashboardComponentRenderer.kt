/*
 * Fills the srb header from a HeaderDashboardModel and routes taps on its points, name and
 * notification areas. The builder hands its router to each renderer it builds. Each renderer binds
 * its view and wires the taps once, at construction. render redraws on every call, settling
 * shimmer visibility before it fills any field.
 */
package com.talronor.clm.mobile.eko.srb.dashboard.header

import android.view.View
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.dashboard.header.EkoSrbHeaderDashboardComponentController.Companion.MESSAGE_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.srb.dashboard.header.EkoSrbHeaderDashboardComponentController.Companion.POINTS_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.srb.dashboard.header.EkoSrbHeaderDashboardComponentController.Companion.PROFILE_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.srb.databinding.ViewHeaderDashboardComponentSrbBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils

/**
 * Draws the srb member header: shimmer until the first state, then name, points (also in the
 * collapsed toolbar), status with its underline, the way to the next status and the unread count
 * (hidden at zero). Binding fails on the guest layout, which therefore stays as inflated.
 */
class EkoSrbHeaderDashboardComponentRenderer(view: View, router: Architecture.Router?) :
    DashboardComponentContract.DashboardComponentRenderer<HeaderDashboardModel> {

    /**
     * Bound during construction, so a missing required view throws here, before any tap listener
     * is set.
     */
    private val binding = ViewHeaderDashboardComponentSrbBinding.bind(view)

    init {
        // With a null router these taps do nothing; the three routes come from the controller's
        // companion.
        binding.headerDashboardPointsRoot.setOnDebouncedClickListener { router?.nextScreen(POINTS_DASHBOARD_ROUTE) }
        binding.headerDashboardTitlePlaceholder.setOnDebouncedClickListener { router?.nextScreen(PROFILE_DASHBOARD_ROUTE) }
        binding.headerDashboardNotificationRoot.setOnDebouncedClickListener { router?.nextScreen(MESSAGE_DASHBOARD_ROUTE) }
    }

    override fun render(state: HeaderDashboardModel?, loadingState: Architecture.CLMLoadingState) { with(binding) {
        // The shimmer shows only while no state exists and loading runs; a reload with a state
        // still present keeps the content visible.
        val waiting = state == null && loadingState == Architecture.CLMLoadingState.LOADING
        shimmerLayoutDashboard.visibility = if (waiting) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the content's space while the shimmer covers it.
        headerDashboardMainLayout.visibility = if (waiting) View.INVISIBLE else View.VISIBLE
        // Visibility is settled before this return, so a null state or NO_CUSTOMER ends the
        // shimmer yet leaves the fields as last drawn.
        if (state == null || state.customer == EkoSrbHeaderDashboardComponentController.NO_CUSTOMER) return
        val context = root.context
        val customer = state.customer
        // Missing first or last names become empty strings in the format, and the collapsed
        // toolbar copies the result.
        headerDashboardTitlePlaceholder.text = context.getString(R.string.labels_cma_core_utils_format_name, customer.firstName.orEmpty(), customer.lastName.orEmpty())
        headerDashboardToolbarTitlePlaceholder.text = headerDashboardTitlePlaceholder.text
        // A null balance is drawn as 0; the toolbar line repeats the same formatted text.
        headerDashboardPoints.text = ClmTextUtils.getNumberFormattedString(customer.mainPointsBalance ?: 0L, useGrouping = true)
        headerDashboardToolbarPoints.text = headerDashboardPoints.text
        val tier = state.tier.value
        headerDashboardStatus.text = tier?.name.orEmpty()
        // Only the two known codes change the image; any other code leaves the previous drawable,
        // which the next line hides.
        when (tier?.code) {
            "PREMIUM" -> underlineImage.setImageResource(R.drawable.ic_bg_premium_tier_card)
            "STANDARD" -> underlineImage.setImageResource(R.drawable.ic_bg_standard_tier_card)
        }
        underlineImage.visibility = if (tier?.code == "PREMIUM" || tier?.code == "STANDARD") View.VISIBLE else View.INVISIBLE
        val tracker = state.progressTracker
        headerDashboardProgressTrackerRoot.visibility = if (tracker == null) View.GONE else View.VISIBLE
        if (tracker != null) {
            // Both values are truncated to Int for the bar. Example: max 1500 and current 400 give
            // a bar at 400 of 1500 and a remaining figure of 1100.
            headerDashboardProgressTracker.max = tracker.maxValue.toInt()
            headerDashboardProgressTracker.progress = tracker.currentValue.toInt()
            val sign = context.getString(R.string.labels_dashboard_points_sign)
            // Remaining is max minus current with the points sign; without a next tier the current
            // tier's name is shown, and with neither an empty one.
            headerDashboardTrackerPointsInfo.text = context.getString(R.string.labels_tier_progress_points_info,
                ClmTextUtils.getNumberFormattedString((tracker.maxValue - tracker.currentValue).toLong(), suffix = sign, useGrouping = true),
                (state.nextTier ?: tier)?.name.orEmpty())
            headerDashboardTrackerMaxValue.text = context.getString(R.string.labels_tier_progress_max_value,
                ClmTextUtils.getNumberFormattedString(tracker.maxValue.toLong(), suffix = sign, useGrouping = true))
        }
        // Zero or a negative count hides the badge; the text is still updated.
        headerDashboardNotificationNumber.visibility = if (state.unreadMessageCount > 0) View.VISIBLE else View.GONE
        headerDashboardNotificationNumber.text = state.unreadMessageCount.toString()
    } }

    /**
     * build passes the router held at that moment, so a router set later does not reach renderers
     * already built.
     */
    class EkoSrbHeaderComponentRendererBuilder :
        DashboardComponentContract.DashboardComponentRenderer.Builder<HeaderDashboardModel>, DashboardComponentContract.UsesRouter {

        override var router: Architecture.Router? = null

        override fun build(view: View): DashboardComponentContract.DashboardComponentRenderer<HeaderDashboardModel> =
            EkoSrbHeaderDashboardComponentRenderer(view, router)
    }
}
