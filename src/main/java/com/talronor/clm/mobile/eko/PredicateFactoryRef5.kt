/*
 * Fifth TypeReference subclass over PredicateFactory; each numbered variant is its own class.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class PredicateFactoryRef5: TypeReference<PredicateFactory>()
