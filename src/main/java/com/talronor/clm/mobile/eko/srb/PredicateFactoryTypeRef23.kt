/*
 * TypeReference subclass that gives Kodein PredicateFactory as a runtime type key.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class PredicateFactoryTypeRef23 : TypeReference<PredicateFactory>()
