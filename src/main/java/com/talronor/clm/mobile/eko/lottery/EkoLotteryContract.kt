/*
 * Holds the shared constants, screen types and lottery classification for the lottery flow. The
 * companion keeps two string keys and the frame settings passed to SpinningWheelAnimator for each
 * wheel animation resource. getLotteryType turns an EkoLottery's joining methods, payment flag and
 * type code into one LotteryType. The route, view state and coupon result types are small carriers
 * for the coupon-input step.
 */
package com.talronor.clm.mobile.eko.lottery

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLottery
import com.talronor.clm.mobile.eko.lottery.details.SpinningWheelAnimator
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery
import java.io.Serializable

internal interface EkoLotteryContract {

    companion object {
        const val INPUT_COUPON_BACK_BEHAVIOUR_KEY = "INPUT_COUPON_BACK_BEHAVIOUR_KEY"
        const val COUPON_CODE = "COUPON_CODE"

        /**
         * Wheel with two end segments and two idle segments. Its scratchId and endFrame differ
         * from the three wheels below.
         */
        val animationWheel = SpinningWheelAnimator.InstantWinAnimationInput(
            animation = R.raw.spinning_wheel,
            scratchId = 31,
            endFrame = 42,
            startEnd = listOf(
                Pair(43, 174),
                Pair(43, 233)
            ),
            startIdle = listOf(
                Pair(43, 161),
                Pair(43, 192)
            )
        )

        /**
         * The Bg, En and Srb wheels use identical frames and differ only in their raw animation.
         * Their startEnd ranges run 151–374 and 441–744, skipping 375–440, which is the second
         * startIdle range. The first idle range, 106–150, sits just before them.
         */
        val animationWheelBg = SpinningWheelAnimator.InstantWinAnimationInput(
            animation = R.raw.spinning_wheel_bg,
            scratchId = 49,
            endFrame = 105,
            startEnd = listOf(
                Pair(151, 200),
                Pair(201, 254),
                Pair(255, 312),
                Pair(313, 374),
                Pair(441, 510),
                Pair(511, 584),
                Pair(585, 662),
                Pair(663, 744)
            ),
            startIdle = listOf(
                Pair(106, 150),
                Pair(375, 440),
            )
        )

        val animationWheelEn = SpinningWheelAnimator.InstantWinAnimationInput(
            animation = R.raw.spinning_wheel_en,
            scratchId = 49,
            endFrame = 105,
            startEnd = listOf(
                Pair(151, 200),
                Pair(201, 254),
                Pair(255, 312),
                Pair(313, 374),
                Pair(441, 510),
                Pair(511, 584),
                Pair(585, 662),
                Pair(663, 744)
            ),
            startIdle = listOf(
                Pair(106, 150),
                Pair(375, 440),
            )
        )

        val animationWheelSrb = SpinningWheelAnimator.InstantWinAnimationInput(
            animation = R.raw.spinning_wheel_srb,
            scratchId = 49,
            endFrame = 105,
            startEnd = listOf(
                Pair(151, 200),
                Pair(201, 254),
                Pair(255, 312),
                Pair(313, 374),
                Pair(441, 510),
                Pair(511, 584),
                Pair(585, 662),
                Pair(663, 744)
            ),
            startIdle = listOf(
                Pair(106, 150),
                Pair(375, 440),
            )
        )
    }


    /**
     * Checks run in order and the first match wins. So a gemification lottery with a coupon method
     * is GEMIFICATION_WITH_COUPON even when pointsPaymentLottery is true, and a non-gemification
     * lottery offering both coupon and reward is LOTTERY_WITH_COUPON. pointsPaymentLottery is
     * nullable, and only an explicit true counts.
     */
    fun getLotteryType(lottery: EkoLottery) =
        if (lottery.joiningMethods.contains(Lottery.JOINING_METHODS_COUPON) && lottery.lotteryType?.lotteryTypeCode==EkoLottery.GEMIFICATION_LOTTERY_TYPE)
            LotteryType.GEMIFICATION_WITH_COUPON
        else if (lottery.pointsPaymentLottery==true && lottery.lotteryType?.lotteryTypeCode==EkoLottery.GEMIFICATION_LOTTERY_TYPE)
            LotteryType.GEMIFICATION_WITH_PAY
        else if (lottery.joiningMethods.contains(Lottery.JOINING_METHODS_COUPON) && lottery.lotteryType?.lotteryTypeCode!=EkoLottery.GEMIFICATION_LOTTERY_TYPE)
            LotteryType.LOTTERY_WITH_COUPON
        else if (lottery.joiningMethods.contains(Lottery.JOINING_METHODS_REWARD) && lottery.lotteryType?.lotteryTypeCode!=EkoLottery.GEMIFICATION_LOTTERY_TYPE)
            LotteryType.LOTTERY_WITH_REWARD
        else if (lottery.lotteryType?.lotteryTypeCode==EkoLottery.GEMIFICATION_LOTTERY_TYPE && !lottery.joiningMethods.contains(Lottery.JOINING_METHODS_COUPON))
            LotteryType.GEMIFICATION
        else LotteryType.IDK

    sealed class EkoLotteryRoute : Serializable {
        object LotteryInputCodeRoute : EkoLotteryRoute()
    }

    /**
     * Both state strings default to empty and couponCode to null until a code is set.
     */
    data class EkoInputCouponViewState(
        override val stateNetwork: String = "",
        override val stateSync: String = "",
        val couponCode: String? = null
    ) : BaseViewModel.ApplicationViewState

    class InputCouponResultData(val code: String) : Serializable

    enum class LotteryType{
        LOTTERY_WITH_COUPON,
        LOTTERY_WITH_REWARD,
        GEMIFICATION,
        GEMIFICATION_WITH_COUPON,
        GEMIFICATION_WITH_PAY,
        IDK
    }
}
