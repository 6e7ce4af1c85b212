/*
 * Realm record for a 3D widget, keyed by identity and tied to a drawing id. Its points live in
 * memory as pointData and are stored as point_data bytes. deserialization() builds the list from
 * the bytes after loading, and save() turns the list back into bytes before writing. pointData has
 * no initial value, so it stays null until one of these or setPointData sets it.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

import library.utils.DrawUtils;

public class Widget3DModel extends RealmObject implements Serializable, Cloneable {

    @PrimaryKey
    private String identity;
    private String drawing_id;
    private boolean closed;
    private byte[] point_data;
    /**
     * Not stored. After a record is read back it stays null until deserialization() runs.
     */
    @Ignore
    private CopyOnWriteArrayList<Widget3DPoint> pointData;

    public Widget3DModel() {
        // New widgets start open.
        closed = false;
    }

    public String getDrawing_id() {
        return drawing_id;
    }

    public void setDrawing_id(String drawing_id) {
        this.drawing_id = drawing_id;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public CopyOnWriteArrayList<Widget3DPoint> getPointData() {
        return pointData;
    }

    public void setPointData(CopyOnWriteArrayList<Widget3DPoint> pointData) {
        this.pointData = pointData;
    }

    public byte[] getPoint_data() {
        return point_data;
    }

    public void setPoint_data(byte[] point_data) {
        this.point_data = point_data;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void deserialization() {
        // With no stored bytes, pointData is left as it was, which is null on a freshly loaded
        // record.
        if (getPoint_data() != null) {
            setPointData(DrawUtils.deserialization(getPoint_data(), Widget3DPoint.class));
        }
    }

    /**
     * 保存数据
     */
    public void save() {
        // Without pointData, point_data is left unchanged. An empty list is stored as such, so
        // removed points do not come back.
        if (getPointData() != null) {
            setPoint_data(DrawUtils.serialize(getPointData()));
        }
    }
}
