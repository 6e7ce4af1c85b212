// Stand-in for Realm's io.realm.DynamicRealm: what a RealmMigration receives. Here it only gives
// the schema of the Realm file being migrated.
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
