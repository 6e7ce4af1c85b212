// Stand-in for Realm's storage of one Realm file: part of the in-memory Realm. One store per
// configuration name holds, for the life of the process, the stored (managed) instances of each
// model class in insertion order, the schema version and the schema. Every Realm instance of that
// name on any thread sees the same store. It also keeps, per thread, whether a write transaction
// is open.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new LinkedHashMap<>();

    /** Per thread and store name: the open instances and the depth of the write transaction. */
    private static final ThreadLocal<Map<String, ThreadState>> THREAD_STATES =
            new ThreadLocal<Map<String, ThreadState>>() {
                @Override
                protected Map<String, ThreadState> initialValue() {
                    return new HashMap<>();
                }
            };

    static final class ThreadState {
        int openInstances;
        int transactionDepth;
    }

    final String name;
    final RealmSchema schema = new RealmSchema();
    private long schemaVersion;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    /**
     * Returns the store of a configuration, creating it at the configured schema version. A store
     * that this process holds at a lower version is migrated first, as when Realm opens an older
     * file.
     */
    static RealmStore open(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.name);
            if (store == null) {
                store = new RealmStore(config.name, config.schemaVersion);
                STORES.put(config.name, store);
            } else if (store.schemaVersion < config.schemaVersion) {
                if (config.migration != null) {
                    config.migration.migrate(new DynamicRealm(store), store.schemaVersion,
                            config.schemaVersion);
                }
                store.schemaVersion = config.schemaVersion;
            }
            return store;
        }
    }

    /** The store that holds this very instance, or null when it is not managed. */
    static RealmStore ownerOf(Object obj) {
        List<RealmStore> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (RealmStore store : stores) {
            if (store.contains(obj)) {
                return store;
            }
        }
        return null;
    }

    ThreadState threadState() {
        Map<String, ThreadState> states = THREAD_STATES.get();
        ThreadState state = states.get(name);
        if (state == null) {
            state = new ThreadState();
            states.put(name, state);
        }
        return state;
    }

    boolean isInTransaction() {
        return threadState().transactionDepth > 0;
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
            schema.register(RealmModelInfo.of(clazz));
        }
        return rows;
    }

    synchronized List<Object> snapshot(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized boolean contains(Object obj) {
        if (obj == null) {
            return false;
        }
        List<Object> rows = tables.get(obj.getClass());
        if (rows == null) {
            return false;
        }
        for (Object row : rows) {
            if (row == obj) {
                return true;
            }
        }
        return false;
    }

    synchronized Object findByPrimaryKey(Class<?> clazz, Object key) {
        RealmModelInfo info = RealmModelInfo.of(clazz);
        if (info.primaryKey == null) {
            return null;
        }
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            return null;
        }
        for (Object row : rows) {
            if (RealmQuery.valuesEqual(RealmModelInfo.get(info.primaryKey, row), key)) {
                return row;
            }
        }
        return null;
    }

    synchronized void insert(Object obj) {
        table(obj.getClass()).add(obj);
    }

    /** Removes this instance and clears the links and list entries that point at it. */
    synchronized boolean remove(Object obj) {
        List<Object> rows = tables.get(obj.getClass());
        boolean removed = false;
        if (rows != null) {
            for (Iterator<Object> it = rows.iterator(); it.hasNext(); ) {
                if (it.next() == obj) {
                    it.remove();
                    removed = true;
                    break;
                }
            }
        }
        if (removed) {
            unlink(obj);
        }
        return removed;
    }

    private void unlink(Object target) {
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            RealmModelInfo info = RealmModelInfo.of(entry.getKey());
            for (Field f : info.fields) {
                boolean link = RealmModelInfo.isModel(f.getType());
                boolean list = RealmList.class.isAssignableFrom(f.getType());
                if (!link && !list) {
                    continue;
                }
                for (Object row : entry.getValue()) {
                    Object value = RealmModelInfo.get(f, row);
                    if (link && value == target) {
                        RealmModelInfo.set(f, row, null);
                    } else if (list && value != null) {
                        for (Iterator<?> it = ((List<?>) value).iterator(); it.hasNext(); ) {
                            if (it.next() == target) {
                                it.remove();
                            }
                        }
                    }
                }
            }
        }
    }
}
