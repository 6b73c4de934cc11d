/*
 * Shows the rewards list as a custom LinearLayout view that implements RewardsListView. After
 * inflation it binds its layout and sets up the list's skeleton and card layouts. inject gets the
 * presenter and image renderer from the injector using the hosting fragment. render then maps each
 * RewardListViewState onto cards with image, title, time left, category, price and a wishlist
 * icon, and passes taps to the presenter. Both inject and onFinishInflate must run before render,
 * because render uses binding, presenter and imageRenderer.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemRewardCardEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenRewardsListEkoBinding
import com.talronor.clm.mobile.eko.redemption.util.EkoRedemptionUtil
import com.talronor.clm.mobileapp.core.Architecture.CLMListView
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint
import com.talronor.clm.mobileapp.core.domain.time.ShowWithoutSeconds
import com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatter
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.RewardListViewState
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.RewardWithPrice
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.RewardsListPresenter
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.RewardsListView
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoRewardListScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RewardsListView {

    protected val dateFormatter: ClmDateFormatter = injector(context).instance()
    /**
     * Assigned in onFinishInflate; if render runs before that, accessing it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenRewardsListEkoBinding

    internal val timeLeftFormatter: TimeLeftFormatter = injector(context).instance()
    lateinit var imageRenderer: ImageRenderer
    /**
     * Assigned in inject, together with imageRenderer; card bindings and clicks read both.
     */
    override lateinit var presenter: RewardsListPresenter

    companion object {
        /**
         * Navigation point built from the layout resource this screen binds to.
         */
        val ENTRY = NavigationPoint(
            R.layout.screen_rewards_list_eko
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenRewardsListEkoBinding.bind(this@EkoRewardListScreen)
        binding.rewardsList.setLayoutSkeleton(R.layout.item_reward_card_skeleton, count = 2)
        binding.rewardsList.setLayout(R.layout.item_reward_card_eko)
        // Works with getItemId below, which derives each item's id from its reward code.
        binding.rewardsList.setHasStableIds(true)
    }

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).with(Pair<RewardsListView, Fragment>(this@EkoRewardListScreen, fragment))
            .instance()
        imageRenderer = injector(context).with(fragment as Fragment).instance()
    }

    override fun render(state: RewardListViewState) {
        binding.rewardsList.render(object : CLMListView.Renderable {

            // Taken from the state once, so the list size matches the rewardsList captured by this
            // renderable.
            override var size: Int = state.rewardsList.size

            override fun bindView(view: View, position: Int) {
                ItemRewardCardEkoBinding.bind(view).apply {
                    // Each element is cast to RewardWithPrice; any other element type throws
                    // ClassCastException here and in the click and id callbacks.
                    val reward = (state.rewardsList[position] as RewardWithPrice).reward
                    val points = (state.rewardsList[position] as RewardWithPrice).points
                    val money = (state.rewardsList[position] as RewardWithPrice).money
                    imageRenderer.render(itemImage, reward.theBestImageId, R.drawable.placeholder_eko, false)

                    itemTitle.text = reward.name

                    // Both branches set visibility, so binding a view for another position never
                    // keeps the previous reward's date row.
                    reward.endDate?.let { expirationDate ->
                        itemDateRoot.visibility = View.VISIBLE
                        val timeLeftText =
                            timeLeftFormatter.getTimeLeft(
                                context,
                                expirationDate,
                                ShowWithoutSeconds(showHours = false, showMinutes = false)
                            )
                        dateValue.text = timeLeftText
                    } ?: run {
                        itemDateRoot.visibility = View.GONE
                    }

                    // An empty category name hides the label instead of showing a blank one.
                    if (reward.categoryName.isNotEmpty()) {
                        itemCategory.visibility = View.VISIBLE
                        itemCategory.text = reward.categoryName
                    } else {
                        itemCategory.visibility = View.GONE
                    }

                    // A value that does not parse as a whole number, such as "12.5", gives null
                    // points.
                    val pricePoints: Long? = points.value.toLongOrNull()
                    // For the default currency no symbol is passed and the name is the common
                    // points label; otherwise the point type's own symbol and name are used.
                    val priceCurrencySymbol = if (points.isDefaultCurrency) null else points.currencySymbol
                    val priceCurrencyName: String = if (points.isDefaultCurrency) context.getString(R.string.labels_common_points_sign) else points.pointTypeName

                    // Money is optional: when money is null, both the amount and its symbol become
                    // null, and "9.99" becomes 9.99.
                    val priceMoney = money?.value?.toDoubleOrNull()
                    val priceMoneyCurrencySymbol = money?.currencySymbol

                    itemPrice.setText(
                        EkoRedemptionUtil.renderPriceText(
                            context,
                            pricePoints,
                            priceCurrencySymbol,
                            priceCurrencyName,
                            priceMoney,
                            priceMoneyCurrencySymbol,
                            false
                        ), TextView.BufferType.SPANNABLE
                    )

                    // Set again on every bind, so the listener always targets the reward currently
                    // shown at this position.
                    itemRightActionImage.setOnDebouncedClickListener {
                        presenter.onAddToWishlistClicked(reward)
                    }

                    // The icon only reflects isInWishlist from the state; a tap goes to the
                    // presenter and does not change the icon until a later render.
                    if (reward.isInWishlist) {
                        itemRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
                    } else {
                        itemRightActionImage.setImageResource(R.drawable.ic_wishlist_off)
                    }
                }
            }

            override fun onItemClick(item: View, position: Int) {
                // Navigation to the details screen is keyed by the reward code.
                presenter.toRewardDetails((state.rewardsList[position] as RewardWithPrice).reward.code)
            }

            override fun getItemId(position: Int): Long {
                // Uses the code string's hash widened to Long, so the same code gets the same id
                // on every render, as stable ids expect.
                return (state.rewardsList[position] as RewardWithPrice).reward.code.hashCode()
                    .toLong()
            }
        }, state.loadingState)
    }


}
