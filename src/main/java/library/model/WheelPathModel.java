/*
 * Realm record for one track (铁轨) inside an activity. Points and calculation results are held in
 * memory as lists and stored as point_data bytes and calculation_json text. save() converts the
 * lists into those two stored fields, so it must run before the record is written, or the stored
 * data stays stale. Fields marked @Ignore (selection, lock, hide, saved and edit flags, the
 * identity, the temporary copies) exist only in memory. saveTempCoordinates snapshots the start
 * point and point list into the tmp fields.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import library.utils.DrawUtils;

/**
 * 铁轨
 */
public class WheelPathModel extends RealmObject implements Serializable, Cloneable {

    @PrimaryKey
    private String id; //铁轨ID
    @Ignore
    private boolean isSelect;
    private String activity_id;//工程ID
    //是否被锁住
    @Ignore
    private boolean isLock = false;
    //铁轨唯一标识
    @Ignore
    private String identity;
    private int path_index;//铁轨点集的index
    //铁轨数据
    private byte[] point_data;
    //铁轨计算结果
    private String calculation_json;
    /**
     * Stored; the constructor makes new tracks valid by default.
     */
    private boolean valid;
    //铁轨起始坐标
    private float start_x;
    private float start_y;
    private String colorHex;//颜色
    //旋转角度
    private float rotation;

    //铁轨两端闭合状态 默认非闭合状态 FALSE,闭合状态 TRUE
    private boolean track_closed;
    //铁轨关联的标注
    private byte[] related_mark;
    //铁轨与用户轨迹点最小距离
    private double anchor_distance;

    //是否是主动添加的虚拟铁轨
    private boolean fake;
    private int track_index;
    private String name;
    /**
     * In-memory text form of the calculated points; it is not stored and save() does not use it.
     */
    @Ignore
    private String pointsJson; //计算点的集合字符串

    @Ignore
    private boolean isSaved;
    @Ignore
    private List<HashMap<String, String>> calculation_list;
    @Ignore
    private String oldId;
    @Ignore
    private boolean isClick;
    @Ignore
    private float tmp_start_x;
    @Ignore
    private float tmp_start_y;
    /**
     * Snapshot filled by saveTempCoordinates. The list object is created once in the constructor
     * and then only cleared and refilled, so a caller holding the list from
     * getTmpStWheelCommonPoints sees each new snapshot.
     */
    @Ignore
    private CopyOnWriteArrayList<STWheelCommonPoint> tmpStWheelCommonPoints;
    //铁轨点集合 完整的数据
    @Ignore
    private CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints;
    //是否隐藏
    @Ignore
    private boolean isHide;
    //始末点连线方式
    private int style;
    //铁轨是否存在编辑标识
    @Ignore
    private boolean isWheelPathHasEditMark;

    public CopyOnWriteArrayList<STWheelCommonPoint> getTmpStWheelCommonPoints() {
        return tmpStWheelCommonPoints;
    }

    /**
     * Sets defaults for a new track: both point lists and the calculation list are empty rather
     * than null, so save() and saveTempCoordinates work at once. The track starts valid, unlocked,
     * visible and marked as saved, with no line-break style between its end points.
     */
    public WheelPathModel() {
        tmpStWheelCommonPoints = new CopyOnWriteArrayList<>();
        isLock = false;
        calculation_list = new ArrayList<>();
        valid = true;
        stWheelCommonPoints = new CopyOnWriteArrayList<>();
        isHide = false;
        isSaved = true;
        // Stores the enum's int value, since Realm keeps the style as an int.
        style = LineBreakStyle.LineBreakStyleNone.getValue();
        isWheelPathHasEditMark = false;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public boolean isWheelPathHasEditMark() {
        return isWheelPathHasEditMark;
    }

    public void setWheelPathHasEditMark(boolean wheelPathHasEditMark) {
        isWheelPathHasEditMark = wheelPathHasEditMark;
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

    public int getPath_index() {
        return path_index;
    }

    public void setPath_index(int path_index) {
        this.path_index = path_index;
    }

    public float getStart_x() {
        return start_x;
    }

    public void setStart_x(float start_x) {
        this.start_x = start_x;
    }

    public float getStart_y() {
        return start_y;
    }

    public void setStart_y(float start_y) {
        this.start_y = start_y;
    }

    public byte[] getPoint_data() {
        return point_data;
    }

    public void setPoint_data(byte[] point_data) {
        this.point_data = point_data;
    }

    public byte[] getRelated_mark() {
        return related_mark;
    }

    public void setRelated_mark(byte[] related_mark) {
        this.related_mark = related_mark;
    }

    public double getAnchor_distance() {
        return anchor_distance;
    }

    public void setAnchor_distance(double anchor_distance) {
        this.anchor_distance = anchor_distance;
    }

    public boolean getValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        this.id = identity;
    }

    public String getPointsJson() {
        return pointsJson;
    }

    public void setPointsJson(String pointsJson) {
        this.pointsJson = pointsJson;
    }

    /**
     * Shallow copy: the clone shares the same point lists, calculation list and byte arrays.
     * Adding points to the clone's list also changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isTrack_closed() {
        return track_closed;
    }

    public void setTrack_closed(boolean track_closed) {
        this.track_closed = track_closed;
    }

    public boolean isFake() {
        return fake;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    public int getTrack_index() {
        return track_index;
    }

    public void setTrack_index(int track_index) {
        this.track_index = track_index;
    }

    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public CopyOnWriteArrayList<STWheelCommonPoint> getStWheelCommonPoints() {
        return stWheelCommonPoints;
    }

    public void setStWheelCommonPoints(CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints) {
        this.stWheelCommonPoints = stWheelCommonPoints;
    }

    /**
     * 保存数据
     */
    public void save() {
        // Converts the full in-memory point list to bytes in point_data. Points added since the
        // last save are stored only after this runs.
        setPoint_data(DrawUtils.serialize(getStWheelCommonPoints()));
        // Converts the calculation list to text in calculation_json. If this is skipped, the
        // stored JSON no longer matches the in-memory list.
        setCalculation_json(DrawUtils.mapListToString(getCalculation_list()));
    }

    public String getOldId() {
        return oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getCalculation_json() {

        return calculation_json;
    }

    public void setCalculation_json(String calculation_json) {
        this.calculation_json = calculation_json;
    }

    public List<HashMap<String, String>> getCalculation_list() {
        return calculation_list;
    }

    public void setCalculation_list(List<HashMap<String, String>> calculation_list) {
        this.calculation_list = calculation_list;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * The start point is copied by value. The points are copied into the existing tmp list, so
     * later adds, removes or replacements in stWheelCommonPoints leave the snapshot as it was. The
     * point objects themselves are shared, so changing a point in place changes the snapshot too.
     * stWheelCommonPoints must not be null.
     */
    public void saveTempCoordinates() {
        this.tmp_start_x = this.start_x;
        this.tmp_start_y = this.start_y;
        // Clearing first makes the snapshot replace the previous one instead of adding to it.
        this.tmpStWheelCommonPoints.clear();
        this.tmpStWheelCommonPoints.addAll(this.stWheelCommonPoints);
    }

}
