/*
 * Binds reward search results into reward cards in a list. setData keeps the rewards and partners
 * from a result, size reports how many rows there are, and bindView fills one card for a given
 * position. The card shows the image, title, remaining time, category and price, and has a
 * wishlist toggle. A wishlist tap sends an add-to-wishlist action to the registered receiver when
 * the user is logged in; otherwise it opens a guest bottom panel through the navigator.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemRewardCardEkoBinding
import com.talronor.clm.mobile.eko.redemption.util.EkoRedemptionUtil
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.domain.time.ShowWithoutSeconds
import com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatter
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.domain.RewardSearchComponentModel
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoRewardSearchComponentRenderable(val context: Context) : SearchContract.SearchComponentRenderable, SearchContract.SearchItemActionProducer {

    /**
     * The list is replaced whole by setData, and both bindView and size read it by index.
     */
    private var items = listOf<RewardContract.RewardWithPrice>()
    private var partners = listOf<RewardContract.PartnerReward>()
    /**
     * Stays null until setSearchItemActionReceiver is called, so a logged-in wishlist tap before
     * then does nothing.
     */
    private var actionListener: SearchContract.SearchItemActionReceiver? = null
    private val imageRenderer: ImageRenderer = context.injector.with(context).instance()
    private val timeLeftFormatter: TimeLeftFormatter = context.injector.instance()
    /**
     * Read once at construction, so every wishlist tap uses the login state from that moment.
     */
    private val isLoggedIn: Boolean = context.injector.instance<UserContract.UserUseCase>().isLoggedIn()
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen> = context.injector.instance()

    override fun bindView(view: View, position: Int) {
        val binding = ItemRewardCardEkoBinding.bind(view)
        // The position must be within 0 until size, or the list lookup throws.
        val rewardWithPrice = items[position]
        val partner = partners.find { it.partnerCode == rewardWithPrice.reward.partner }
        val reward = rewardWithPrice.reward
        val points = rewardWithPrice.points
        val money = rewardWithPrice.money

        imageRenderer.render(binding.itemImage, reward.theBestImageId, R.drawable.placeholder_eko, false)
        binding.apply {
            itemTitle.text = reward.name
            // A present endDate shows the date row with the time left, with months, weeks and
            // seconds left out; a null endDate hides the row.
            reward.endDate?.let {
                binding.itemDateRoot.visibility = View.VISIBLE
                val timeLeft = timeLeftFormatter.getTimeLeft(context, it, ShowWithoutSeconds(showMonths = false, showWeeks = false))
                dateValue.text = timeLeft
            } ?: run { binding.itemDateRoot.visibility = View.GONE }
            // An empty category name hides the category label rather than showing a blank one.
            if (reward.categoryName.isNotEmpty()) {
                itemCategory.visibility = View.VISIBLE
                itemCategory.text = reward.categoryName
            } else {
                itemCategory.visibility = View.GONE
            }

            // The points value is parsed as a Long and becomes null if it is not numeric.
            // Default-currency points get no symbol and use the common points sign label; other
            // points use their own currency symbol and point type name. Money is parsed as a
            // Double and is null when it is absent or not a number.
            val spannable = EkoRedemptionUtil.renderPriceText(context,
                    points.value.toLongOrNull(),
                    if (points.isDefaultCurrency) null else points.currencySymbol,
                    if (points.isDefaultCurrency) context.getString(R.string.labels_common_points_sign) else points.pointTypeName,
                    money?.value?.toDoubleOrNull(),
                    money?.currencySymbol, false)

            itemPrice.setText(spannable, TextView.BufferType.SPANNABLE)

            // The listener is debounced, so quick repeated taps do not send repeated wishlist
            // actions.
            itemRightActionImage.setOnDebouncedClickListener {
                if (isLoggedIn) actionListener?.onSearchItemActionPerformed(RewardSearchComponentModel.Companion.AddToWishlistAction(reward))
                else showAnonymousBottomPanel()
            }
            // The icon shows the reward's current wishlist flag. Both branches set it, so the icon
            // is explicit for either value.
            if (reward.isInWishlist) {
                itemRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
            } else {
                itemRightActionImage.setImageResource(R.drawable.ic_wishlist_off)
            }
        }
    }

    override fun initializeListView(clmListView: CLMListView) {
        // The layout set here must match ItemRewardCardEkoBinding, which bindView uses to bind
        // each row.
        clmListView.setLayout(R.layout.item_reward_card_eko)
    }

    override val size: Int get() = items.size

    override fun setData(data: SearchContract.SearchResultData) {
        // The cast throws if the result data is any type other than RewardsRenderableData.
        val baseRewardDataBox = data as RewardContract.RewardsRenderableData
        items = baseRewardDataBox.rewardsWithPrice
        partners = baseRewardDataBox.partners
    }

    override fun setSearchItemActionReceiver(searchActionReceiver: SearchContract.SearchItemActionReceiver) {
        actionListener = searchActionReceiver
    }

    private fun showAnonymousBottomPanel() {
        // The panel shows the guest add-to-wishlist message and is opened under the tag
        // "EkoAnonymousBottomPanel".
        navigator.showCLMDialog(EkoAnonymousBottomPanel.getInstance(EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(context.getString(R.string.labels_reward_add_to_wishlist_guest_message))),
                "EkoAnonymousBottomPanel")
    }
}
