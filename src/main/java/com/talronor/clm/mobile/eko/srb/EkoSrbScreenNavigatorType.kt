/*
 * Kodein type token capturing the navigator parameterised by EkoSrbScreen for binding lookups.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbScreenNavigatorType : TypeReference<Architecture.Navigator<EkoSrbScreen>>()
