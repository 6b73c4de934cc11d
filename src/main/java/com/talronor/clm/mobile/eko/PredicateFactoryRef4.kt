/*
 * Fourth separate TypeReference subclass wrapping PredicateFactory for Kodein type-based lookup.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class PredicateFactoryRef4: TypeReference<PredicateFactory>()
