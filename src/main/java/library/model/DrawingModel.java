/*
 * Realm row that links a drawing, keyed by id, to the document it belongs to through file_id.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class DrawingModel extends RealmObject implements Serializable, Cloneable {

    /**
     * 描述: 图片对应的主键
     */
    @PrimaryKey
    private String id;

    /**
     * 描述: 文档所属的ID 只是用于关联文档和对应的绘图
     */
    private String file_id;

    /**
     * 描述: 绘图的唯一标识
     */
    private String identity;

    public DrawingModel() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * Also copies the value into id, so the primary key matches identity; calling setId afterwards
     * can make the two differ.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
        this.id = identity;
    }

    /**
     * Returns a field-by-field copy made by Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
