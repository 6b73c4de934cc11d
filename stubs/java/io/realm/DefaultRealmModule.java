// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

import io.realm.annotations.RealmModule;

/** The app's own module, which Realm.getDefaultModule hands out: every model class of the app. */
@RealmModule(allClasses = true)
final class DefaultRealmModule {
}
