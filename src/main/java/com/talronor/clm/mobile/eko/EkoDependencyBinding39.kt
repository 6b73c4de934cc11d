/*
 * Kodein type token for the nested EkoDedicatedContract.EkoDedicatedRepository type, captured by
 * subclassing TypeReference.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding39 : TypeReference<EkoDedicatedContract.EkoDedicatedRepository>()
