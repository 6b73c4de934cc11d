/*
 * Hosts the rewards screen: a points balance, basket and filter badges, and a pager with three
 * tabs for rewards, auctions and wishlist. The host fragment must call inject after inflation has
 * finished; inject builds the presenter, the tabs and the pager adapter. render reads that adapter
 * back from the pager, so it depends on inject having run first. Page changes go to the presenter,
 * which then calls showFilterSearchView or hideFilterSearchView. App bar scrolling fades the main
 * layout and toggles a small title, and the presenter subscribes to the throttled click streams.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenMainRewardsEkoBinding
import com.talronor.clm.mobile.eko.redemption.reward.EkoRewardContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.view.RxView
import kotlin.math.abs

class EkoRewardScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoRewardPresenter>, BaseView,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Set in onFinishInflate, so reading it before inflation completes throws.
     */
    private lateinit var binding: ScreenMainRewardsEkoBinding

    /**
     * The pager adapter holds this same object, so render changes titles here and the adapter
     * shows them.
     */
    lateinit var tabs: EkoRewardContract.EkoRewardTabs
    private lateinit var baseFragment: BaseFragment

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to children that are already inflated; inject and render both need this binding.
        binding = ScreenMainRewardsEkoBinding.bind(this)
    }

    /**
     * Assigns the presenter before the page listener is added, because onPageSelected calls it.
     * ViewModelProvider(fragment) scopes the view model to the host fragment.
     */
    override fun inject(fragment: BaseFragment) {
        baseFragment = fragment
        val vm = ViewModelProvider(fragment).get(EkoRewardViewModel::class.java)
        val router = injector(context).instance<Architecture.Router>()

        val navigator =
            injector(context).instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
        val uiEventHandler: Architecture.UiEventHandler =
            injector(context).with(this as Architecture.CustomView).instance()
        val uiEventResolver: Architecture.UiEventResolver =
            injector(context).with(this as Architecture.CustomView).instance()
        presenter = EkoRewardPresenter(this, vm, router, navigator, uiEventHandler = uiEventHandler, uiEventResolver = uiEventResolver)
        // Titles are first formatted with an empty string as the count argument; render reformats
        // them once counts are known.
        tabs = EkoRewardContract.EkoRewardTabs(
            listOf(
                EkoRewardContract.EkoRewardTab(context.getString(R.string.labels_reward_tab_reward, ""), BaseFragment.Companion.newInstance(
                    R.layout.screen_rewards_list_eko
                )),
                EkoRewardContract.EkoRewardTab(context.getString(R.string.labels_reward_tab_auction, ""), BaseFragment.Companion.newInstance(
                    R.layout.screen_auction_list_eko
                )),
                EkoRewardContract.EkoRewardTab(context.getString(R.string.labels_reward_tab_wishlist, ""), BaseFragment.Companion.newInstance(
                    R.layout.screen_wishlist_eko
                ))
            )
        )

        val rewardViewPager = binding.rewardViewPager
        // childFragmentManager nests the tab fragments inside the host fragment.
        rewardViewPager.adapter =
            EkoRewardPagerAdapter(baseFragment.childFragmentManager, tabs, rewardViewPager.context)
        rewardViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Runs on every page switch, and the presenter decides whether filter and search
                // stay visible.
                presenter.hideOrShowFilterSearchView(position)
            }

        })

        val menuContractView: MenuContract.View = injector(context).instance()
        menuContractView.setActive(1)


        // Runs after the adapter is set, so TabLayout takes its labels from getPageTitle.
        binding.rewardTabLayout.setupWithViewPager(binding.rewardViewPager)

        binding.rewardMainScreenAppBar.addOnOffsetChangedListener(this)
    }

    /**
     * While loading, only the shimmer is shown and balance, titles and badges are left untouched.
     * Otherwise the shimmer stops and every section is refreshed from the state.
     */
    fun render(state: EkoRewardViewState) {
        if (state.loadingState == Architecture.CLMLoadingState.LOADING) {
            binding.shimmerLayout.visibility = VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.visibility = GONE
            binding.shimmerLayout.stopShimmer()
            if (state.isLoggedIn) {
                binding.rewardMainScreenPointsRoot.visibility = VISIBLE
                // A balance that is not a whole number gives null from toLongOrNull, which is
                // passed on to the formatter.
                binding.rewardMainScreenPointsValue.text =
                    ClmTextUtils.getNumberFormattedString(
                        number = state.balance.value.toLongOrNull(),
                        useGrouping = true,
                        trimZeros = true
                    )
            } else {
                binding.rewardMainScreenPointsRoot.visibility = GONE
            }

            //setup tabs
            val rewardPagerAdapter = binding.rewardViewPager.adapter as EkoRewardPagerAdapter
            // getOrNull skips any title whose tab index is missing, instead of throwing.
            rewardPagerAdapter.tabs.fragmentsWithTitles.getOrNull(0)?.let {
                it.title = rewardPagerAdapter.context.getString(R.string.labels_reward_tab_reward, state.rewardCount.toString())
            }
            rewardPagerAdapter.tabs.fragmentsWithTitles.getOrNull(1)?.let {
                it.title = rewardPagerAdapter.context.getString(R.string.labels_reward_tab_auction, state.auctionCount.toString())
            }
            rewardPagerAdapter.tabs.fragmentsWithTitles.getOrNull(2)?.let {
                it.title = rewardPagerAdapter.context.getString(R.string.labels_reward_tab_wishlist, state.wishlistCount.toString())
            }

            // Makes the pager and its linked TabLayout read the changed titles again.
            rewardPagerAdapter.notifyDataSetChanged()

            renderBasketCount(state)
            renderFilterCount(state)
        }
    }

    /**
     * Shows the badge only for a count above zero. A count of 3 gets the ellipse background, while
     * 12 (10 or more) gets the rectangle.
     */
    private fun renderBasketCount(state: EkoRewardViewState) {
        if (state.amountItemAddedToBasket > 0) {
            binding.rewardMainScreenBasketNumber.visibility = VISIBLE
            if (state.amountItemAddedToBasket < 10) {
                binding.rewardMainScreenBasketNumber.setBackgroundResource(R.drawable.ic_ellipse_red)
            } else {
                binding.rewardMainScreenBasketNumber.setBackgroundResource(R.drawable.ic_rectangle_red)
            }
            binding.rewardMainScreenBasketNumber.text =
                ClmTextUtils.getNumberFormattedString(number = state.amountItemAddedToBasket)
        } else {
            binding.rewardMainScreenBasketNumber.visibility = GONE
        }
    }

    /**
     * Same rule as the basket badge, applied to the active filter count: zero or less hides it.
     */
    private fun renderFilterCount(state: EkoRewardViewState) {
        if (state.activeFilter > 0) {
            binding.rewardMainScreenFilterNumber.visibility = VISIBLE
            if (state.activeFilter < 10) {
                binding.rewardMainScreenFilterNumber.setBackgroundResource(R.drawable.ic_ellipse_red)
            } else {
                binding.rewardMainScreenFilterNumber.setBackgroundResource(R.drawable.ic_rectangle_red)
            }
            binding.rewardMainScreenFilterNumber.text = ClmTextUtils.getNumberFormattedString(number = state.activeFilter)
        } else {
            binding.rewardMainScreenFilterNumber.visibility = GONE
        }
    }

    fun showFilterSearchView() {
        binding.rewardMainScreenFilterRoot.visibility = VISIBLE
        binding.rewardMainScreenSearch.visibility = VISIBLE
    }

    fun hideFilterSearchView() {
        // INVISIBLE keeps the views' space, so the layout does not move when they are hidden.
        binding.rewardMainScreenFilterRoot.visibility = INVISIBLE
        binding.rewardMainScreenSearch.visibility = INVISIBLE
    }

    override lateinit var presenter: EkoRewardPresenter

    /**
     * Each stream emits throttled clicks for the presenter to subscribe to.
     */
    fun filterPressed() = RxView.clicks(binding.rewardMainScreenFilterRoot).throttle()
    fun searchPressed() = RxView.clicks(binding.rewardMainScreenSearch).throttle()
    fun basketPressed() = RxView.clicks(binding.rewardMainScreenBasketRoot).throttle()

    /**
     * ENTRY identifies this screen by its layout for the navigator.
     */
    companion object {
        //<editor-fold desc="ENTRY">
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_main_rewards_eko)
        //</editor-fold>
    }

    /**
     * getItem returns the fragment stored in each tab, and FragmentPagerAdapter keeps created
     * fragments in the given manager.
     */
    private class EkoRewardPagerAdapter(
        fm: FragmentManager,
        val tabs: EkoRewardContract.EkoRewardTabs,
        val context: Context
    ) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int) = tabs.fragmentsWithTitles[position].view
        override fun getCount() = tabs.fragmentsWithTitles.size

        /**
         * Reads the title field that render changes, so new counts appear after
         * notifyDataSetChanged.
         */
        override fun getPageTitle(position: Int) = tabs.fragmentsWithTitles[position].title
    }

    /**
     * Alpha falls 1.5 times as fast as the collapse fraction and is clamped at 0. With a total
     * scroll range of 300, an offset of -100 gives 1 - 0.5 = 0.5, and -200 or beyond gives 0.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        //do smooth apha animation of main layout while scrolling
        val newAlpha = 1 - abs(verticalOffset / binding.rewardMainScreenAppBar.totalScrollRange.toFloat()) * 1.5f
        binding.rewardMainScreenRootLayout.alpha = if (newAlpha > 0) newAlpha else 0f

        //show small title when user scrolled up to the end of the list
        if (verticalOffset + binding.rewardMainScreenAppBar.totalScrollRange.toFloat() == 0F) {
            binding.rewardMainScreenTitleSmall.visibility = VISIBLE
        } else {
            binding.rewardMainScreenTitleSmall.visibility = INVISIBLE
        }
    }
}
