/*
 * Captures the top-level EkoSrbDedicatedUseCase, as opposed to the nested contract type, as a
 * TypeReference.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedUseCase
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencySingleton5 : TypeReference<EkoSrbDedicatedUseCase>()
