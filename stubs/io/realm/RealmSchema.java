// Stand-in for Realm's io.realm.RealmSchema: the classes of one Realm file, recorded in memory.
// A model class is recorded when the store first holds it; a migration can add and change
// classes. Unlike Realm, get() of an unknown class creates it, so that a migration that starts
// from an old version runs against a store that has not yet seen every class.
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    public synchronized RealmObjectSchema get(String className) {
        RealmObjectSchema schema = classes.get(className);
        if (schema == null) {
            schema = create(className);
        }
        return schema;
    }

    public synchronized boolean contains(String className) {
        return classes.containsKey(className);
    }

    public synchronized RealmObjectSchema create(String className) {
        RealmObjectSchema schema = classes.get(className);
        if (schema == null) {
            schema = new RealmObjectSchema(className);
            classes.put(className, schema);
        }
        return schema;
    }

    /** Records a model class with its stored fields, unless a migration already created it. */
    synchronized void register(RealmModelInfo info) {
        RealmObjectSchema schema = create(info.className());
        for (Field f : info.fields) {
            if (schema.hasField(f.getName())) {
                continue;
            }
            if (f == info.primaryKey) {
                schema.addField(f.getName(), f.getType(), FieldAttribute.PRIMARY_KEY);
            } else {
                schema.addField(f.getName(), f.getType());
            }
        }
    }
}
