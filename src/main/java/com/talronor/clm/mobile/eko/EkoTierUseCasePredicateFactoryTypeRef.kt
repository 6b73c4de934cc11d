/*
 * Kodein type token for the PredicateFactory passed last to EkoTierUseCase, resolved without a
 * tag.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTierUseCasePredicateFactoryTypeRef : TypeReference<PredicateFactory>()
