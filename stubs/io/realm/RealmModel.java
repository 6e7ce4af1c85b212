// Stand-in for Realm's io.realm.RealmModel: the marker interface of every stored model class.
package io.realm;

public interface RealmModel {
}
