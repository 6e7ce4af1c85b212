/*
 * Realm row for one folder in a hierarchy: name, location, timestamps, validity, a level number
 * and a parent_id link to its parent folder, with is_root marking folders that have no parent. The
 * fields mirror the folder-related ones in FileModel, and setIdentity likewise keeps identity and
 * the primary key id equal. Unlike the other Realm models here, it does not implement Cloneable
 * and has no clone method.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class GroupModel extends RealmObject implements Serializable {

    /**
     * 描述: 唯一标识
     */
    @PrimaryKey
    private String id;

    /**
     * 描述: 文件夹信息更新时间
     */
    private long update_time;

    /**
     * 描述: 文件夹名称
     */
    private String name;

    /**
     * 描述: 创建时间
     */
    private long create_time;

    /**
     * 描述: 位置路径
     */
    private String location;

    /**
     * 描述: 有效性
     */
    private boolean valid;

    /**
     * 描述: true代表object内部文件夹没有父级文件夹
     */
    private boolean is_root;

    /**
     * 描述: 父级文件夹id 如果没有就是全局
     */
    private String parent_id;

    /**
     * 描述: 层级
     */
    private int level;

    /**
     * 描述: 唯一标识, 设置时同时作为id
     */
    private String identity;

    public GroupModel() {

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

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public boolean is_root() {
        return is_root;
    }

    public void setIs_root(boolean is_root) {
        this.is_root = is_root;
    }

    /**
     * Stored as given; nothing here derives it from parent_id or checks it against the parent's
     * level.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIdentity() {
        return this.identity;
    }

    /**
     * Writes both fields, so the value must be unique among GroupModel rows, because it becomes
     * the primary key.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
        this.id = identity;
    }
}
