/*
 * Groups the reward feature's shared types. These are tabs that pair a title with a fragment, a
 * success result carrying a basket item count, a serializable route to the basket, and fixed
 * string codes for discount and payment variants.
 */
package com.talronor.clm.mobile.eko.redemption.reward

import androidx.fragment.app.Fragment

import com.talronor.clm.mobileapp.core.presentation.SuccessResult

import java.io.Serializable

interface EkoRewardContract {

    data class EkoRewardTab(var title : String, val view : Fragment)
    data class EkoRewardTabs(val fragmentsWithTitles : List<EkoRewardTab>)
    class AddedToBasketSuccessResult(val basketItems : Int) : SuccessResult()

    sealed class EkoRewardRoute : Serializable {
        object MainRewardToBasketRoute : EkoRewardRoute()
    }

    companion object {
        const val RewardDiscountTypeCash: String = "C"
        const val RewardDiscountTypePercentage: String = "P"
        const val PaymentVariantPointsAndDiscount: String = "I"
    }

}
