/*
 * Shows lotteries in a ViewPager with a tab strip: one page with every lottery, then one per
 * category name. onFinishInflate binds the layout. inject, which needs that binding, takes the
 * router and row renderer from the injector, sets up the toolbar, adapter and tabs, and observes
 * the view model. Each state passes through render, which rebuilds the shared tabs list and
 * notifies the adapter; Pages then builds an EkoListView per tab whose rows draw through the
 * renderable and open lottery details on tap.
 */
package com.talronor.clm.mobile.eko.srb.lottery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.lottery.EkoLotteriesListViewModel
import com.talronor.clm.mobile.eko.lottery.EkoLotteriesRenderable
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenLotteriesSrbBinding
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLottery
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery

/** The lotteries: a tab for all of them and one for each category, rows with image, name and end date. */
class EkoSrbLotteriesScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CoordinatorLayout(context, attrs, defStyleAttr), Architecture.Screen<Architecture.Router> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_lotteries_srb)
    }

    override lateinit var presenter: Architecture.Router
    private lateinit var binding: ScreenLotteriesSrbBinding
    private lateinit var renderable: EkoLotteriesRenderable
    /**
     * Shared by render and Pages; it is empty until the first state, so the pager starts with no
     * pages.
     */
    private var tabs: List<Pair<String, List<Lottery>>> = emptyList()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bound here so that inject, which runs later, can reach the toolbar, pager and tab
        // layout.
        binding = ScreenLotteriesSrbBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).instance()
        renderable = injector(context).with(context).instance()
        binding.toolbar.setTitle(R.string.labels_menu_more_lotteries)
        binding.toolbar.back.setOnClickListener { presenter.previousScreen() }
        // The adapter is set before setupWithViewPager so the tab strip takes its titles from
        // getPageTitle.
        binding.lotteriesViewPager.adapter = Pages()
        binding.lotteriesTabLayout.setupWithViewPager(binding.lotteriesViewPager)
        val viewModel = injector(context).with(fragment as Fragment).instance<EkoLotteriesListViewModel>()
        // Observed with the view's lifecycle owner, so states stop arriving once the fragment's
        // view is destroyed.
        viewModel.stateLiveData.observe(fragment.viewLifecycleOwner) { render(it) }
    }

    fun render(state: EkoLotteriesListViewModel.LotteriesViewState) {
        // The shimmer is hidden unless loading is under way with no lotteries yet; once any
        // lottery is known, later loads keep the list in view.
        binding.shimmerLayout.isGone = state.loadingState != Architecture.CLMLoadingState.LOADING || state.lotteries.isNotEmpty()
        // groupBy keeps first-seen order; lotteries that are not EkoLottery, or that have no
        // category, appear only under the all tab. Example: A(X), B(no category), C(X) give all
        // [A, B, C] and X [A, C]; an empty list gives one empty all tab.
        tabs = listOf(context.getString(R.string.labels_lotteries_all) to state.lotteries) +
            state.lotteries.groupBy { (it as? EkoLottery)?.categoryName }.filterKeys { it != null }.map { it.key!! to it.value }
        binding.lotteriesViewPager.adapter?.notifyDataSetChanged()
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = tabs.size
        override fun getPageTitle(position: Int) = tabs[position].first
        override fun isViewFromObject(view: View, item: Any) = view === item
        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so each
         * page's captured list follows the latest tabs.
         */
        override fun getItemPosition(item: Any) = POSITION_NONE
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The page captures this tab's list when it is built; a new state reaches it only
            // through the rebuild that POSITION_NONE triggers.
            val lotteries = tabs[position].second
            val list = EkoListView(context)
            list.setLayout(R.layout.item_lottery_eko)
            list.render(object : Architecture.CLMListView.Renderable {
                override val size get() = lotteries.size

                override fun bindView(view: View, position: Int) {
                    val lottery = lotteries[position]
                    renderable.render(lottery, view.findViewById<CLMLabel>(R.id.itemLotteryName), view.findViewById<CLMLabel>(R.id.itemLotteryEndDate))
                    // Lotteries that are not EkoLottery pass a null image ID, along with
                    // placeholder_eko.
                    renderable.imageRenderer.render(view.findViewById<CLMTintableImageView>(R.id.itemLotteryImage), (lottery as? EkoLottery)?.imageId, R.drawable.placeholder_eko)
                }

                override fun onItemClick(item: View, position: Int) {
                    // A null lottery code is sent as an empty string in the details input.
                    presenter.nextScreen(LotteryContract.LotteryRoute.LotteryDetailsRoute(LotteryContract.LotteryDetailsInput(lotteries[position].code ?: "")))
                }
            })
            // The page's view is also its key object, matching isViewFromObject and destroyItem.
            container.addView(list)
            return list
        }
    }
}
