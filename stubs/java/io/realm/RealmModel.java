// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

/** The type of every stored model; RealmObject is one. */
public interface RealmModel {
}
