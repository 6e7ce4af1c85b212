/*
 * Realm record for an activity, keyed by id, holding a link id and a total distance. Setting the
 * identity also writes it into id, so the sync identity doubles as the primary key.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class WheelActivityModel extends RealmObject implements Serializable, Cloneable {

    @PrimaryKey
    private String id;
    private String identity;//同步标识，设置时同时作为主键
    private String link_id;//关联id
    private double total_distance;



    public WheelActivityModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public double getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(double total_distance) {
        this.total_distance = total_distance;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        // Keeps id equal to identity; calling setId afterwards with another value breaks that
        // match.
        this.id = identity;
    }

    /**
     * Object.clone makes a shallow copy; the String fields are shared, which is harmless since
     * strings cannot change.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


}
