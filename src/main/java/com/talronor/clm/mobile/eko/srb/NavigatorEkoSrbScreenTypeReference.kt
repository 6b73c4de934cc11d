/*
 * Kodein type token for a Navigator typed on EkoSrbScreen, keeping its type argument.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class NavigatorEkoSrbScreenTypeReference : TypeReference<Architecture.Navigator<EkoSrbScreen>>()
