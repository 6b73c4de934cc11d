/*
 * Drives the srb reward details screen from view clicks and view-model results. Back and buy are
 * subscribed once in init and disposed with the presenter. The screen calls the public methods for
 * price plans, wishlist hearts and related rewards, and every state change goes to view.render.
 * Guests never reach the view model for buy or wishlist; they get the anonymous panel instead. A
 * successful add-to-basket result opens the basket-or-continue panel, whose answers come back here
 * through the listener methods.
 */
package com.talronor.clm.mobile.eko.srb.redemption.reward.details

import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.redemption.reward.EkoRewardContract
import com.talronor.clm.mobile.eko.redemption.util.EkoBasketOrContinueBottomPanel
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The srb reward details, as the eko ones: back, buy (a guest gets the login panel), a price plan
 * chosen, the wishlist hearts, a related reward opened; once added, the basket-or-continue panel.
 */
class EkoSrbRewardDetailsPresenter(
    val view: EkoSrbRewardDetailsScreen,
    viewModel: EkoSrbRewardDetailsViewModel,
    val router: Architecture.Router,
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    private val analytics: ClmAnalytics = injector(view.context).instance(),
    uiEventHandler: Architecture.UiEventHandler,
    val uiEventResolver: Architecture.UiEventResolver
) : BasePresenter<EkoSrbRewardDetailsViewState, EkoSrbRewardDetailsViewModel>(viewModel, uiEventHandler),
    EkoBasketOrContinueBottomPanel.BasketOrContinueBottomPanelListener {

    init {
        // Subscriptions go into the base presenter's disposables, so they end together with the
        // presenter.
        view.leftActionImageClicks().subscribeBy { router.previousScreen() }.addTo(disposables)
        view.buyButtonClicks().subscribeBy {
            analytics.logButtonClickEvent("RewardsDetailsScreen.addBasketButton")
            // Login is read from the current state at click time, not when the subscription was
            // made.
            if (viewModel.state.isLoggedIn) viewModel.addToBasket() else showAnonymousBottomPanel()
        }.addTo(disposables)
    }

    override fun onViewStateChanged(state: EkoSrbRewardDetailsViewState) = view.render(state)

    /**
     * Only the add-to-basket result is handled here; every other success goes to the base handler.
     * The panel gets this presenter as its listener and the basket items carried by the result.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        if (successResult is EkoRewardContract.AddedToBasketSuccessResult) {
            navigator.showCLMDialog(EkoBasketOrContinueBottomPanel.getInstance(this,
                EkoBasketOrContinueBottomPanel.BasketOrContinueBottomPanelConfig(successResult.basketItems)), "EkoBasketOrContinueBottomPanel")
        } else super.handleSuccessEvent(successResult)
    }

    fun onChangePricePlanClicked(pricePlan: PricePlan) = viewModel.onChangePricePlanClicked(pricePlan)

    /**
     * Does nothing while the state holds no reward.
     */
    fun addMainRewardToWishlist() {
        viewModel.state.reward?.let { addRewardToWishlist(it) }
    }

    fun addRewardToWishlist(reward: Reward) {
        // The click is logged before the login check, so guest taps that end in the panel are
        // counted too.
        analytics.logButtonClickEvent("RewardsDetailsScreen.addToWishlistButton", reward.code, ClmAnalytics.ClmAnalyticsContentType.REWARD)
        if (viewModel.state.isLoggedIn) viewModel.onAddToWishlistClicked(reward) else showAnonymousBottomPanel()
    }

    fun toRewardDetails(code: String) =
        router.nextScreen(RewardContract.RewardDetailsRoute.RewardMoreDetailsRoute(RewardContract.RewardDetailsArgs(code)))

    /**
     * The same wishlist guest message is shown for guest taps on buy and on the wishlist hearts.
     */
    private fun showAnonymousBottomPanel() = navigator.showCLMDialog(EkoAnonymousBottomPanel.getInstance(
        EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(view.context.getString(R.string.labels_reward_add_to_wishlist_guest_message))),
        "EkoAnonymousBottomPanel")

    /**
     * Basket goes on to the checkout route from the details screen.
     */
    override fun basketOrContinueBottomPanelBasketClicked() = router.nextScreen(RewardContract.RewardDetailsRoute.RewardToBasketCheckoutRoute)

    /**
     * Continue leaves navigation unchanged.
     */
    override fun basketOrContinueBottomPanelContinueClicked() {}
}
