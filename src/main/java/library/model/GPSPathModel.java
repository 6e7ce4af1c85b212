/*
 * Realm row holding one path's point data as raw bytes, tied to an activity through activity_id
 * and keyed by id, which is set directly rather than through an identity field.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class GPSPathModel extends RealmObject implements Serializable, Cloneable {

    @PrimaryKey
    private String id;
    /**
     * 描述: 活动id
     */
    private String activity_id;
    /**
     * 描述: 路径点数据
     */
    private byte[] point_data;

    public GPSPathModel() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public byte[] getPoint_data() {
        return point_data;
    }

    /**
     * Stores the bytes as given, and this class defines no layout for the points inside them.
     */
    public void setPoint_data(byte[] point_data) {
        this.point_data = point_data;
    }
}
