/*
 * Captures the full generic type Architecture.Navigator of EkoSrbScreen, which erasure would
 * otherwise lose, for Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterSpecialRef1 : TypeReference<Architecture.Navigator<EkoSrbScreen>>()
