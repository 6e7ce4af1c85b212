// Stand-in for Realm's io.realm.library_model_DBImageRealmProxyInterface: the accessor interface
// that Realm's annotation processor generates for library.model.DBImage. It declares exactly the
// realmGet$/realmSet$ methods that the model implements with @Override.
package io.realm;

public interface library_model_DBImageRealmProxyInterface {
    byte[] realmGet$data();
    void realmSet$data(byte[] data);
    String realmGet$identity();
    void realmSet$identity(String identity);
}
