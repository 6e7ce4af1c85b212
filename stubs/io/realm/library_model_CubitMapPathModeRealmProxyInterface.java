// Stand-in for Realm's io.realm.library_model_CubitMapPathModeRealmProxyInterface: the accessor
// interface that Realm's annotation processor generates for library.model.CubitMapPathMode. It
// declares exactly the realmGet$/realmSet$ methods that the model implements with @Override.
package io.realm;

public interface library_model_CubitMapPathModeRealmProxyInterface {
    String realmGet$activity_id();
    void realmSet$activity_id(String activity_id);
    String realmGet$id();
    void realmSet$id(String id);
    int realmGet$mapType();
    void realmSet$mapType(int mapType);
    byte[] realmGet$point_data();
    void realmSet$point_data(byte[] point_data);
    String realmGet$pointsJson();
    void realmSet$pointsJson(String pointsJson);
}
