// Stand-in for Realm's per-class metadata (what its annotation processor generates): part of the
// in-memory Realm. It reads a model class by reflection: the stored fields (all
// instance fields of the class and its superclasses below RealmObject, except static, transient
// and @Ignore ones), the @PrimaryKey field, and a no-argument constructor. Field names are the
// Java field names, as in the app's queries.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RealmModelInfo {

    private static final Map<Class<?>, RealmModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> clazz;
    final List<Field> fields;
    final Field primaryKey;
    private final Map<String, Field> byName;
    private final Constructor<?> constructor;

    private RealmModelInfo(Class<?> clazz) {
        this.clazz = clazz;
        List<Class<?>> chain = new ArrayList<>();
        // Fields declared in model superclasses are collected too, whereas Realm rejects a model
        // class that extends anything but RealmObject.
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class;
                c = c.getSuperclass()) {
            chain.add(c);
        }
        Collections.reverse(chain);
        List<Field> list = new ArrayList<>();
        Map<String, Field> names = new LinkedHashMap<>();
        Field pk = null;
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
                names.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    pk = f;
                }
            }
        }
        this.fields = Collections.unmodifiableList(list);
        this.byName = names;
        this.primaryKey = pk;
        Constructor<?> ctor;
        try {
            ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            ctor = null;
        }
        this.constructor = ctor;
    }

    static RealmModelInfo of(Class<?> clazz) {
        RealmModelInfo info = CACHE.get(clazz);
        if (info == null) {
            info = new RealmModelInfo(clazz);
            CACHE.put(clazz, info);
        }
        return info;
    }

    String className() {
        return clazz.getSimpleName();
    }

    Field field(String name) {
        // A dotted path to a linked object's field is not a key here, so it throws, whereas Realm
        // queries follow links through such paths.
        Field f = byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + className() + "'.");
        }
        return f;
    }

    Object newInstance() {
        if (constructor == null) {
            throw new IllegalArgumentException(className() + " needs a constructor without arguments.");
        }
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + className(), e);
        }
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, convert(f.getType(), value));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    Object primaryKeyOf(Object obj) {
        return primaryKey == null ? null : get(primaryKey, obj);
    }

    /** Converts a number to the primitive or boxed type of a field, e.g. an Integer key for a long field. */
    static Object convert(Class<?> type, Object value) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) {
            return n.intValue();
        } else if (type == long.class || type == Long.class) {
            return n.longValue();
        } else if (type == short.class || type == Short.class) {
            return n.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return n.byteValue();
        } else if (type == float.class || type == Float.class) {
            return n.floatValue();
        } else if (type == double.class || type == Double.class) {
            return n.doubleValue();
        }
        return value;
    }

    static boolean isNumeric(Class<?> type) {
        return isIntegral(type) || type == float.class || type == Float.class
                || type == double.class || type == Double.class;
    }

    static boolean isIntegral(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
    }

    static boolean isBoolean(Class<?> type) {
        return type == boolean.class || type == Boolean.class;
    }

    static boolean isModel(Class<?> type) {
        return RealmModel.class.isAssignableFrom(type);
    }
}
