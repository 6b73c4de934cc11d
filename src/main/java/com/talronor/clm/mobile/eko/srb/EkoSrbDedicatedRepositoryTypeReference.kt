/*
 * Kodein type token for the dedicated repository contract, used to bind and look it up.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDedicatedRepositoryTypeReference : TypeReference<EkoSrbDedicatedContract.EkoSrbDedicatedRepository>()
