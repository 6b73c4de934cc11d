/*
 * Maps the shared Lottery model to EkoLottery. instantiate gives the empty object whose class the
 * repository stores and parses into, and the class mapping pairs the two types.
 */
package com.talronor.clm.mobile.eko.lottery.data.model

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery

/** The program's lotteries are stored as EkoLottery. */
class EkoLotteryModelHandler : ModelHandler<Lottery> {

    override fun instantiate(): Lottery = EkoLottery()

    override fun getClassMappings(): Map<Class<*>, Class<*>> = mapOf(Lottery::class.java to EkoLottery::class.java)
}
