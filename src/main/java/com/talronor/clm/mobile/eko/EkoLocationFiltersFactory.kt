/*
 * Constructs the location filters from three untagged container lookups: context, predicate
 * factory and location use case, passed in that constructor order.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.location.EkoLocationFilters
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val EkoLocationFiltersFactory: NoArgBindingKodein.() -> EkoLocationFilters = {
    EkoLocationFilters(
        kodein.Instance(EkoLocationFiltersContextTypeRef(), null),
        kodein.Instance(EkoLocationFiltersPredicateFactoryTypeRef(), null),
        kodein.Instance(EkoLocationFiltersLocationUseCaseTypeRef(), null)
    )
}
