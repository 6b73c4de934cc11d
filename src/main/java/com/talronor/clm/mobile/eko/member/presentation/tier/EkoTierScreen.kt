/*
 * A custom ConstraintLayout that shows the member's loyalty tier and redraws itself from each
 * EkoTierViewState passed to render. It binds its layout in onFinishInflate and builds its
 * presenter in inject from a view model, an injected router and navigator, and UI event handler
 * and resolver. While loading, a shimmering skeleton replaces the main layout; otherwise three
 * steps fill the current and next tier, a points progress bar and one tab per tier whose selection
 * swaps an HTML description. binding must be set by onFinishInflate before render runs.
 */
package com.talronor.clm.mobile.eko.member.presentation.tier

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenTiersEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.material.tabs.TabLayout

class EkoTierScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoTierPresenter>, BaseView {

    private val dateFormatter: ClmDateFormatter = injector(context).instance()

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_tiers_eko)
    }

    /**
     * Assigned in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenTiersEkoBinding

    override lateinit var presenter: EkoTierPresenter

    /**
     * Keeps the listener added by the last render so the next render can remove it before adding
     * one that captures the new state; otherwise listeners from old states would pile up.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenTiersEkoBinding.bind(this)
        binding.toolbar.setTitle(R.string.labels_tier_title)
    }

    override fun inject(fragment: BaseFragment) {
        val viewModel = ViewModelProvider(fragment).get(EkoTierViewModel::class.java)
        val router = injector(context).instance<Architecture.Router>()
        val navigator = injector(context).instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
        val view = this as Architecture.CustomView
        val uiEventHandler = injector(context).with(view).instance<Architecture.UiEventHandler>()
        val uiEventResolver = injector(context).with(view).instance<Architecture.UiEventResolver>()

        presenter = EkoTierPresenter(
            this,
            viewModel,
            router,
            navigator,
            uiEventHandler = uiEventHandler,
            uiEventResolver = uiEventResolver
        )
    }

    fun render(state: EkoTierViewState) {
        // Any state other than LOADING, including errors, hides the skeleton and renders the main
        // layout.
        if (state.loadingState == Architecture.CLMLoadingState.LOADING) {
            binding.tierMainLayout.visibility = View.GONE
            binding.skeletonLayout.visibility = View.VISIBLE
            binding.skeletonLayout.startShimmer()
        } else {
            binding.tierMainLayout.visibility = View.VISIBLE
            binding.skeletonLayout.visibility = View.GONE
            binding.skeletonLayout.stopShimmer()

            renderCustomerTier(state)
            renderProgressTracker(state)
            renderMyStatuses(state)
        }
    }

    private fun renderCustomerTier(state: EkoTierViewState) {
        state.tier?.let { tier ->
            binding.myStatus.text = tier.name.orEmpty()

            // A null end date hides the whole date row rather than showing an empty label.
            tier.endDate?.let {
                binding.dateLayout.visibility = View.VISIBLE
                binding.endDate.text = dateFormatter.formatDate(it)
            } ?: run {
                binding.dateLayout.visibility = View.GONE
            }

            // With no next tier, the next-status label repeats the current tier's name.
            val nextTier = state.nextTier ?: tier
            binding.nextStatus.text = nextTier.name.orEmpty()
        }
    }

    private fun renderProgressTracker(state: EkoTierViewState) {
        // A null tracker hides the whole tracker block.
        state.progressTracker?.let { data ->

            binding.progressTracker.max = data.maxValue.toInt()
            binding.progressTracker.progress = data.currentValue.toInt()

            binding.trackerCurrentValue.text = ClmTextUtils.getNumberFormattedString(
                data.currentValue.toLong(),
                short = true,
                useGrouping = true
            )

            binding.trackerMaxValue.text = context.getString(
                R.string.labels_tier_progress_max_value,
                ClmTextUtils.getNumberFormattedString(
                    data.maxValue.toLong(),
                    short = true,
                    useGrouping = true,
                    suffix = context.getString(R.string.labels_common_points_sign)
                )
            )

            // The remaining points are maxValue minus currentValue, so max 2000 and current 1500
            // give 500, shown in bold inside the sentence together with the next tier's name, or
            // the current tier's name when there is no next tier.
            binding.trackerPointsInfo.setText(
                prepareBoldText(
                    R.string.labels_tier_progress_points_info,
                    ClmTextUtils.getNumberFormattedString(
                        (data.maxValue - data.currentValue).toLong(),
                        short = true,
                        useGrouping = true,
                        suffix = context.getString(R.string.labels_dashboard_points_sign)
                    ),
                    (state.nextTier ?: state.tier)?.name.orEmpty()
                ), TextView.BufferType.SPANNABLE
            )

            binding.progressTrackerRoot.visibility = View.VISIBLE
        } ?: run {
            binding.progressTrackerRoot.visibility = View.GONE
        }
    }

    /**
     * Formats the string resource with both arguments, then bolds the first occurrence of fromText
     * in the result; an empty fromText makes start equal end, so no span is set.
     */
    private fun prepareBoldText(value: Int, fromText: String, currentTier: String): SpannableString {
        val spanString = SpannableString(context.getString(value, fromText, currentTier))
        val startIndex = spanString.indexOf(fromText)
        val endIndex = startIndex + fromText.length
        if (startIndex < endIndex && endIndex <= spanString.length) {
            spanString.setSpan(
                StyleSpan(Typeface.BOLD), startIndex, endIndex, 0
            )
        }
        return spanString
    }

    private fun renderMyStatuses(state: EkoTierViewState) {
        // Detach the listener from the previous render before adding one bound to this state.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab!!.position
                // Tab positions match allTiers indexes because tabs are added in list order below;
                // a position outside the list does nothing.
                state.allTiers.getOrNull(position)?.let { tier ->
                    val text = when (tier.code) {
                        "STANDARD" -> state.standardTierContent
                        "PREMIUM" -> state.premiumTierContent
                        else -> ""
                    }
                    // Codes other than STANDARD and PREMIUM set an empty description, while null
                    // content for a known code leaves the previous description in place.
                    text?.let { binding.description.setHtmlValue(it) }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        }
        tabSelectedListener = listener
        // The listener is added before the tabs are rebuilt, so when TabLayout auto-selects the
        // first tab added to the empty layout, onTabSelected fires and fills the description for
        // the first tier.
        binding.tabLayout.addOnTabSelectedListener(listener)

        binding.tabLayout.removeAllTabs()
        // map is used only for its side effect: one tab per tier, in list order.
        state.allTiers.map {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.name))
        }
    }
}
