/*
 * Wires the summary screen's click streams to the view model and router, and turns the
 * OrderPlacedResult event into the next route.
 */
package com.talronor.clm.mobileapp.redemption.basket.presentation

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import io.reactivex.rxkotlin.addTo

/**
 * Orders the basket on the order button; once placed: the payment step when money is left to pay,
 * else the confirmation.
 */
class BasketSummaryPresenter(
    private val view: BasketContract.BasketSummaryView,
    private val router: Architecture.Router,
    viewModel: BasketContract.BasketSummaryViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<BasketContract.BasketSummaryViewState, BasketContract.BasketSummaryViewModel>(viewModel, uiEventHandler),
    BasketContract.BasketSummaryPresenter {

    /**
     * Subscriptions go into the presenter's disposables, so they end when BasePresenter disposes
     * them.
     */
    init {
        view.orderClicks().subscribe { viewModel.order() }.addTo(disposables)
        // The comment route gets null, not the basket's current comment.
        view.commentClicks().subscribe { router.nextScreen(BasketContract.BasketRoute.BasketCommentRoute(null)) }.addTo(disposables)
        view.paymentChangeClicks().subscribe { router.nextScreen(BasketContract.BasketRoute.BasketChangePaymentRoute) }.addTo(disposables)
    }

    override fun onViewStateChanged(state: BasketContract.BasketSummaryViewState) = view.render(state)

    override fun handleSuccessEvent(successResult: SuccessResult) {
        // A placed order with isPaymentMustCreate true goes to payment confirmation and otherwise
        // to basket confirmation, with the same args; any other success event goes to
        // BasePresenter.
        if (successResult is OrderPlacedResult) {
            val args = successResult.args
            router.nextScreen(if (args.isPaymentMustCreate) BasketContract.BasketRoute.PaymentConfirmationRoute(args)
                else BasketContract.BasketRoute.BasketConfirmationRoute(args))
        } else super.handleSuccessEvent(successResult)
    }
}
