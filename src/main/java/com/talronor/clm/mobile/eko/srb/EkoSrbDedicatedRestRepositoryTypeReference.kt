/*
 * Kodein type token for the Retrofit-backed dedicated repository interface that the factory above
 * creates.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedRestRepository
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDedicatedRestRepositoryTypeReference : TypeReference<EkoSrbDedicatedRestRepository>()
