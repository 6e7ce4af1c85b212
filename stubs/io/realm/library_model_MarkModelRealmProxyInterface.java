// Stand-in for Realm's io.realm.library_model_MarkModelRealmProxyInterface: the accessor interface
// that Realm's annotation processor generates for library.model.MarkModel. It declares exactly the
// realmGet$/realmSet$ methods that the model implements with @Override.
package io.realm;

public interface library_model_MarkModelRealmProxyInterface {
    String realmGet$activity_id();
    void realmSet$activity_id(String activity_id);
    double realmGet$distance();
    void realmSet$distance(double distance);
    float realmGet$heading();
    void realmSet$heading(float heading);
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$identity();
    void realmSet$identity(String identity);
    boolean realmGet$isOut();
    void realmSet$isOut(boolean isOut);
    double realmGet$latitude();
    void realmSet$latitude(double latitude);
    double realmGet$longitude();
    void realmSet$longitude(double longitude);
    int realmGet$mark_index();
    void realmSet$mark_index(int mark_index);
    byte[] realmGet$pic();
    void realmSet$pic(byte[] pic);
    byte[] realmGet$related_path();
    void realmSet$related_path(byte[] related_path);
    int realmGet$shape();
    void realmSet$shape(int shape);
    String realmGet$text();
    void realmSet$text(String text);
    boolean realmGet$track_closed();
    void realmSet$track_closed(boolean track_closed);
    int realmGet$track_index();
    void realmSet$track_index(int track_index);
    boolean realmGet$valid();
    void realmSet$valid(boolean valid);
    float realmGet$x();
    void realmSet$x(float x);
    float realmGet$y();
    void realmSet$y(float y);
}
