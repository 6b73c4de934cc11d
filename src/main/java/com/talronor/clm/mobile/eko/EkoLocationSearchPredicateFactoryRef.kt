/*
 * Kodein type token for the PredicateFactory handed to the location search component model.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationSearchPredicateFactoryRef : TypeReference<PredicateFactory>()
