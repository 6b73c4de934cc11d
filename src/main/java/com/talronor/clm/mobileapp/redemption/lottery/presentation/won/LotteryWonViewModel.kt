/*
 * Keeps the prize from the screen's arguments in its state, set once at construction.
 */
package com.talronor.clm.mobileapp.redemption.lottery.presentation.won

import android.app.Application
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract

/** Holds the prize the screen was opened with. */
class LotteryWonViewModel(app: Application, successData: LotteryContract.LotterySuccessData) :
    BaseViewModel<LotteryWonContract.LotteryWonViewState>(app), LotteryWonContract.LotteryWonViewModel {

    init {
        setState(state.copy(successData = successData))
    }

    /**
     * The state before the prize is added: LOADED, with no success data.
     */
    override fun getDefaultViewState() = LotteryWonContract.LotteryWonViewState()
}
