// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** The classes of a DynamicRealm, by name, as a migration creates and reads them. */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
    }

    /** The class of that name, or null when there is none. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema created = new RealmObjectSchema(className);
        classes.put(className, created);
        return created;
    }
}
