/*
 * Builds a new DefaultFilterProvider on each request from the bound local repository and predicate
 * mapper, so both bindings must be reachable from the same container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.talronor.clm.mobileapp.core.presentation.filter.DefaultFilterProvider
import com.github.salomonbrys.kodein.*

internal val DefaultFilterProviderBinding = Kodein.Module {
    bind<DefaultFilterProvider>() with provider {
        DefaultFilterProvider(
            instance<Architecture.LocalRepository>(),
            instance<CLMMapperPredicateViewToDataBase>()
        )
    }
}
