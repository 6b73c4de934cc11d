/*
 * Presenter of the basket checkout. It forwards row actions to the view model and navigates to the
 * rewards and summary routes, logging an analytics click before the checkout navigation.
 */
package com.talronor.clm.mobile.eko.redemption.basket

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.basket.data.BasketItem
import io.reactivex.rxkotlin.addTo

/** The basket checkout: quantities and deletions go to the server; checkout opens the summary. */
class EkoBasketCheckoutPresenter(
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    val view: BasketContract.BasketCheckoutView,
    val router: Architecture.Router,
    viewModel: BasketContract.BasketCheckoutViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics
) : BasePresenter<BasketContract.BasketCheckoutViewState, BasketContract.BasketCheckoutViewModel>(viewModel, uiEventHandler),
    BasketContract.BasketCheckoutPresenter {

    init {
        view.checkoutClicks().subscribe {
            // Logged before navigating, under a fixed button identifier.
            analytics.logButtonClickEvent("BasketCheckoutScreen.checkoutButton")
            router.nextScreen(BasketContract.BasketRoute.BasketSummaryRoute)
        }.addTo(disposables)
    }

    override fun onViewStateChanged(state: BasketContract.BasketCheckoutViewState) = view.render(state)

    override fun onRewardsTitleClicked() = router.nextScreen(BasketContract.BasketRoute.BasketRewardsRoute)

    /**
     * Deletion goes straight to the view model, with no confirmation step here.
     */
    override fun onDeleteClicked(item: BasketItem) = viewModel.delete(item)

    override fun onQuantityChanged(item: BasketItem, quantity: Int) {
        // An unchanged quantity is ignored; for example, setting 2 on an item already at 2 sends
        // nothing, so only real changes reach changeQuantity.
        if (quantity != item.quantity) viewModel.changeQuantity(item, quantity)
    }
}
