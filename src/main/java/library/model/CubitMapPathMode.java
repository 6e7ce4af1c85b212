/*
 * Realm-persisted record keyed by id that ties an activity_id to a set of points, stored both as a
 * JSON string and as a raw byte array, with an int mapType. The public getters and setters route
 * through the realmGet$ and realmSet$ methods of the generated proxy interface, and the two point
 * forms are kept separately: setting one does not update the other.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.library_model_CubitMapPathModeRealmProxyInterface;

import java.io.Serializable;

/**
 * 自主定位
 */
public class CubitMapPathMode extends RealmObject implements Serializable,Cloneable,
        library_model_CubitMapPathModeRealmProxyInterface {


    @PrimaryKey
    private String id;
    private String activity_id;
    private String pointsJson;
    private byte[] point_data;
    private int mapType;

    public CubitMapPathMode() {
        // Realm's generated proxy subclass passes this check; its context is injected before the
        // realmSet$ call below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // mapType starts at -1 instead of Java's default 0, so an instance whose type was never
        // set differs from one that was set to 0; id, activity_id, pointsJson and point_data start
        // null.
        realmSet$mapType(-1);
    }

    public int getMapType() {
        return realmGet$mapType();
    }

    public void setMapType(int mapType) {
        realmSet$mapType(mapType);
    }


    public String getActivity_id() {
        return realmGet$activity_id();
    }

    public void setActivity_id(String activity_id) {
        realmSet$activity_id(activity_id);
    }

    public byte[] getPoint_data() {
        return realmGet$point_data();
    }

    /**
     * The given array reference is stored as is, with no length or null check.
     */
    public void setPoint_data(byte[] point_data) {
        realmSet$point_data(point_data);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getPointsJson() {
        return realmGet$pointsJson();
    }

    public void setPointsJson(String pointsJson) {
        realmSet$pointsJson(pointsJson);
    }

    /**
     * These realmGet$ and realmSet$ methods implement the generated proxy interface, and in this
     * class each one only reads or writes its matching Java field.
     */
    @Override
    public String realmGet$activity_id() {
        return activity_id;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$mapType() {
        return mapType;
    }

    @Override
    public byte[] realmGet$point_data() {
        return point_data;
    }

    @Override
    public String realmGet$pointsJson() {
        return pointsJson;
    }

    @Override
    public void realmSet$activity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$mapType(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public void realmSet$point_data(byte[] point_data) {
        this.point_data = point_data;
    }

    @Override
    public void realmSet$pointsJson(String pointsJson) {
        this.pointsJson = pointsJson;
    }
}
