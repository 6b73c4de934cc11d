/*
 * Factory that builds an EkoRestRewardRepositoryImpl wrapping the RetrofitRewardRepository
 * resolved from the container.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.redemption.reward.data.EkoRestRewardRepositoryImpl
import com.talronor.clm.mobileapp.redemption.reward.data.RetrofitRewardRepository
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object EkoDependency65 : (NoArgBindingKodein) -> EkoRestRewardRepositoryImpl {

    override fun invoke(kodein: NoArgBindingKodein): EkoRestRewardRepositoryImpl {
        // Resolves the repository on every invoke; the cast throws ClassCastException if the
        // binding context is not a KodeinAwareBase.
        return EkoRestRewardRepositoryImpl(
            (kodein as KodeinAwareBase).kodein.Instance(object : TypeReference<RetrofitRewardRepository>() {}, null)
        )
    }
}
