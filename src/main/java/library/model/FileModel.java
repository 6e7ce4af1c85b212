/*
 * Realm row describing one document: name, location, parent folder link, timestamps, validity,
 * favourite flag, type, scale, author and a thumbnail. It also keeps a list of calculation results
 * in memory (calculation_list, marked @Ignore) and persists them only as the string in
 * calculation_json. addCalculationData appends a map to the list when it shares no key-value pair
 * with any stored map, then calls save, which rebuilds calculation_json from the whole list
 * through DrawUtils.mapListToString. Nothing in this class fills calculation_list back from
 * calculation_json.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.utils.DrawUtils;

import v2.utils.DeviceUtil;

@RealmClass
public class FileModel extends RealmObject implements Serializable, Cloneable {
    /**
     * 描述: 文档图片信息
     */
    private byte[] thumb_image;

    /**
     * 描述: 最后一次计算数据对象 用于存储, 实体只用json字符串对象
     */
    @Ignore
    private List<HashMap<String, String>> calculation_list;
    /**
     * 描述: FileModel唯一标识
     */
    @PrimaryKey
    private String id;

    /***
     * 描述: 文档类型 默认是0类型
     */
    private int type;

    /**
     * 描述: 是否puzzle内部静态保存的数据 默认是false
     */
    private boolean puzzle_in_save_objs;

    /**
     * 描述: 文件信息更新时间
     */
    private long update_time;

    /**
     * 描述: 创建时间
     */
    private long create_time;

    /**
     * 描述: 文件名称
     */
    private String name;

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
     * 描述: 父级文件或文件夹id 如果没有就是全局
     */
    private String parent_id;

    /**
     * 描述: 是否被收藏 -> 默认不被收藏
     */
    private boolean isCollect;
    private String desc;
    /**
     * 描述: 唯一标识, 设置时同时作为id
     */
    private String identity;
    /**
     * 详情描述: 拼图最后一次计算结果的json字符串
     */
    private String calculation_json;
    /**
     * 描述: 拼图缩放级别
     */
    private float scale;
    /**
     * 详情描述: 拼图作者
     */
    private String author;

    /**
     * Sets defaults on every construction: type 0, puzzle_in_save_objs false, author from
     * DeviceUtil.getShareInfo(), and a fresh empty calculation list so that addCalculationData has
     * a list to append to.
     */
    public FileModel() {
        puzzle_in_save_objs = false;
        type = 0;
        author = DeviceUtil.getShareInfo();
        calculation_list = new ArrayList<HashMap<String, String>>();
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * 描述: 只有列表中没有任何相同键值对时才加入并保存.
     */
    public void addCalculationData(HashMap<String, String> vce_value_map) {
        // A null map, or a list cleared through setCalculation_list(null), makes the call a no-op,
        // so nothing is added or saved.
        if (null == vce_value_map || null == getCalculation_list()) {
            return;
        }

        // Set to true as soon as a matching pair turns up; a true value means the new map is
        // skipped.
        boolean shouldAddData = false;
        List<HashMap<String, String>> temp_calculation_list = getCalculation_list();
        for (HashMap<String, String> map : temp_calculation_list) {
            for (String key : map.keySet()) {
                String value = map.get(key);
                // One shared key with an equal value is enough. With a stored map {a=1, b=2}, the
                // new map {b=2, c=3} matches on b and is not added, while {a=2} matches nothing
                // and is added. The break leaves only the inner loop, so the outer loop keeps
                // scanning the remaining maps.
                if (vce_value_map.containsKey(key) && vce_value_map.get(key).equals(value)) {
                    shouldAddData = true;
                    break;
                }
            }
        }

        // Saving only after a real add keeps calculation_json in step with the list;
        // setCalculation_list alone does not update the string.
        if (!shouldAddData) {
            getCalculation_list().add(vce_value_map);
            save();
        }
    }

    public List<HashMap<String, String>> getCalculation_list() {
        return calculation_list;
    }

    public void setCalculation_list(List<HashMap<String, String>> calculation_list) {
        this.calculation_list = calculation_list;
    }

    public String getCalculation_json() {
        return calculation_json;
    }

    public void setCalculation_json(String calculation_json) {
        this.calculation_json = calculation_json;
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

    public byte[] getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(byte[] thumb_image) {
        this.thumb_image = thumb_image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getIdentity() {
        return this.identity;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * Also writes id, so the primary key follows identity; a later setId can make the two differ.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
        this.id = identity;
    }

    public boolean isPuzzle_in_save_objs() {
        return puzzle_in_save_objs;
    }

    public void setPuzzle_in_save_objs(boolean puzzle_in_save_objs) {
        this.puzzle_in_save_objs = puzzle_in_save_objs;
    }

    /**
     * Shallow Object.clone copy: thumb_image and calculation_list are shared with the original, so
     * adding to one clone's list changes the other's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /***
     * @return 文档类型
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /***
     * 描述: 将计算列表转为json字符串存入calculation_json.
     */
    public void save(){
        // Serializes the whole current list, not just the newest map, so each call replaces the
        // previous calculation_json.
        setCalculation_json(DrawUtils.mapListToString(getCalculation_list()));
    }

}
