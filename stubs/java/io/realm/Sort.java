// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

/** Order of RealmQuery.sort. Ascending puts null values first. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
