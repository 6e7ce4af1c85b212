// Stand-in for Realm's io.realm.Case: whether string conditions of a RealmQuery match case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
