// Stand-in for Realm's io.realm.library_model_MapModelRealmProxyInterface: the accessor interface
// that Realm's annotation processor generates for library.model.MapModel. It declares exactly the
// realmGet$/realmSet$ methods that the model implements with @Override.
package io.realm;

public interface library_model_MapModelRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$identity();
    void realmSet$identity(String identity);
    byte[] realmGet$map_image();
    void realmSet$map_image(byte[] map_image);
    float realmGet$map_scale();
    void realmSet$map_scale(float map_scale);
    float realmGet$offset_x();
    void realmSet$offset_x(float offset_x);
    float realmGet$offset_y();
    void realmSet$offset_y(float offset_y);
    float realmGet$rotation();
    void realmSet$rotation(float rotation);
    float realmGet$scale_x();
    void realmSet$scale_x(float scale_x);
    float realmGet$scale_y();
    void realmSet$scale_y(float scale_y);
    int realmGet$wheel_activity_id();
    void realmSet$wheel_activity_id(int wheel_activity_id);
}
