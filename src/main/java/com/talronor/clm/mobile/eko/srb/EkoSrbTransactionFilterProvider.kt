/*
 * Builds an EkoSrbTransactionFilter from five container lookups.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.transaction.EkoSrbTransactionFilter
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object EkoSrbTransactionFilterProvider: (NoArgBindingKodein) -> EkoSrbTransactionFilter {
    /**
     * Each lookup is resolved by the type the constructor declares at that position, so each needs
     * a matching untagged binding or resolution fails.
     */
    override fun invoke(provider: NoArgBindingKodein) =
            EkoSrbTransactionFilter(
                    provider.instance(),
                    provider.instance(),
                    provider.instance(),
                    provider.instance(),
                    provider.instance())
}
