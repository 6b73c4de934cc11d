// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

/**
 * Moves a stored schema from one version to the next. The in-memory store starts empty in every process
 * and keeps no schema, so it never needs a migration and never calls one.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
