// Stand-in for Realm's io.realm.RealmList: a list field of a stored model (objects or values such
// as Double). Here a plain ArrayList; the store copies it deeply on copyToRealm/copyFromRealm.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;
}
