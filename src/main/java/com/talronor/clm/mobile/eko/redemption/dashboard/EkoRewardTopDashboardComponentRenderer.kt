/*
 * Renders the rewards strip on the dashboard from a view state that holds rewards, a currency sign
 * and a login flag. The nested builder must get its router before build is called, and then
 * creates the renderer for a view. Each render call drops rewards whose Realm objects are no
 * longer valid, sets the section's visibility from the loading state and the remaining count, and
 * hands an anonymous Renderable to the list view. That Renderable sizes each card from a cached
 * width, fills it through renderRewardItem and routes item clicks to reward details. Wishlist taps
 * call the wishlist use case for logged-in users and open a guest panel otherwise.
 */
package com.talronor.clm.mobile.eko.redemption.dashboard

import android.view.View
import android.widget.TextView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemRewardCardEkoBinding
import com.talronor.clm.mobile.eko.databinding.ViewRewardTopDashboardComponentEkoBinding
import com.talronor.clm.mobile.eko.redemption.util.EkoRedemptionUtil
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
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

class EkoRewardTopDashboardComponentRenderer(val view: View, val router: Architecture.Router, val wishlistUseCase: WishlistContract.WishlistUseCase) :
    DashboardComponentContract.DashboardComponentRenderer<EkoRewardTopDashboardComponentController.Companion.EkoRewardTopDashboardComponentViewState> {

    /**
     * Both dependencies are resolved from the context's injector when the renderer is constructed,
     * so the context must already provide them.
     */
    val imageRenderer: ImageRenderer = view.context.injector.with(view.context).instance()
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen> = view.context.injector.kodein.instance()

    private val binding = ViewRewardTopDashboardComponentEkoBinding.bind(view)
    /**
     * Null until the first card is created; after that it holds the card width reused for the
     * renderer's lifetime.
     */
    private var singleItemWidth: Int? = null

    /**
     * Configures the list view once, with one skeleton card layout for loading and the Eko reward
     * card layout for items, before any render call.
     */
    init {
        binding.rewardTopDashboardComponentList.also {
            it.setLayoutSkeleton(R.layout.item_reward_card_skeleton, count = 1)
            it.toggleSkeletonOrientantionMode()
            it.setLayout(R.layout.item_reward_card_eko)
            it.toggleOrientantionMode()
            it.offNestedScrollingOnRecycler()
        }
    }

    override fun render(state: EkoRewardTopDashboardComponentController.Companion.EkoRewardTopDashboardComponentViewState?, loadingState: Architecture.CLMLoadingState) {
        // Each reward is cast to RealmObject, so a reward that is not a Realm object throws here.
        // Invalid objects, such as deleted ones or ones from a closed Realm, are skipped so that
        // binding never reads them.
        val validRewards = state?.rewards?.filter { (it as RealmObject).isValid } ?: emptyList()

        // Loading is checked first, so the section stays visible while loading even with no
        // rewards. An empty list outside loading hides the section and returns before the list
        // view is rendered.
        when {
            loadingState == Architecture.CLMLoadingState.LOADING -> binding.rewardTopDashboardComponentMainLayout.visibility = View.VISIBLE
            validRewards.isEmpty() -> {
                binding.rewardTopDashboardComponentMainLayout.visibility = View.GONE
                return
            }
            else -> binding.rewardTopDashboardComponentMainLayout.visibility = View.VISIBLE
        }

        binding.rewardTopDashboardComponentList.render(object : Architecture.CLMListView.Renderable {
            override val size: Int = validRewards.size

            override fun onCreateView(view: View, viewType: Int) {
                val itemView = ItemRewardCardEkoBinding.bind(view)
                // Every card gets the same width from getSingleItemWidth, so the first created
                // card fixes the value for all later ones.
                view.layoutParams.width = getSingleItemWidth()
                itemView.itemDateRoot.visibility = View.GONE
            }

            override fun bindView(view: View, position: Int) {
                val itemView = ItemRewardCardEkoBinding.bind(view)
                renderRewardItem(itemView, validRewards[position], state?.currencySign, state?.isLoggedIn ?: false)
            }

            override fun onItemClick(item: View, position: Int) {
                // The position indexes the validRewards list captured by this render, so the
                // reward code matches the card that was bound.
                router.nextScreen(EkoRewardsDashboardComponentController.Companion.REWARD_DASHBOARD_ROUTE(RewardContract.RewardDetailsArgs(validRewards[position].code)))
            }
        }, loadingState)
    }

    private fun renderRewardItem(view: ItemRewardCardEkoBinding, reward: Reward, defaultCurrencySign: String?, isLoggedIn: Boolean) {
        imageRenderer.render(view.itemImage, reward.theBestImageId, R.drawable.placeholder_eko, false)

        view.itemTitle.text = reward.name

        if (reward.categoryName.isNotEmpty()){
            view.itemCategory.visibility = View.VISIBLE
            view.itemCategory.text = reward.categoryName
        }else{
            view.itemCategory.visibility = View.GONE
        }

        // The listener is set again on every bind, so a reused card never keeps the previous
        // reward's action. isLoggedIn is the value from this render. Both result callbacks are
        // empty, so the icon only changes when a later render reports isInWishlist.
        view.itemRightActionImage.setOnDebouncedClickListener { if (isLoggedIn) {
            wishlistUseCase.onAddToWishlistClicked(reward).subscribeBy({}, {})} else {showAnonymousBottomPanel()} }
        if (reward.isInWishlist) {
            view.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
        } else {
            view.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_off)
        }

        // Only the first price plan is shown; with no plans, itemPrice is cleared. An empty
        // pointType passes a null type and the generic points sign as its label.
        view.itemPrice.text = null
        reward.pricePlans.firstOrNull()?.let {
            view.itemPrice.setText(EkoRedemptionUtil.renderPriceText(
                    view.root.context,
                    it.points,
                    if (it.pointType.isEmpty()) null else it.pointType,
                    if (it.pointType.isEmpty()) view.root.context.getString(R.string.labels_common_points_sign) else it.pointTypeName,
                    it.money,
                    defaultCurrencySign,
                    false),
                TextView.BufferType.SPANNABLE)
        }
    }

    // Screen width minus an 18dp margin on each side, computed once and cached
    private fun getSingleItemWidth(): Int {
        // For example, with widthPixels at 1080 and 18dp converting to 54px, the width is 1080 -
        // 108 = 972. A later change in screen width is not picked up because the cached value is
        // returned.
        return singleItemWidth ?: ((view.context.resources.displayMetrics.widthPixels - CLMResourcesResolver.convertDpToPx(18,view.context) * 2).also { singleItemWidth = it })
    }

    private fun showAnonymousBottomPanel() {
        // The fixed tag is passed along with the dialog to the navigator's showCLMDialog.
        navigator.showCLMDialog(EkoAnonymousBottomPanel.getInstance(EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(view.context.getString(R.string.labels_reward_add_to_wishlist_guest_message))), "EkoAnonymousBottomPanel")
    }

    class EkoRewardTopRendererBuilder(val wishlistUseCase: WishlistContract.WishlistUseCase) : DashboardComponentContract.DashboardComponentRenderer.Builder<EkoRewardTopDashboardComponentController.Companion.EkoRewardTopDashboardComponentViewState>,
        DashboardComponentContract.UsesRouter {
        /**
         * This must be assigned before build, because build reads it.
         */
        override var router: Architecture.Router? = null
        override fun build(view: View): DashboardComponentContract.DashboardComponentRenderer<EkoRewardTopDashboardComponentController.Companion.EkoRewardTopDashboardComponentViewState> {
            // Without a router, build throws instead of creating a renderer.
            return router?.let {
                EkoRewardTopDashboardComponentRenderer(view, it, wishlistUseCase)
            } ?: throw Exception("Cannot initialize builder")
        }
    }
}
