// Stand-in for Realm's io.realm.internal.RealmObjectProxy: the interface of the generated proxy
// subclasses. The in-memory store makes no proxies, so no class implements it; the models only
// test for it in their constructors.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
