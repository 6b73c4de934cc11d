/*
 * Captures the filter repository's PredicateFactory type as a Kodein type token.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class PredicateFactoryTypeReference : TypeReference<PredicateFactory>()
