// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

import io.realm.annotations.RealmModule;

/**
 * How to open a Realm. Realm instances of one name share one in-memory store; the store is made, and
 * the initial data written, the first time the name is opened in the process. The key, schema version
 * and migration settings are kept as given: the in-memory store is never encrypted, starts empty in
 * every process and keeps no schema, so it never migrates.
 */
public class RealmConfiguration {
    private static final String DEFAULT_NAME = "default.realm";
    private static final int KEY_LENGTH = 64;

    private final String name;
    private final byte[] encryptionKey;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;
    private final Realm.Transaction initialData;

    private RealmConfiguration(Builder builder) {
        name = DEFAULT_NAME;
        encryptionKey = builder.encryptionKey;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        initialData = builder.initialData;
    }

    String getName() {
        return name;
    }

    Realm.Transaction getInitialData() {
        return initialData;
    }

    public static class Builder {
        private byte[] encryptionKey;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;
        private Realm.Transaction initialData;

        public Builder() {
        }

        /** The key must be 64 bytes long. */
        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != KEY_LENGTH) {
                throw new IllegalArgumentException("The provided key must be " + KEY_LENGTH + " bytes. Yours was: "
                        + (key == null ? "null" : key.length));
            }
            encryptionKey = key.clone();
            return this;
        }

        public Builder schemaVersion(long version) {
            if (version < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + version);
            }
            schemaVersion = version;
            return this;
        }

        /** Each module must be a class marked @RealmModule (null ones are skipped). */
        public Builder modules(Object baseModule, Object... additionalModules) {
            checkModule(baseModule);
            if (additionalModules != null) {
                for (Object module : additionalModules) {
                    checkModule(module);
                }
            }
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /** A transaction run once, when the store of this name is first made. */
        public Builder initialData(Realm.Transaction transaction) {
            initialData = transaction;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }

        private static void checkModule(Object module) {
            if (module != null && !module.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(module.getClass().getCanonicalName()
                        + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
        }
    }
}
