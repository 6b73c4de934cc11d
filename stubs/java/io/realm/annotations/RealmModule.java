// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose instances RealmConfiguration.Builder.modules accepts. The in-memory store keeps
 * every RealmObject class, so a module only names a group of classes and limits nothing.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface RealmModule {
    /** A module of a library rather than of the app. */
    boolean library() default false;

    /** The module covers every model class of its library or app. */
    boolean allClasses() default false;
}
