// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

/**
 * The Realm a migration works on, seen through its schema. The in-memory store never migrates (see
 * RealmMigration), so nothing here creates one; it exists for the migrations to compile against.
 */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
