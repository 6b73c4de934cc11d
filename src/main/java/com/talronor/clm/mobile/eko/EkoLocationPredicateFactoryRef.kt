/*
 * Kodein type token used to request a PredicateFactory from the container.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationPredicateFactoryRef : TypeReference<PredicateFactory>()
