/*
 * Wires the details screen's clicks to the view model and the router, renders each state, and
 * sends success events through uiEventResolver. onResume and onPause run only through their
 * lifecycle annotations, so the presenter must be registered as a lifecycle observer for the
 * status bar to change.
 */
package com.talronor.clm.mobile.eko.offer.presentation.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import io.reactivex.rxkotlin.addTo

/**
 * The main button activates the offer, or shows the coupon's barcode panel; the back button returns.
 * The status bar is transparent while the screen shows.
 */
class EkoOfferDetailsPresenter(
    val view: EkoOfferDetailsScreen,
    viewModel: EkoOfferDetailsViewModel,
    private val router: Architecture.Router,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    private val uiEventResolver: Architecture.UiEventResolver
) : BasePresenter<EkoOfferDetailsViewState, EkoOfferDetailsViewModel>(viewModel, uiEventHandler),
    CouponBarcodeBottomPanel.CouponBarcodeBottomPanelListener {

    init {
        view.activeButtonClicks().subscribe {
            // The state is read at click time, so the choice follows the latest data. isOfferType
            // wins over a present coupon. A coupon without a number opens the panel with an empty
            // string, and with neither an offer type nor a coupon the click does nothing.
            val coupon = viewModel.state.coupon
            if (viewModel.state.isOfferType) viewModel.acceptOffer()
            else if (coupon != null) navigator.showCLMDialog(
                CouponBarcodeBottomPanel.getInstance(this, CouponBarcodeBottomPanel.CouponBarcodeBottomPanelConfig(coupon.couponNumber ?: "")),
                CouponBarcodeBottomPanel::class.java.simpleName
            )
        }.addTo(disposables)
        view.leftActionImageClicks().subscribe { router.previousScreen() }.addTo(disposables)
    }

    override fun onViewStateChanged(state: EkoOfferDetailsViewState) {
        view.render(state)
    }

    override fun handleSuccessEvent(successResult: SuccessResult) {
        // Events that the resolver handles stop here; all others fall through to the base handler.
        if (!uiEventResolver.resolve(successResult)) super.handleSuccessEvent(successResult)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = view.setStatusBarTransparent()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = view.revertStatusBarColor()

    override fun couponBarcodeBottomPanelClosed() {}
}
