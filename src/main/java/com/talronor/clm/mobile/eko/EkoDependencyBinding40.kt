/*
 * Kodein type token for the nested EkoDedicatedContract.EkoDedicatedUseCase type via subclassing.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding40 : TypeReference<EkoDedicatedContract.EkoDedicatedUseCase>()
