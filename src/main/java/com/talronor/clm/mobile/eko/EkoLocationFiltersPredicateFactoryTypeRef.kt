/*
 * Type token for the predicate factory injected into the location filters.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationFiltersPredicateFactoryTypeRef : TypeReference<PredicateFactory>()
