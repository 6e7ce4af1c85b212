/*
 * Realm record for one inserted picture. The image itself is referenced by the picPath string, and
 * only a thumbnail is kept as bytes, along with a name and creation and update times.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class PicModel extends RealmObject implements Cloneable, Serializable {

    // 图片的id
    @PrimaryKey
    private String id;
    // 插入图片名称
    private String name;
    // 图片的创建时间
    private long create_time;
    // 图片路径
    private String picPath;
    // 图片更新信息
    private long update_time;
    //略缩图
    private byte[] thumb_image;

    /**
     * Sets nothing, so the strings and thumbnail start null and both times start at 0.
     */
    public PicModel() {
        super();
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public byte[] getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(byte[] thumb_image) {
        this.thumb_image = thumb_image;
    }

    /**
     * Shallow copy: the clone and the original share the same thumb_image array.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
