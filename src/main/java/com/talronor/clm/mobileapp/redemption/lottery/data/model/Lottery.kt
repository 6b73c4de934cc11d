package com.talronor.clm.mobileapp.redemption.lottery.data.model

import java.util.Date

/** A lottery the member can join (GET lotteries); each program's model class implements it. */
interface Lottery {
    var code: String?
    var name: String?
    var endDate: Date?
    var instantWin: Boolean

    companion object {
        const val JOINING_METHODS_COUPON = "COUPON"
        const val JOINING_METHODS_REWARD = "REWARD"
    }
}
