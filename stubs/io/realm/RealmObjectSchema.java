// Stand-in for Realm's io.realm.RealmObjectSchema: the fields of one class of a Realm file,
// recorded in memory (name, type, primary key). The calls chain as in Realm. It is lenient where
// Realm would throw: adding an existing field replaces it, removing a missing one does nothing.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private final Map<String, Class<?>> listFields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public synchronized RealmObjectSchema addField(String fieldName, Class<?> fieldType,
            FieldAttribute... attributes) {
        listFields.remove(fieldName);
        fields.put(fieldName, fieldType);
        if (attributes != null) {
            for (FieldAttribute attribute : attributes) {
                if (attribute == FieldAttribute.PRIMARY_KEY) {
                    primaryKey = fieldName;
                }
            }
        }
        return this;
    }

    public synchronized RealmObjectSchema addRealmListField(String fieldName, Class<?> elementType) {
        fields.remove(fieldName);
        listFields.put(fieldName, elementType);
        return this;
    }

    public synchronized RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        listFields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public synchronized boolean hasField(String fieldName) {
        return fields.containsKey(fieldName) || listFields.containsKey(fieldName);
    }

    public synchronized boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public synchronized RealmObjectSchema addPrimaryKey(String fieldName) {
        primaryKey = fieldName;
        return this;
    }

    @Override
    public synchronized String toString() {
        return className + fields + (listFields.isEmpty() ? "" : " lists " + listFields)
                + (primaryKey == null ? "" : " primary key " + primaryKey);
    }
}
