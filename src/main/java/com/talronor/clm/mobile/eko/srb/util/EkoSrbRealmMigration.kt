/*
 * Realm migration that picks which upgrade steps to run from the stored schema version and runs
 * them oldest first.
 */
package com.talronor.clm.mobile.eko.srb.util

import io.realm.DynamicRealm
import io.realm.RealmMigration

class EkoSrbRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // With DB_VERSION at 1, old version 1 runs both steps, version 2 runs only the second, and
        // 3 or higher runs neither.
        if (oldVersion <= DB_VERSION) {
            updateFromVersion1(realm)
        }
        if (oldVersion <= 2L) {
            updateFromVersion2(realm)
        }
    }

    private fun updateFromVersion1(realm: DynamicRealm) {
    }

    private fun updateFromVersion2(realm: DynamicRealm) {
    }

    /**
     * Any two instances compare equal, and hashCode agrees, so Realm configurations built with
     * separate instances still match.
     */
    override fun equals(other: Any?): Boolean {
        return other is EkoSrbRealmMigration
    }

    override fun hashCode(): Int {
        return EkoSrbRealmMigration::class.java.hashCode()
    }

    companion object {
        const val DB_VERSION = 1L
    }
}
