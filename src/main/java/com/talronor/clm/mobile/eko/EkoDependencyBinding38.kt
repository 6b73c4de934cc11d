/*
 * Kodein TypeReference subclass whose type argument, EkoDedicatedRestRepository, is kept at
 * runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedRestRepository
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding38 : TypeReference<EkoDedicatedRestRepository>()
