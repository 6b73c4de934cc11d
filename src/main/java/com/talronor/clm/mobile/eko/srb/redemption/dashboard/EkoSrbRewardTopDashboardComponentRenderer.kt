/*
 * Renders a dashboard strip of reward cards from a view state, and builds it through a builder
 * that needs a router before building. The constructor binds the view and sets up the list once.
 * Each render call filters the rewards, shows or hides the component based on loading state and
 * emptiness, then gives the list a Renderable backed by that filtered list. Each card is filled by
 * renderRewardItem: image, title, category, wishlist action, and price and progress from the
 * highest-points price plan. Card width comes from the screen width and is cached after the first
 * card is created.
 */
package com.talronor.clm.mobile.eko.srb.redemption.dashboard

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talronor.clm.mobile.eko.redemption.dashboard.EkoRewardsDashboardComponentController
import com.talronor.clm.mobile.eko.redemption.util.EkoRedemptionUtil
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ItemRewardCardSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ViewRewardTopDashboardComponentSrbBinding
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobile.eko.util.style.EkoProgressBarStyles
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.components.resources.CLMResourcesResolver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import io.reactivex.rxkotlin.subscribeBy
import io.realm.RealmObject

class EkoSrbRewardTopDashboardComponentRenderer(
    val view: View,
    val router: Architecture.Router,
    val wishlistUseCase: WishlistContract.WishlistUseCase
) : DashboardComponentContract.DashboardComponentRenderer<EkoSrbRewardTopDashboardComponentController.Companion.EkoSrbRewardTopDashboardComponentViewState> {

    val imageRenderer: ImageRenderer = view.context.injector().with(view.context).instance()
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen> = view.context.injector().kodein.instance()
    /**
     * Holds the card width, which stays null until the first onCreateView computes it through
     * getSingleItemWidth.
     */
    private var singleItemWidth: Int? = null
    private val binding = ViewRewardTopDashboardComponentSrbBinding.bind(view)

    /**
     * Runs once per renderer, before any render call, so the list already has a one-item skeleton,
     * the card layout and its orientation modes, with nested scrolling switched off.
     */
    init {
        binding.rewardTopDashboardComponentList.apply {
            setLayoutSkeleton(R.layout.item_reward_card_skeleton, count = 1)
            toggleSkeletonOrientantionMode()
            setLayout(R.layout.item_reward_card_srb)
            toggleOrientantionMode()
            offNestedScrollingOnRecycler()
        }
    }

    override fun render(
        state: EkoSrbRewardTopDashboardComponentController.Companion.EkoSrbRewardTopDashboardComponentViewState?,
        loadingState: Architecture.CLMLoadingState
    ) {
        // Skip rewards whose Realm objects are no longer valid
        val rewardsList = state?.rewards?.filter { (it as RealmObject).isValid } ?: emptyList()
        // During LOADING the component stays visible even with no rewards, because the same
        // loading state is passed to the list render below.
        if (loadingState == Architecture.CLMLoadingState.LOADING) {

            with(binding) {
                rewardTopDashboardComponentMainLayout.isVisible = true
            }
        } else {
            // Outside loading, an empty filtered list hides the whole component and returns before
            // the list render, so the list is not given an empty Renderable.
            if (rewardsList.isEmpty()) {
                with(binding) {
                    rewardTopDashboardComponentMainLayout.isGone = true
                }
                return
            } else {
                with(binding) {
                    rewardTopDashboardComponentMainLayout.isVisible = true
                }
            }
        }

        binding.rewardTopDashboardComponentList.render(object : Architecture.CLMListView.Renderable {
            // The size is read from the rewardsList captured by this render call, so positions in
            // bindView and onItemClick index that same filtered list.
            override val size: Int get() = rewardsList.size

            override fun onCreateView(view: View, viewType: Int) {
                ItemRewardCardSrbBinding.bind(view).apply {
                    // Each new card view gets the same full width, and its date row is hidden once
                    // here rather than on every bind.
                    view.layoutParams.width = getSingleItemWidth()
                    itemDateRoot.isGone = true
                }
            }

            override fun bindView(view: View, position: Int) {
                ItemRewardCardSrbBinding.bind(view).apply {
                    val rewardItem = rewardsList[position]
                    // The fallbacks of not logged in and a zero balance apply only when state is
                    // null.
                    renderRewardItem(
                        this,
                        rewardItem,
                        state?.currencySign,
                        state?.isLoggedIn ?: false,
                        state?.customer?.mainPointsBalance ?: 0L
                    )
                }
            }

            override fun onItemClick(item: View, position: Int) {
                // Opens the reward details screen, which is keyed only by the reward code.
                val rewardItem = rewardsList[position]
                router.nextScreen(
                    EkoRewardsDashboardComponentController.Companion.REWARD_DASHBOARD_ROUTE(
                        RewardContract.RewardDetailsArgs(rewardItem.code)
                    )
                )
            }

        }, loadingState)
    }

    private fun renderRewardItem(
        view: ItemRewardCardSrbBinding,
        reward: Reward,
        defaultCurrencySign: String?,
        isLoggedIn: Boolean,
        pointsBalance: Long?
    ) {
        imageRenderer.render(view.itemImage, reward.theBestImageId, R.drawable.placeholder_eko, false)

        view.itemTitle.text = reward.name

        if (reward.categoryName.isNotEmpty()) {
            view.itemCategory.text = reward.categoryName
            view.itemCategory.isVisible = true
        } else {
            view.itemCategory.isGone = true
        }

        // isLoggedIn is captured when the card is bound, so a click uses the login state from the
        // last render. A guest gets the anonymous panel instead of the wishlist call, whose
        // completion and error callbacks are both empty.
        view.itemRightActionImage.setOnDebouncedClickListener {
            if (isLoggedIn) {
                wishlistUseCase.onAddToWishlistClicked(reward).subscribeBy(
                    onError = { },
                    onComplete = { }
                )
            } else {
                showAnonymousBottomPanel()
            }
        }

        // The wishlist action is always hidden, but its icon is still chosen from isInWishlist
        // below.
        view.itemRightActionImage.isGone = true
        if (reward.isInWishlist) {
            view.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
        } else {
            view.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_off)
        }

        // Price and progress are based on the most expensive price plan; without plans the price is cleared.
        view.itemPrice.text = null
        // The plan is chosen by descending points, so plans of 500 and 1200 points give 1200. An
        // empty pointType is passed as null, and then the generic points sign label is used in
        // place of pointTypeName.
        reward.pricePlans.sortedByDescending { it.points }.firstOrNull()?.also { pricePlan ->
            val rewardPriceFormatted = EkoRedemptionUtil.renderPriceText(
                view.root.context,
                pricePlan.points,
                pricePlan.pointType.ifEmpty { null },
                if (pricePlan.pointType.isEmpty()) view.root.context.getString(R.string.labels_common_points_sign) else pricePlan.pointTypeName,
                pricePlan.money,
                defaultCurrencySign,
                false
            )
            view.itemPrice.setText(rewardPriceFormatted, TextView.BufferType.SPANNABLE)
            // The balance passed from render is never null, so the tracker hides here only when
            // the plan has no points. With a plan of 1200 points and a balance of 300, max is 1200
            // and progress is 300 in the SECONDARY style. With a balance of 1500, progress is set
            // to 0 in the FULL style.
            if (pointsBalance != null && pricePlan.points != null) {
                view.itemProgressTracker.isVisible = true
                view.itemProgressTracker.max = pricePlan.points!!.toInt()
                if (pricePlan.points!!.toInt() > pointsBalance.toInt()) {
                    view.itemProgressTracker.progress = pointsBalance.toInt()
                    view.itemProgressTracker.setStyle(EkoProgressBarStyles.SECONDARY)
                } else {
                    view.itemProgressTracker.progress = 0
                    view.itemProgressTracker.setStyle(EkoProgressBarStyles.FULL)
                }
            } else {
                view.itemProgressTracker.isGone = true
            }
        } ?: kotlin.run {
            // A reward with no price plans keeps the cleared price and shows no progress tracker.
            view.itemProgressTracker.isGone = true
        }
    }

    /**
     * Shows the guest message in the anonymous bottom panel, registered under a fixed dialog tag.
     */
    private fun showAnonymousBottomPanel() {
        navigator.showCLMDialog(
            EkoAnonymousBottomPanel.getInstance(
                EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(view.context.getString(R.string.labels_reward_add_to_wishlist_guest_message))
            ), "EkoAnonymousBottomPanel"
        )
    }

    // Screen width minus horizontal margins, computed once and cached
    private fun getSingleItemWidth(): Int {
        // If 18 dp converts to 54 px, a 1080-px-wide screen gives 1080 − 2 × 54 = 972. The value
        // is not recomputed later, even if the display width changes.
        singleItemWidth?.let { return it }
        val width = view.context.resources.displayMetrics.widthPixels
        val itemWidth = width - CLMResourcesResolver.convertDpToPx(18, view.context) * 2
        singleItemWidth = itemWidth
        return itemWidth
    }

    /**
     * The framework sets the router through UsesRouter, and it must be set before build is called.
     */
    class EkoSrbRewardTopRendererBuilder(
        val wishlistUseCase: WishlistContract.WishlistUseCase
    ) : DashboardComponentContract.DashboardComponentRenderer.Builder<EkoSrbRewardTopDashboardComponentController.Companion.EkoSrbRewardTopDashboardComponentViewState>,
        DashboardComponentContract.UsesRouter {

        override var router: Architecture.Router? = null

        override fun build(view: View): DashboardComponentContract.DashboardComponentRenderer<EkoSrbRewardTopDashboardComponentController.Companion.EkoSrbRewardTopDashboardComponentViewState> {
            // A missing router fails at build time with a generic Exception instead of creating a
            // renderer without navigation.
            val router = router ?: throw Exception("Cannot initialize builder")

            return EkoSrbRewardTopDashboardComponentRenderer(view, router, wishlistUseCase)
        }
    }
}
