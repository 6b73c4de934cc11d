/*
 * Another subclass that fixes PredicateFactory as the generic argument Kodein reads from its
 * superclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class PredicateFactoryTypeRef30 : TypeReference<PredicateFactory>()
