/*
 * Kodein TypeReference subclass carrying PredicateFactory as its generic superclass type argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class PredicateFactoryRef: TypeReference<PredicateFactory>()
