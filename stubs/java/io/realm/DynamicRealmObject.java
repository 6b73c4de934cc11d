// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

/** Reads a managed object's fields by name; the store keeps the object itself, so these are its own fields. */
public class DynamicRealmObject {
    private final RealmModel object;

    public DynamicRealmObject(RealmModel object) {
        if (!RealmObject.isManaged(object)) {
            throw new IllegalArgumentException("An object managed by Realm must be provided.");
        }
        this.object = object;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) Store.valueOf(object, fieldName);
    }
}
