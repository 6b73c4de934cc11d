package com.talronor.clm.mobile.eko.lottery.util

import com.talronor.clm.mobile.eko.R
import kotlin.random.Random

/**
 * Utility object for handling lottery images display
 *
 * Picks a random result image from the drawables listed in:
 *  @see scratchWinImagesRes
 *  @see scratchLostImagesRes
 */
object LotteryImageUtils {

    /**
     * A list of random result images for winning lotteries.
     */
    private val scratchWinImagesRes
        get() = listOf(
            R.drawable.il_lottery_scratch_win_1,
            R.drawable.il_lottery_scratch_win_2,
            R.drawable.il_lottery_scratch_win_3
        )

    /**
     * A list of random result images for lost lotteries.
     */
    private val scratchLostImagesRes
        get() = listOf(
            R.drawable.il_lottery_scratch_lost_1,
            R.drawable.il_lottery_scratch_lost_2,
            R.drawable.il_lottery_scratch_lost_3
        )

    /**
     * Returns a uniformly random one of the three win drawables on each call, so repeated calls
     * may differ; the list is never empty, so random() never throws.
     */
    fun getScratchWinImageRes() = scratchWinImagesRes.random(Random.Default)

    /**
     * Same as above, picking from the three lost drawables.
     */
    fun getScratchLostImageRes() = scratchLostImagesRes.random(Random.Default)
}
