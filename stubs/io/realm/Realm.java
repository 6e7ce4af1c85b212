// Stand-in for Realm's io.realm.Realm: a handle on one Realm file, which here is an in-memory
// store that lives as long as the process (one per configuration name, shared by all threads).
// - Objects that where()/createObject/copyToRealmOrUpdate return are the stored instances
//   ("managed"): edits to them are the stored data. copyFromRealm returns detached deep copies
//   of the stored fields (not @Ignore, static or transient ones; the copy is made with the
//   class's no-argument constructor, so ignored fields get their constructor values). Linked
//   models and RealmList fields are copied deeply both ways; byte[] and Date values are copied.
// - Write transactions are a per-thread, per-file flag. They nest: a beginTransaction inside an
//   open one only adds a level, and the outermost commitTransaction ends it. createObject,
//   copyToRealmOrUpdate and deleteFromRealm outside a transaction throw IllegalStateException,
//   as in Realm. Transactions do not lock other threads out and cancelTransaction undoes
//   nothing (edits go straight to the stored instances).
// - Lenient where Realm throws: getDefaultInstance() without Realm.init uses "default.realm",
//   a closed instance keeps working, copyFromRealm also copies unmanaged objects.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static volatile RealmConfiguration defaultConfiguration;
    private static ExecutorService asyncExecutor;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            init(null);
            configuration = defaultConfiguration;
        }
        return getInstance(configuration);
    }

    /** Opens the store of this configuration, migrating it when it is held at a lower version. */
    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = RealmStore.open(configuration);
        store.threadState().openInstances++;
        return new Realm(configuration, store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    // ---- transactions ----

    public void beginTransaction() {
        store.threadState().transactionDepth++;
    }

    public void commitTransaction() {
        RealmStore.ThreadState state = store.threadState();
        if (state.transactionDepth == 0) {
            throw new IllegalStateException("Changes cannot be committed when not in a write transaction.");
        }
        state.transactionDepth--;
    }

    /** Ends the write transaction. Edits already made to stored objects stay. */
    public void cancelTransaction() {
        RealmStore.ThreadState state = store.threadState();
        if (state.transactionDepth > 0) {
            state.transactionDepth--;
        }
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Runs the transaction on a background thread with its own instance of the same Realm. */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfiguration config = configuration;
        return new RealmAsyncTask(asyncExecutor().submit(new Runnable() {
            @Override
            public void run() {
                Realm realm = Realm.getInstance(config);
                try {
                    realm.executeTransaction(transaction);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    realm.close();
                }
            }
        }));
    }

    private static synchronized ExecutorService asyncExecutor() {
        if (asyncExecutor == null) {
            asyncExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "realm-async-transaction");
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        return asyncExecutor;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closing the last instance of this file on this thread ends an open write transaction. */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        RealmStore.ThreadState state = store.threadState();
        if (state.openInstances > 0) {
            state.openInstances--;
        }
        if (state.openInstances == 0) {
            state.transactionDepth = 0;
        }
    }

    // ---- writes ----

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkInTransaction();
        RealmModelInfo info = RealmModelInfo.of(clazz);
        if (info.primaryKey == null) {
            throw new IllegalArgumentException("'" + info.className() + "' has no primary key defined.");
        }
        if (store.findByPrimaryKey(clazz, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue
                    + " in '" + info.className() + "'.");
        }
        E obj = clazz.cast(info.newInstance());
        RealmModelInfo.set(info.primaryKey, obj, primaryKeyValue);
        store.insert(obj);
        return obj;
    }

    /**
     * Stores a copy of the object (and the models it links); an object whose primary key is stored updates that
     * stored object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkObject(object);
        store.checkInTransaction();
        if (RealmModelInfo.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        return copyIn(object, new IdentityHashMap<Object, Object>());
    }

    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, Map<Object, Object> done) {
        if (store.contains(object)) {
            return object;
        }
        Object already = done.get(object);
        if (already != null) {
            return (E) already;
        }
        RealmModelInfo info = RealmModelInfo.of(object.getClass());
        Object target = store.findByPrimaryKey(object.getClass(), info.primaryKeyOf(object));
        boolean fresh = target == null;
        if (fresh) {
            target = info.newInstance();
        }
        done.put(object, target);
        for (Field f : info.fields) {
            RealmModelInfo.set(f, target, copyValue(RealmModelInfo.get(f, object), done, true));
        }
        if (fresh) {
            store.insert(target);
        }
        return (E) target;
    }

    // ---- reads ----

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkObject(realmObject);
        return copyOut(realmObject, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkObject(object);
            copies.add(copyOut(object, done));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private <E> E copyOut(E object, Map<Object, Object> done) {
        Object already = done.get(object);
        if (already != null) {
            return (E) already;
        }
        RealmModelInfo info = RealmModelInfo.of(object.getClass());
        Object copy = info.newInstance();
        done.put(object, copy);
        for (Field f : info.fields) {
            RealmModelInfo.set(f, copy, copyValue(RealmModelInfo.get(f, object), done, false));
        }
        return (E) copy;
    }

    /** A field's value copied into the store (in) or out of it: models and lists deeply, byte[] and Date too. */
    private Object copyValue(Object value, Map<Object, Object> done, boolean in) {
        if (value instanceof RealmModel) {
            return in ? copyIn(value, done) : copyOut(value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, done, in));
            }
            return list;
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private static void checkObject(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into or from Realm.");
        }
    }
}
