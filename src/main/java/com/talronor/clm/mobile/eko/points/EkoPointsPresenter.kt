/*
 * Wires the points screen's button click streams to UI toggles and navigation, and renders each
 * view state that the base presenter delivers. All four subscriptions are made in the constructor
 * and added to the inherited disposables. Two boolean flags remember whether the balance details
 * and the points-saving card are currently shown.
 */
package com.talronor.clm.mobile.eko.points

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.points.operations.PointsOperationsContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class EkoPointsPresenter(
    val view: EkoPointsScreen,
    viewModel: EkoPointsViewModel,
    val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = view.context.injector().instance()
) : BasePresenter<EkoPointsContract.EkoPointsViewState, EkoPointsViewModel>(viewModel, uiEventHandler){

    /**
     * Tracks whether the balance details are visible; it starts false, so the first click shows
     * them, the second hides them, and so on.
     */
    private var balanceDetailsAreShowed: Boolean = false
    /**
     * Same toggle state for the points-saving card, flipped after every click on its button.
     */
    private var pointsSavingAreShowed: Boolean = false

    init {
        // The flag is flipped after the view call, so it matches the state the view was just put
        // into.
        view.seeMoreBalanceButtonClicks()
            .subscribeBy(
                onNext = {
                    if(balanceDetailsAreShowed) {
                        view.hideBalanceDetails()
                    }else if(!balanceDetailsAreShowed) {
                        view.showBalanceDetails()
                    }
                    balanceDetailsAreShowed = !balanceDetailsAreShowed
                }
            )
            .addTo(disposables)
        view.seeMoreSavingsButtonClicks()
            .subscribeBy(
                onNext = {
                    if(pointsSavingAreShowed) {
                        view.hidePointsSavingCard()
                    }else if(!pointsSavingAreShowed) {
                        view.showPointsSavingCard()
                    }
                    pointsSavingAreShowed = !pointsSavingAreShowed
                }
            )
            .addTo(disposables)

        // Transfer and donation clicks only hand a route to the router; no view state changes
        // here.
        view.transferPointsButtonClicks()
            .subscribeBy(
                onNext = {
                    router.nextScreen(PointsOperationsContract.PointsOperationsRoute.TransferPointsRoute)
                }
            )
            .addTo(disposables)

        view.charityDonationButtonClicks()
            .subscribeBy(
                onNext = {
                    router.nextScreen(PointsOperationsContract.PointsOperationsRoute.DonatePointsRoute)
                }
            )
            .addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
    }

    fun collectADBPoints(isChecked: Boolean) {
    }

    /**
     * Called with each new view state, which the screen draws as a whole.
     */
    override fun onViewStateChanged(state: EkoPointsContract.EkoPointsViewState) {
        view.render(state)
    }
}
