/*
 * Shows rewards as a two-column grid of cards inside an inflated layout that also serves as the
 * list view of the rewards contract. The layout binding is created in onFinishInflate, and inject
 * and init both read it, so inflation must finish before either of them runs. inject also resolves
 * the presenter and the image renderer from the hosting fragment. Each render call wraps the given
 * state in a renderable that binds cards on demand from the state's prices, categories and
 * balance, and sends clicks back to the presenter by reward code.
 */
package com.talronor.clm.mobile.eko.srb.redemption.reward

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talronor.clm.mobile.eko.redemption.util.EkoRedemptionUtil
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ItemRewardGridCardSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ScreenRewardsListSrbBinding
import com.talronor.clm.mobile.eko.util.style.EkoProgressBarStyles
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatter
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoSrbRewardListScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), RewardContract.RewardsListView{

    override lateinit var presenter: RewardContract.RewardsListPresenter
    private lateinit var imageRenderer: ImageRenderer
    private lateinit var binding: ScreenRewardsListSrbBinding
    private val timeLeftFormatter: TimeLeftFormatter = context.injector().instance()

    companion object {
        // Navigation point keyed by the layout resource that this view is inflated from.
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_rewards_list_srb)
    }

    override fun inject(fragment: BaseFragment) {
        // The presenter is built from this view paired with the hosting fragment.
        presenter = context.injector().with<Pair<RewardContract.RewardsListView, Fragment>>(this to fragment).instance()
        // Stable ids pair with getItemId in render, which derives each id from the reward code.
        binding.rewardsList.setHasStableIds(true)
        imageRenderer = context.injector().with<Fragment>(fragment).instance()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before inject and init, which both read binding; reading it earlier throws
        // because it is lateinit.
        binding = ScreenRewardsListSrbBinding.bind(this)
    }

    override fun init() {
        super.init()

        // Registers a skeleton card layout repeated three times, alongside the real card layout
        // set next.
        binding.rewardsList.setLayoutSkeleton(R.layout.item_reward_card_skeleton, count = 3)
        binding.rewardsList.setLayout(R.layout.item_reward_grid_card_srb)

        // Lets the list scroll together with its parent instead of scrolling on its own.
        binding.rewardsList.isNestedScrollingEnabled = false

        // Two-column grid of reward cards
        binding.rewardsList.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
        }

    }

    override fun render(state: RewardContract.RewardListViewState) {
        // A fresh renderable is built for each state; its size is fixed at the list length when
        // render is called, and bindView reads items from that same state.
        binding.rewardsList.render(
            object : Architecture.CLMListView.Renderable{
                override var size: Int = state.rewardsList.size

                override fun bindView(view: View, position: Int) {
                    val item = ItemRewardGridCardSrbBinding.bind(view)

                    // Every item is cast to RewardWithPrice, so an element of any other type
                    // throws ClassCastException here.
                    val reward = (state.rewardsList[position] as RewardContract.RewardWithPrice).reward
                    val points = (state.rewardsList[position] as RewardContract.RewardWithPrice).points
                    val money = (state.rewardsList[position] as RewardContract.RewardWithPrice).money

                    imageRenderer.render(item.itemImage, reward.theBestImageId, R.drawable.placeholder_eko, false)
                    item.itemTitle.text = reward.name

                    // An empty category name hides the label with GONE, so the card collapses that
                    // space instead of showing a blank line.
                    reward.categoryName.takeIf { it.isNotEmpty() }?.let {
                        item.itemCategory.visibility = View.VISIBLE
                        item.itemCategory.text = it
                    } ?: run {
                        item.itemCategory.visibility = View.GONE
                    }

                    // For the default currency no symbol is passed and the localized points sign
                    // is the label; otherwise the point type's own symbol and name are used. A
                    // points or money value that does not parse as a number is passed as null.
                    item.itemPrice.setText(
                            EkoRedemptionUtil.renderPriceText(
                                context,
                                points.value.toLongOrNull(),
                                if (points.isDefaultCurrency) null else points.currencySymbol,
                                if (points.isDefaultCurrency) context.getString(R.string.labels_common_points_sign) else points.pointTypeName,
                                money?.value?.toDoubleOrNull(),
                                money?.currencySymbol,
                                false
                        ), TextView.BufferType.SPANNABLE
                    )

                    // Progress towards the reward is shown only when both balance and price are numeric
                    if(state.balance.value.toLongOrNull() != null && points.value.toLongOrNull() != null) {
                        item.itemProgressTracker.visibility = View.VISIBLE

                        // Example: a balance of 50 against a price of 200 with max 100 gives 50.0
                        // / 200 * 100 = 25. A price that the balance already covers uses the FULL
                        // style with progress 0 instead.
                        if(points.value.toInt() > state.balance.value.toInt()) {
                            item.itemProgressTracker.setStyle(EkoProgressBarStyles.SECONDARY)
                            // The positive-price check avoids dividing by zero when the price is 0
                            // or less and the balance is lower still.
                            item.itemProgressTracker.progress = if (points.value.toInt() > 0) (state.balance.value.toDouble() / points.value.toInt() * item.itemProgressTracker.max).toInt() else 0
                        } else {
                            item.itemProgressTracker.setStyle(EkoProgressBarStyles.FULL)
                            item.itemProgressTracker.progress = 0
                        }
                    } else {
                        item.itemProgressTracker.visibility = View.GONE
                    }
                }

                override fun onItemClick(item: View, position: Int) {
                    // Navigation goes through the presenter and carries only the reward code.
                    presenter.toRewardDetails((state.rewardsList[position] as RewardContract.RewardWithPrice).reward.code)
                }

                override fun getItemId(position: Int) = (state.rewardsList[position] as RewardContract.RewardWithPrice).reward.code.hashCode().toLong()


            }, state.loadingState)
    }
}
