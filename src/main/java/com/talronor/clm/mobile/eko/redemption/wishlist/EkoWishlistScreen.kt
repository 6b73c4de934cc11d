/*
 * Shows a list of reward cards as a custom layout that acts as the wishlist view for a presenter.
 * Inflation calls onFinishInflate, which binds the layout and sets the card item layout for the
 * list; that must happen before render runs. inject builds the presenter from this view paired
 * with the hosting fragment, and card clicks go through that presenter. Each render hands the list
 * an adapter over one state snapshot, filling every card with its image, title, time left,
 * category, price and wishlist toggle.
 */
package com.talronor.clm.mobile.eko.redemption.wishlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemRewardCardEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenWishlistEkoBinding
import com.talronor.clm.mobile.eko.redemption.util.EkoRedemptionUtil
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.time.ShowWithoutSeconds
import com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatter
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.redemption.reward.util.getCustomerAvailablePricePlans
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoWishlistScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), WishlistContract.WishlistView {

    /**
     * Assigned only in inject; a click handled before inject runs would hit an uninitialised
     * property.
     */
    override lateinit var presenter: WishlistContract.WishlistPresenter

    private lateinit var binding: ScreenWishlistEkoBinding

    /**
     * Both helpers are resolved once, when the view is built, from the injector reached through
     * the view's context.
     */
    private val timeLeftFormatter: TimeLeftFormatter = injector(context).instance()
    private val imageRenderer: ImageRenderer = injector(context).with(context).instance()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenWishlistEkoBinding.bind(this)
        // Every row the list creates is inflated from the reward card layout, which is why
        // bindView can bind each row with ItemRewardCardEkoBinding.
        binding.list.setLayout(R.layout.item_reward_card_eko)
    }

    override fun inject(fragment: BaseFragment) {
        // The injector gets this view together with the fragment, so the presenter it returns is
        // tied to this screen and its host.
        presenter = injector(context).with<Pair<WishlistContract.WishlistView, Fragment>>(Pair(this, fragment)).instance()
    }

    override fun render(state: WishlistContract.WishlistState) {
        binding.list.render(object : Architecture.CLMListView.Renderable {
            // Fixed from the state passed in, so bindView and onItemClick index into the same list
            // that set the row count.
            override var size: Int = state.wishlistModels.size

            override fun bindView(item: View, position: Int) {
                val itemBinding = ItemRewardCardEkoBinding.bind(item)
                val model = state.wishlistModels[position]

                imageRenderer.render(itemBinding.itemImage, model.theBestImageId, R.drawable.placeholder_eko, false)

                itemBinding.itemTitle.text = model.name

                val endDate = model.endDate
                // A model with no end date hides the whole date row rather than showing an empty
                // value.
                if (endDate != null) {
                    itemBinding.itemDateRoot.visibility = View.VISIBLE
                    itemBinding.dateValue.text = timeLeftFormatter.getTimeLeft(context, endDate, ShowWithoutSeconds())
                } else {
                    itemBinding.itemDateRoot.visibility = View.GONE
                }

                if (model.categoryName.isNotEmpty()) {
                    itemBinding.itemCategory.visibility = View.VISIBLE
                    itemBinding.itemCategory.text = model.categoryName
                } else {
                    itemBinding.itemCategory.visibility = View.GONE
                }

                // Getting first available price plan
                val customerPricePlans = model.getCustomerAvailablePricePlans()
                // Only the first plan the customer can use is shown; an empty list yields null and
                // the price is cleared.
                val bestPricePlan = customerPricePlans.firstOrNull()
                // Cleared first so that a row bound before, for another item, does not keep its
                // old price when this model has no usable plan.
                itemBinding.itemPrice.text = ""

                // An empty point type is passed as null, and the generic points sign from
                // resources is used in place of the plan's point type name.
                bestPricePlan?.let { plan ->
                    val priceText = EkoRedemptionUtil.renderPriceText(
                        context = context,
                        points = plan.points,
                        pointType = plan.pointType.takeIf { it.isNotEmpty() },
                        pointTypeName = if (plan.pointType.isNotEmpty()) plan.pointTypeName else context.getString(R.string.labels_common_points_sign),
                        money = plan.money,
                        defaultCurrencySign = state.defaultCurrencySign,
                        useBrand = false
                    )

                    itemBinding.itemPrice.setText(priceText, TextView.BufferType.SPANNABLE)
                }

                // adding to wishlist icon
                if (state.isLoggedIn) {
                    itemBinding.itemRightActionImage.visibility = View.VISIBLE
                    // Set again on every bind so the click reports the model now at this position,
                    // not one bound to the row earlier.
                    itemBinding.itemRightActionImage.setOnDebouncedClickListener {
                        presenter.onAddToWishlistClicked(model)
                    }

                    if (model.isInWishlist) {
                        itemBinding.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
                    } else {
                        itemBinding.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_off)
                    }

                } else {
                    itemBinding.itemRightActionImage.visibility = View.GONE
                }
            }

            override fun onItemClick(item: View, position: Int) {

                // The row's position is looked up in the same state snapshot, so the click reports
                // the item that was bound there.
                presenter.onWishlistItemClicked(state.wishlistModels[position])
            }
        })
    }

    companion object {

        /**
         * Navigation target built from this screen's layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_wishlist_eko)
    }
}
