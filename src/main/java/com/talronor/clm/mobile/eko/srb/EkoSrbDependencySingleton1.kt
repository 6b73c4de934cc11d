/*
 * Captures BaseNavigator parameterised with EkoSrbScreen as a Kodein TypeReference, keeping the
 * argument.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.BaseNavigator
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencySingleton1 : TypeReference<BaseNavigator<EkoSrbScreen>>()
