/*
 * Kodein type token for Architecture.Navigator parameterised by EkoScreen, keeping the screen type
 * past erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class NavigatorEkoScreenDefaultToken1: TypeReference<Architecture.Navigator<EkoScreen>>() {}
