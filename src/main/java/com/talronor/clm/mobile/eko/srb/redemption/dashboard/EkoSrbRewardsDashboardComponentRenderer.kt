/*
 * Renders a dashboard card that shows rewards in a horizontal list, with a "see more" link,
 * per-item wishlist toggles and a points progress bar. The controller's view state reaches render,
 * which drops invalid Realm rewards, switches between the shimmer and the content, and hands the
 * list a Renderable adapter that binds each card through renderRewardItem. Item width is computed
 * once per renderer and reused for every created card. The nested builder creates the renderer and
 * needs its router to be set before build is called.
 */
package com.talronor.clm.mobile.eko.srb.redemption.dashboard

import android.view.View
import android.widget.TextView
import com.talronor.clm.mobile.eko.redemption.dashboard.EkoRewardsDashboardComponentController
import com.talronor.clm.mobile.eko.redemption.util.EkoRedemptionUtil
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ItemRewardDashboardComponentSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ViewRewardsDashboardComponentSrbBinding
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobile.eko.util.style.EkoProgressBarStyles
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.components.resources.CLMResourcesResolver
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import io.reactivex.rxkotlin.subscribeBy
import io.realm.RealmObject

class EkoSrbRewardsDashboardComponentRenderer(
    val view: View,
    val router: Architecture.Router,
    val wishlistUseCase: WishlistContract.WishlistUseCase,
) : DashboardComponentContract.DashboardComponentRenderer<EkoSrbRewardsDashboardComponentController.Companion.EkoSrbRewardsDashboardComponentViewState> {

    /**
     * Both dependencies come from the Kodein injector for the view's context when the renderer is
     * constructed; the image renderer is also bound to that context.
     */
    val imageRenderer: ImageRenderer        = injector(view.context).with(view.context).instance()
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen> = injector(view.context).instance()
    /**
     * A fractional count leaves two whole cards and a tenth of a third card on screen, so the list
     * visibly continues sideways.
     */
    private val horizontalItemsVisibleCount = 2.1
    /**
     * Stays null until getMultiItemWidth first runs, and is then reused for the life of this
     * renderer.
     */
    private var multiItemWidth: Int? = null

    /**
     * The list and the see-more click are set up once here, when the renderer is constructed, not
     * on each render.
     */
    private val binding = ViewRewardsDashboardComponentSrbBinding.bind(view).apply {
        rewardsDashboardComponentList.apply {
            // Three skeleton cards in a horizontal layout are used while the list is given a
            // loading state.
            setLayoutSkeleton(R.layout.item_reward_dashboard_component_skeleton, count = 3)
            toggleSkeletonOrientantionMode()
            setLayout(R.layout.item_reward_dashboard_component_srb)
            toggleOrientantionMode()
            offNestedScrollingOnRecycler()
        }

        rewardsDashboardComponentSeeMore.setOnDebouncedClickListener {
            router.nextScreen(EkoRewardsDashboardComponentController.Companion.REWARDS_DASHBOARD_ROUTE)
        }
    }

    // Width of one item, computed once, so that about horizontalItemsVisibleCount items fit on screen
    private fun getMultiItemWidth(): Int {
        // The screen width is read only once, so later width or orientation changes do not alter
        // the cached value.
        multiItemWidth?.let { return it }
        val screenWidthPixels = view.context.resources.displayMetrics.widthPixels
        val marginSum = CLMResourcesResolver.convertDpToPx(40, view.context)
        // For example, a 1080 px wide screen with a 40 dp margin of 105 px gives (1080 - 105) /
        // 2.1 = 464.28, truncated to 464 px.
        multiItemWidth =
            ((screenWidthPixels - marginSum) / horizontalItemsVisibleCount).toInt()
        return multiItemWidth!!
    }

    /**
     * Guests cannot use the wishlist, so this panel carries the guest message instead; the string
     * is the tag passed with the dialog.
     */
    private fun showAnonymousBottomPanel() {
        val message = view.context.getString(R.string.labels_reward_add_to_wishlist_guest_message)
        navigator.showCLMDialog(
            EkoAnonymousBottomPanel.getInstance(EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(message)),
            "EkoAnonymousBottomPanel"
        )
    }

    override fun render(
        state: EkoSrbRewardsDashboardComponentController.Companion.EkoSrbRewardsDashboardComponentViewState?,
        loadingState: Architecture.CLMLoadingState
    ) {
        with(binding) {
            // Each reward is cast to RealmObject and kept only if still valid; the filtered list
            // is what the adapter below indexes by position, so positions always match this
            // snapshot.
            val rewards = state?.rewards?.filter { (it as RealmObject).isValid } ?: listOf()
            if (loadingState == Architecture.CLMLoadingState.LOADING) {
                // While loading, the section stays visible even when there are no rewards yet,
                // showing the shimmer without the title.
                rewardsDashboardComponentMainLayout.visibility = View.VISIBLE

                rewardsDashboardComponentTitleRoot.visibility = View.GONE
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            } else {
                rewardsDashboardComponentTitleRoot.visibility = View.VISIBLE
                shimmerLayout.visibility = View.GONE
                shimmerLayout.stopShimmer()

                // INFO: Do not display rewards if list is empty
                if (rewards.isEmpty()) {
                    // Returning here means the list is not re-rendered for an empty, non-loading
                    // state.
                    rewardsDashboardComponentMainLayout.visibility = View.GONE
                    return@render
                } else {
                    rewardsDashboardComponentMainLayout.visibility = View.VISIBLE
                }
            }
            // The list also receives loadingState, and the adapter closes over this render's
            // rewards and state.
            rewardsDashboardComponentList.render(
                object : Architecture.CLMListView.Renderable {
                    override val size: Int get() = rewards.size
                    override fun onCreateView(view: View, viewType: Int) {
                        // Every card gets the same cached width, no matter which view type it is.
                        view.layoutParams.width = getMultiItemWidth()
                    }

                    override fun bindView(view: View, position: Int) {
                        val rewardBinding = ItemRewardDashboardComponentSrbBinding.bind(view)
                        val reward = rewards[position]
                        renderRewardItem(
                            rewardBinding,
                            reward,
                            state?.currencySign,
                            state?.isLoggedIn ?: false,
                            state?.customer?.mainPointsBalance ?: 0L
                        )
                    }

                    override fun onItemClick(item: View, position: Int) {
                        val reward = rewards[position]
                        // Details are opened by the reward's code, wrapped in the reward details
                        // arguments.
                        router.nextScreen(
                            EkoRewardsDashboardComponentController.Companion.REWARD_DASHBOARD_ROUTE(
                                RewardContract.RewardDetailsArgs(reward.code)
                            )
                        )
                    }
                }, loadingState
            )
        }
    }

    private fun renderRewardItem(
        view: ItemRewardDashboardComponentSrbBinding,
        reward: Reward,
        defaultCurrencySign: String?,
        isLoggedIn: Boolean,
        pointsBalance: Long?
    ) {
        // The placeholder drawable is passed for use in place of the reward's best image.
        view.itemImage.let {
            imageRenderer.render(it, reward.theBestImageId, R.drawable.placeholder_eko, false)
        }
        view.itemTitle.text = reward.name

        // An empty category name hides the label, so recycled cards do not show a previous
        // reward's category.
        if (reward.categoryName.isNotEmpty()) {
            with(view.itemCategory) {
                visibility = View.VISIBLE
                text = reward.categoryName
            }
        } else {
            view.itemCategory.visibility = View.GONE
        }
        // The listener is set on every bind, which replaces the listener from a recycled card with
        // one for this reward.
        view.itemRightActionImage.setOnDebouncedClickListener {
            if (isLoggedIn) {
                // Success and error are both handled by empty callbacks, so nothing on the card
                // changes here in response to the click.
                wishlistUseCase.onAddToWishlistClicked(reward).subscribeBy(
                    onComplete = { },
                    onError = { }
                )
            } else {
                showAnonymousBottomPanel()
            }
        }

        // A null isInWishlist is treated the same as false and shows the empty icon.
        if (reward.isInWishlist == true) {
            view.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
        } else {
            view.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_off)
        }

        // The plan with the most points is shown. Plans with null points sort last, and if there
        // are no plans the price is cleared and the tracker is hidden.
        view.itemPrice.text = null
        // The top plan is rendered as spannable text; an empty pointType is passed as null, with
        // the generic points sign used as the label in place of the plan's point type name.
        reward.pricePlans.sortedByDescending { it.points }
            .firstOrNull()?.let { pricePlan ->
                view.itemPrice.setText(
                    EkoRedemptionUtil.renderPriceText(
                        view.root.context,
                        pricePlan.points,
                        pricePlan.pointType.ifEmpty { null },
                        if (pricePlan.pointType.isEmpty()) view.root.context.getString(R.string.labels_common_points_sign) else pricePlan.pointTypeName,
                        pricePlan.money,
                        defaultCurrencySign,
                        true
                    ), TextView.BufferType.SPANNABLE
                )

                // Example: price 500 and balance 200 gives max 500, progress 200 and the SECONDARY
                // style; a balance of 800 gives progress 0 and the FULL style.
                if (pointsBalance != null && pricePlan.points != null) {
                    view.itemProgressTracker.visibility = View.VISIBLE
                    view.itemProgressTracker.max = pricePlan.points!!.toInt()
                    // The bar fills to the balance only when the price is higher. Otherwise it
                    // takes the FULL style with progress 0, so a recycled card keeps no old value.
                    if (pricePlan.points!!.toInt() > pointsBalance.toInt()) {
                        view.itemProgressTracker.progress = pointsBalance.toInt()
                        view.itemProgressTracker.setStyle(EkoProgressBarStyles.SECONDARY)
                    } else {
                        view.itemProgressTracker.progress = 0
                        view.itemProgressTracker.setStyle(EkoProgressBarStyles.FULL)
                    }
                } else {
                    view.itemProgressTracker.visibility = View.GONE
                }
            } ?: run { view.itemProgressTracker.visibility = View.GONE }
    }

    /**
     * Both parts of the renderer are supplied separately: the wishlist use case at construction
     * and the router through the UsesRouter property.
     */
    class EkoRewardsRendererBuilder(
        val wishlistUseCase: WishlistContract.WishlistUseCase,
    ) : DashboardComponentContract.DashboardComponentRenderer.Builder<EkoSrbRewardsDashboardComponentController.Companion.EkoSrbRewardsDashboardComponentViewState>,
        DashboardComponentContract.UsesRouter {
        override var router: Architecture.Router? = null

        override fun build(view: View): DashboardComponentContract.DashboardComponentRenderer<EkoSrbRewardsDashboardComponentController.Companion.EkoSrbRewardsDashboardComponentViewState> {
            // If router is still null when build runs, a plain Exception is thrown and no renderer
            // is created.
            return EkoSrbRewardsDashboardComponentRenderer(
                view,
                router ?: throw Exception("Cannot initialize builder"),
                wishlistUseCase
            )
        }
    }
}
