/*
 * Presents the reward list. Each new view state from the base presenter's view model goes to the
 * view to render, and a tap on a reward routes to its details by code. Wishlist taps are logged to
 * analytics first, then either forwarded to the view model for signed-in users or answered with a
 * sign-in panel for guests. When no analytics instance is passed in, it is resolved from the
 * view's context.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.github.salomonbrys.kodein.instance

open class EkoRewardListPresenter(

    val view: RewardContract.RewardsListView,
    val router: Architecture.Router,
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    viewModel: RewardContract.RewardListViewModel,
    uiEventHandler: Architecture.UiEventHandler,

    private val analytics: ClmAnalytics = injector(view.getContext()).instance()
) : BasePresenter<RewardContract.RewardListViewState, RewardContract.RewardListViewModel>(viewModel, uiEventHandler),
    RewardContract.RewardsListPresenter {

    override fun onViewStateChanged(state: RewardContract.RewardListViewState) {
        view.render(state)
    }

    override fun toRewardDetails(code: String) {
        router.nextScreen(RewardContract.RewardDetailsArgs(code))
    }

    override fun onAddToWishlistClicked(reward: Reward) {
        // Logging runs before the login check, so guest taps are recorded too. The item id is the
        // RewardsScreen class's simple name followed by ".addToWishListButton".
        analytics.logButtonClickEvent(
            ClmAnalyticsItemId.RewardsScreen::class.simpleName + ".addToWishListButton",
            reward.code,
            ClmAnalytics.ClmAnalyticsContentType.REWARD
        )
        // The login flag is read from the view model's current state at the moment of the tap.
        if (viewModel.state.isLoggedIn) {
            viewModel.onAddToWishlistClicked(reward)
        } else {
            showAnonymousBottomPanel()
        }
    }

    // Guests cannot use the wishlist, so they are asked to sign in instead.
    private fun showAnonymousBottomPanel() {
        // The panel gets its message from string resources and is shown under the tag
        // "EkoAnonymousBottomPanel".
        navigator.showCLMDialog(
            EkoAnonymousBottomPanel.getInstance(
                EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(
                    view.getContext().getString(R.string.labels_reward_add_to_wishlist_guest_message)
                )
            ),
            "EkoAnonymousBottomPanel"
        )
    }
}
