// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** One class of a RealmSchema: its field names with their attributes. */
public class RealmObjectSchema {
    private final String className;
    private final Map<String, Set<FieldAttribute>> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    /**
     * This stub ignores the field type, while Realm itself throws for a type it cannot store.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        Set<FieldAttribute> set = EnumSet.noneOf(FieldAttribute.class);
        set.addAll(Arrays.asList(attributes));
        if (set.contains(FieldAttribute.PRIMARY_KEY)) {
            checkNoPrimaryKey(fieldName);
        }
        fields.put(fieldName, set);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        if (objectSchema == null) {
            throw new IllegalArgumentException("The class of the list's elements is missing: " + fieldName);
        }
        // This stub only checks the element class for null and does not record it.
        return addField(fieldName, RealmList.class);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkNoPrimaryKey(fieldName);
        // Realm also indexes a new primary key field, while this stub records only the attribute.
        attributesOf(fieldName).add(FieldAttribute.PRIMARY_KEY);
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        if (required) {
            attributesOf(fieldName).add(FieldAttribute.REQUIRED);
        } else {
            attributesOf(fieldName).remove(FieldAttribute.REQUIRED);
        }
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return setRequired(fieldName, !nullable);
    }

    private Set<FieldAttribute> attributesOf(String fieldName) {
        Set<FieldAttribute> attributes = fields.get(fieldName);
        if (attributes == null) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        return attributes;
    }

    private void checkNoPrimaryKey(String newKey) {
        for (Map.Entry<String, Set<FieldAttribute>> field : fields.entrySet()) {
            if (!field.getKey().equals(newKey) && field.getValue().contains(FieldAttribute.PRIMARY_KEY)) {
                throw new IllegalStateException(className + " already has a primary key: " + field.getKey());
            }
        }
    }
}
