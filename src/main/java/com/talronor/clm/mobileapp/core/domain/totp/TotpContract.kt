package com.talronor.clm.mobileapp.core.domain.totp

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.TotpSeed
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Time-based one-time codes (RFC 6238) shown in the member's virtual card: the server gives a seed
 * once, the codes are made on the device, so they work offline.
 */
interface TotpContract {

    /** EMPTY: no seed stored; VALID: codes are made; EXPIRED: the stored seed is past its validTo. */
    enum class SeedState { EMPTY, VALID, EXPIRED }

    /** The code of the current time step; null unless the state is VALID. */
    data class TotpModel(val state: SeedState, val code: String? = null)

    interface TotpUseCase : Architecture.UseCase {
        /** Fetches the member's seed and stores it. */
        fun updateTotpSeed(): Completable

        /** Emits the current code, then each new one as the time steps pass and the seed changes. */
        fun getTotpCode(): Observable<TotpModel>
    }

    interface TotpRepository : Architecture.Repository {
        /** Fetches the logged-in member's seed and stores it in place of the stored one. */
        fun updateTotpSeed(): Completable

        /** The stored seed, or null. */
        fun getTotpSeed(): TotpSeed?
    }
}
