package com.talronor.clm.mobileapp.redemption.lottery.data.model.realm

/** Answers of the lottery calls. */
class Response {
    /** The outcome of a registration to an instant-win lottery. */
    data class LotteryInstantWin(val won: Boolean = false, val wonPrizeName: String? = null, val wonPrizeType: String? = null)
}
