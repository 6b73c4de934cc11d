/*
 * Types shared by the won screen's view and its view model. The view exposes Done clicks and
 * renders a LotteryWonViewState, whose successData holds the prize.
 */
package com.talronor.clm.mobileapp.redemption.lottery.presentation.won

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import io.reactivex.Observable

/** The screen telling the member what they won. */
interface LotteryWonContract {

    interface LotteryWonView : Architecture.CustomView {
        fun doneClicks(): Observable<Any>
        fun render(state: LotteryWonViewState)
    }

    /**
     * Defaults to LOADED, since the prize comes with the screen's arguments and nothing needs
     * loading.
     */
    data class LotteryWonViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        val successData: LotteryContract.LotterySuccessData? = null
    ) : BaseViewModel.ApplicationViewState

    interface LotteryWonViewModel : Architecture.ViewModel<LotteryWonViewState>
}
