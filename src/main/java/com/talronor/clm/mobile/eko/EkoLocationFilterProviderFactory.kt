/*
 * Builds the location filter provider from two untagged container lookups, the location use case
 * and the predicate mapper, in that constructor order.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.location.EkoLocationFilterProvider
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val EkoLocationFilterProviderFactory: NoArgBindingKodein.() -> EkoLocationFilterProvider = {
    EkoLocationFilterProvider(
        kodein.Instance(EkoLocationFilterProviderLocationUseCaseTypeRef(), null),
        kodein.Instance(EkoLocationFilterProviderMapperTypeRef(), null)
    )
}
