/*
 * For each Done click, this presenter logs an analytics event and then asks the router for the
 * next screen. It also forwards each view state from the view model unchanged to the view's
 * render.
 */
package com.talronor.clm.mobile.eko.lottery.details.won

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.redemption.lottery.presentation.won.LotteryWonContract
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/** Shows the prize won; Done goes on (the router opens My coupons, where the prize coupon is). */
class EkoLotteryWonPresenter(
    val router: Architecture.Router,
    val view: LotteryWonContract.LotteryWonView,
    viewModel: LotteryWonContract.LotteryWonViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics
) : BasePresenter<LotteryWonContract.LotteryWonViewState, LotteryWonContract.LotteryWonViewModel>(viewModel, uiEventHandler), Architecture.Presenter {

    init {
        // Subscribed once, during construction, so the view must be able to hand out doneClicks by
        // the time the presenter is built; the subscription is kept in the base's disposables.
        view.doneClicks().subscribeBy(onNext = {
            analytics.logButtonClickEvent("LotteryWonScreen.doneButton")
            router.nextScreen()
        }).addTo(disposables)
    }

    override fun onViewStateChanged(state: LotteryWonContract.LotteryWonViewState) = view.render(state)
}
