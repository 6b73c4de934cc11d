/*
 * Loads the dashboard's lottery state when its tasks run. A guest gets an empty list and no
 * loading signal. A logged-in member gets LOADING, then the stored lotteries pushed through
 * DashboardComponentObserver on the main thread, while an update from the server runs. Either end
 * of that update, success or error, sets LOADED.
 */
package com.talronor.clm.mobile.eko.lottery.dashboard

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/** The member's lotteries for the dashboard carousel: the stored ones, updated from the server when shown. */
class EkoLotteryDashboardComponentModel(
    private val useCase: LotteryContract.LotteryUseCase,
    private val tokenRepository: Architecture.TokenRepository,
    private val schedulerApplier: Architecture.SchedulerApplier,
    override val componentTag: String? = null
) : BaseDashboardComponentModel<List<Lottery>>() {

    override fun runTasks() {
        if (!tokenRepository.isLoggedIn()) {
            // An empty list with no loading change lets the renderer hide the component for
            // guests.
            onStateChanged(emptyList())
            return
        }
        onLoadingStateChange(Architecture.CLMLoadingState.LOADING)
        useCase.getLotteries().observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DashboardComponentObserver(this)).addTo(disposables)
        // An error also only ends loading: the stored lotteries stay shown and the error is not
        // passed on.
        useCase.updateLotteries().compose(schedulerApplier.changeToForeground())
            .subscribeBy(onComplete = { onLoadingStateChange(Architecture.CLMLoadingState.LOADED) },
                onError = { onLoadingStateChange(Architecture.CLMLoadingState.LOADED) }).addTo(disposables)
    }
}
