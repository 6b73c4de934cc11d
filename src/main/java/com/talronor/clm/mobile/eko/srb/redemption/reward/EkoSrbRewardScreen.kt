/*
 * Shows a rewards screen with two tabs, one for the rewards list and one for the wishlist. It
 * renders the loading shimmer, the points balance, the tab counts and the filter badge from a view
 * state, and fades its header as the app bar collapses. The binding is created in onFinishInflate,
 * so inflation must finish before inject, and inject must run before render or any click stream is
 * used. inject builds the presenter, the tabs and the pager adapter, and forwards page changes to
 * the presenter. The adapter and render share the same tabs object, so render updates titles in
 * place.
 */
package com.talronor.clm.mobile.eko.srb.redemption.reward

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import com.talronor.clm.mobile.eko.redemption.reward.EkoRewardContract.EkoRewardTab
import com.talronor.clm.mobile.eko.redemption.reward.EkoRewardContract.EkoRewardTabs
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardViewModel
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardViewState
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenMainRewardsSrbBinding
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
import io.reactivex.Observable

class EkoSrbRewardScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle),
        Architecture.Screen<EkoSrbRewardPresenter>,
        BaseView,
        AppBarLayout.OnOffsetChangedListener {

    companion object {
        /**
         * Navigation point that opens this screen through its layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_main_rewards_srb)
    }

    /**
     * Assigned only in inject; reading it earlier throws because it is lateinit.
     */
    override lateinit var presenter: EkoSrbRewardPresenter
    private lateinit var binding: ScreenMainRewardsSrbBinding
    /**
     * The pager adapter holds this same instance, so title changes made in render show up in the
     * tab strip.
     */
    lateinit var tabs: EkoRewardTabs

    private lateinit var baseFragment: BaseFragment

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding attaches to this view's own children, which exist only once inflation has
        // finished.
        binding = ScreenMainRewardsSrbBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        baseFragment = fragment
        // The ViewModel is scoped to the hosting fragment's store, and the router, navigator and
        // UI event helpers come from the Kodein injector.
        presenter = EkoSrbRewardPresenter(
                this,
                ViewModelProvider(fragment as ViewModelStoreOwner).get(EkoRewardViewModel::class.java),
                context.injector().kodein.instance<Architecture.Router>(),
                context.injector().kodein.instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>(),
                uiEventHandler = context.injector().with(this as Architecture.CustomView).instance(),
                uiEventResolver = context.injector().with(this as Architecture.CustomView).instance()
        )

        // Each title is formatted with an empty count at first; render fills in the real counts
        // once the state arrives.
        tabs = EkoRewardTabs(
                listOf(
                        EkoRewardTab(
                                context.getString(R.string.labels_reward_tab_reward, ""),
                                BaseFragment.newInstance(R.layout.screen_rewards_list_srb)
                        ),
                        EkoRewardTab(
                                context.getString(R.string.labels_reward_tab_wishlist, ""),
                                BaseFragment.newInstance(R.layout.screen_wishlist_srb)
                        ))
        )

        binding.rewardViewPager.apply {
            // Uses the fragment's childFragmentManager so the tab pages are nested under the
            // hosting fragment.
            adapter = EkoRewardPagerAdapter(fragment.childFragmentManager, tabs, context)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // The presenter decides from the page index whether the filter and search
                    // controls are shown.
                    presenter.hideOrShowFilterSearchView(position)
                }
            })
        }

        // Marks the menu entry at index 1 as active each time the screen is injected.
        context.injector().kodein.instance<MenuContract.View>().setActive(1)

        // Runs after the adapter is set so the tab layout can read the page titles from
        // getPageTitle.
        binding.rewardTabLayout.setupWithViewPager(binding.rewardViewPager)
        binding.rewardMainScreenAppBar.addOnOffsetChangedListener(this)
    }

    fun render(state: EkoRewardViewState) {
        // While loading, only the shimmer changes; the balance, titles and badge keep their
        // previous values until a non-loading state arrives.
        if (state.loadingState == Architecture.CLMLoadingState.LOADING) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()

            if (state.isLoggedIn) {
                binding.rewardMainScreenPointsRoot.visibility = View.VISIBLE
                // The balance text is parsed with toLongOrNull, so a non-numeric value reaches the
                // formatter as null.
                binding.rewardMainScreenPointsValue.text = ClmTextUtils.getNumberFormattedString(
                        state.balance.value.toLongOrNull(),
                        useGrouping = true,
                        roundDown = true
                )
            } else binding.rewardMainScreenPointsRoot.visibility = View.GONE

            (binding.rewardViewPager.adapter as EkoRewardPagerAdapter).apply {
                // getOrNull skips a title update when there are fewer tabs than expected instead
                // of throwing.
                tabs.fragmentsWithTitles.getOrNull(0)?.title = context.getString(R.string.labels_reward_tab_reward, state.rewardCount.toString())
                tabs.fragmentsWithTitles.getOrNull(1)?.title = context.getString(R.string.labels_reward_tab_wishlist, state.wishlistCount.toString())
                // Tells the pager that the data changed so the linked tab layout reads the new
                // titles.
                notifyDataSetChanged()
            }

            renderFilterCount(state)
        }
    }

    private fun renderFilterCount(state: EkoRewardViewState) {
        // The badge appears only for a positive count. A count of 3 gets the ellipse background,
        // and 12 gets the wider rectangle, which fits two digits.
        if (state.activeFilter > 0) {
            binding.rewardMainScreenFilterNumber.visibility = View.VISIBLE
            if (state.activeFilter < 10) binding.rewardMainScreenFilterNumber.setBackgroundResource(R.drawable.ic_ellipse_red)
            else binding.rewardMainScreenFilterNumber.setBackgroundResource(R.drawable.ic_rectangle_red)
            binding.rewardMainScreenFilterNumber.text = ClmTextUtils.getNumberFormattedString(state.activeFilter)
        } else binding.rewardMainScreenFilterNumber.visibility = View.GONE
    }

    fun showFilterSearchView() {
        binding.rewardMainScreenFilterRoot.visibility = View.VISIBLE
        binding.rewardMainScreenSearch.visibility = View.VISIBLE
    }

    fun hideFilterSearchView() {
        // INVISIBLE keeps the views' space in the layout, so the header does not shift when the
        // page changes.
        binding.rewardMainScreenFilterRoot.visibility = View.INVISIBLE
        binding.rewardMainScreenSearch.visibility = View.INVISIBLE
    }

    fun filterPressed(): Observable<Any> = RxView.clicks(binding.rewardMainScreenFilterRoot).throttle()

    fun searchPressed(): Observable<Any> = RxView.clicks(binding.rewardMainScreenSearch).throttle()

    // Fades the header out while the app bar collapses; the small title shows once it is fully collapsed.
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Fraction of the collapse from 0 to 1; with a scroll range of 300 and an offset of -120
        // it is 0.4.
        val offset = Math.abs(verticalOffset) / binding.rewardMainScreenAppBar.totalScrollRange.toFloat()
        // The offset equals minus the scroll range only when the bar is fully collapsed.
        if ((binding.rewardMainScreenAppBar.totalScrollRange + verticalOffset) == 0) binding.rewardMainScreenTitleSmall.visibility = View.VISIBLE
        else binding.rewardMainScreenTitleSmall.visibility = View.INVISIBLE
        // Fades 1.5 times faster than the collapse and clamps at zero, so an offset of 0.4 gives
        // an alpha of 0.4 and anything from about 0.67 upward gives 0.
        binding.rewardMainScreenRootLayout.alpha = (1f - (offset * 1.5f)).let { if (it > 0f) it else 0f }
    }

    /**
     * Pages and titles come straight from the shared tabs list, so its order sets the tab order.
     */
    private class EkoRewardPagerAdapter(fm: FragmentManager, val tabs: EkoRewardTabs, val context: Context) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = tabs.fragmentsWithTitles.size

        /**
         * Returns the fragment instance already stored in the tab rather than creating a new one.
         */
        override fun getItem(position: Int): Fragment = tabs.fragmentsWithTitles[position].view

        override fun getPageTitle(position: Int): CharSequence? = tabs.fragmentsWithTitles[position].title

    }
}
