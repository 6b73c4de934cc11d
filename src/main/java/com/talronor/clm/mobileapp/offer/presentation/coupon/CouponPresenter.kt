/*
 * Forwards every view-state change from the coupon view model straight to the view's render. A
 * coupon tap becomes a route to that coupon's details, keyed by its id, and the presenter holds no
 * coupon data itself.
 */
package com.talronor.clm.mobileapp.offer.presentation.coupon

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.offer.OfferContract

/** Shows the coupons the view model lists; a tapped coupon opens its details. */
class CouponPresenter(
    val view: OfferContract.CouponView,
    private val router: Architecture.Router,
    viewModel: CouponViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<OfferContract.CouponViewState, CouponViewModel>(viewModel, uiEventHandler), OfferContract.CouponPresenter {

    override fun onViewStateChanged(state: OfferContract.CouponViewState) {
        view.render(state)
    }

    override fun toDetails(couponId: Long) {
        router.nextScreen(OfferContract.CouponDetailsRoute(couponId))
    }
}
