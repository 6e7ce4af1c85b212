/*
 * Holds one drawing widget as a Realm record. Its geometry is persisted as the byte array
 * pointsData, with a CopyOnWriteArrayList of WidgetPoint kept as the in-memory working copy.
 * save() writes the working points back into the bytes and the calculation list into a JSON
 * string. init() does the same flush, then rebuilds the working list from the bytes, recomputes
 * the center, and marks closed rings with their area. Image setters keep each byte array and its
 * Bitmap in step. The edge getters read pointsData, not the working list, so they reflect the last
 * flush.
 */
package library.model;

import android.graphics.Bitmap;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import library.utils.DrawUtils;
import library.utils.ImageUtils;

import v2.utils.DistanceUtil;

/**
 * Implements Cloneable so that clone() can call Object.clone without throwing.
 */
public class WidgetModel extends RealmObject implements Serializable, Cloneable {
    @PrimaryKey
    private String id;
    private String drawing_id;
    private int widget_type;
    private float center_x;//中心点位置
    private float center_y;
    /**
     * Persisted serialized form of the points; widgetPoints only reaches it through save(), init()
     * or setPointsJson.
     */
    private byte[] pointsData;//控件点位置
    private float color_R;//选择的颜色值
    private float color_G;//选择的颜色值
    private float color_B;//选择的颜色值
    private float color_A;//选择的颜色值
    private float rotateAngle;
    private int layer_index;//自定义控件的图层位置索引
    private boolean valid;//当前控件是否可用
    private boolean referenced;//当前控件是否被其他控件引用
    private float reference_anchor_x;
    private float reference_anchor_y;
    private byte[] background_image;
    private boolean bold;
    private byte[] back_foreground_image;
    private boolean collected;
    private boolean ovalStatus;
    /**
     * Persisted, unlike anchors below; no shown code converts between the two.
     */
    private String anchorsJson;
    @Ignore
    private String anchors;
    @Ignore
    private boolean isLock;
    @Ignore
    private transient Bitmap background_bitmap;
    @Ignore
    private transient Bitmap back_foreground_bitmap;
    @Ignore
    private String identity;
    @Ignore
    private int tmpIndex;
    /**
     * Working copy of the points; its iterators read a snapshot, so a list changed during
     * iteration does not throw ConcurrentModificationException.
     */
    @Ignore
    private CopyOnWriteArrayList<WidgetPoint> widgetPoints;
    @Ignore
    private boolean isSelected;
    @Ignore
    private boolean isSaved;
    @Ignore
    private int referenceIndex;
    @Ignore
    private int drIndex;
    @Ignore
    private float area;
    @Ignore
    private int selectIndexLengthOfSide;
    @Ignore
    private boolean close;

