/*
 * Binds the view-to-database predicate mapper as a provider, so each request builds a new mapper
 * around whatever PredicateFactory is bound.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.github.salomonbrys.kodein.*

internal val CLMMapperPredicateBinding = Kodein.Module {
    bind<CLMMapperPredicateViewToDataBase>() with provider {
        CLMMapperPredicateViewToDataBase(
            instance<PredicateFactory>()
        )
    }
}
