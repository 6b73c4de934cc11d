// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The data of one Realm name, shared by every Realm instance of that name in the process: the stored
 * objects by class, in the order they were stored. One write transaction at a time (a lock); a cancelled
 * transaction puts back which objects were stored and the field values and list contents they had.
 * Fields are read and written by reflection.
 */
final class Store {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** What the running write transaction started from; null outside one. */
    private Snapshot snapshot;

    // --- transactions ---

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            // A second writer on the same thread would wait for itself.
            throw new IllegalStateException("This thread is already in a write transaction on this Realm.");
        }
        writeLock.lock();
        snapshot = new Snapshot();
    }

    /** Stores the objects that stored objects now link to, then ends the transaction. */
    void commit() {
        checkWriting();
        try {
            Map<Object, RealmObject> done = new IdentityHashMap<>();
            for (RealmObject object : objectsOf(Object.class)) {
                manage(object, true, done);
            }
        } catch (RuntimeException e) {
            snapshot.restore();
            throw e;
        } finally {
            snapshot = null;
            writeLock.unlock();
        }
    }

    void cancel() {
        checkWriting();
        try {
            snapshot.restore();
        } finally {
            snapshot = null;
            writeLock.unlock();
        }
    }

    void checkWriting() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // --- storing, reading, deleting ---

    /**
     * Stores an object and the objects it links to (RealmObject fields, RealmList elements), and returns
     * the managed object. An unmanaged object whose primary key is already stored is copied field by
     * field into the stored one when update is true (links then point at the stored one); else it fails.
     */
    RealmObject manage(Object object, boolean update, Map<Object, RealmObject> done) {
        checkWriting();
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException(object == null ? "Null objects cannot be copied into Realm."
                    : object.getClass().getName() + " is not a RealmObject, so Realm cannot store it.");
        }
        RealmObject seen = done.get(object);
        if (seen != null) {
            return seen;
        }
        RealmObject given = (RealmObject) object;
        if (given.realmStore != null && given.realmStore != this) {
            throw new IllegalArgumentException("The object belongs to another Realm.");
        }
        if (given.realmRemoved) {
            throw new IllegalStateException("The object was deleted from Realm and is no longer valid.");
        }
        RealmObject target = given;
        if (given.realmStore == null) {
            Field key = primaryKey(given.getClass());
            RealmObject stored = key == null ? null : find(given.getClass(), key, read(key, given));
            if (stored == null) {
                synchronized (this) {
                    tables.computeIfAbsent(given.getClass(), c -> new ArrayList<>()).add(given);
                }
                given.realmStore = this;
                snapshot.added.add(given);
            } else if (update) {
                for (Field field : fields(given.getClass())) {
                    write(field, stored, read(field, given));
                }
                target = stored;
            } else {
                throw new IllegalArgumentException("Primary key value already exists: " + read(key, given)
                        + " (" + given.getClass().getSimpleName() + "." + key.getName() + ")");
            }
        }
        done.put(given, target);
        done.put(target, target);
        for (Field field : fields(target.getClass())) {
            Object value = read(field, target);
            if (value instanceof RealmObject) {
                RealmObject managed = manage(value, update, done);
                if (managed != value) {
                    write(field, target, managed);
                }
            } else if (value instanceof RealmList) {
                @SuppressWarnings("unchecked") RealmList<Object> list = (RealmList<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    Object element = list.get(i);
                    if (element instanceof RealmObject) {
                        RealmObject managed = manage(element, update, done);
                        if (managed != element) {
                            list.set(i, managed);
                        }
                    }
                }
            }
        }
        return target;
    }

    /** The stored objects that are instances of the class (or interface), class by class. */
    synchronized List<RealmObject> objectsOf(Class<?> type) {
        List<RealmObject> out = new ArrayList<>();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            if (type.isAssignableFrom(table.getKey())) {
                out.addAll(table.getValue());
            }
        }
        return out;
    }

    /**
     * Deletes those of the objects that this store holds. Links to them go with them: a stored object's
     * field that pointed at one becomes null, and its RealmLists drop them.
     */
    void delete(Collection<?> objects) {
        checkWriting();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            if (object instanceof RealmObject && ((RealmObject) object).realmStore == this
                    && !((RealmObject) object).realmRemoved) {
                gone.add(object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        synchronized (this) {
            for (List<RealmObject> table : tables.values()) {
                table.removeIf(gone::contains);
            }
        }
        for (Object object : gone) {
            ((RealmObject) object).realmRemoved = true;
        }
        for (RealmObject object : objectsOf(Object.class)) {
            for (Field field : fields(object.getClass())) {
                Object value = read(field, object);
                if (value instanceof RealmObject && gone.contains(value)) {
                    write(field, object, null);
                } else if (value instanceof RealmList) {
                    ((RealmList<?>) value).removeIf(gone::contains);
                }
            }
        }
    }

    void deleteAll() {
        checkWriting();
        for (RealmObject object : objectsOf(Object.class)) {
            object.realmRemoved = true;
        }
        synchronized (this) {
            tables.clear();
        }
    }

    private RealmObject find(Class<?> type, Field key, Object value) {
        List<RealmObject> table;
        synchronized (this) {
            table = tables.get(type);
            table = table == null ? Collections.<RealmObject>emptyList() : new ArrayList<>(table);
        }
        for (RealmObject object : table) {
            if (sameValue(read(key, object), value)) {
                return object;
            }
        }
        return null;
    }

    // --- fields, by reflection ---

    /** The instance fields a model class stores: its own and its superclasses' below RealmObject. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        out.add(field);
                    }
                }
            }
            return Collections.unmodifiableList(out);
        });
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The value of the named field of the object. */
    static Object valueOf(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return read(field, object);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in class "
                + object.getClass().getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- values ---

    /** Equality of stored values; numbers compare by value whatever their boxed type. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof java.util.Collection && !(b instanceof java.util.Collection)) {
            // A list of values (e.g. RealmList<String>) matches when any element does, as in Realm.
            for (Object element : (java.util.Collection<?>) a) {
                if (sameValue(element, b)) {
                    return true;
                }
            }
            return false;
        }
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b) == 0;
        }
        return a.equals(b);
    }

    /** Order of two non-null values of a field: numbers by value, else values of one Comparable class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b, String fieldName) {
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' holds a " + a.getClass().getSimpleName()
                + ", which cannot be compared with a " + b.getClass().getSimpleName());
    }

    private static int compareNumbers(Number a, Number b) {
        if (isIntegral(a) && isIntegral(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    private static boolean isIntegral(Number n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    /** What a write transaction started from, to put back on cancel. */
    private final class Snapshot {
        private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        private final Map<RealmObject, Object[]> values = new IdentityHashMap<>();
        private final Map<RealmList<?>, Object[]> lists = new IdentityHashMap<>();
        /** Objects the transaction stored; a cancel makes them unmanaged again. */
        private final List<RealmObject> added = new ArrayList<>();

        Snapshot() {
            synchronized (Store.this) {
                for (Map.Entry<Class<?>, List<RealmObject>> table : Store.this.tables.entrySet()) {
                    tables.put(table.getKey(), new ArrayList<>(table.getValue()));
                }
            }
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    List<Field> fields = fields(object.getClass());
                    Object[] fieldValues = new Object[fields.size()];
                    for (int i = 0; i < fieldValues.length; i++) {
                        fieldValues[i] = read(fields.get(i), object);
                        if (fieldValues[i] instanceof RealmList) {
                            lists.put((RealmList<?>) fieldValues[i], ((RealmList<?>) fieldValues[i]).toArray());
                        }
                    }
                    values.put(object, fieldValues);
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            for (RealmObject object : added) {
                object.realmStore = null;
                object.realmRemoved = false;
            }
            synchronized (Store.this) {
                Store.this.tables.clear();
                Store.this.tables.putAll(tables);
            }
            for (Map.Entry<RealmObject, Object[]> entry : values.entrySet()) {
                RealmObject object = entry.getKey();
                object.realmStore = Store.this;
                object.realmRemoved = false;
                List<Field> fields = fields(object.getClass());
                for (int i = 0; i < fields.size(); i++) {
                    write(fields.get(i), object, entry.getValue()[i]);
                }
            }
            for (Map.Entry<RealmList<?>, Object[]> entry : lists.entrySet()) {
                RealmList<Object> list = (RealmList<Object>) entry.getKey();
                list.clear();
                Collections.addAll(list, entry.getValue());
            }
        }
    }
}
