/*
 * Captures EkoDedicatedContract.EkoDedicatedUseCase at runtime through the TypeReference
 * superclass type argument for Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependency18Default11 : TypeReference<EkoDedicatedContract.EkoDedicatedUseCase>()
