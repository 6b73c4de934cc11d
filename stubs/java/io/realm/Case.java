// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

/** Whether RealmQuery.contains tells upper and lower case apart. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
