// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A list field of a model class. The store keeps the list itself: its RealmObject elements are stored
 * with the object that holds it, and an element deleted from Realm leaves every stored list.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    /**
     * Deletes every element from Realm and empties the list. Only a managed list (all elements stored)
     * can do this, inside a write transaction.
     */
    public void deleteAllFromRealm() {
        Map<Store, ArrayList<Object>> byStore = new IdentityHashMap<>();
        for (E element : this) {
            if (!(element instanceof RealmObject) || ((RealmObject) element).realmStore == null) {
                throw new IllegalStateException("This method is only available in managed mode.");
            }
            byStore.computeIfAbsent(((RealmObject) element).realmStore, s -> new ArrayList<>()).add(element);
        }
        for (Map.Entry<Store, ArrayList<Object>> entry : byStore.entrySet()) {
            entry.getKey().delete(entry.getValue());
        }
        clear();
    }
}
