/*
 * Realm-persisted list entry keyed by id, storing activityId, distance, colorHex, name, trackIndex
 * and identity; oldId and distanceList are marked @Ignore and stay only in memory. The public
 * getters and setters go through the realmGet$ and realmSet$ methods of the generated proxy
 * interface, which here touch only the Java fields. The constructor fills every persisted field
 * except id and identity with a non-null default, and setId keeps identity equal to id.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.library_model_CartaListModelRealmProxyInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 速写列表对象
 */

public class CartaListModel extends RealmObject implements Serializable, Cloneable,
        library_model_CartaListModelRealmProxyInterface {


    @PrimaryKey
    private String id;
    @Ignore
    private String oldId;
    private String activityId;
    @Ignore
    private List<Double> distanceList;
    private String distance;
    private String colorHex;
    private String name;
    private int trackIndex;
    private String identity;


    public CartaListModel() {
        // Realm's generated proxy subclass passes this check; its object context is injected here,
        // before the realmSet$ default calls below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // String fields start as empty strings rather than null, and trackIndex starts at 0; id
        // and identity get no default and stay null until setId or setIdentity.
        realmSet$colorHex("");
        realmSet$name("");
        realmSet$trackIndex(0);
        realmSet$activityId("");
        realmSet$distance("");
        // The in-memory distance list starts empty, so getDistanceList does not return null unless
        // setDistanceList is later given null.
        distanceList = new ArrayList<>();
    }

    public String getOldId() {
        return oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public String getActivityId() {
        return realmGet$activityId();
    }

    public void setActivityId(String activityId) {
        realmSet$activityId(activityId);
    }

    public int getTrackIndex() {
        return realmGet$trackIndex();
    }

    public void setTrackIndex(int trackIndex) {
        realmSet$trackIndex(trackIndex);
    }

    public String getColorHex() {
        return realmGet$colorHex();
    }

    public void setColorHex(String colorHex) {
        realmSet$colorHex(colorHex);
    }


    public String getId() {
        return realmGet$id();
    }

    /**
     * Writes the same value into both id and identity, so after setId("a") both getId and
     * getIdentity return "a" until setIdentity changes identity alone.
     */
    public void setId(String id) {
        realmSet$id(id);
        realmSet$identity(id);

    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Returns the list reference itself, so callers that add to it change this object's list.
     */
    public List<Double> getDistanceList() {
        return distanceList;
    }

    public void setDistanceList(List<Double> distanceList) {
        this.distanceList = distanceList;
    }

    /**
     * distance is persisted as a String, separately from the Double values in distanceList, and
     * nothing here converts one into the other.
     */
    public String getDistance() {
        return realmGet$distance();
    }

    public void setDistance(String distance) {
        realmSet$distance(distance);
    }

    public String getIdentity () {
        return realmGet$identity();
    }

    public void setIdentity (String identity) {
        realmSet$identity(identity);
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the same distanceList instance with
     * the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String realmGet$activityId() {
        return activityId;
    }

    @Override
    public String realmGet$colorHex() {
        return colorHex;
    }

    @Override
    public String realmGet$distance() {
        return distance;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$identity() {
        return identity;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$trackIndex() {
        return trackIndex;
    }

    @Override
    public void realmSet$activityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public void realmSet$colorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    @Override
    public void realmSet$distance(String distance) {
        this.distance = distance;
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
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$trackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }
}
