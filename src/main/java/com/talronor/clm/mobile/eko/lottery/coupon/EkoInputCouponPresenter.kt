/*
 * Wires the input coupon screen's event streams to the view model and router at construction.
 * Typed text is stored in the view model, and Join reads that stored code rather than the field.
 * Scan and back only navigate. Each state change comes back through onViewStateChanged to the
 * screen's render.
 */
package com.talronor.clm.mobile.eko.lottery.coupon

import com.talronor.clm.mobile.eko.enrollment.EKO_SCANNER_ROUTE
import com.talronor.clm.mobile.eko.lottery.EkoLotteryContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import io.reactivex.rxkotlin.addTo

/**
 * Join hands a non-blank code back to the lottery details screen; the scan icon opens the scanner,
 * whose code fills the field.
 */
internal class EkoInputCouponPresenter(
    private val view: EkoInputCouponScreen,
    viewModel: EkoInputCouponViewModel,
    private val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<EkoLotteryContract.EkoInputCouponViewState, EkoInputCouponViewModel>(viewModel, uiEventHandler) {

    init {
        view.codeChanges().subscribe { viewModel.setCouponCode(it) }.addTo(disposables)
        view.joinClicks().subscribe {
            // Trimming trace: "  AB12 " returns "AB12". A null, empty or all-blank code does
            // nothing, so the screen neither returns a code nor closes. The code is handed back
            // before previousScreen, while the screen still holds its fragment.
            viewModel.state.couponCode?.trim()?.takeIf { it.isNotEmpty() }?.let {
                view.returnCode(it)
                router.previousScreen()
            }
        }.addTo(disposables)
        // The scanner is opened with the COUPON_CODE type, and the screen's onSuccessBehaviour
        // accepts only results of that type.
        view.scanClicks().subscribe { router.nextScreen(EKO_SCANNER_ROUTE(EkoLotteryContract.COUPON_CODE)) }.addTo(disposables)
        view.backClicks().subscribe { router.previousScreen() }.addTo(disposables)
    }

    override fun onViewStateChanged(state: EkoLotteryContract.EkoInputCouponViewState) {
        view.render(state)
    }
}
