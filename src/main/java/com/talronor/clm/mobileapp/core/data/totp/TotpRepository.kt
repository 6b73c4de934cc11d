/*
 * Turns the session token into a stored seed. updateTotpSeed fetches the seed through
 * fetchTotpSeed and writes it in a local transaction, and getTotpSeed reads it back synchronously
 * under the fixed TotpSeed.ID.
 */
package com.talronor.clm.mobileapp.core.data.totp

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.MobileAppApi
import com.talronor.clm.mobileapp.core.data.model.TotpSeed
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps the member's TOTP seed: fetched with the session's token (GET me/totp-seed), one row stored.
 */
open class TotpRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: MobileAppApi,
    private val tokenRepository: Architecture.TokenRepository
) : TotpContract.TotpRepository {

    /**
     * Completes only after the transaction's success callback; a failing token lookup, request or
     * transaction ends it with that error. Setting id to TotpSeed.ID makes the stored key match
     * the one getTotpSeed reads.
     */
    override fun updateTotpSeed(): Completable =
        tokenRepository.getToken()
            .flatMap { fetchTotpSeed(it.token) }
            .flatMapCompletable { seed ->
                Completable.create { emitter ->
                    localRepository.executeTransactionAsync(
                        { localRepository.saveInExecute(it, seed.apply { id = TotpSeed.ID }) },
                        { emitter.onComplete() },
                        { emitter.onError(it) }
                    )
                }
            }

    override fun getTotpSeed(): TotpSeed? = localRepository.getById(TotpSeed::class.java, TotpSeed.ID)

    protected open fun fetchTotpSeed(authHeader: String): Single<TotpSeed> = api.getTotpSeed(authHeader)
}
