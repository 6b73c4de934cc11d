package com.talronor.clm.mobileapp.core.domain.identifier

import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.Completable

/**
 * The device's own identifiers, made once and kept: uuidEncryption is the fingerprint sent as
 * X-CLM-Fingerprint.
 */
interface IdentifierContract {

    data class Identifiers(val uuidEncryption: String)

    interface IdentifierUseCase : Architecture.UseCase {
        fun setIdentifiers(identifiers: Identifiers): Completable

        /** The stored identifiers, or null before they are made. */
        fun getIdentifiers(): Identifiers?
    }

    interface IdentifierRepository : Architecture.Repository {
        fun setIdentifiers(identifiers: Identifiers): Completable

        fun getIdentifiers(): Identifiers?
    }
}