    @Ignore
    private String name;
    /**
     * Persisted string form of calculation_list, refreshed on every save().
     */
    private String calculation_json;
    @Ignore
    private List<HashMap<String, String>> calculation_list;
    /**
     * Not persisted; its setter is one of the ways pointsData gets filled.
     */
    @Ignore
    private String pointsJson;

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    /**
     * Realm needs a public no-argument constructor. This one also makes the lists non-null so that
     * save(), init() and updateCenterPoint can call size() and clear() on them. The defaults are
     * valid true, isSaved true, referenceIndex 9, selectIndexLengthOfSide -1 and an empty name.
     */
    public WidgetModel() {
        isLock = false;
        area = 0.0f;
        calculation_list = new ArrayList<>();
        widgetPoints = new CopyOnWriteArrayList<>();

        setValid(true);
        this.referenceIndex = 9;
        this.isSaved = true;
        selectIndexLengthOfSide = -1;
        name = "";
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public CopyOnWriteArrayList<WidgetPoint> getWidgetPoints() {
        return widgetPoints;
    }

    public void setWidgetPoints(CopyOnWriteArrayList<WidgetPoint> widgetPoints) {
        this.widgetPoints = widgetPoints;
    }

    public int getTmpIndex() {
        return tmpIndex;
    }

    public void setTmpIndex(int tmpIndex) {
        this.tmpIndex = tmpIndex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrawing_id() {
        return drawing_id;
    }

    public void setDrawing_id(String drawing_id) {
        this.drawing_id = drawing_id;
    }

    public int getWidget_type() {
        return widget_type;
    }

    public void setWidget_type(int widget_type) {
        this.widget_type = widget_type;
    }

    public float getCenter_x() {
        return center_x;
    }

    public void setCenter_x(float center_x) {
        this.center_x = center_x;
    }

    public float getCenter_y() {
        return center_y;
    }

    public void setCenter_y(float center_y) {
        this.center_y = center_y;
    }

    public byte[] getPointsData() {
        return pointsData;
    }

    public void setPointsData(byte[] pointsData) {
        this.pointsData = pointsData;
    }

    public float getColor_R() {
        return color_R;
    }

    public void setColor_R(float color_R) {
        this.color_R = color_R;
    }

    public float getColor_G() {
        return color_G;
    }

    public void setColor_G(float color_G) {
        this.color_G = color_G;
    }

    public float getColor_B() {
        return color_B;
    }

    public void setColor_B(float color_B) {
        this.color_B = color_B;
    }

    public float getColor_A() {
        return color_A;
    }

    public void setColor_A(float color_A) {
        this.color_A = color_A;
    }

    public int getLayer_index() {
        return layer_index;
    }

    public void setLayer_index(int layer_index) {
        this.layer_index = layer_index;
    }

    public boolean isReferenced() {
        return referenced;
    }

    public void setReferenced(boolean referenced) {
        this.referenced = referenced;
    }

    public float getReference_anchor_x() {
        return reference_anchor_x;
    }

    public void setReference_anchor_x(float reference_anchor_x) {
        this.reference_anchor_x = reference_anchor_x;
    }

    public float getReference_anchor_y() {
        return reference_anchor_y;
    }

    public void setReference_anchor_y(float reference_anchor_y) {
        this.reference_anchor_y = reference_anchor_y;
    }

    public byte[] getBackground_image() {
        return background_image;
    }

    public void setBackground_image(byte[] background_image) {
        // Passing null leaves the current bitmap untouched.
        this.background_image = background_image;
        if (background_image != null) {
            // Goes through the bitmap setter, which encodes the decoded bitmap back into
            // background_image. The stored bytes therefore end up as the re-encoded output rather
            // than the array passed in.
            setBackground_bitmap(ImageUtils.byteToBitmap(background_image));
        }
    }

    /**
     * Stores the bytes without decoding, so background_bitmap keeps whatever it held before.
     */
    public void setBackground_byte(byte[] background_image) {
        this.background_image = background_image;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean getValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public int getReferenceIndex() {
        return referenceIndex;
    }

    public void setReferenceIndex(int referenceIndex) {
        this.referenceIndex = referenceIndex;
    }

    public int getDrIndex() {
        return drIndex;
    }

    public void setDrIndex(int drIndex) {
        this.drIndex = drIndex;
    }

    public Bitmap getBackground_bitmap() {
        return background_bitmap;
    }

    /**
     * Non-null input overwrites background_image with the encoded bytes; null clears only the
     * bitmap.
     */
    public void setBackground_bitmap(Bitmap background_bitmap) {
        this.background_bitmap = background_bitmap;
        if (background_bitmap != null) {
            this.background_image = ImageUtils.bitmapToByte(background_bitmap);
        }
    }

    public byte[] getBack_foreground_image() {
        return back_foreground_image;
    }

    public void setBack_foreground_image(byte[] back_foreground_image) {
        // Unlike setBackground_image, this assigns the bitmap field directly, so the array passed
        // in is stored unchanged and is not re-encoded.
        this.back_foreground_image = back_foreground_image;
        if (back_foreground_image != null) {
            this.back_foreground_bitmap = ImageUtils.byteToBitmap(back_foreground_image);
        }
    }

    /**
     * Stores the bytes without decoding, so back_foreground_bitmap is not refreshed.
     */
    public void setBack_foreground_Byte(byte[] back_foreground_image) {
        this.back_foreground_image = back_foreground_image;
    }

    public String getAnchorsJson() {
        return anchorsJson;
    }

    public void setAnchorsJson(String anchorsJson) {
        this.anchorsJson = anchorsJson;
    }

    public Bitmap getBack_foreground_bitmap() {
        return back_foreground_bitmap;
    }

    public void setBack_foreground_bitmap(Bitmap back_foreground_bitmap) {
        this.back_foreground_bitmap = back_foreground_bitmap;
        if (back_foreground_bitmap != null) {
            this.back_foreground_image = ImageUtils.bitmapToByte(back_foreground_bitmap);
        }
    }

    public int getSelectIndexLengthOfSide() {
        return selectIndexLengthOfSide;
    }

    public void setSelectIndexLengthOfSide(int selectIndexLengthOfSide) {
        this.selectIndexLengthOfSide = selectIndexLengthOfSide;
    }

    public String getAnchors() {
        return anchors;
    }

    public void setAnchors(String anchors) {
        this.anchors = anchors;
    }

    public String getPointsJson() {
        return pointsJson;
    }

    /**
     * Also writes the string's bytes into pointsData using the default charset; a null argument
     * throws NullPointerException.
     */
    public void setPointsJson(String pointsJson) {
        this.pointsJson = pointsJson;
        setPointsData(pointsJson.getBytes());
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        setId(identity);
    }

    /**
     * Deserializes pointsData on every call, so edits still only in widgetPoints are not seen.
     * Returns 0 when there are no points; otherwise the smallest x, e.g. x values 5, 2, 8 give 2.
     */
    public float getLeftX() {
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = DrawUtils.deserialization(getPointsData(), WidgetPoint.class);
        if (null == widgetPoints || widgetPoints.size() < 1) {
            return 0.0f;
        }
        float recX = widgetPoints.get(0).getX();
        for (WidgetPoint widgetPoint : widgetPoints) {
            if (widgetPoint.getX() < recX) {
                recX = widgetPoint.getX();
            }
        }
        return recX;
    }

    /**
     * Same scheme as getLeftX but keeps the largest x: x values 5, 2, 8 give 8.
     */
    public float getRightX() {
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = DrawUtils.deserialization(getPointsData(), WidgetPoint.class);
        if (null == widgetPoints || widgetPoints.size() < 1) {
            return 0.0f;
        }
        float recX = widgetPoints.get(0).getX();
        for (WidgetPoint widgetPoint : widgetPoints) {
            if (widgetPoint.getX() > recX) {
                recX = widgetPoint.getX();
            }
        }
        return recX;
    }

    /**
     * Smallest y of the stored points, or 0 when none decode.
     */
    public float getTopY() {
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = DrawUtils.deserialization(getPointsData(), WidgetPoint.class);
        if (null == widgetPoints || widgetPoints.size() < 1) {
            return 0.0f;
        }
        float recY = widgetPoints.get(0).getY();
        for (WidgetPoint widgetPoint : widgetPoints) {
            if (widgetPoint.getY() < recY) {
                recY = widgetPoint.getY();
            }
        }
        return recY;
    }

    /**
     * Largest y of the stored points, or 0 when none decode.
     */
    public float getBottomY() {
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = DrawUtils.deserialization(getPointsData(), WidgetPoint.class);
        if (null == widgetPoints || widgetPoints.size() < 1) {
            return 0.0f;
        }
        float recY = widgetPoints.get(0).getY();
        for (WidgetPoint widgetPoint : widgetPoints) {
            if (widgetPoint.getY() > recY) {
                recY = widgetPoint.getY();
            }
        }
        return recY;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the byte arrays, bitmaps and the
     * widgetPoints and calculation_list instances with this object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isOvalStatus() {
        return ovalStatus;
    }

    public void setOvalStatus(boolean ovalStatus) {
        this.ovalStatus = ovalStatus;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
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

    /**
     * Flushes in-memory state into the persisted fields and should run before the record is
     * written.
     */
    public void save() {
        /*更新数据*/
        if (getWidgetPoints().size() >= 1) {
            setPointsData(DrawUtils.serialize(getWidgetPoints()));
        }
        // Serialized every time, even when the list is empty.
        setCalculation_json(DrawUtils.mapListToString(getCalculation_list()));
    }

    /**
     * The working list and pointsData are brought into agreement. After the flush, the list is
     * refilled from the bytes, so it holds freshly deserialized objects rather than the instances
     * that were there before.
     */
    public void init() {
        /*更新数据*/
        if (getWidgetPoints().size() >= 1) {
            setPointsData(DrawUtils.serialize(getWidgetPoints()));
        }
        CopyOnWriteArrayList<WidgetPoint> points = DrawUtils.deserialization(getPointsData(), WidgetPoint.class);
        // Cleared before refilling so points are not duplicated; if deserialization yields null,
        // the list stays empty.
        getWidgetPoints().clear();
        if (null != points) {
            getWidgetPoints().addAll(points);
        }
        updateCenterPoint();
        // Closure is tested by identity (==). It holds only when the first point's prevPoint is
        // the very object at the end of the list, with at least 3 points. Open shapes leave close
        // and area as they were, since neither is reset here.
        if (null != points && points.size() >= 3 && points.get(0).getPrevPoint() == points.get(points.size() - 1)) {
            setClose(true);
            setArea(DistanceUtil.calWidgetPointArea(points));
        }
    }

    /**
     * Computes from the working list whether or not the shape is closed, unlike init(), which sets
     * area only for closed rings.
     */
    public void updateArea() {
        setArea(DistanceUtil.calWidgetPointArea(getWidgetPoints()));
    }

    /**
     * 刷新控件中心点。
     */
    public void updateCenterPoint() {
        // Uses the working list, not pointsData. The center is the midpoint of the bounding box:
        // min (0,2) and max (10,6) give center (5,4).
        Point maxPoint = DrawUtils.getRectMaxPoint(getWidgetPoints());
        Point minPoint = DrawUtils.getRectMinPoint(getWidgetPoints());
        setCenter_x((minPoint.getX() + maxPoint.getX()) / 2);
        setCenter_y((minPoint.getY() + maxPoint.getY()) / 2);
    }
}
