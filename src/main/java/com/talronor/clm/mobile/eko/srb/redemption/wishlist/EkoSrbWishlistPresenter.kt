/*
 * Drives the wishlist screen: each new view state is handed to the view, add-to-wishlist clicks go
 * to the view model, and an item click logs an analytics event and then routes to that reward's
 * details. Screen show and hide events are logged from the lifecycle start and stop callbacks.
 */
package com.talronor.clm.mobile.eko.srb.redemption.wishlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.github.salomonbrys.kodein.instance

/**
 * Unless passed in, analytics is resolved from the injector of the view's context when the
 * presenter is constructed.
 */
open class EkoSrbWishlistPresenter(
    val view: @JvmSuppressWildcards EkoSrbWishlistScreen,
    viewModel: EkoSrbWishlistViewModel,
    val router: @JvmSuppressWildcards Architecture.Router,
    val navigator: @JvmSuppressWildcards Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = injector(view.context).instance()
) : BasePresenter<EkoSrbWishlistViewState, EkoSrbWishlistViewModel>(viewModel, uiEventHandler) {

    /**
     * Logged on every start, and the matching hide event in onStop on every stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        analytics.logScreenShowEvent(ClmAnalyticsItemId.WishlistScreen::class.simpleName)
    }

    fun onWishlistItemClicked(reward: Reward) {
        // Logged before navigating, with the reward code as the item and WISHLIST as the content
        // type.
        analytics.logButtonClickEvent(
            ClmAnalyticsItemId.WishlistScreen::class.simpleName + ".addToWishListButton",
            reward.code,
            ClmAnalytics.ClmAnalyticsContentType.WISHLIST
        )
        // Only the reward code is passed on, not the Reward object.
        router.nextScreen(
            RewardContract.RewardDetailsArgs(reward.code)
        )
    }

    fun onAddToWishlistClicked(reward: Reward) {
        // The presenter does no work of its own here; the view model handles the click.
        viewModel.onAddToWishlistClicked(reward)
    }

    override fun onViewStateChanged(state: EkoSrbWishlistViewState) {
        // Base class handling runs before the view draws the new state.
        super.onViewStateChanged(state)
        view.render(state)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(ClmAnalyticsItemId.WishlistScreen::class.simpleName)
    }
}
