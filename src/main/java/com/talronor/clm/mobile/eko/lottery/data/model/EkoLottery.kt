package com.talronor.clm.mobile.eko.lottery.data.model

import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The program's stored lottery: how it can be joined (joiningMethods: coupon code, reward), its type
 * (a plain draw or a gamification: wheel or scratch card), whether it is paid with points or tickets,
 * and whether it is drawn at once (instantWin).
 */
open class EkoLottery(
    @PrimaryKey
    override var code: String? = null,
    override var name: String? = null,
    override var endDate: Date? = null,
    override var instantWin: Boolean = false,
    var description: String? = null,
    var imageId: String? = null,
    var categoryName: String? = null,
    var joiningMethods: RealmList<String> = RealmList(),
    var lotteryType: EkoLotteryType? = null,
    var pointsPaymentLottery: Boolean? = null,
    var hasTickets: Boolean? = null
) : RealmObject(), Lottery {

    companion object {
        const val GEMIFICATION_LOTTERY_TYPE = "GAMIFICATION"
        const val SCRATCHCARD_GAMIFICATION_CODE = "SCRATCHCARD"
    }
}

/** A lottery's type code and, for a gamification, its game (wheel or scratch card). */
open class EkoLotteryType(
    var lotteryTypeCode: String? = null,
    var gamificationCode: String? = null
) : RealmObject()
