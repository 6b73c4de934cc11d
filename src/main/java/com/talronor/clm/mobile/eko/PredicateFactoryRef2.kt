/*
 * Second TypeReference subclass over PredicateFactory, a class distinct from PredicateFactoryRef.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class PredicateFactoryRef2: TypeReference<PredicateFactory>()
