/*
 * Holds the persisted settings for one map: its scale, x/y offsets, per-axis scale, rotation,
 * image bytes and an owning activity number, keyed by a string id. Each public getter and setter
 * goes through the matching realmGet$/realmSet$ method rather than the field. A subclass
 * overriding those methods, such as a Realm proxy, therefore controls every read and write, while
 * on a plain instance they just read and write the fields. The identity setter also writes the
 * primary key, so id follows identity.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.library_model_MapModelRealmProxyInterface;

import java.io.Serializable;

public class MapModel extends RealmObject implements Serializable, library_model_MapModelRealmProxyInterface{
    /**
     * Primary key for the stored object. It is written directly by setId and also by setIdentity.
     */
    @PrimaryKey
    private String id;

    private int wheel_activity_id;

    private float map_scale;

    private float offset_x;

    private float offset_y;

    private float scale_x;
    private float scale_y;

    /**
     * Raw image bytes. On a plain instance the getter returns this same array without copying, so
     * changing the returned array changes the model.
     */
    private byte[] map_image;

    private float rotation;

    private String identity;

    /**
     * When this object is a Realm proxy instance, the constructor attaches its object context
     * through realm$injectObjectContext. A plain instance skips that call and keeps Java default
     * field values: 0 for the numbers, null for the strings and the image.
     */
    public MapModel(){
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getWheel_activity_id() {
        return realmGet$wheel_activity_id();
    }

    public void setWheel_activity_id(int wheel_activity_id) {
        realmSet$wheel_activity_id(wheel_activity_id);
    }

    public float getMap_scale() {
        return realmGet$map_scale();
    }

    public void setMap_scale(float map_scale) {
        realmSet$map_scale(map_scale);
    }

    public float getOffset_x() {
        return realmGet$offset_x();
    }

    public void setOffset_x(float offset_x) {
        realmSet$offset_x(offset_x);
    }

    public float getOffset_y() {
        return realmGet$offset_y();
    }

    public void setOffset_y(float offset_y) {
        realmSet$offset_y(offset_y);
    }

    public float getScale_x() {
        return realmGet$scale_x();
    }

    public void setScale_x(float scale_x) {
        realmSet$scale_x(scale_x);
    }

    public float getScale_y() {
        return realmGet$scale_y();
    }

    public void setScale_y(float scale_y) {
        realmSet$scale_y(scale_y);
    }

    public byte[] getMap_image() {
        return realmGet$map_image();
    }

    public void setMap_image(byte[] map_image) {
        realmSet$map_image(map_image);
    }

    public float getRotation() {
        return realmGet$rotation();
    }

    public void setRotation(float rotation) {
        realmSet$rotation(rotation);
    }

    public String getIdentity() {
        return realmGet$identity();
    }

    /**
     * Writes identity and then the primary key with the same value. Calling setId later with a
     * different value makes the two disagree.
     */
    public void setIdentity(String identity) {
        realmSet$identity(identity);
        realmSet$id(identity);
    }

    /**
     * The realmGet$ and realmSet$ methods below satisfy the proxy interface. On this class each
     * one only reads or assigns its own field, with no checks or conversion.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$identity() {
        return identity;
    }

    @Override
    public byte[] realmGet$map_image() {
        return map_image;
    }

    @Override
    public float realmGet$map_scale() {
        return map_scale;
    }

    @Override
    public float realmGet$offset_x() {
        return offset_x;
    }

    @Override
    public float realmGet$offset_y() {
        return offset_y;
    }

    @Override
    public float realmGet$rotation() {
        return rotation;
    }

    @Override
    public float realmGet$scale_x() {
        return scale_x;
    }

    @Override
    public float realmGet$scale_y() {
        return scale_y;
    }

    @Override
    public int realmGet$wheel_activity_id() {
        return wheel_activity_id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$identity(String identity) {
        this.identity = identity;
    }

    @Override
    public void realmSet$map_image(byte[] map_image) {
        this.map_image = map_image;
    }

    @Override
    public void realmSet$map_scale(float map_scale) {
        this.map_scale = map_scale;
    }

    @Override
    public void realmSet$offset_x(float offset_x) {
        this.offset_x = offset_x;
    }

    @Override
    public void realmSet$offset_y(float offset_y) {
        this.offset_y = offset_y;
    }

    @Override
    public void realmSet$rotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void realmSet$scale_x(float scale_x) {
        this.scale_x = scale_x;
    }

    @Override
    public void realmSet$scale_y(float scale_y) {
        this.scale_y = scale_y;
    }

    @Override
    public void realmSet$wheel_activity_id(int wheel_activity_id) {
        this.wheel_activity_id = wheel_activity_id;
    }
}
