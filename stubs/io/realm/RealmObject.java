// Stand-in for Realm's io.realm.RealmObject: the base class of the stored models. A managed
// object is the very instance that the in-memory store holds; deleteFromRealm removes it (inside
// a write transaction) and clears the links and list entries that point at it.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        RealmStore store = RealmStore.ownerOf(this);
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to "
                    + "instantiate RealmObjects with Realm.createObject()");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
