/*
 * Subclasses Kodein's TypeReference so the nested EkoSrbDedicatedUseCase type stays readable at
 * runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyBindDefault9 : TypeReference<EkoSrbDedicatedContract.EkoSrbDedicatedUseCase>()
