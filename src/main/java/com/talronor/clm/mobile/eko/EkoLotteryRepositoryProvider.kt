/*
 * Provider that assembles a new EkoLotteryRepository on each lookup from four container bindings:
 * the local store, the REST lottery repository, the token repository and the lottery model
 * handler. Through the module's alias, the handler lookup resolves to the EkoLotteryModelHandler
 * binding.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.lottery.data.EkoLotteryRepository
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.redemption.lottery.data.RestLotteryRepository
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoLotteryRepositoryProvider : (NoArgBindingKodein) -> EkoLotteryRepository {
    override fun invoke(kodein: NoArgBindingKodein): EkoLotteryRepository {
        return EkoLotteryRepository(
            kodein.instance<Architecture.LocalRepository>(),
            kodein.instance<RestLotteryRepository>(),
            kodein.instance<Architecture.TokenRepository>(),
            kodein.instance<ModelHandler<Lottery>>()
        )
    }
}
