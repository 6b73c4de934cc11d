/*
 * Also captures PredicateFactory for Kodein, the same type EkoSrbDependency18Default13 captures.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependency18Default16 : TypeReference<PredicateFactory>()
