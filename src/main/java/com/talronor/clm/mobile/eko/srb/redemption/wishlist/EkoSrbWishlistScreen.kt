/*
 * Shows the customer's wishlist rewards as a list of cards and sends taps back to a presenter.
 * Inflation binds the layout, init then sets the card layout, and inject builds the presenter from
 * the fragment's ViewModel and injected helpers. Each render call takes a view state and fills
 * every card with the reward's image, title, time left, category, price, a points progress bar
 * and, for logged-in users, a wishlist toggle. Card taps and toggle taps go back to the presenter
 * with the reward at that position.
 */
package com.talronor.clm.mobile.eko.srb.redemption.wishlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.talronor.clm.mobile.eko.redemption.util.EkoRedemptionUtil
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ItemRewardCardSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ScreenWishlistSrbBinding
import com.talronor.clm.mobile.eko.util.style.EkoProgressBarStyles
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.time.ShowWithoutSeconds
import com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatter
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.util.getCustomerAvailablePricePlans
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoSrbWishlistScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : LinearLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoSrbWishlistPresenter>, BaseView {

    private lateinit var binding: ScreenWishlistSrbBinding
    /**
     * Both helpers are resolved from the context's injector when the view is built; the image
     * renderer's instance is bound to this context.
     */
    internal val timeLeftFormatter: TimeLeftFormatter = context.injector().instance()
    internal val imageRenderer: ImageRenderer = context.injector().with(context).instance()

    companion object {
        //Screen access point
        val ENTRY = Architecture.Navigator.NavigationPoint(
            R.layout.screen_wishlist_srb
        )
    }

    /**
     * Set only by inject; the click handlers created in render call it, so inject must run before
     * any card can be tapped.
     */
    override lateinit var presenter: EkoSrbWishlistPresenter

    /**
     * Reads binding, which is assigned in onFinishInflate, so calling this before inflation throws
     * UninitializedPropertyAccessException.
     */
    override fun init() {
        super.init()
        with(binding) {
            list.setLayout(R.layout.item_reward_card_srb)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ScreenWishlistSrbBinding.bind(this)

    }

    override fun inject(fragment: BaseFragment) {

        // Throws ClassCastException if the fragment is not a ViewModelStoreOwner; the ViewModel
        // returned is scoped to that fragment.
        fragment as ViewModelStoreOwner
        val model = ViewModelProvider(fragment).get(EkoSrbWishlistViewModel::class.java)
        // The last dependency is resolved with this view bound as an Architecture.CustomView,
        // while the other two are plain lookups.
        presenter = EkoSrbWishlistPresenter(
            this,
            model,
            context.injector().instance(),
            context.injector().instance(),
            context.injector().with(this as Architecture.CustomView).instance()
        )
    }

    fun render(state: EkoSrbWishlistViewState) {
        with(binding) {
            list.render(
                object : Architecture.CLMListView.Renderable {
                    // One card per wishlist model; the list asks bindView for each position in 0
                    // until size.
                    override var size: Int = state.wishlistModels.size

                    override fun bindView(view: View, position: Int) {

                        // Cards may be reused views, so each branch below sets visibility both
                        // ways instead of relying on the default.
                        val itemBinding = ItemRewardCardSrbBinding.bind(view)

                        with(itemBinding) {
                            // Every model is cast to Reward; any other type throws
                            // ClassCastException here and in onItemClick.
                            val reward = state.wishlistModels[position] as Reward
                            imageRenderer.render(
                                this.itemImage,
                                reward.theBestImageId,
                                R.drawable.placeholder_eko,
                                false
                            )
                            itemTitle.text = reward.name
                            // A reward without an end date hides the whole date row rather than
                            // showing an empty value.
                            reward.endDate?.let { endDate ->
                                itemDateRoot.visibility = View.VISIBLE
                                val endText = timeLeftFormatter.getTimeLeft(
                                    context,
                                    endDate,
                                    ShowWithoutSeconds(showMonths = false, showWeeks = false)
                                )
                                dateValue.text = endText
                            } ?: run {
                                itemDateRoot.visibility = View.GONE
                            }

                            // An empty category name hides the label instead of showing a blank
                            // chip.
                            if (reward.categoryName.isNotEmpty()) {
                                itemCategory.visibility = View.VISIBLE
                                itemCategory.text = reward.categoryName
                            } else {
                                itemCategory.visibility = View.GONE
                            }

                            // Only the first plan available to the customer is priced and tracked;
                            // with no such plan the price is cleared and the tracker is hidden.
                            itemPrice.text = ""
                            // When the plan has no point type, null is passed and the generic
                            // points sign is used as the label.
                            reward.getCustomerAvailablePricePlans().firstOrNull()?.let { plan ->
                                itemPrice.setText(
                                    EkoRedemptionUtil.renderPriceText(
                                        context = context,
                                        points = plan.points,
                                        pointType = if (plan.pointType.isEmpty()) null else plan.pointType,
                                        pointTypeName = if (plan.pointType.isEmpty()) context.getString(
                                            R.string.labels_common_points_sign
                                        ) else plan.pointTypeName,
                                        money = plan.money,
                                        defaultCurrencySign = state.defaultCurrencySign,
                                        false
                                    ), TextView.BufferType.SPANNABLE)
                                // A balance that does not parse as a number hides the tracker,
                                // even when the plan has points.
                                state.balance.value.toLongOrNull()?.let { balance ->
                                    if (plan.points != null) {
                                        itemProgressTracker.visibility = View.VISIBLE
                                        itemProgressTracker.max = plan.points!!.toInt()
                                        // Example: plan of 500 points with a balance of 200 gives
                                        // max 500, progress 200 and the SECONDARY style. A balance
                                        // of 500 or more takes the else branch, with progress 0
                                        // and the FULL style.
                                        if (plan.points!!.toInt() > state.balance.value.toInt()) {
                                            itemProgressTracker.progress =
                                                state.balance.value.toInt()
                                            itemProgressTracker.style =
                                                EkoProgressBarStyles.SECONDARY
                                        } else {
                                            itemProgressTracker.progress = 0
                                            itemProgressTracker.style = EkoProgressBarStyles.FULL
                                        }
                                    } else {
                                        // A plan priced only in money has null points, so there is
                                        // nothing to track.
                                        itemProgressTracker.visibility = View.GONE
                                    }

                                } ?: run {
                                    itemProgressTracker.visibility = View.GONE
                                }
                            } ?: run {
                                // No plan available to the customer means no price and no tracker.
                                itemProgressTracker.visibility = View.GONE
                            }

                            // Guests see no wishlist toggle at all.
                            if (state.isLoggedIn) {
                                itemRightActionImage.visibility = View.VISIBLE
                                // The listener is set again on every bind, so a reused card always
                                // acts on the reward it currently shows.
                                itemRightActionImage.setOnDebouncedClickListener{
                                    presenter.onAddToWishlistClicked(reward)
                                }

                                // The icon reflects the state from the last render; it only
                                // changes when a new state is rendered.
                                val image =
                                    if (reward.isInWishlist) R.drawable.ic_wishlist_on else R.drawable.ic_wishlist_off
                                itemRightActionImage.setImageResource(image)
                            } else {
                                itemRightActionImage.visibility = View.GONE
                            }

                        }
                    }

                    override fun onItemClick(item: View, position: Int) {
                        // Forwards the reward at the tapped position, using the same state this
                        // render was built from.
                        presenter.onWishlistItemClicked(state.wishlistModels[position] as Reward)
                    }

                }
            )
        }

    }
}
