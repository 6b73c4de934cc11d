/*
 * Builds the lotteries list state at construction from two repository calls: a stream of stored
 * lotteries and a one-off server fetch. Each stream emission replaces the state's list, and only
 * the fetch's completion marks the state loaded, so stored lotteries can already show while
 * loading continues. Both subscriptions go into disposables and end with the view model.
 */
package com.talronor.clm.mobile.eko.lottery

import android.app.Application
import com.talronor.clm.mobile.eko.lottery.data.EkoLotteryRepository
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo

/** The lotteries list: the stored lotteries, then the server's, once fetched. */
class EkoLotteriesListViewModel(app: Application) : BaseViewModel<EkoLotteriesListViewModel.LotteriesViewState>(app) {

    /**
     * loadingState starts as LOADING and changes only in the fetch's completion callback below.
     */
    data class LotteriesViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
        val lotteries: List<Lottery> = emptyList()
    ) : ApplicationViewState

    private val repository: EkoLotteryRepository = app.injector().instance()

    init {
        repository.getLotteries().subscribeWith(ViewModelObserver(this) {
            // copy keeps the current loadingState, so a new list never resets or ends loading.
            setState(state.copy(lotteries = it))
        }).addTo(disposables)
        // copy keeps the lotteries the stream has already set, so the list stays when loading
        // ends.
        repository.fetchLotteries().subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR) {
            setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED))
        }).addTo(disposables)
    }

    override fun getDefaultViewState() = LotteriesViewState()
}
