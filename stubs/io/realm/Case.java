// Stand-in for Realm's io.realm.Case: whether RealmQuery.like matches case. The app only asks to ignore it.
package io.realm;

public enum Case {
    INSENSITIVE
}
