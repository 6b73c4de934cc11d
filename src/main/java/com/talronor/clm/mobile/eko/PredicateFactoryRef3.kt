package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

/**
 * Captures the same PredicateFactory type as PredicateFactoryRef, in a separate class.
 */
class PredicateFactoryRef3: TypeReference<PredicateFactory>()
