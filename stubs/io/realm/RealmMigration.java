// Stand-in for Realm's io.realm.RealmMigration: run by Realm.getInstance when a Realm file that
// this process already holds is opened with a higher schema version.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
