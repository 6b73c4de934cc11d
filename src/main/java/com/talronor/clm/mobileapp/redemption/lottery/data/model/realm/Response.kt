package com.talronor.clm.mobileapp.redemption.lottery.data.model.realm

/** Answers of the lottery calls. */
class Response {
    /** The outcome of a registration: drawn at once (won or not), or registered for a later draw. */
    data class LotteryInstantWin(val won: Boolean = false, val registered: Boolean = false, val wonPrizeName: String? = null, val wonPrizeType: String? = null)
}
