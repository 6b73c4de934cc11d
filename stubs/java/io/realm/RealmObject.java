// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

import java.util.Collections;

/**
 * Base class of the stored model classes. An object is managed once a Realm stored it (the store keeps
 * the instance itself), and stays valid until it is deleted.
 */
public abstract class RealmObject implements RealmModel {
    /** The store holding this object, or null while it is unmanaged; kept after a delete. */
    transient Store realmStore;
    /** Set when the object was deleted from its store. */
    transient boolean realmRemoved;

    /** Deletes this object from its Realm; needs a write transaction. */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /** An unmanaged object is always valid; a managed one until it is deleted. */
    public final boolean isValid() {
        return !realmRemoved;
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    /** Deletes a managed object from its Realm; needs a write transaction. */
    public static <E> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        RealmObject managed = (RealmObject) object;
        if (managed.realmRemoved) {
            throw new IllegalStateException("Object is no longer valid: it was deleted from Realm.");
        }
        managed.realmStore.delete(Collections.singletonList(managed));
    }
}
