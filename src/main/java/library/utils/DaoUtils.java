package library.utils;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;

/**
 * Realm writes. Each call runs in its own transaction, or inside the caller's when the caller
 * has already begun one (the caller then commits).
 */
public class DaoUtils {

    private interface Write {
        void run();
    }

    private static void write(Realm realm, Write write) {
        if (realm.isInTransaction()) {
            write.run();
            return;
        }
        realm.beginTransaction();
        try {
            write.run();
            realm.commitTransaction();
        } catch (RuntimeException e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Inserts the object, or replaces the stored one with the same primary key.
     */
    public static void addOrUpdateRealmObject(final RealmModel object, Realm realm) {
        write(realm, () -> realm.copyToRealmOrUpdate(object));
    }

    /**
     * The same write as addOrUpdateRealmObject.
     */
    public static void saveOrUpdate(RealmModel object, Realm realm) {
        addOrUpdateRealmObject(object, realm);
    }

    /**
     * Deletes the first stored object of the class whose field equals value, if there is one.
     */
    public static <E extends RealmObject> void deleteById(Class<E> clazz, String field, String value, Realm realm) {
        write(realm, () -> {
            E found = realm.where(clazz).equalTo(field, value).findFirst();
            if (found != null) {
                found.deleteFromRealm();
            }
        });
    }

    /**
     * Deletes every stored object of the class whose field equals value.
     */
    public static <E extends RealmObject> void deleteAll(Class<E> clazz, String field, String value, Realm realm) {
        write(realm, () -> {
            List<E> found = new ArrayList<>(realm.where(clazz).equalTo(field, value).findAll());
            for (E object : found) {
                object.deleteFromRealm();
            }
        });
    }

    /**
     * Deletes a managed object (one returned by a query).
     */
    public static void deleteRealmObject(RealmObject object, Realm realm) {
        write(realm, object::deleteFromRealm);
    }
}
