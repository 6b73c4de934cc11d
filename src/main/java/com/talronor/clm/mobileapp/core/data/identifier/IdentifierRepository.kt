/*
 * Stores and reads the device's uuidEncryption identifier as one string in a private preferences
 * file. getIdentifiers gives null until setIdentifiers has written a value.
 */
package com.talronor.clm.mobileapp.core.data.identifier

import android.content.Context
import com.talronor.clm.mobileapp.core.domain.identifier.IdentifierContract
import io.reactivex.Completable

/**
 * Keeps the device identifiers in the app's private preferences.
 */
class IdentifierRepository(context: Context) : IdentifierContract.IdentifierRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun setIdentifiers(identifiers: IdentifierContract.Identifiers): Completable =
        Completable.fromAction {
            // The write runs only when the Completable is subscribed, and commit finishes it
            // synchronously on that thread before completion is signalled.
            preferences.edit().putString(UUID_ENCRYPTION, identifiers.uuidEncryption).commit()
        }

    override fun getIdentifiers(): IdentifierContract.Identifiers? =
        preferences.getString(UUID_ENCRYPTION, null)?.let { IdentifierContract.Identifiers(it) }

    private companion object {
        const val PREFERENCES = "clm_identifiers"
        const val UUID_ENCRYPTION = "uuidEncryption"
    }
}
