/*
 * Renders a horizontally scrolling dashboard strip of rewards, showing a shimmer skeleton while
 * loading and hiding the whole component when loading ends with no valid rewards. The controller's
 * view state reaches render, which filters out invalid Realm objects and hands a Renderable to the
 * list view; each item is sized from the screen width and filled by renderRewardItem. Item and
 * "see more" taps go through the router, while the wishlist icon either calls the wishlist use
 * case or, for guests, opens an anonymous bottom panel through the navigator. The nested builder
 * needs its router set before build is called.
 */
package com.talronor.clm.mobile.eko.redemption.dashboard

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemRewardDashboardComponentEkoBinding
import com.talronor.clm.mobile.eko.databinding.ViewRewardsDashboardComponentEkoBinding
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

class EkoRewardsDashboardComponentRenderer(val view: View, val router: Architecture.Router,
                                           val wishlistUseCase: WishlistContract.WishlistUseCase)
  : DashboardComponentContract.DashboardComponentRenderer<EkoRewardsDashboardComponentController.Companion.EkoRewardsDashboardComponentViewState> {
  /**
   * Resolved from the injector bound to this view's context, so images load against that context.
   */
  val imageRenderer = view.context.injector.with(view.context).instance<ImageRenderer>()
  val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen> = view.context.injector.instance()
  /**
   * A fractional count leaves a tenth of a third item visible at the edge.
   */
  private val horizontalItemsVisibleCount = 2.1
  private val binding = ViewRewardsDashboardComponentEkoBinding.bind(view)
  /**
   * Null until the first item view is created; after that, every item reuses this width.
   */
  private var multiItemWidth: Int? = null

  init {
    // The skeleton (three placeholder items) and the real item layout are both set once here,
    // before any render call, so render only has to supply data.
    with(binding.rewardsDashboardComponentList) {
      setLayoutSkeleton(R.layout.item_reward_dashboard_component_skeleton, count = 3)
      toggleSkeletonOrientantionMode()
      setLayout(R.layout.item_reward_dashboard_component_eko)
      toggleOrientantionMode()
      offNestedScrollingOnRecycler()
    }
    binding.rewardsDashboardComponentSeeMore.setOnDebouncedClickListener {
      router.nextScreen(EkoRewardsDashboardComponentController.Companion.REWARDS_DASHBOARD_ROUTE)
    }
  }

  // Item width chosen so that horizontalItemsVisibleCount items fit on screen; cached after first computation
  private fun getMultiItemWidth(): Int  = multiItemWidth ?: run {
    ((view.context.resources.displayMetrics.widthPixels - CLMResourcesResolver.convertDpToPx(40, view.context)) / horizontalItemsVisibleCount).toInt().apply {
      // Caches the result for later calls. For example, a 1080 px screen where 40 dp is 105 px
      // gives (1080 − 105) / 2.1 ≈ 464.3, which truncates to 464.
      multiItemWidth = this
    }
  }

  override fun render(state: EkoRewardsDashboardComponentController.Companion.EkoRewardsDashboardComponentViewState?, loadingState: Architecture.CLMLoadingState) {
    // The cast assumes every Reward is a RealmObject; Realm objects that are deleted or belong to
    // a closed Realm report isValid false and are dropped. A null state yields an empty list.
    val rewards = state?.rewards?.filter { (it as RealmObject).isValid } ?: emptyList()
    when (loadingState) {
      Architecture.CLMLoadingState.LOADING -> {
        binding.rewardsDashboardComponentMainLayout.isVisible = true
        binding.rewardsDashboardComponentTitleRoot.isVisible = false
        binding.shimmerLayout.isVisible = true
        binding.shimmerLayout.startShimmer()
      }
      else -> {
        binding.rewardsDashboardComponentTitleRoot.isVisible = true
        binding.shimmerLayout.isVisible = false
        binding.shimmerLayout.stopShimmer()
        // The early return skips the list render below, so a hidden component keeps whatever items
        // it last showed.
        if(rewards.isEmpty()) {
          binding.rewardsDashboardComponentMainLayout.isVisible = false
          return
        }
        binding.rewardsDashboardComponentMainLayout.isVisible = true
      }
    }

    // Reached while LOADING and for non-empty results; loadingState is forwarded so the list view
    // receives it along with the item count.
    binding.rewardsDashboardComponentList.render(object : Architecture.CLMListView.Renderable {
      override val size: Int get() = rewards.size

      override fun onCreateView(view: View, viewType: Int) {
        view.layoutParams.width = getMultiItemWidth()
      }

      override fun bindView(view: View, position: Int) {
        // When state is null, isLoggedIn falls back to false, so wishlist taps open the guest
        // panel.
        renderRewardItem(ItemRewardDashboardComponentEkoBinding.bind(view), rewards[position],
            state?.currencySign,state?.isLoggedIn ?: false)
      }

      override fun onItemClick(item: View, position: Int) {
        // Position indexes the filtered list captured by this render call.
        router.nextScreen(EkoRewardsDashboardComponentController.Companion.REWARD_DASHBOARD_ROUTE(RewardContract.RewardDetailsArgs(rewards[position].code)))
      }

    }, loadingState)
  }

  private fun renderRewardItem(view: ItemRewardDashboardComponentEkoBinding, reward: Reward, defaultCurrencySign: String?, isLoggedIn: Boolean) {
    imageRenderer.render(view.itemImage, reward.theBestImageId, R.drawable.placeholder_eko, false)
    view.itemTitle.text = reward.name
    if (reward.categoryName.isNotEmpty()) {
      view.itemCategory.isVisible = true
      view.itemCategory.text = reward.categoryName
    } else view.itemCategory.isVisible = false
    view.itemRightActionImage.setOnDebouncedClickListener {
      if (isLoggedIn) {
        // Completion and errors are both ignored. The icon is not changed here; it reflects
        // reward.isInWishlist only when the item is bound again.
        wishlistUseCase.onAddToWishlistClicked(reward).subscribeBy(
          onComplete = {},
          onError = {}
        )
      } else showAnonymousBottomPanel()
    }
    if (reward.isInWishlist) {
      view.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
    } else view.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_off)
    // Only the first price plan is shown. With no plans, itemPrice is cleared.
    view.itemPrice.text = null
    reward.pricePlans.firstOrNull()?.let {
      // An empty pointType is passed as null, and the label falls back to the generic points sign;
      // otherwise pointTypeName is used.
      val priceString = EkoRedemptionUtil.renderPriceText(view.root.context, it.points, it.pointType.ifEmpty { null },
        if (it.pointType.isEmpty()) view.root.context.getString(R.string.labels_common_points_sign) else it.pointTypeName,
          it.money, defaultCurrencySign, true)
      view.itemPrice.setText(priceString, TextView.BufferType.SPANNABLE)
    }
  }

  private fun showAnonymousBottomPanel() {
    // The string argument is the tag the dialog is shown under.
    navigator.showCLMDialog(EkoAnonymousBottomPanel.getInstance(EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(
      message = view.context.getString(R.string.labels_reward_add_to_wishlist_guest_message))), "EkoAnonymousBottomPanel")
  }

  class EkoRewardsRendererBuilder(val wishlistUseCase: WishlistContract.WishlistUseCase) :
      DashboardComponentContract.DashboardComponentRenderer.Builder<EkoRewardsDashboardComponentController.Companion.EkoRewardsDashboardComponentViewState>,
      DashboardComponentContract.UsesRouter {
    override var router: Architecture.Router? = null

    override fun build(view: View): DashboardComponentContract.DashboardComponentRenderer<EkoRewardsDashboardComponentController.Companion.EkoRewardsDashboardComponentViewState> {
      // The router must be assigned through UsesRouter before build; otherwise a generic Exception
      // is thrown.
      return EkoRewardsDashboardComponentRenderer(view, router ?: throw Exception("Cannot initialize builder"),
      wishlistUseCase)
    }
  }
}
