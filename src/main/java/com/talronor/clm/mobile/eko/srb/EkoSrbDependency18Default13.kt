/*
 * Captures PredicateFactory as a Kodein TypeReference; EkoSrbDependency18Default16 also captures
 * this type.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependency18Default13 : TypeReference<PredicateFactory>()
