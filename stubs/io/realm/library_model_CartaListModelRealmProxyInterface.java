// Stand-in for Realm's io.realm.library_model_CartaListModelRealmProxyInterface: the accessor
// interface that Realm's annotation processor generates for library.model.CartaListModel. It
// declares exactly the realmGet$/realmSet$ methods that the model implements with @Override.
package io.realm;

public interface library_model_CartaListModelRealmProxyInterface {
    String realmGet$activityId();
    void realmSet$activityId(String activityId);
    String realmGet$colorHex();
    void realmSet$colorHex(String colorHex);
    String realmGet$distance();
    void realmSet$distance(String distance);
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$identity();
    void realmSet$identity(String identity);
    String realmGet$name();
    void realmSet$name(String name);
    int realmGet$trackIndex();
    void realmSet$trackIndex(int trackIndex);
}
