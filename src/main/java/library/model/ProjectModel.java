/*
 * Realm record for a project: id and identity, name, location path, creation and update times, a
 * valid flag and thumbnail bytes. The constructor sets the location to "/", and setIdentity also
 * writes the id, so a set identity serves as the primary key.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ProjectModel extends RealmObject implements Serializable {

    // 项目的id
    @PrimaryKey
    private String id;
    private String identity;// 辨识号
    // 项目名称
    private String name;
    // 位置（路径）
    private String location;
    // 创建时间
    private long create_time;
    // 修改时间
    private long update_time;
    private boolean valid;
    //略缩图
    private byte[] thumb_image;

    public ProjectModel() {
        super();
        // New projects start at the root location "/" instead of null; valid starts false and both
        // times start at 0 until set.
        setLocation("/");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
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


    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }


    public boolean getValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public byte[] getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(byte[] thumb_image) {
        this.thumb_image = thumb_image;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        // Writes the same string into the primary key, replacing any id set before with setId.
        setId(identity);
    }
}
