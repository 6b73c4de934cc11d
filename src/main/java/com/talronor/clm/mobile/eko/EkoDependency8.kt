/*
 * Returns a new EkoLotteryModelHandler every time the no-argument binding function runs, with no
 * container lookups.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.lottery.data.model.EkoLotteryModelHandler
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

@Suppress("ClassName")
object EkoDependency8 : (NoArgBindingKodein) -> EkoLotteryModelHandler {
    override fun invoke(binding: NoArgBindingKodein): EkoLotteryModelHandler = EkoLotteryModelHandler()
}
