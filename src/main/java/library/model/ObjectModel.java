/*
 * Realm record for a stored object: a string primary key, a name, a creation time, foreground
 * image bytes and a linked WidgetModel for its size data.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class ObjectModel extends RealmObject implements Cloneable, Serializable {

    // 对象的id
    @PrimaryKey
    private String id;
    // 前景图
    private byte[] frontImage;
    private String name;
    // 创建时间
    private long create_time;
    // 宽高信息
    private WidgetModel widgetModel;

    /**
     * Sets nothing, so id, name and frontImage start null and create_time starts at 0.
     */
    public ObjectModel() {
        super();
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public byte[] getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(byte[] frontImage) {
        this.frontImage = frontImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public WidgetModel getWidgetModel() {
        return widgetModel;
    }

    public void setWidgetModel(WidgetModel widgetModel) {
        this.widgetModel = widgetModel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Shallow copy: frontImage and widgetModel are shared with the original, not duplicated.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
