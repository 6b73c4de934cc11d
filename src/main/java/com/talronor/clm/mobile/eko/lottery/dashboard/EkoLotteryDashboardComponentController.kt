/*
 * Dashboard component for lotteries. The controller names the layout and supplies a builder. Once
 * its router has been set, the builder creates a renderer for the inflated view. The renderer sets
 * up the horizontal list once in init, and on each render decides visibility from the loading
 * state and rebinds the list. Taps lead to the two routes declared in the companion.
 */
package com.talronor.clm.mobile.eko.lottery.dashboard

import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemLotteryDashboardComponentEkoBinding
import com.talronor.clm.mobile.eko.databinding.ViewLotteryDashboardComponentEkoBinding
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLottery
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery

/** The dashboard's lotteries: a carousel of the lotteries (tap: its details) and "see more" (the list). */
class EkoLotteryDashboardComponentController(
    override val componentModel: EkoLotteryDashboardComponentModel
) : BaseDashboardComponentController<List<Lottery>>() {

    companion object {
        /**
         * Carries the tapped lottery's code, or an empty string when that code is null.
         */
        class LOTTERY_DASHBOARD_ROUTE(val id: String) : DashboardComponentContract.DashboardRoute
        /**
         * Route taken by "see more".
         */
        object LOTTERIES_DASHBOARD_ROUTE : DashboardComponentContract.DashboardRoute
    }

    override val layoutRes: Int get() = R.layout.view_lottery_dashboard_component_eko

    override fun initBuilder() {
        rendererBuilder = Builder()
    }

    class Builder : DashboardComponentContract.DashboardComponentRenderer.Builder<List<Lottery>>, DashboardComponentContract.UsesRouter {
        /**
         * Must be set before build; otherwise the !! in build throws NullPointerException.
         */
        override var router: Architecture.Router? = null
        override fun build(view: View) = Renderer(view, router!!)
    }

    class Renderer(view: View, private val router: Architecture.Router) : DashboardComponentContract.DashboardComponentRenderer<List<Lottery>> {
        private val binding = ViewLotteryDashboardComponentEkoBinding.bind(view)
        /**
         * Resolved with the view's own context, once per renderer.
         */
        private val imageRenderer: ImageRenderer = view.context.injector().with(view.context).instance()

        init {
            binding.couponsDashboardComponentTitle.setText(R.string.labels_menu_more_lotteries)
            binding.lotteryDashboardComponentSeeMore.setOnDebouncedClickListener { router.nextScreen(LOTTERIES_DASHBOARD_ROUTE) }
            binding.lotteryDashboardComponentList.apply {
                // The skeleton layout is horizontal and sits beside the real item layout set next.
                setLayoutSkeleton(R.layout.item_lottery_dashboard_component_skeleton, RecyclerView.HORIZONTAL, 2)
                setLayout(R.layout.item_lottery_dashboard_component_eko)
                toggleOrientantionMode()
                offNestedScrollingOnRecycler()
            }
        }

        /** Loaded without lotteries, the component hides. */
        override fun render(state: List<Lottery>?, loadingState: Architecture.CLMLoadingState) {
            val lotteries = state.orEmpty()
            // Trace: LOADING keeps the component shown whatever the list. LOADED with two
            // lotteries shows it. Any state other than LOADING with a null or empty list hides it.
            binding.lotteryDashboardComponentMainLayout.isGone = loadingState != Architecture.CLMLoadingState.LOADING && lotteries.isEmpty()
            // The shimmer shows only while the state is exactly LOADING.
            binding.shimmerLayout.isGone = loadingState != Architecture.CLMLoadingState.LOADING
            binding.lotteryDashboardComponentList.render(object : Architecture.CLMListView.Renderable {
                // Reads the list captured by this render call, so each render binds only its own
                // snapshot.
                override val size get() = lotteries.size

                override fun bindView(view: View, position: Int) {
                    ItemLotteryDashboardComponentEkoBinding.bind(view).apply {
                        itemTitle.text = lotteries[position].name
                        // Lotteries that are not EkoLottery get no label and a null image id, so
                        // the placeholder drawable is passed for the image.
                        itemLotteryLabel.text = (lotteries[position] as? EkoLottery)?.categoryName
                        imageRenderer.render(itemImage, (lotteries[position] as? EkoLottery)?.imageId, R.drawable.placeholder_eko)
                    }
                }

                override fun onItemClick(item: View, position: Int) {
                    // A lottery with a null code still navigates, with an empty id.
                    router.nextScreen(LOTTERY_DASHBOARD_ROUTE(lotteries[position].code ?: ""))
                }
            })
        }
    }
}
