package com.talronor.clm.mobileapp.redemption.reward.data.model

import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import java.util.Date

/**
 * One way of paying for a reward: points of a point type (blank: the main one), money, or both;
 * a dynamic plan lets the member choose the split (the *DynamicPricePlanUserSetting values).
 */
interface PricePlan {
    val code: String
    val points: Long?
    val money: Double?
    val maxMoney: Double?
    val pointType: String
    val pointTypeName: String
    val paymentVariant: String?
    val discountType: String?
    val discountValue: Double?
    val currencySymbol: String?
    var endDate: Date?
    /** False when the member cannot buy with this plan (a tier or segment the member is not in). */
    val customerAvailable: Boolean
    val moneyDynamicPricePlanUserSetting: Double?
    val pointsDynamicPricePlanUserSetting: Long?

    fun isDynamic(): Boolean = paymentVariant == RewardContract.RewardPaymentVariant.DYNAMIC.code

    fun pointsString(): String = (points ?: 0L).toString()

    fun moneyString(): String = String.format(java.util.Locale.US, "%.2f", money ?: 0.0)
}
