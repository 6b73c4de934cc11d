// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A query over the stored objects of a class, built by chained calls. Conditions are joined by AND;
 * or() joins what is before and after it within the current group, with AND binding tighter; a group
 * (beginGroup ... endGroup) counts as one condition. sort, distinct and limit apply to the matching
 * objects in the order they were called. Fields are named as the model class declares them.
 */
public class RealmQuery<E> {
    private interface Condition {
        boolean test(Object object);
    }

    private interface Step {
        List<Object> apply(List<Object> objects);
    }

    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private static final class Group implements Condition {
        private final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        List<Condition> current() {
            return alternatives.get(alternatives.size() - 1);
        }

        void checkComplete() {
            if (alternatives.size() > 1 && current().isEmpty()) {
                throw new IllegalStateException("or() must be followed by a condition");
            }
        }

        @Override
        public boolean test(Object object) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private interface Comparison {
        boolean holds(int order);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<Step> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    // --- conditions ---

    /** The field equals the value (null matches null); numbers compare by value. */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return add(object -> Store.sameValue(Store.valueOf(object, fieldName), value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        return add(object -> !Store.sameValue(Store.valueOf(object, fieldName), value));
    }

    /** The field equals one of the values. */
    public RealmQuery<E> in(String fieldName, Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return add(object -> {
            Object fieldValue = Store.valueOf(object, fieldName);
            for (Object value : values) {
                if (Store.sameValue(fieldValue, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The string field holds the value, case counted. */
    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("contains() needs a non-null value");
        }
        return add(object -> {
            Object fieldValue = Store.valueOf(object, fieldName);
            if (fieldValue == null) {
                return false;
            }
            if (!(fieldValue instanceof String)) {
                throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field");
            }
            if (casing == Case.INSENSITIVE) {
                return ((String) fieldValue).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            }
            return ((String) fieldValue).contains(value);
        });
    }

    /** The field (a number, Date or String) is greater than the value; null fields never match. */
    public RealmQuery<E> greaterThan(String fieldName, Object value) {
        return compare(fieldName, value, order -> order > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Object value) {
        return compare(fieldName, value, order -> order >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Object value) {
        return compare(fieldName, value, order -> order < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Object value) {
        return compare(fieldName, value, order -> order <= 0);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(object -> Store.valueOf(object, fieldName) == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(object -> Store.valueOf(object, fieldName) != null);
    }

    // --- grouping ---

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        groups.peek().current().add(group);
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new IllegalStateException("endGroup() has no beginGroup() to close");
        }
        Group group = groups.pop();
        group.checkComplete();
        if (group.current().isEmpty()) {
            throw new IllegalStateException("A group needs at least one condition");
        }
        return this;
    }

    public RealmQuery<E> or() {
        if (groups.peek().current().isEmpty()) {
            throw new IllegalStateException("or() must follow a condition");
        }
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    /** Conditions are joined by AND anyway; this only reads better. */
    public RealmQuery<E> and() {
        return this;
    }

    // --- order, distinct, limit ---

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /** Sorts by the first field, then the next for ties, and so on (a stable sort). */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Give as many sort orders as field names, at least one.");
        }
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            Comparator<Object> byField = (a, b) -> {
                Object x = Store.valueOf(a, fieldName);
                Object y = Store.valueOf(b, fieldName);
                if (x == null || y == null) {
                    return x == null ? (y == null ? 0 : -1) : 1;
                }
                return Store.compareValues(x, y, fieldName);
            };
            if (sortOrders[i] == Sort.DESCENDING) {
                byField = byField.reversed();
            }
            order = order == null ? byField : order.thenComparing(byField);
        }
        Comparator<Object> finalOrder = order;
        steps.add(objects -> {
            List<Object> sorted = new ArrayList<>(objects);
            sorted.sort(finalOrder);
            return sorted;
        });
        return this;
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        steps.add(objects -> {
            List<Object> kept = new ArrayList<>();
            Set<Object> seen = new HashSet<>();
            for (Object object : objects) {
                Object value = Store.valueOf(object, fieldName);
                if (seen.add(distinctKey(value))) {
                    kept.add(object);
                }
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        steps.add(objects -> objects.size() <= limit ? objects : new ArrayList<>(objects.subList(0, (int) limit)));
        return this;
    }

    // --- results ---

    public RealmResults<E> findAll() {
        realm.checkOpen();
        if (groups.size() != 1) {
            throw new IllegalStateException("A group was begun and not ended: call endGroup()");
        }
        Group root = groups.peek();
        root.checkComplete();
        List<Object> found = new ArrayList<>();
        for (Object object : realm.store().objectsOf(clazz)) {
            if (root.test(object)) {
                found.add(object);
            }
        }
        for (Step step : steps) {
            found = step.apply(found);
        }
        @SuppressWarnings("unchecked") List<E> results = (List<E>) (List<?>) found;
        return new RealmResults<>(realm, results);
    }

    /** The first object findAll would give, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /** Numbers of one value share a key whatever their boxed type. */
    private static Object distinctKey(Object value) {
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value instanceof Number ? (Object) ((Number) value).doubleValue() : value;
    }

    private RealmQuery<E> add(Condition condition) {
        groups.peek().current().add(condition);
        return this;
    }

    private RealmQuery<E> compare(String fieldName, Object value, Comparison comparison) {
        if (value == null) {
            throw new IllegalArgumentException("Cannot compare field '" + fieldName + "' with null");
        }
        return add(object -> {
            Object fieldValue = Store.valueOf(object, fieldName);
            return fieldValue != null && comparison.holds(Store.compareValues(fieldValue, value, fieldName));
        });
    }
}
