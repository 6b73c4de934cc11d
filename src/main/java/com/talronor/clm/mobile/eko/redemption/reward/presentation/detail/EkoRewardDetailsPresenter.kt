/*
 * Drives the reward details screen by turning view clicks into view model calls, navigation and
 * analytics, and by passing each new view state to the view. The init block wires the back and buy
 * clicks once and adds their subscriptions to the shared disposables. Lifecycle callbacks pair
 * screen show and hide analytics on start and stop, and switch the status bar between transparent
 * and reverted on resume and pause. Basket and wishlist actions reach the view model only for
 * logged-in users, while guests get an anonymous bottom panel. A successful basket add opens a
 * basket-or-continue panel that reports its button clicks back to this presenter.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.redemption.reward.EkoRewardContract
import com.talronor.clm.mobile.eko.redemption.util.EkoBasketOrContinueBottomPanel
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class EkoRewardDetailsPresenter(
		val view: EkoRewardDetailsScreen,
		viewModel: EkoRewardDetailsViewModel,
		val router: Architecture.Router,
		val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
		private val analytics: ClmAnalytics = injector(view.context).instance(),
		uiEventHandler: Architecture.UiEventHandler,
		val uiEventResolver: Architecture.UiEventResolver,
) : BasePresenter<EkoRewardDetailsViewState, EkoRewardDetailsViewModel>(viewModel, uiEventHandler), EkoBasketOrContinueBottomPanel.BasketOrContinueBottomPanelListener {

	/**
	 * Passes every state to the view as it is, with no filtering or diffing.
	 */
	override fun onViewStateChanged(state: EkoRewardDetailsViewState) {
		view.render(state)
	}

	init {
		with(view) {
			// Subscriptions go into disposables so they can be released together with the
			// presenter's other subscriptions.
			leftActionImageClicks().subscribeBy {
				router.previousScreen()
			}.addTo(disposables)
			buyButtonClicks().subscribeBy { addToBasket() }.addTo(disposables)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onStart() {
		// The show event here pairs with the hide event in onStop, both keyed by the reward id
		// from the screen arguments.
		analytics.logScreenShowEvent(
				ClmAnalyticsItemId.RewardsDetailsScreen::class.simpleName,
				viewModel.rewardDetailsArgs.rewardId,
				ClmAnalytics.ClmAnalyticsContentType.REWARD
		)
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun setStatusBarTransparent() {
		// The transparent bar lasts only while the screen is resumed, and revertStatusBarColor on
		// pause restores it before another screen takes over.
		view.setStatusBarTransparent()
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun revertStatusBarColor() {
		view.revertStatusBarColor()
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	fun onStop() {
		analytics.logScreenHideEvent(
				ClmAnalyticsItemId.RewardsDetailsScreen::class.simpleName,
				viewModel.rewardDetailsArgs.rewardId,
				ClmAnalytics.ClmAnalyticsContentType.REWARD
		)
	}

	override fun handleSuccessEvent(successResult: SuccessResult) {
		// Only the add-to-basket result is handled here, and every other success result falls
		// through to the base presenter's handling.
		when (successResult) {
			is EkoRewardContract.AddedToBasketSuccessResult -> showBasketOrContinueBottomPanel(successResult.basketItems)
			else -> super.handleSuccessEvent(successResult)
		}
	}

	fun onChangePricePlanClicked(pricePlan: PricePlan) {
		viewModel.onChangePricePlanClicked(pricePlan)
	}

	private fun addToBasket() {
		// The click is logged before the login check, so taps from guests are counted too.
		analytics.logButtonClickEvent("${ClmAnalyticsItemId.RewardsDetailsScreen::class.simpleName}.addBasketButton")

		if (viewModel.state.isLoggedIn) {
			viewModel.addToBasket()
		} else {
			showAnonymousBottomPanel()
		}
	}

	fun addMainRewardToWishlist() {
		// Does nothing while the state holds no reward.
		viewModel.state.reward?.let { addRewardToWishlist(it) }
	}

	fun addRewardToWishlist(reward: Reward) {
		// Unlike the basket click, this event carries the reward code as its content id.
		analytics.logButtonClickEvent(
				"${ClmAnalyticsItemId.RewardsDetailsScreen::class.simpleName}.addToWishlistButton",
				reward.code,
				ClmAnalytics.ClmAnalyticsContentType.REWARD
		)

		if (viewModel.state.isLoggedIn) {
			viewModel.onAddToWishlistClicked(reward)
		} else {
			// Guests see the same panel and message as for the basket action.
			showAnonymousBottomPanel()
		}

	}

	fun toRewardDetails(code: String) {
		// Opens the more-details route for the given code, which may be a reward other than the
		// one on this screen.
		router.nextScreen(RewardContract.RewardDetailsRoute.RewardMoreDetailsRoute(RewardContract.RewardDetailsArgs(code)))
	}

	private fun showBasketOrContinueBottomPanel(basketItems: Int) {
		// Passing this as the listener routes the panel's buttons to the two overrides below, and
		// the string is the dialog's tag.
		navigator.showCLMDialog(EkoBasketOrContinueBottomPanel.getInstance(this, EkoBasketOrContinueBottomPanel.BasketOrContinueBottomPanelConfig(basketItems)),
				"EkoBasketOrContinueBottomPanel")
	}

	private fun showAnonymousBottomPanel() {
		navigator.showCLMDialog(
				EkoAnonymousBottomPanel.getInstance(EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(
						view.context.getString(R.string.labels_reward_add_to_wishlist_guest_message)
				)),
				"EkoAnonymousBottomPanel"
		)
	}

	override fun basketOrContinueBottomPanelBasketClicked() {
		// Moves on to basket checkout without checking the login state again.
		router.nextScreen(RewardContract.RewardDetailsRoute.RewardToBasketCheckoutRoute)
	}

	override fun basketOrContinueBottomPanelContinueClicked() {

	}
}
