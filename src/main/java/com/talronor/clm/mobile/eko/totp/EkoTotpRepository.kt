/*
 * Keeps the core TotpRepository's behaviour with its local store, API and token repository, and
 * replaces only where the seed comes from.
 */
package com.talronor.clm.mobile.eko.totp

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.MobileAppApi
import com.talronor.clm.mobileapp.core.data.model.TotpSeed
import com.talronor.clm.mobileapp.core.data.totp.TotpRepository
import io.reactivex.Single

/** The core's TOTP seed store, the seed fetched from eko's own path. */
class EkoTotpRepository(
    localRepository: Architecture.LocalRepository,
    api: MobileAppApi,
    tokenRepository: Architecture.TokenRepository,
    private val restRepository: EkoTotpRestRepository
) : TotpRepository(localRepository, api, tokenRepository) {

    /**
     * The auth header is passed unchanged to the REST call.
     */
    override fun fetchTotpSeed(authHeader: String): Single<TotpSeed> = restRepository.getTotpSeed(authHeader)
}
