package library.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.baseble.R;
import com.vise.baseble.utils.MathUtils;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import library.model.DottedLine;
import library.model.DrawingBackgroundImageModel;
import library.model.LineModel;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.view.SmartWheelRenderView;

public class DrawUtils1 {
    /**
     * Step in pixels by which getAnchorPoints fans out dimension lines that would overlap: centre
     * points move by a multiple of it and control points by twice that multiple.
     */
    private static final int OFF_DISTANCE = 80;
    /**
     * Three-decimal format for the distance labels drawn by drawDottedLine; one instance is shared
     * by every call.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.000");

    public static void saveCanvasData(WidgetModel model) {
        // The new shape is appended to the shared list and the same list is handed back, so later
        // reads of getWidgetModels include it.
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        widgetModels.add(model);
        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
    }

    /**
     * 缩放
     */
    public static CopyOnWriteArrayList<Point> zoomPoints(CopyOnWriteArrayList<Point> oldPoints, float percent, float offsetX, float offsetY, View v) {
        // Maps each point about the view centre: x' = cx + (x − cx) / percent + offsetX, and
        // likewise for y. With a 1000 by 800 view the centre is (500, 400); percent 0.5 and offset
        // (10, 0) send (600, 400) to 500 + 2 × 100 + 10 = 710, giving (710, 400). A percent of 0
        // is replaced by a default only when the current unit is FEET or METER. The input list is
        // left untouched and a new list of new points is returned.
        if (percent == 0) {
            String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
            // The stored current unit is compared with the enum name, so it has to be the exact
            // name, such as FEET or METER, for the default to apply.
            if (currentUnit.equals(MeasureUnit.FEET.name().toString())) {
                percent = 0.2286007f;
            } else if(currentUnit.equals(MeasureUnit.METER.name().toString())){
                percent = 0.25f;
            }
        }
        CopyOnWriteArrayList<Point> newPoints = new CopyOnWriteArrayList<>();
        // Width and height are halved in integer arithmetic before widening to float, so an odd
        // width of 1081 gives a centre of 540, not 540.5.
        float cx = v.getWidth() / 2;
        float cy = v.getHeight() / 2;
        for (Point point : oldPoints) {
            Point newPoint = new Point(cx + (1 / percent) * (point.getX() - cx) + offsetX, cy + (1 / percent) * (point.getY() - cy) + offsetY);
            newPoints.add(newPoint);
        }
        return newPoints;

    }

    /**
     * 缩放
     */
    public static CopyOnWriteArrayList<WidgetPoint> zoomPoint(CopyOnWriteArrayList<WidgetPoint> oldPoints, float percent, float offsetX, float offsetY, View v) {
        // Same mapping as zoomPoints, but for linked WidgetPoints: only x and y are recomputed,
        // while the travel flag, border-click flag, adsorption-circle flag and the next and
        // previous links are carried over as references, so the mapped points still link to the
        // original, unmapped neighbours.
        if (percent == 0) {
            String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
            if (currentUnit.equals(MeasureUnit.FEET.name().toString())) {
                percent = 0.2286007f;
            } else if(currentUnit.equals(MeasureUnit.METER.name().toString())){
                percent = 0.25f;
            }
        }

        CopyOnWriteArrayList<WidgetPoint> newPoints = new CopyOnWriteArrayList<>();
        float cx = v.getWidth() / 2;
        float cy = v.getHeight() / 2;
        for (int i = 0; i < oldPoints.size(); i++) {
            WidgetPoint newPoint = new WidgetPoint();
            WidgetPoint point = oldPoints.get(i);

            newPoint.setX(cx + (1 / percent) * (point.getX() - cx) + offsetX);
            newPoint.setY(cy + (1 / percent) * (point.getY() - cy) + offsetY);

            newPoint.setTravelFlag(point.isTravelFlag());
            newPoint.setNextPoints(point.getNextPoints());
            newPoint.setBorderClicked(point.isBorderClicked());
            newPoint.setPrevPoint(point.getPrevPoint());
            newPoint.setShowAdsorptionCircle(point.isShowAdsorptionCircle());

            // The new list holds exactly i elements at this point, so add(i, …) appends and the
            // result keeps the input order.
            newPoints.add(i, newPoint);
        }
        return newPoints;
    }

    /**
     * 缩放
     */
    public static Point zoomPoints(Point point, float percent, float offsetX, float offsetY, View v) {
        // Single-point form of the centre scaling that takes model positions to the screen.
        // Calling it with the reciprocal of the zoom rate and no offset reverses the scaling:
        // getLinePoint subtracts the pan offset first and then calls with 1/rate, which recovers
        // the model point that the forward call with rate and offset maps onto that screen point.
        if (percent == 0) {
            String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
            if (currentUnit.equals(MeasureUnit.FEET.name().toString())) {
                percent = 0.2286007f;
            } else if(currentUnit.equals(MeasureUnit.METER.name().toString())){
                percent = 0.25f;
            }
        }
        float cx = v.getWidth() / 2;
        float cy = v.getHeight() / 2;

        Point newPoint = new Point(cx + (1 / percent) * (point.getX() - cx) + offsetX, cy + (1 / percent) * (point.getY() - cy) + offsetY);
        return newPoint;
    }

    /**
     * 缩放
     */
    public static WidgetPoint zoomPoints(WidgetPoint point, float percent, float offsetX, float offsetY, View v) {
        // Returns a fresh WidgetPoint carrying only the mapped x and y; links and flags are not
        // copied, which is why zoomPoint is used when the linked structure has to survive the
        // mapping.
        if (percent == 0) {
            String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
            if (currentUnit.equals(MeasureUnit.FEET.name().toString())) {
                percent = 0.2286007f;
            } else if(currentUnit.equals(MeasureUnit.METER.name().toString())){
                percent = 0.25f;
            }
        }
        float cx = v.getWidth() / 2;
        float cy = v.getHeight() / 2;

        WidgetPoint newPoint = new WidgetPoint();
        newPoint.setX(cx + (1 / percent) * (point.getX() - cx) + offsetX);
        newPoint.setY(cy + (1 / percent) * (point.getY() - cy) + offsetY);
        return newPoint;
    }

    /**
     * Picks the localized label for a unit name: null and METER give the metre string, FEET and
     * INCH their own strings, and any other name an empty string.
     */
    public static String getUnitAlias(String unit, Context context) {
        if (unit == null) {
            return context.getResources().getString(R.string.unit_m);
        } else if (unit.equals(MeasureUnit.METER.name())) {
            return context.getResources().getString(R.string.unit_m);
        } else if (unit.equals(MeasureUnit.FEET.name())) {
            return context.getString(R.string.unit_ft);
        } else if (unit.equals(MeasureUnit.INCH.name())) {
            return context.getString(R.string.unit_in);
        } else if (unit.equals(MeasureUnit.METER.name())) {
            return context.getString(R.string.unit_ft);
        } else {
            return "";
        }
    }

    /**
     * 递归  检测是否符合滑动
     */
    public static boolean recursionDragAble(int widgetType, WidgetPoint point, View v, float clickX, float clickY, float percent, float offsetX, float offsetY) {
        // Depth-first walk from point along its next links, testing each edge in screen space
        // against the click with MathUtils.distanceOfPointToLine under the given widget type. Each
        // next point not yet flagged is flagged before its edge is tested, so a point reached
        // twice is entered only once, and the flags stay set after the walk returns. The first
        // edge that passes ends the walk with true, leaving the remaining branches unvisited.
        List<WidgetPoint> nextPoints = point.getNextPoints();
        boolean isClick = false;
        if (CheckUtils.isNotNullOrEmpty(nextPoints)) {
            for (int i = 0; i < nextPoints.size(); i++) {
                WidgetPoint nextPoint = point.getNextPoints().get(i);
                if (!nextPoint.isTravelFlag()) {
                    nextPoint.setTravelFlag(true);
                    // Both ends of the edge are mapped with the same rate and pan as the drawing,
                    // so clickX and clickY have to be raw view coordinates.
                    Point tempPoint0 = zoomPoints(point, percent, offsetX, offsetY, v);
                    Point tempPoint1 = zoomPoints(nextPoint, percent, offsetX, offsetY, v);
                    boolean tempBoolean = MathUtils.distanceOfPointToLine(widgetType, clickX, clickY, tempPoint1.getX(), tempPoint1.getY(), tempPoint0.getX(), tempPoint0.getY());
                    if (tempBoolean) {
                        isClick = true;
                    }
                    if (isClick) {
                        return true;
                    } else {
                        // The walk goes deeper only when this edge misses, so a later sibling is
                        // tested after the whole subtree of the earlier one.
                        isClick = recursionDragAble(widgetType, nextPoint, v, clickX, clickY, percent, offsetX, offsetY);
                        if (isClick) {
                            return true;
                        }
                    }
                }
            }
        }
        return isClick;
    }

    /**
     * 递归 选择
     */
    public static boolean checkSideClick(WidgetModel widgetModel, WidgetPoint point, View v, float clickX, float clickY, float percent, float offsetX, float offsetY, int length) {
        // Same walk as recursionDragAble, but it also records which side was hit: length drops by
        // one per level, and the edge that passes stores the length it was reached with as the
        // model's selectIndexLengthOfSide. For a type 1 rectangle started with 4, edge A→B stores
        // 4, B→C 3, C→D 2 and the closing edge D→A 1; a miss leaves the stored value unchanged.
        List<WidgetPoint> nextPoints = point.getNextPoints();
        boolean isClick = false;
        if (CheckUtils.isNotNullOrEmpty(nextPoints)) {
            for (int i = 0; i < nextPoints.size(); i++) {
                WidgetPoint nextPoint = point.getNextPoints().get(i);
                if (!nextPoint.isTravelFlag()) {
                    nextPoint.setTravelFlag(true);
                    Point tempPoint0 = zoomPoints(point, percent, offsetX, offsetY, v);
                    Point tempPoint1 = zoomPoints(nextPoint, percent, offsetX, offsetY, v);
                    boolean tempBoolean = MathUtils.distanceOfPointToLine(widgetModel.getWidget_type(), clickX, clickY, tempPoint1.getX(), tempPoint1.getY(), tempPoint0.getX(), tempPoint0.getY());
                    if (tempBoolean) {
                        isClick = true;
                        widgetModel.setSelectIndexLengthOfSide(length);
                    }
                    if (isClick) {
                        return true;
                    } else {
                        isClick = checkSideClick(widgetModel, nextPoint, v, clickX, clickY, percent, offsetX, offsetY, length - 1);
                        if (isClick) {

                            return true;
                        }
                    }
                }
            }
        }
        return isClick;
    }

    /**
     * Hit-tests a shape by the box around its screen points. The test passes when minX < clickX <
     * maxX + 30 and minY < clickY < maxY + 30, so the box is widened by 30 only to the right and
     * downward; with points spanning x 100 to 200, a click at x 220 passes and one at x 95 fails.
     * An empty point list returns false.
     */
    public static boolean checkWidgetClick(WidgetModel widgetModel, View v, float clickX, float clickY, float percent, float offsetX, float offsetY) {
        CopyOnWriteArrayList<WidgetPoint> points = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
        CopyOnWriteArrayList<Point> zoomePoints = new CopyOnWriteArrayList<>();
        for (WidgetPoint widgetPoint : points) {
            zoomePoints.add(zoomPoints(widgetPoint, percent, offsetX, offsetY, v));
        }
        float minX = 0;
        float minY = 0;
        float maxX = 0;
        float maxY = 0;
        if (CheckUtils.isNotNullOrEmpty(zoomePoints)) {
            minX = zoomePoints.get(0).getX();
            minY = zoomePoints.get(0).getY();
            maxX = zoomePoints.get(0).getX();
            maxY = zoomePoints.get(0).getY();

            for (Point point : zoomePoints) {
                if (point.getX() < minX) {
                    minX = point.getX();
                }

                if (point.getX() > maxX) {
                    maxX = point.getX();
                }

                if (point.getY() < minY) {
                    minY = point.getY();
                }

                if (point.getY() > maxY) {
                    maxY = point.getY();
                }

            }
        } else {
            return false;
        }
        if (clickX-30 < maxX && clickX > minX && clickY-30 < maxY && clickY > minY) {

            return true;
        }
        return false;
    }

    /**
     * Starts the side hit test at the first stored point, the head of the linked chain, with the
     * depth recursionDepth gives for the shape type; the points are freshly deserialized, so any
     * flags they carry come from the stored data.
     */
    public static boolean checkBorderClick(WidgetModel widgetModel, View v, float clickX, float clickY, float percent, float offsetX, float offsetY) {
        CopyOnWriteArrayList<WidgetPoint> points = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
        if (CheckUtils.isNotNullOrEmpty(points)) {
            WidgetPoint point = points.get(0);
            int length = recursionDepth(widgetModel, points);
            return checkSideClick(widgetModel, point, v, clickX, clickY, percent, offsetX, offsetY, length);
        }
        return false;
    }


    /**
     * Clears every shape's selected flag and selected side, writes the list back, and replaces the
     * selection list with a new empty one so no SelectWidgetModel remains.
     */
    public static void resetSelsectModel() {
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();

        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            widgetModel.setSelected(false);
            widgetModel.setSelectIndexLengthOfSide(0);
            widgetModels.set(i, widgetModel);
        }

        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
        SmartWheelConfig.getInstance().setSelectWidgetModels(new CopyOnWriteArrayList<SelectWidgetModel>());
    }

    /**
     * Clears the travel flags used by the side hit tests in every stored shape: each shape's
     * points are deserialized, the head and every node reachable within recursionDepth levels are
     * unflagged, and the points are serialized back.
     */
    public static void resetTravelFlag() {

        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();

        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            CopyOnWriteArrayList<WidgetPoint> points = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            if (CheckUtils.isNotNullOrEmpty(points)) {
                WidgetPoint captura = points.get(0);
                int length = recursionDepth(widgetModel, points);
                captura.setNextPoints(recursionTravelFlag(captura, length));
                captura.setTravelFlag(false);
                points.set(0, captura);
            }
            // Runs even when the shape has no points; serialize(null) writes the JSON text null,
            // which deserialization reads back as null, so a shape without points keeps none.
            widgetModel.setPointsData(serialize(points));
            widgetModels.set(i, widgetModel);
            SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
        }
    }

    /**
     * Number of link levels a walk follows from the head: type 1 rectangles use 4 (A→B→C→D→closing
     * copy of A), types 2 and 4 lines use 1 (A→B), and every other type uses the count of stored
     * points, which is 4 for the type 5 rectangles built by createObject.
     */
    public static int recursionDepth(WidgetModel model, CopyOnWriteArrayList<WidgetPoint> points) {
        int length = 0;
        if (model.getWidget_type() == 1) {
            length = 4;
        } else if (model.getWidget_type() == 2 || model.getWidget_type() == 4) {
            length = 1;
        } else {
            length = points.size();
        }
        return length;
    }

    /**
     * Unflags each next point and recurses with one level less, rebuilding each next list in
     * place; at length 0 the list is returned as it is, which stops the walk right after the
     * closing edge of a rectangle.
     */
    public static CopyOnWriteArrayList<WidgetPoint> recursionTravelFlag(WidgetPoint captura, int length) {
        CopyOnWriteArrayList<WidgetPoint> nextPoints = captura.getNextPoints();
        if (CheckUtils.isNotNullOrEmpty(nextPoints)) {
            for (int i = 0; i < nextPoints.size(); i++) {
                if (length > 0) {
                    WidgetPoint nextPoint = captura.getNextPoints().get(i);
                    nextPoint.setTravelFlag(false);
                    nextPoint.setNextPoints(recursionTravelFlag(nextPoint, length - 1));
                    nextPoints.set(i, nextPoint);
                }
            }
        }
        return nextPoints;
    }

    public static void removreSelect() {
        // Deletes the selected shapes. For each selection, the row with the same id is removed
        // from the default Realm if one exists, whatever the model's selected flag; the
        // selection's index is collected for removal from the in-memory list only when its model
        // is marked selected. The Realm instance is closed before the list is touched.
        Realm realm = Realm.getDefaultInstance();
        CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        List<Integer> removedIndexes = new ArrayList<>();
        for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {
            WidgetModel widgetModel = selectWidgetModel.getWidgetModel();
            WidgetModel model = realm.where(WidgetModel.class).equalTo("id", widgetModel.getId()).findFirst();
            if (model != null) {
                DaoUtils.deleteRealmObject(model, realm);
            }
            if (widgetModel.isSelected()) {
                removedIndexes.add(selectWidgetModel.getSelectIndex());
            }
        }
        realm.close();
        // Indexes are removed from highest to lowest so earlier removals never shift positions
        // still to be removed: with indexes 1 and 3, removing 3 first leaves index 1 on the same
        // shape. The loop variable is an int, so remove(int) is called and removal is by position,
        // not by value.
        Collections.sort(removedIndexes, Collections.reverseOrder());
        for (int removedIndex : removedIndexes) {
            widgetModels.remove(removedIndex);
        }

        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);

    }

    public static void removeWidgetModel(SelectWidgetModel selectWidgetModel) {
        // Single-selection form of removreSelect: deletes the Realm row with the model's id if
        // present, then removes the shape at the selection's index, which has to still match its
        // position in the shared list.
        Realm realm = Realm.getDefaultInstance();
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();

        WidgetModel widgetModel = selectWidgetModel.getWidgetModel();
        WidgetModel model = realm.where(WidgetModel.class).equalTo("id", widgetModel.getId()).findFirst();
        if (model != null) {
            DaoUtils.deleteRealmObject(model, realm);
        }
        realm.close();
        widgetModels.remove(selectWidgetModel.getSelectIndex());

        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);

    }

    public static WidgetModel createWidgetModel(String drawing_id, float center_x, float center_y, List<WidgetPoint> pointList, int type) {
        // Builds a new unsaved, valid shape with a random UUID as id; the reference anchor starts
        // at the centre, referenceIndex and drIndex start at 9 and 4, and the given points are
        // stored as JSON bytes.
        WidgetModel widgetModel = new WidgetModel();
        widgetModel.setId(UUID.randomUUID().toString());
        widgetModel.setDrawing_id(drawing_id);
        widgetModel.setCenter_x(center_x);
        widgetModel.setCenter_y(center_y);
        widgetModel.setReference_anchor_x(center_x);
        widgetModel.setReference_anchor_y(center_y);
        widgetModel.setWidget_type(type);
        widgetModel.setReferenceIndex(9);
        widgetModel.setDrIndex(4);
        widgetModel.setSaved(false);
        widgetModel.setValid(true);
        widgetModel.setPointsData(serialize(pointList));
        return widgetModel;
    }

    public static void updateWidgetModel(int index, WidgetModel widgetModel) {
        // Replaces the shape at index in the shared list and writes the list back; index has to be
        // within that list.
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        widgetModels.set(index, widgetModel);

        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
    }

    public static CopyOnWriteArrayList<WidgetPoint> recursionCenter(WidgetPoint point, float width, float height, int length) {
        // Subtracts (width, height) from every point reachable within length levels, changing the
        // points in place and returning the head's own next list. The head itself is not moved, so
        // a caller shifting a whole shape has to move it separately.
        CopyOnWriteArrayList<WidgetPoint> nextPoints = point.getNextPoints();
        if (length > 0) {
            if (CheckUtils.isNotNullOrEmpty(nextPoints)) {
                for (int i = 0; i < nextPoints.size(); i++) {
                    WidgetPoint nextPoint = point.getNextPoints().get(i);
                    nextPoint.setX(nextPoint.getX() - width);
                    nextPoint.setY(nextPoint.getY() - height);
                    nextPoint.setNextPoints(recursionCenter(nextPoint, width, height, length - 1));
                    nextPoints.set(i, nextPoint);
                }
            }
        }
        return nextPoints;
    }

    public static CopyOnWriteArrayList<WidgetPoint> recursionDrag(View v, WidgetPoint point, float width, float height, int length, boolean isClickEvent, Point point1, Point point2, Point point3, Point point4) {
        // Shifts every point within length levels by (−width, −height); callers pass the negated
        // drag distance so the points move by the drag. For a click event each shifted point is
        // mapped to the screen with the current zoom rate and no pan, and the walk returns null as
        // soon as one lands outside the box given by point1 to point4.
        CopyOnWriteArrayList<WidgetPoint> nextPoints = point.getNextPoints();
        if (length > 0) {
            if (CheckUtils.isNotNullOrEmpty(nextPoints)) {
                for (int i = 0; i < nextPoints.size(); i++) {
                    WidgetPoint nextPoint = point.getNextPoints().get(i);
                    nextPoint.setX(nextPoint.getX() - width);
                    nextPoint.setY(nextPoint.getY() - height);
                    Point tempPoint = DrawUtils1.zoomPoints(nextPoint, SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);
                    if (isClickEvent) {
                        if (!isWithinTheScopeOf(tempPoint.getX(), tempPoint.getY(), point1, point2, point3, point4)) {

                            // Points shifted before the abort stay shifted, but the callers in
                            // this class work on a freshly deserialized copy and return without
                            // saving when null comes back, so the stored data is unchanged.
                            return null;
                        }
                    }
                    CopyOnWriteArrayList<WidgetPoint> dragPoints = recursionDrag(v, nextPoint, width, height, length - 1, isClickEvent, point1, point2, point3, point4);
                    if (isClickEvent) {
                        // At length 1 the child call runs with length 0 and returns the child's
                        // next list as it is, which can be null or empty, as for the last point of
                        // a line; checking only deeper levels keeps that case from counting as an
                        // abort.
                        if (length > 1) {
                            if (CheckUtils.isNullOrEmpty(dragPoints)) {
                                return null;
                            }
                        }
                    }
                    nextPoint.setNextPoints(dragPoints);
                    nextPoints.set(i, nextPoint);
                }
            }
        }
        return nextPoints;
    }

    public static CopyOnWriteArrayList<WidgetPoint> recursionDrag(WidgetPoint point, float width, float height, int length) {
        // Same in-place shift as the bounded form, without any screen check; used when the whole
        // drawing or one given shape is moved.
        CopyOnWriteArrayList<WidgetPoint> nextPoints = point.getNextPoints();
        if (length > 0) {
            if (CheckUtils.isNotNullOrEmpty(nextPoints)) {
                for (int i = 0; i < nextPoints.size(); i++) {
                    WidgetPoint nextPoint = point.getNextPoints().get(i);
                    nextPoint.setX(nextPoint.getX() - width);
                    nextPoint.setY(nextPoint.getY() - height);
                    nextPoint.setNextPoints(recursionDrag(nextPoint, width, height, length - 1));
                    nextPoints.set(i, nextPoint);
                }
            }
        }
        return nextPoints;
    }

    public static byte[] serialize(List obj) {
        // Turns a point list into JSON bytes in the platform default charset; on failure the stack
        // trace is printed and null is returned.
        try {
            return JSON.toJSONString(obj).getBytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> CopyOnWriteArrayList deserialization(byte[] bytes, Class<T> tClass) {
        // Reverse of serialize: parses the bytes in the default charset as a JSON array of tClass
        // into a new CopyOnWriteArrayList. Null bytes, the text null and unparseable text all
        // yield null, so callers that iterate the result have to allow for it.
        if (bytes == null) {
            return null;
        }
        String jso = new String(bytes);
        if(new String(bytes).equals("null")){
            return  null;
        }
        try {
            CopyOnWriteArrayList  list = new CopyOnWriteArrayList(JSON.parseArray(new String(bytes), tClass));
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Point getMaxPoint(CopyOnWriteArrayList<WidgetPoint> zoomePoints) {
        // Walks from the first point and moves to any later point at least as large in both x and
        // y, so the result is the end of that dominance chain, not a box corner built from
        // separate maxima. For corners (0,0), (10,0), (10,10), (0,10) the chain goes (0,0) →
        // (10,0) → (10,10), and (0,10) is passed over because 0 < 10. The list element itself is
        // returned; an empty or null list gives a new Point.
        Point maxPoint=new Point();
        if (CheckUtils.isNotNullOrEmpty(zoomePoints)) {
             maxPoint = zoomePoints.get(0);
            for (int i = 1; i < zoomePoints.size(); i++) {
                Point currentPont = zoomePoints.get(i);
                if (currentPont.getX() >= maxPoint.getX() && currentPont.getY() >= maxPoint.getY()) {
                    maxPoint = currentPont;
                }
            }
            return maxPoint;
        }
        return maxPoint;
    }

    public static Point getMinPoint(CopyOnWriteArrayList<WidgetPoint> zoomePoints) {
        // Mirror of getMaxPoint using ≤ on both axes; for the same rectangle it stays at (0,0),
        // and for a horizontal line from (10,5) to (0,5) it moves to (0,5).
        Point minPoint= new Point();
        if (CheckUtils.isNotNullOrEmpty(zoomePoints)) {
              minPoint = zoomePoints.get(0);
            for (int i = 1; i < zoomePoints.size(); i++) {
                Point currentPont = zoomePoints.get(i);
                if (currentPont.getX() <= minPoint.getX() && currentPont.getY() <= minPoint.getY()) {
                    minPoint = currentPont;
                }
            }
            return minPoint;
        }
        return minPoint;
    }

    public static WidgetModel createObject(int shapeType, float startX, float startY, float endX, float endY, byte[] bitmap, float offsetX, float offsetY, View v) { //创建对象
        // Creates a shape from a screen drag and appends it to the shared list. shapeType selects
        // the stored type: 1 gives a line (type 2), 0 a rectangle (type 1), 6 a rectangle stored
        // as type 5, and 5 a straight line snapped to its longer axis (type 4); any other
        // shapeType leaves type 0 with no points.
        int widgetType = 0;
        CopyOnWriteArrayList<WidgetPoint> points = new CopyOnWriteArrayList<>();
        switch (shapeType) {
            case 1: {
                widgetType = 2;
                points = getLinePoint(startX, startY, endX, endY, offsetX, offsetY, v);
                break;
            }
            case 0:
            case 6: {
                //画矩形
                widgetType = shapeType == 6 ? 5 : 1;
                points = getRectanglePoint(startX, startY, endX, endY, offsetX, offsetY, v);
                break;
            }
            case 5: {
                widgetType = 4;
                // The snap keeps the axis with the larger movement: a drag from (0,0) to (50,20)
                // becomes (0,0) to (50,0), and a tie goes to horizontal.
                if (Math.abs(endX - startX) >= Math.abs(endY - startY)) {
                    endY = startY;
                } else {
                    endX = startX;
                }
                points = getLinePoint(startX, startY, endX, endY, offsetX, offsetY, v);
                break;
            }
            default:
                break;
        }
        // 存 widgetModel到cacheList
        float center_x = (endX + startX) / 2 - offsetX;
        // The centre is the screen midpoint of the possibly snapped drag less the pan offset,
        // scaled by the reciprocal zoom rate so it ends up in the same model coordinates as the
        // points.
        float center_y = (endY + startY) / 2 - offsetY;
        Point tempPoint = DrawUtils1.zoomPoints(new Point(center_x, center_y), 1 / SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);

        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), tempPoint.getX(), tempPoint.getY(), points, widgetType);

        if (bitmap != null) {
            widgetModel.setBack_foreground_image(bitmap);
        }

        saveCanvasData(widgetModel);
        return widgetModel;
    }

    public static CopyOnWriteArrayList<WidgetPoint> getLinePoint(float startX, float startY, float endX, float endY, float offsetX, float offsetY, View v) {
        // Converts both drag ends to model coordinates by removing the pan offset and undoing the
        // zoom, then links the start to the end; the end gets no next link here, matching the
        // depth of 1 that recursionDepth uses for lines.
        CopyOnWriteArrayList<WidgetPoint> points = new CopyOnWriteArrayList<>();
        WidgetPoint pointA = new WidgetPoint();
        pointA.setX(startX - offsetX);
        pointA.setY(startY - offsetY);
        WidgetPoint pointA_update = zoomPoints(pointA, 1 / SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);

        WidgetPoint pointB = new WidgetPoint();

        pointB.setX(endX - offsetX);
        pointB.setY(endY - offsetY);
        WidgetPoint pointB_update = zoomPoints(pointB, 1 / SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);

        CopyOnWriteArrayList<WidgetPoint> nextList = new CopyOnWriteArrayList<>();
        nextList.add(pointB_update);
        pointA_update.setNextPoints(nextList);
        points.add(pointA_update);
        points.add(pointB_update);
        return points;
    }

    public static CopyOnWriteArrayList<WidgetPoint> getRectanglePoint(float startX, float startY, float endX, float endY, float offsetX, float offsetY, View v) {

        // Builds the corners in drag order: A at the start, B at (end x, start y), C at the end
        // and D at (start x, end y), plus captura, a second point at A's position that closes the
        // ring. They are still in screen coordinates less the offset; packagingPointList does the
        // zoom conversion.
        WidgetPoint pointA = new WidgetPoint();
        pointA.setX(startX - offsetX);
        pointA.setY(startY - offsetY);
        WidgetPoint captura = new WidgetPoint(startX - offsetX, startY - offsetY);
        WidgetPoint pointB = new WidgetPoint();
        pointB.setX(endX - offsetX);
        pointB.setY(startY - offsetY);
        WidgetPoint pointC = new WidgetPoint();
        pointC.setX(endX - offsetX);
        pointC.setY(endY - offsetY);
        WidgetPoint pointD = new WidgetPoint();

        pointD.setX(startX - offsetX);
        pointD.setY(endY - offsetY);
        return packagingPointList(pointA, pointB, pointC, pointD, captura, v);
    }

    public static CopyOnWriteArrayList<WidgetPoint> packagingPointList(WidgetPoint pointA, WidgetPoint pointB, WidgetPoint pointC, WidgetPoint pointD, WidgetPoint captura, View v) {
        // Converts the five points to model coordinates and links them: next links run
        // A→B→C→D→captura and previous links point back (A to D, B to A, C to B, D to C). captura
        // stays out of the returned list and is reachable only through D, so a depth-4 walk from A
        // moves it too: B shifts at level 4, C at 3, D at 2 and captura at 1.
        CopyOnWriteArrayList<WidgetPoint> points = new CopyOnWriteArrayList<>();
        WidgetPoint pointA_update = zoomPoints(pointA, 1 / SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);
        WidgetPoint captura_update = zoomPoints(captura, 1 / SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);
        WidgetPoint pointB_update = zoomPoints(pointB, 1 / SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);
        WidgetPoint pointC_update = zoomPoints(pointC, 1 / SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);
        WidgetPoint pointD_update = zoomPoints(pointD, 1 / SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);
        CopyOnWriteArrayList<WidgetPoint> pointBList = new CopyOnWriteArrayList<>();
        pointBList.add(pointB_update);
        pointA_update.setNextPoints(pointBList);
        pointA_update.setPrevPoint(pointD_update);

        CopyOnWriteArrayList<WidgetPoint> pointCList = new CopyOnWriteArrayList<>();
        pointCList.add(pointC_update);
        pointB_update.setNextPoints(pointCList);
        pointB_update.setPrevPoint(pointA_update);

        CopyOnWriteArrayList<WidgetPoint> pointDList = new CopyOnWriteArrayList<>();
        pointDList.add(pointD_update);
        pointC_update.setNextPoints(pointDList);
        pointC_update.setPrevPoint(pointB_update);

        CopyOnWriteArrayList<WidgetPoint> pointAList = new CopyOnWriteArrayList<>();
        pointAList.add(captura_update);
        pointD_update.setNextPoints(pointAList);
        pointD_update.setPrevPoint(pointC_update);
        points.add(pointA_update);
        points.add(pointB_update);
        points.add(pointC_update);
        points.add(pointD_update);
        return points;
    }

    public static void dragSelectView(int selectedIndex, View v, float moveDistanceX, float moveDistanceY, boolean isClickEvent, Point point1, Point point2, Point point3, Point point4) {
        // Moves only the selected shape whose selection index equals selectedIndex. The head moves
        // first and, for a click event, has to land inside the screen box point1 to point4; the
        // rest of the chain then moves through recursionDrag, and a failed check returns at once
        // without writing anything back.
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();

        for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {
            if (selectWidgetModel.getSelectIndex() != selectedIndex) {
                continue;
            }

            WidgetModel model = selectWidgetModel.getWidgetModel();


            CopyOnWriteArrayList<WidgetPoint> points = deserialization(model.getPointsData(), WidgetPoint.class);
            // The matching shape has to have stored points, since the head is taken as the first
            // of them.
            WidgetPoint captura = points.get(0);
            captura.setX(captura.getX() + moveDistanceX);
            captura.setY(captura.getY() + moveDistanceY);

            // The head's new position is mapped with the zoom rate but no pan, so the four corners
            // have to be given in that same frame.
            Point tempPoint = DrawUtils1.zoomPoints(captura, SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);
            if (isClickEvent) {
                if (!isWithinTheScopeOf(tempPoint.getX(), tempPoint.getY(), point1, point2, point3, point4)) {
                    return;
                }
            }
            int length = recursionDepth(model, points);
            CopyOnWriteArrayList<WidgetPoint> dragPoints = recursionDrag(v, captura, -moveDistanceX, -moveDistanceY, length, isClickEvent, point1, point2, point3, point4);
            if (isClickEvent) {
                if (CheckUtils.isNullOrEmpty(dragPoints)) {
                    return;
                }
            }
            captura.setNextPoints(dragPoints);
            points.set(0, captura);
            // The head is stored with its travel flag set; resetTravelFlag clears it again.
            captura.setTravelFlag(true);
            model.setPointsData(serialize(points));
            // Centre and reference anchor move by the same distance as the points, so they stay in
            // step with the shape.
            float center_x = model.getCenter_x() + moveDistanceX;
            float center_y = model.getCenter_y() + moveDistanceY;
            model.setCenter_x(center_x);
            model.setCenter_y(center_y);
            float reference_anchor_x = model.getReference_anchor_x() + moveDistanceX;
            float reference_anchor_y = model.getReference_anchor_y() + moveDistanceY;
            model.setReference_anchor_x(reference_anchor_x);
            model.setReference_anchor_y(reference_anchor_y);

            //平移锚点
            String anchorsJson = model.getAnchorsJson();
            // Extra anchor points are stored as a JSON array of Point; when present each is
            // shifted and the array is written back. A blank string means the shape has none, and
            // getAnchorPoints then falls back to the centre.
            if (StrUtil.isNotBlank(anchorsJson)) {
                CopyOnWriteArrayList<Point> anchorpoints = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
                for (int i = 0; i < anchorpoints.size(); i++) {
                    Point tempAurhorPoint = anchorpoints.get(i);
                    tempAurhorPoint.setX(tempAurhorPoint.getX() + moveDistanceX);
                    tempAurhorPoint.setY(tempAurhorPoint.getY() + moveDistanceY);
                    anchorpoints.set(i, tempAurhorPoint);
                }
                anchorsJson = JSON.toJSONString(anchorpoints);
                model.setAnchorsJson(anchorsJson);
            }

            // The selection's index doubles as the position in the shared list, so the selection
            // list and the widget list have to agree.
            widgetModels.set(selectWidgetModel.getSelectIndex(), model);
        }
        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
    }

    public static void dragSelectView(View v, float moveDistanceX, float moveDistanceY, boolean isClickEvent, Point point1, Point point2, Point point3, Point point4) {
        // Same move as the indexed form, but for every selection. A failed bounds check on any
        // shape returns at once, so the shapes after it stay where they were and the final
        // setWidgetModels call is skipped.
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();

        for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {

            WidgetModel model = selectWidgetModel.getWidgetModel();


            CopyOnWriteArrayList<WidgetPoint> points = deserialization(model.getPointsData(), WidgetPoint.class);
            WidgetPoint captura = points.get(0);
            captura.setX(captura.getX() + moveDistanceX);
            captura.setY(captura.getY() + moveDistanceY);

            Point tempPoint = DrawUtils1.zoomPoints(captura, SmartWheelConfig.getInstance().getZoomeRate(), 0, 0, v);
            boolean tempBoolean = isWithinTheScopeOf(tempPoint.getX(), tempPoint.getY(), point1, point2, point3, point4);
            Log.v("dragPaintRouteAct1", "tempBoolean" + !tempBoolean);
            if (isClickEvent) {
                if (!tempBoolean) {

                    return;
                }
            }
            int length = recursionDepth(model, points);
            CopyOnWriteArrayList<WidgetPoint> dragPoints = recursionDrag(v, captura, -moveDistanceX, -moveDistanceY, length, isClickEvent, point1, point2, point3, point4);
            if (isClickEvent) {
                if (CheckUtils.isNullOrEmpty(dragPoints)) {
                    return;
                }
            }
            captura.setNextPoints(dragPoints);
            points.set(0, captura);
            captura.setTravelFlag(true);
            model.setPointsData(serialize(points));
            float center_x = model.getCenter_x() + moveDistanceX;
            float center_y = model.getCenter_y() + moveDistanceY;
            model.setCenter_x(center_x);
            model.setCenter_y(center_y);
            float reference_anchor_x = model.getReference_anchor_x() + moveDistanceX;
            float reference_anchor_y = model.getReference_anchor_y() + moveDistanceY;
            model.setReference_anchor_x(reference_anchor_x);
            model.setReference_anchor_y(reference_anchor_y);

            //平移锚点
            String anchorsJson = model.getAnchorsJson();
            if (StrUtil.isNotBlank(anchorsJson)) {
                CopyOnWriteArrayList<Point> anchorpoints = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
                for (int i = 0; i < anchorpoints.size(); i++) {
                    Point tempAurhorPoint = anchorpoints.get(i);
                    tempAurhorPoint.setX(tempAurhorPoint.getX() + moveDistanceX);
                    tempAurhorPoint.setY(tempAurhorPoint.getY() + moveDistanceY);
                    anchorpoints.set(i, tempAurhorPoint);
                }
                anchorsJson = JSON.toJSONString(anchorpoints);
                model.setAnchorsJson(anchorsJson);
            }

            widgetModels.set(selectWidgetModel.getSelectIndex(), model);
        }
        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
    }

    public static void dragAll(float moveDistanceX, float moveDistanceY) {
        // Pans the whole drawing by one distance: every shape with points (head, linked chain,
        // centre, reference anchor and anchors), then every note, every mark, and every wheel
        // path's raw points and start. Each list is read from the config, changed in place and
        // written back.
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            CopyOnWriteArrayList<WidgetPoint> points = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            // A shape whose points deserialize to null or empty is skipped and keeps its centre
            // and anchors unchanged.
            if (CheckUtils.isNullOrEmpty(points)) {
                continue;
            }
            WidgetPoint head = points.get(0);
            head.setX(head.getX() + moveDistanceX);
            head.setY(head.getY() + moveDistanceY);
            int length = recursionDepth(widgetModel, points);
            head.setNextPoints(recursionDrag(head, -moveDistanceX, -moveDistanceY, length));
            points.set(0, head);
            head.setTravelFlag(true);
            widgetModel.setPointsData(serialize(points));
            float center_x = widgetModel.getCenter_x() + moveDistanceX;
            float center_y = widgetModel.getCenter_y() + moveDistanceY;

            widgetModel.setCenter_x(center_x);
            widgetModel.setCenter_y(center_y);
            float reference_anchor_x = widgetModel.getReference_anchor_x() + moveDistanceX;
            float reference_anchor_y = widgetModel.getReference_anchor_y() + moveDistanceY;
            widgetModel.setReference_anchor_x(reference_anchor_x);
            widgetModel.setReference_anchor_y(reference_anchor_y);

            //平移锚点
            String anchorsJson = widgetModel.getAnchorsJson();
            if (StrUtil.isNotBlank(anchorsJson)) {
                CopyOnWriteArrayList<Point> anchorpoints = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
                for (int j = 0; j < anchorpoints.size(); j++) {
                    Point tempAurhorPoint = anchorpoints.get(j);
                    tempAurhorPoint.setX(tempAurhorPoint.getX() + moveDistanceX);
                    tempAurhorPoint.setY(tempAurhorPoint.getY() + moveDistanceY);
                    anchorpoints.set(j, tempAurhorPoint);
                }
                anchorsJson=JSON.toJSONString(anchorpoints);
                widgetModel.setAnchorsJson(anchorsJson);
            }
            widgetModels.set(i, widgetModel);
        }
        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);

        //平移备注
        CopyOnWriteArrayList<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
        for (int i = 0; i < noteModels.size(); i++) {
            NoteModel noteModel = noteModels.get(i);
            noteModel.setX(noteModel.getX() + moveDistanceX);
            noteModel.setY(noteModel.getY() + moveDistanceY);
            noteModels.set(i, noteModel);
        }
        SmartWheelConfig.getInstance().setNoteModels(noteModels);


        //平移标示
        CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getMarkModels();
        for (int i = 0; i < markModels.size(); i++) {
            MarkModel markModel = markModels.get(i);
            markModel.setX(markModel.getX() + moveDistanceX);
            markModel.setY(markModel.getY() + moveDistanceY);
            markModels.set(i, markModel);
        }
        SmartWheelConfig.getInstance().setMarkModels(markModels);

        //平移路径
        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getWheelPathModels();
        for (int i = 0; i < wheelPathModels.size(); i++) {
            WheelPathModel wheelPathModel = wheelPathModels.get(i);
            // Each stored path point's raw position is shifted; the other per-point fields keep
            // their parsed values.
            CopyOnWriteArrayList<STWheelCommonPoint> lines = deserialization(wheelPathModel.getPoint_data(), STWheelCommonPoint.class);

            for (int u = 0; u < lines.size(); u++) {
                STWheelCommonPoint lineCommonPoint = lines.get(u);
                Point temp = lineCommonPoint.getRawData();
                temp.setX(temp.getX() + moveDistanceX);
                temp.setY(temp.getY() + moveDistanceY);
                lineCommonPoint.setRawData(temp);
                lines.set(u, lineCommonPoint);
            }
            wheelPathModel.setPoint_data(serialize(lines));
            wheelPathModel.setStart_x(wheelPathModel.getStart_x() + moveDistanceX);
            wheelPathModel.setStart_y(wheelPathModel.getStart_y() + moveDistanceY);
            wheelPathModels.set(i, wheelPathModel);
        }

        SmartWheelConfig.getInstance().setWheelPathModels(wheelPathModels);

    }

    public static void dragPath(float moveDistanceX, float moveDistanceY) {


        //平移标示
        CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getMarkModels();
        for (int i = 0; i < markModels.size(); i++) {
            MarkModel markModel = markModels.get(i);
            markModel.setX(markModel.getX() + moveDistanceX);
            markModel.setY(markModel.getY() + moveDistanceY);
            markModels.set(i, markModel);
        }
        SmartWheelConfig.getInstance().setMarkModels(markModels);

        //平移路径
        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getWheelPathModels();
        for (int i = 0; i < wheelPathModels.size(); i++) {
            WheelPathModel wheelPathModel = wheelPathModels.get(i);
            CopyOnWriteArrayList<STWheelCommonPoint> lines = deserialization(wheelPathModel.getPoint_data(), STWheelCommonPoint.class);

            for (int u = 0; u < lines.size(); u++) {
                STWheelCommonPoint lineCommonPoint = lines.get(u);
                Point temp = lineCommonPoint.getRawData();
                temp.setX(temp.getX() + moveDistanceX);
                temp.setY(temp.getY() + moveDistanceY);
                lineCommonPoint.setRawData(temp);
                lines.set(u, lineCommonPoint);
            }
            wheelPathModel.setPoint_data(serialize(lines));
            wheelPathModel.setStart_x(wheelPathModel.getStart_x() + moveDistanceX);
            wheelPathModel.setStart_y(wheelPathModel.getStart_y() + moveDistanceY);
            wheelPathModels.set(i, wheelPathModel);
        }

        SmartWheelConfig.getInstance().setWheelPathModels(wheelPathModels);

    }

    public static void dragNote(float moveDistanceX, float moveDistanceY) {
        //平移备注
        CopyOnWriteArrayList<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
        for (int i = 0; i < noteModels.size(); i++) {
            NoteModel noteModel = noteModels.get(i);
            noteModel.setX(noteModel.getX() + moveDistanceX);
            noteModel.setY(noteModel.getY() + moveDistanceY);
            noteModels.set(i, noteModel);
        }
        SmartWheelConfig.getInstance().setNoteModels(noteModels);
    }

    /**
     * 拖动实体
     */
    public static void dragObject(float moveDistanceX, float moveDistanceY) {
        // Shifts every shape, leaving notes, marks and paths alone; shapes whose points
        // deserialize to null or empty are skipped.
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            CopyOnWriteArrayList<WidgetPoint> points = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            if (CheckUtils.isNullOrEmpty(points)) {
                continue;
            }
            WidgetPoint head = points.get(0);
            head.setX(head.getX() + moveDistanceX);
            head.setY(head.getY() + moveDistanceY);
            int length = recursionDepth(widgetModel, points);
            head.setNextPoints(recursionDrag(head, -moveDistanceX, -moveDistanceY, length));
            points.set(0, head);
            head.setTravelFlag(true);
            widgetModel.setPointsData(serialize(points));
            float center_x = widgetModel.getCenter_x() + moveDistanceX;
            float center_y = widgetModel.getCenter_y() + moveDistanceY;
            widgetModel.setCenter_x(center_x);
            widgetModel.setCenter_y(center_y);
            float reference_anchor_x = widgetModel.getReference_anchor_x() + moveDistanceX;
            float reference_anchor_y = widgetModel.getReference_anchor_y() + moveDistanceY;
            widgetModel.setReference_anchor_x(reference_anchor_x);
            widgetModel.setReference_anchor_y(reference_anchor_y);

            //平移锚点
            String anchorsJson = widgetModel.getAnchorsJson();
            if (StrUtil.isNotBlank(anchorsJson)) {
                CopyOnWriteArrayList<Point> anchorpoints = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
                for (int j = 0; j < anchorpoints.size(); j++) {
                    Point tempAurhorPoint = anchorpoints.get(j);
                    tempAurhorPoint.setX(tempAurhorPoint.getX() + moveDistanceX);
                    tempAurhorPoint.setY(tempAurhorPoint.getY() + moveDistanceY);
                    anchorpoints.set(j, tempAurhorPoint);
                }
                anchorsJson=JSON.toJSONString(anchorpoints);
                widgetModel.setAnchorsJson(anchorsJson);
            }


            widgetModels.set(i, widgetModel);

        }
        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);

    }

    /**
     * 拖动实体
     */
    public static void dragObject(float moveDistanceX, float moveDistanceY, int postion) {
        // Shifts the single shape at postion, which has to be a valid index into the shared list;
        // a shape without points returns before anything is written.
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();

        WidgetModel widgetModel = widgetModels.get(postion);
        CopyOnWriteArrayList<WidgetPoint> points = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
        if (CheckUtils.isNullOrEmpty(points)) {
            return;
        }
        WidgetPoint head = points.get(0);
        head.setX(head.getX() + moveDistanceX);
        head.setY(head.getY() + moveDistanceY);
        int length = recursionDepth(widgetModel, points);
        head.setNextPoints(recursionDrag(head, -moveDistanceX, -moveDistanceY, length));
        points.set(0, head);
        head.setTravelFlag(true);
        widgetModel.setPointsData(serialize(points));
        float center_x = widgetModel.getCenter_x() + moveDistanceX;
        float center_y = widgetModel.getCenter_y() + moveDistanceY;
        widgetModel.setCenter_x(center_x);
        widgetModel.setCenter_y(center_y);
        float reference_anchor_x = widgetModel.getReference_anchor_x() + moveDistanceX;
        float reference_anchor_y = widgetModel.getReference_anchor_y() + moveDistanceY;
        widgetModel.setReference_anchor_x(reference_anchor_x);
        widgetModel.setReference_anchor_y(reference_anchor_y);


        //平移锚点
        String anchorsJson = widgetModel.getAnchorsJson();
        if (StrUtil.isNotBlank(anchorsJson)) {
            CopyOnWriteArrayList<Point> anchorpoints = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
            for (int j = 0; j < anchorpoints.size(); j++) {
                Point tempAurhorPoint = anchorpoints.get(j);
                tempAurhorPoint.setX(tempAurhorPoint.getX() + moveDistanceX);
                tempAurhorPoint.setY(tempAurhorPoint.getY() + moveDistanceY);
                anchorpoints.set(j, tempAurhorPoint);
            }
            anchorsJson=JSON.toJSONString(anchorpoints);
            widgetModel.setAnchorsJson(anchorsJson);
        }

        widgetModels.set(postion, widgetModel);


        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);

    }

    public static CopyOnWriteArrayList<WidgetModel> getReferenceWidgetModels() {
        // Collects the type 4 shapes, the axis-snapped lines made by createObject, which
        // getDrPoints measures against.
        CopyOnWriteArrayList<WidgetModel> referenceWidgetModels=new CopyOnWriteArrayList<>();
        for(WidgetModel widgetModel:SmartWheelConfig.getInstance().getWidgetModels()){
            if(widgetModel.getWidget_type()==4){
                referenceWidgetModels.add(widgetModel);
            }
        }
        return referenceWidgetModels;
    }

    public static boolean isWithinTheScopeOf(float x, float y, Point point1, Point point2, Point point3, Point point4) {
        // Tests a point against a box given by four corners: point1 top left, point2 top right,
        // point3 bottom left and point4 bottom right, in screen coordinates with y growing
        // downward. The point has to be right of both left corners, left of both right corners,
        // below both top corners and above both bottom corners, edges included, so a tilted box
        // narrows to the area all four bounds allow. Any null corner fails the test.
        if (point1 == null || point2 == null || point3 == null || point4 == null) {

            return false;
        }
        Log.v("isWithinTheScopeOf", " x: " + x + " y: " + y + " point1x: " + point1.getX() + " point1y: " + point1.getY() + " point2x: " + point2.getX() + " point2y: " + point2.getY() + " point3x: " + point3.getX() + " point3y: " + point3.getY() + " point4x: " + point4.getX() + " point4y: " + point4.getY());
        if (x >= point1.getX() && x >= point3.getX()
                && x <= point2.getX() && x <= point4.getX()
                && y >= point1.getY() && y >= point2.getY()
                && y <= point3.getY() && y <= point4.getY()) {

            Log.v("isWithinTheScopeOf", "true" );
            return true;
        }
        Log.v("isWithinTheScopeOf", "false" );
        return false;
    }

    public static boolean isWithinTheScopeOf(float x, float y, Point point1, Point point4) {
        // Two-corner form: point1 is the minimum corner and point4 the maximum, both inclusive;
        // with (0,0) and (100,50), the point (100,50) passes and (101,10) fails.
        if (point1 == null || point4 == null) {
            return false;
        }
        if (x >= point1.getX() && y >= point1.getY()
                && x <= point4.getX()
                && y <= point4.getY()) {
            return true;
        }
        return false;
    }

    public static List<Point> getMinBackgroundSize(SmartWheelRenderView renderView, float x, float y) {
        // Screen-space bounding box of everything drawn: every shape point, every note position
        // and every wheel path point whose isOut is not 2, each mapped with the current zoom rate
        // and the pan (x, y). The result is [minimum corner, maximum corner], or null when nothing
        // contributed a point.
        List<Point> minSize = new ArrayList<>();
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        //实体
        for (WidgetModel item : SmartWheelConfig.getInstance().getWidgetModels()) {
            CopyOnWriteArrayList<WidgetPoint> widgetPoints = DrawUtils1.deserialization(item.getPointsData(), WidgetPoint.class);
            for (WidgetPoint widgetPoint : widgetPoints) {
                WidgetPoint widgetPoint2=DrawUtils1.zoomPoints(widgetPoint, SmartWheelConfig.getInstance().getZoomeRate(), x, y, renderView);
                if (widgetPoint2.getX() < minX) {
                    minX = widgetPoint2.getX();
                }
                if (widgetPoint2.getY() < minY) {
                    minY = widgetPoint2.getY();
                }

                if (widgetPoint2.getX() > maxX) {
                    maxX = widgetPoint2.getX();
                }
                if (widgetPoint2.getY() > maxY) {
                    maxY = widgetPoint2.getY();
                }
            }
        }
        //备注
        for (NoteModel item : SmartWheelConfig.getInstance().getNoteModels()) {
            Point pointTemp = new Point(item.getX(), item.getY());
            Point noteModelPoint = DrawUtils1.zoomPoints(pointTemp, SmartWheelConfig.getInstance().getZoomeRate(), x, y, renderView);
            if ( noteModelPoint.getX() < minX) {
                minX = noteModelPoint.getX();
            }
            if (noteModelPoint.getY() < minY) {
                minY = noteModelPoint.getY();
            }

            if (noteModelPoint.getX() > maxX) {
                maxX = noteModelPoint.getX();
            }
            if (noteModelPoint.getY() > maxY) {
                maxY = noteModelPoint.getY();
            }
        }
        //路径
        for (WheelPathModel item : SmartWheelConfig.getInstance().getWheelPathModels()) {
            CopyOnWriteArrayList<STWheelCommonPoint> pathPoints = DrawUtils1.deserialization(item.getPoint_data(), STWheelCommonPoint.class);
            for (STWheelCommonPoint pathPoint : pathPoints) {
                // Path points with isOut equal to 2 do not count toward the box.
                if (pathPoint.getIsOut() == 2) {
                    continue;
                }
                Point rawData = pathPoint.getRawData();
                Point rawPoint=DrawUtils1.zoomPoints(rawData, SmartWheelConfig.getInstance().getZoomeRate(), x, y, renderView);
                if (rawPoint.getX() < minX) {
                    minX = rawPoint.getX();
                }
                if (rawPoint.getY() < minY) {
                    minY = rawPoint.getY();
                }

                if (rawPoint.getX() > maxX) {
                    maxX = rawPoint.getX();
                }
                if (rawPoint.getY() > maxY) {
                    maxY = rawPoint.getY();
                }
            }
        }
        // Any point seen moves all four bounds off their starting values, so starting values that
        // survive mean the lists held no point.
        if (maxX == -Float.MAX_VALUE && minX==Float.MAX_VALUE&& maxX == -Float.MAX_VALUE && minY==Float.MAX_VALUE) {
            return  null;
        }

        Point minPoint = new Point(minX, minY);
        Point maxPoint = new Point(maxX, maxY);
        minSize.add(0, minPoint);
        minSize.add(1, maxPoint);
        return minSize;
    }

    public static List<Point> getMinObjectSize(SmartWheelRenderView renderView, float x, float y,boolean isZooming) {
        // Same box over shape points only. With isZooming true the stored model coordinates are
        // used as they are, so the box is then in model space rather than on screen.
        List<Point> minSize = new ArrayList<>();
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        //实体
        for (WidgetModel item : SmartWheelConfig.getInstance().getWidgetModels()) {
            CopyOnWriteArrayList<WidgetPoint> widgetPoints = DrawUtils1.deserialization(item.getPointsData(), WidgetPoint.class);
            for (WidgetPoint widgetPoint : widgetPoints) {
                WidgetPoint widgetPoint1 = widgetPoint;
                if (!isZooming) {
                    widgetPoint1 = DrawUtils1.zoomPoints(widgetPoint, SmartWheelConfig.getInstance().getZoomeRate(), x, y, renderView);
                }

                if (widgetPoint1.getX() < minX) {
                    minX = widgetPoint1.getX();
                }
                if (widgetPoint1.getY() < minY) {
                    minY = widgetPoint1.getY();
                }

                if (widgetPoint1.getX() > maxX) {
                    maxX = widgetPoint1.getX();
                }
                if (widgetPoint1.getY() > maxY) {
                    maxY = widgetPoint1.getY();
                }
            }
        }
        if (maxX == -Float.MAX_VALUE && minX==Float.MAX_VALUE&& maxX == -Float.MAX_VALUE && minY==Float.MAX_VALUE) {
           return  null;
        }
        Point minPoint = new Point(minX, minY);
        Point maxPoint = new Point(maxX, maxY);
        minSize.add(0, minPoint);
        minSize.add(1, maxPoint);
        return minSize;
    }

    public static List<Point> getMinNoteSize(SmartWheelRenderView renderView, float x, float y,boolean isZooming) {
        // Same box over note positions only, with the same isZooming switch between model and
        // screen coordinates.
        List<Point> minSize = new ArrayList<>();
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;

        //备注
        for (NoteModel item : SmartWheelConfig.getInstance().getNoteModels()) {
            Point pointTemp1 = new Point(item.getX(), item.getY());
            Point noteModelPoint = pointTemp1;
            if (!isZooming) {
                noteModelPoint = DrawUtils1.zoomPoints(pointTemp1, SmartWheelConfig.getInstance().getZoomeRate(), x, y, renderView);
            }

            if (noteModelPoint.getX() < minX) {
                minX = noteModelPoint.getX();
            }
            if (noteModelPoint.getY() < minY) {
                minY = noteModelPoint.getY();
            }

            if (noteModelPoint.getX() > maxX) {
                maxX = noteModelPoint.getX();
            }
            if (noteModelPoint.getY() > maxY) {
                maxY = noteModelPoint.getY();
            }
        }
        if (maxX == -Float.MAX_VALUE && minX==Float.MAX_VALUE&& maxX == -Float.MAX_VALUE && minY==Float.MAX_VALUE) {
          return  null;
        }
        Point minPoint = new Point(minX, minY);
        Point maxPoint = new Point(maxX, maxY);
        minSize.add(0, minPoint);
        minSize.add(1, maxPoint);
        return minSize;
    }

    public static float zoomeRateScope(float scope) {
        // Snaps a zoom rate to the steps the canvas uses. From 1 upward it rounds to the nearest
        // whole number, at most 50, so 3.6 gives 4 and 72 gives 50. Below 1 a value that shows as
        // 0.25 or 0.75 at two decimals keeps that value, and any other is rounded to one decimal:
        // 0.249 gives 0.25, 0.33 gives 0.3.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        DecimalFormat decimalFormat2 = new DecimalFormat("0.00");
        float result = 0;
        if (scope >= 1) {
            result = Math.round(scope);
            if (result > 50) {
                result = 50;
            }
        } else {
            float tempFloat = Float.parseFloat(decimalFormat2.format(scope));
            if (tempFloat == 0.25f) {
                result = 0.25f;
            } else if (Float.parseFloat(decimalFormat2.format(scope)) == 0.75f) {
                result = 0.75f;
            } else {
                result = Float.parseFloat(decimalFormat.format(scope));
            }


            // One-decimal rounding takes small values such as 0.04 to 0.0, which re-formats to
            // 0.00 and is then raised to the floor of 0.01; 0.06 rounds up to 0.1 and stays there.
            if (result < 0.1) {
                result = Float.parseFloat(decimalFormat2.format(result));
                if (result < 0.01) {
                    result = 0.01f;
                }
            }
        }
        return result;
    }

    /**
     * 吸附线
     */
    public static Rect absorbRect(final Point cx, final Point cy, final Point cx1, final Point cy1) {
        //相同x 吸附y
        //相同Y 吸附X
        Rect linBoolean = new Rect();

        // Gives the rectangle between two parallel segments, cx–cy and cx1–cy1, as a snap guide.
        // If the first is vertical and the second lies wholly above or wholly below it, there is
        // no overlap and null is returned; otherwise the rectangle runs from one segment's x to
        // the other's over the y span of the shorter one. For (100,0)–(100,200) against
        // (120,50)–(120,150) the result is left 100, top 50, right 120, bottom 150.
        if (cx.getX() - cy.getX() == 0) {
            if ((cx1.getY() < cx.getY() && cx1.getY() < cy.getY() && cy1.getY() < cx.getY() && cy1.getY() < cy.getY())
            || (cx1.getY() > cx.getY() && cx1.getY() > cy.getY() && cy1.getY() > cx.getY() && cy1.getY() > cy.getY())){
               return null;
            }
            if (Math.abs(cx.getY() - cy.getY()) > Math.abs(cx1.getY() - cy1.getY())) {
                if (cx1.getY() > cy1.getY()) {
                    linBoolean = new Rect((int) cx.getX(), (int) cy1.getY(), (int) cx1.getX(), (int) cx1.getY());
                } else {
                    linBoolean = new Rect((int) cx.getX(), (int) cx1.getY(), (int) cy1.getX(), (int) cy1.getY());
                }
            } else {
                if (cx.getY() > cy.getY()) {
                    linBoolean = new Rect((int) cx1.getX(), (int) cy.getY(), (int) cx.getX(), (int) cx.getY());
                } else {
                    linBoolean = new Rect((int) cx1.getX(), (int) cx.getY(), (int) cy.getX(), (int) cy.getY());
                }
            }
        }

        // The horizontal case mirrors the vertical one with the axes swapped and returns directly,
        // so for a zero-length first segment it decides the result. When the first segment is
        // neither vertical nor horizontal, the empty Rect made at the start comes back.
        // Coordinates are cut to int.
        if (cx.getY() - cy.getY() == 0) {
            if ((cx1.getX() < cx.getX() && cx1.getX() < cy.getX() && cy1.getX() < cx.getX() && cy1.getX() < cy.getX())
                    || (cx1.getX() > cx.getX() && cx1.getX() > cy.getX() && cy1.getX() > cx.getX() && cy1.getX() > cy.getX())) {
               return null;
            }
            if (Math.abs(cx.getX() - cy.getX()) > Math.abs(cx1.getX() - cy1.getX())) {
                if (cx1.getX() > cy1.getX()) {
                    return new Rect((int) cy1.getX(), (int) cx.getY(), (int) cx1.getX(), (int) cx1.getY());
                } else {
                    return new Rect((int) cx1.getX(), (int) cx.getY(), (int) cy1.getX(), (int) cy1.getY());
                }
            } else {
                if (cx.getX() > cy.getX()) {
                    return new Rect((int) cy.getX(), (int) cx1.getY(), (int) cx.getX(), (int) cx.getY());
                } else {
                    return new Rect((int) cx.getX(), (int) cx1.getY(), (int) cy.getX(), (int) cy.getY());
                }
            }
        }
        return linBoolean;
    }


    /**
     * 获取标线的点
     */
    public static CopyOnWriteArrayList<Point> getDrPoints(Point mark, int type, View renderView, Point centerVerticalPoint1, Point centerVerticalPoint2, float longerDelte, float shorterDelte) {

        // Finds where a mark's two dimension lines end. Each reference line is placed on screen
        // through its min and max points with the zoom rate and the pan (longerDelte,
        // shorterDelte). Vertical lines become candidates for the horizontal measurement and
        // horizontal lines for the vertical one, if they lie on the side type asks for and span
        // the mark. Edges of the frame given by centerVerticalPoint1 and centerVerticalPoint2 are
        // candidates too, and the nearest of each kind wins.
        CopyOnWriteArrayList<Point> markDrPoints = new CopyOnWriteArrayList<Point>();

        CopyOnWriteArrayList<Point> drabelMarkDrX = new CopyOnWriteArrayList<Point>();
        CopyOnWriteArrayList<Point> drabelMarkDrY = new CopyOnWriteArrayList<Point>();

        for (WidgetModel tempItem : DrawUtils1.getReferenceWidgetModels()) {

            CopyOnWriteArrayList<WidgetPoint> widgetPoints = DrawUtils1.deserialization(tempItem.getPointsData(), WidgetPoint.class);
            Point minPoint = getMinPoint(widgetPoints);
            Point maxPoint = getMaxPoint(widgetPoints);
            Point minZoomPoint = zoomPoints(minPoint, SmartWheelConfig.getInstance().getZoomeRate(), longerDelte, shorterDelte, renderView);
            Point maxZoomPoint = zoomPoints(maxPoint, SmartWheelConfig.getInstance().getZoomeRate(), longerDelte, shorterDelte, renderView);

            boolean isInX = false;
            boolean isInY = false;
            if (mark.getX() >= minZoomPoint.getX() && mark.getX() <= maxZoomPoint.getX()) {
                isInX = true;
            }
            if (mark.getY() >= minZoomPoint.getY() && mark.getY() <= maxZoomPoint.getY()) {
                isInY = true;
            }


            // type picks the quadrant, with y growing downward: 1 looks left and down, 2 left and
            // up, 3 right and up, 4 right and down. The frame fallback is centerVerticalPoint1's x
            // for left, centerVerticalPoint2's x for right, centerVerticalPoint2's y for down and
            // centerVerticalPoint1's y for up.
            switch (type) {
                case 1:
                    //竖线
                    if (minZoomPoint.getX() == maxZoomPoint.getX()) {
                        // isInY means the mark's y lies within the line's y span, so only a line
                        // the mark faces straight on counts; the foot keeps the mark's y and takes
                        // the line's x.
                        if (minZoomPoint.getX() < mark.getX() && isInY) {
                            drabelMarkDrX.add(new Point(minZoomPoint.getX(), mark.getY()));
                        }

                        // The frame edge joins the candidates whenever the list is still empty at
                        // this step, and then competes on distance with any line found later.
                        if (drabelMarkDrX.size() == 0) {
                            drabelMarkDrX.add(new Point(centerVerticalPoint1.getX(), mark.getY()));
                        }
                    }
                    //横线
                    if (minZoomPoint.getY() == maxZoomPoint.getY()) {
                        if (minZoomPoint.getY() > mark.getY() && isInX) {
                            drabelMarkDrY.add(new Point(mark.getX(), minZoomPoint.getY()));
                        }

                        if (drabelMarkDrY.size() == 0) {
                            drabelMarkDrY.add(new Point(mark.getX(), centerVerticalPoint2.getY()));
                        }
                    }
                    break;
                case 2:
                    //竖线
                    if (minZoomPoint.getX() == maxZoomPoint.getX()) {
                        if (minZoomPoint.getX() < mark.getX() && isInY) {
                            drabelMarkDrX.add(new Point(minZoomPoint.getX(), mark.getY()));
                        }

                        if (drabelMarkDrX.size() == 0) {
                            drabelMarkDrX.add(new Point(centerVerticalPoint1.getX(), mark.getY()));
                        }
                    }
                    //横线
                    if (minZoomPoint.getY() == maxZoomPoint.getY()) {
                        if (minZoomPoint.getY() < mark.getY() && isInX) {
                            drabelMarkDrY.add(new Point(mark.getX(), minZoomPoint.getY()));
                        }

                        if (drabelMarkDrY.size() == 0) {
                            drabelMarkDrY.add(new Point(mark.getX(), centerVerticalPoint1.getY()));
                        }
                    }
                    break;
                case 3:
                    //竖线
                    if (minZoomPoint.getX() == maxZoomPoint.getX()) {
                        if (minZoomPoint.getX() > mark.getX() && isInY) {
                            drabelMarkDrX.add(new Point(minZoomPoint.getX(), mark.getY()));
                        }


                        if (drabelMarkDrX.size() == 0) {
                            drabelMarkDrX.add(new Point(centerVerticalPoint2.getX(), mark.getY()));
                        }
                    }
                    //横线
                    if (minZoomPoint.getY() == maxZoomPoint.getY()) {
                        if (minZoomPoint.getY() < mark.getY() && isInX) {
                            drabelMarkDrY.add(new Point(mark.getX(), minZoomPoint.getY()));
                        }

                        if (drabelMarkDrY.size() == 0) {
                            drabelMarkDrY.add(new Point(mark.getX(), centerVerticalPoint1.getY()));
                        }
                    }

                    break;
                case 4:
                    //竖线
                    if (minZoomPoint.getX() == maxZoomPoint.getX()) {
                        if (minZoomPoint.getX() > mark.getX() && isInY) {
                            drabelMarkDrX.add(new Point(minZoomPoint.getX(), mark.getY()));
                        }

                        if (drabelMarkDrX.size() == 0) {
                            drabelMarkDrX.add(new Point(centerVerticalPoint2.getX(), mark.getY()));
                        }
                    }
                    //横线
                    if (minZoomPoint.getY() == maxZoomPoint.getY()) {
                        if (minZoomPoint.getY() > mark.getY() && isInX) {
                            drabelMarkDrY.add(new Point(mark.getX(), minZoomPoint.getY()));
                        }

                        if (drabelMarkDrY.size() == 0) {
                            drabelMarkDrY.add(new Point(mark.getX(), centerVerticalPoint2.getY()));
                        }
                    }

                    break;
                default:
                    break;
            }


        }

        // Covers drawings with no reference lines, or none of the needed orientation, so each
        // direction still gets the frame edge.
        switch (type) {
            case 1:
                if (drabelMarkDrX.size() == 0) {
                    drabelMarkDrX.add(new Point(centerVerticalPoint1.getX(), mark.getY()));
                }

                if (drabelMarkDrY.size() == 0) {
                    drabelMarkDrY.add(new Point(mark.getX(), centerVerticalPoint2.getY()));
                }
                break;
            case 2:
                if (drabelMarkDrX.size() == 0) {
                    drabelMarkDrX.add(new Point(centerVerticalPoint1.getX(), mark.getY()));
                }

                if (drabelMarkDrY.size() == 0) {
                    drabelMarkDrY.add(new Point(mark.getX(), centerVerticalPoint1.getY()));
                }
                break;
            case 3:
                if (drabelMarkDrX.size() == 0) {
                    drabelMarkDrX.add(new Point(centerVerticalPoint2.getX(), mark.getY()));
                }

                if (drabelMarkDrY.size() == 0) {
                    drabelMarkDrY.add(new Point(mark.getX(), centerVerticalPoint1.getY()));
                }
                break;
            case 4:
                if (drabelMarkDrX.size() == 0) {
                    drabelMarkDrX.add(new Point(centerVerticalPoint2.getX(), mark.getY()));
                }

                if (drabelMarkDrY.size() == 0) {
                    drabelMarkDrY.add(new Point(mark.getX(), centerVerticalPoint2.getY()));
                }
                break;
            default:
                break;
        }
        // Keeps the candidate with the smallest |dx| for the horizontal measurement and the
        // smallest |dy| for the vertical one; on a tie the earlier candidate stays. The result
        // holds the horizontal foot first and the vertical foot second, and is empty for a type
        // outside 1 to 4.
        int tmpIndex = -1;
        if (CheckUtils.isNotNullOrEmpty(drabelMarkDrX)) {

            float tempDistance = Float.MAX_VALUE;
            for (int i = 0; i < drabelMarkDrX.size(); i++) {
                Point tempPoint = drabelMarkDrX.get(i);
                if (Math.abs(mark.getX() - tempPoint.getX()) < tempDistance) {
                    tempDistance = Math.abs(mark.getX() - tempPoint.getX());
                    tmpIndex = i;
                }
            }
            markDrPoints.add(drabelMarkDrX.get(tmpIndex));
        }
        if (CheckUtils.isNotNullOrEmpty(drabelMarkDrY)) {

            float tempDistance = Float.MAX_VALUE;
            for (int i = 0; i < drabelMarkDrY.size(); i++) {
                Point tempPoint = drabelMarkDrY.get(i);
                if (Math.abs(mark.getY() - tempPoint.getY()) < tempDistance) {
                    tempDistance = Math.abs(mark.getY() - tempPoint.getY());
                    tmpIndex = i;
                }
            }
            markDrPoints.add(drabelMarkDrY.get(tmpIndex));
        }

        return markDrPoints;
    }

    /**
     * 获取实际试卡长度单位转换
     */
    public static float getUnitConversionScale(String unitName) {
        // Returns the feet-per-metre factor 3.28083 when the unit, or the current unit if the name
        // is blank, is FEET, and 1 for every other unit.
        float scale = 1;
        if (StrUtil.isBlank(unitName)) {
            unitName = SmartWheelConfig.getInstance().getCurrentUnit();
        }
        if (unitName.equals(MeasureUnit.FEET.name().toString())) {
            return 3.28083f;
        }
        return scale;
    }

    public static List<MarkModel> parseMarkModel(CopyOnWriteArrayList<MarkModel> copyMarkModels,String oem) {
        // Copies marks from an imported drawing. oem is upper-cased before the comparison, so ios
        // and IOS both select the 0.6 position scale. For that source distances turn from running
        // totals into steps: each mark gets its distance less the previous mark's original
        // distance, so 5, 12 and 20 become 5, 7 and 8. For other sources distances are copied as
        // they are.
        float rate=1;
        if (oem.toUpperCase().equals("IOS")) {
            rate=0.6f;
        }
        List<MarkModel> markModels=new ArrayList<>();
        double distance=0;
        for (int i=0;i<copyMarkModels.size();i++){
            MarkModel copyMarkModel=copyMarkModels.get(i);
            MarkModel markModel=new MarkModel();
            markModel.setId(copyMarkModel.getId());
            markModel.setActivity_id(copyMarkModel.getActivity_id());
            markModel.setPic(copyMarkModel.getPic());
            markModel.setText(copyMarkModel.getText());
            markModel.setX(copyMarkModel.getX()*rate);
            markModel.setY(copyMarkModel.getY()*rate);
            markModel.setSaved(copyMarkModel.isSaved());
            if (oem.toUpperCase().equals("IOS")) {
                double tempDistance = copyMarkModel.getDistance();
                markModel.setDistance(copyMarkModel.getDistance()-distance);
                distance= tempDistance;
            }else{
                markModel.setDistance(copyMarkModel.getDistance());
            }

            markModel.setMark_index(copyMarkModel.getMark_index());
            markModel.setValid(copyMarkModel.getValid());


            markModels.add(i,markModel);
        }
        return markModels;
    }

    public static List<WheelPathModel> parsePathModel(CopyOnWriteArrayList<WheelPathModel> copyWheelPathModels,String oem) {
        // Copies wheel paths from an imported drawing, scaling each path's start and each point's
        // raw position by 0.6 for an IOS source. Each point is rebuilt with only raw data, anchor
        // distance, distance and isOut, and the points are stored as serialized bytes.
        float rate=1;
        if (oem.toUpperCase().equals("IOS")) {
            rate=0.6f;
        }
        List<WheelPathModel> wheelPathModels=new ArrayList<>();
        for (int i=0;i<copyWheelPathModels.size();i++){
            WheelPathModel copyWheelPathModel=copyWheelPathModels.get(i);
            WheelPathModel wheelPathModel=new WheelPathModel();
            wheelPathModel.setId(copyWheelPathModel.getId());
            wheelPathModel.setActivity_id(copyWheelPathModel.getActivity_id());
            wheelPathModel.setPath_index(copyWheelPathModel.getPath_index());
            wheelPathModel.setValid(copyWheelPathModel.getValid());
            // pointsJson holds the array with one extra character at each end, which is cut off
            // before parsing; the rest has to be a JSON array of STWheelCommonPoint.
            CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = new CopyOnWriteArrayList<>(JSON.parseArray(copyWheelPathModel.getPointsJson().substring(1,copyWheelPathModel.getPointsJson().length()-1), STWheelCommonPoint.class));
            if (CheckUtils.isNotNullOrEmpty(stWheelCommonPoints)) {
                for (int index=0;index<stWheelCommonPoints.size();index++){
                    STWheelCommonPoint stWheelCommonPoint=stWheelCommonPoints.get(index);
                    STWheelCommonPoint stWheelCommonNewPoint=new STWheelCommonPoint();
                    Point rawData = stWheelCommonPoint.getRawData();
                    Point tempRawDataPoint=new Point();
                    tempRawDataPoint.setX(rawData.getX()*rate);
                    tempRawDataPoint.setY(rawData.getY()*rate);

                    stWheelCommonNewPoint.setRawData(tempRawDataPoint);
                    stWheelCommonNewPoint.setAnchorDistance(stWheelCommonPoint.getAnchorDistance());
                    stWheelCommonNewPoint.setDistance(stWheelCommonPoint.getDistance());
                    stWheelCommonNewPoint.setIsOut(stWheelCommonPoint.getIsOut());
                    stWheelCommonPoints.set(index,stWheelCommonNewPoint);

                }
            }

            wheelPathModel.setPoint_data(serialize(stWheelCommonPoints));
            wheelPathModel.setAnchor_distance(copyWheelPathModel.getAnchor_distance());
            wheelPathModel.setSaved(copyWheelPathModel.isSaved());
            wheelPathModel.setStart_x(copyWheelPathModel.getStart_x()*rate);
            wheelPathModel.setStart_y(copyWheelPathModel.getStart_y()*rate);
            wheelPathModels.add(i,wheelPathModel);
        }


        return wheelPathModels;
    }

    public static List<NoteModel> parseNoteModel(CopyOnWriteArrayList<NoteModel> copyNoteModels,String oem) {
        // Copies notes, scaling their positions by 0.6 for an IOS source and copying the remaining
        // fields as they are.
        float rate=1;
        if (oem.toUpperCase().equals("IOS")) {
            rate=0.6f;
        }
        List<NoteModel> noteModels=new ArrayList<>();
        for (int i=0;i<copyNoteModels.size();i++){
            NoteModel noteModelItem= copyNoteModels.get(i);
            NoteModel noteModel=new NoteModel();
            noteModel.setId(noteModelItem.getId());
            noteModel.setActivity_id(noteModelItem.getActivity_id());
            noteModel.setText(noteModelItem.getText());
            noteModel.setValid(noteModelItem.getValid());
            noteModel.setSaved(noteModelItem.isSaved());
            noteModel.setX(noteModelItem.getX()*rate);
            noteModel.setY(noteModelItem.getY()*rate);
            noteModel.setPic(noteModelItem.getPic());
            noteModels.add(i,noteModel);
        }
        return noteModels;
    }

    public static List<DrawingBackgroundImageModel> parseBackgroundModel(CopyOnWriteArrayList<DrawingBackgroundImageModel> copyDrawingBackgroundImageModels,String oem) {
        // Copies background images; for an IOS source the share box and the centre are scaled by
        // 0.6, while length, height and img_scale are copied unscaled.
        float rate=1;
        if (oem.toUpperCase().equals("IOS")) {
            rate=0.6f;
        }
        List<DrawingBackgroundImageModel> drawingBackgroundImageModels=new ArrayList<>();
        for (int i=0;i<copyDrawingBackgroundImageModels.size();i++){
            DrawingBackgroundImageModel copyBackgroundImageModel=copyDrawingBackgroundImageModels.get(i);
            DrawingBackgroundImageModel imageModel=new DrawingBackgroundImageModel();
            imageModel.setLowimage(copyBackgroundImageModel.getLowimage());
            imageModel.setShare_height(copyBackgroundImageModel.getShare_height()*rate);
            imageModel.setLength(copyBackgroundImageModel.getLength());
            imageModel.setValid(copyBackgroundImageModel.getValid());
            imageModel.setShare_width(copyBackgroundImageModel.getShare_width()*rate);
            imageModel.setShare_x(copyBackgroundImageModel.getShare_x()*rate);
            imageModel.setShare_y(copyBackgroundImageModel.getShare_y()*rate);
            imageModel.setCenter_x(copyBackgroundImageModel.getCenter_x()*rate);
            imageModel.setCenter_y(copyBackgroundImageModel.getCenter_y()*rate);
            imageModel.setDrawing_id(copyBackgroundImageModel.getDrawing_id());
            imageModel.setIdentity(copyBackgroundImageModel.getIdentity());
            imageModel.setImg_scale(copyBackgroundImageModel.getImg_scale());
            imageModel.setHeight(copyBackgroundImageModel.getHeight());
            imageModel.setImage_bitmap(copyBackgroundImageModel.getImage_bitmap());
            imageModel.setImage(copyBackgroundImageModel.getImage());
            imageModel.setRotateAngle(copyBackgroundImageModel.getRotateAngle());
            drawingBackgroundImageModels.add(i,imageModel);

        }
        return drawingBackgroundImageModels;
    }

    public static List<WidgetModel> parseWidgetModel(List<WidgetModel> copyWidgets,String oem) {
        // Rebuilds imported shapes. Position fields are scaled by 0.6 for an IOS source, and the
        // point links are rebuilt from the stored points rather than copied: rectangles (types 1
        // and 5) get the A→B→C→D→captura ring that packagingPointList makes, other types only A→B.
        // A shape whose points deserialize to null or empty is left out of the result.
        float rate=1;
        if (oem.toUpperCase().equals("IOS")) {
            rate=0.6f;
        }
        List<WidgetModel> widgetModels=new ArrayList<>();
        for (int i=0;i<copyWidgets.size();i++){
            WidgetModel  widget=new WidgetModel();
            WidgetModel  copyWidget=copyWidgets.get(i);

            widget.setId(copyWidget.getId());
            widget.setDrawing_id(copyWidget.getDrawing_id());
            widget.setBold(copyWidget.isBold());
            widget.setBackground_image(copyWidget.getBackground_image());
            widget.setBack_foreground_image(copyWidget.getBack_foreground_image());
            widget.setValid(copyWidget.getValid());
            widget.setDrIndex(copyWidget.getDrIndex());
            widget.setCenter_x(copyWidget.getCenter_x()*rate);
            widget.setCenter_y(copyWidget.getCenter_y()*rate);

            widget.setColor_A(copyWidget.getColor_A());
            widget.setColor_B(copyWidget.getColor_B());
            widget.setColor_G(copyWidget.getColor_G());
            widget.setColor_R(copyWidget.getColor_R());
            widget.setLayer_index(copyWidget.getLayer_index());
            widget.setReference_anchor_x(copyWidget.getReference_anchor_x()*rate);
            widget.setReference_anchor_y(copyWidget.getReference_anchor_y()*rate);

            widget.setReferenced(copyWidget.isReferenced());
            widget.setReferenceIndex(copyWidget.getReferenceIndex());
            widget.setSaved(copyWidget.isSaved());
            widget.setSelected(copyWidget.isSelected());
            widget.setValid(copyWidget.getValid());
            widget.setWidget_type(copyWidget.getWidget_type());

            CopyOnWriteArrayList<WidgetPoint> copyWidgetPoints=DrawUtils1.deserialization(copyWidget.getPointsData(),WidgetPoint.class);
            if(CheckUtils.isNullOrEmpty(copyWidgetPoints)){
               continue;
            }
            CopyOnWriteArrayList<WidgetPoint> newPoints=new CopyOnWriteArrayList<>();
            // Other types need at least two stored points and rectangles four; only the first two
            // or four are used, positions only.
            WidgetPoint pointA = new WidgetPoint(copyWidgetPoints.get(0).getX()*rate,copyWidgetPoints.get(0).getY()*rate);
            WidgetPoint captura = new WidgetPoint(pointA.getX(),pointA.getY());
            WidgetPoint pointB = new WidgetPoint(copyWidgetPoints.get(1).getX()*rate,copyWidgetPoints.get(1).getY()*rate);
            WidgetPoint pointC=null;
            WidgetPoint pointD=null;

            if(copyWidget.getWidget_type()==1||copyWidget.getWidget_type()==5){
                pointC=new WidgetPoint(copyWidgetPoints.get(2).getX()*rate,copyWidgetPoints.get(2).getY()*rate);
                pointD=new WidgetPoint(copyWidgetPoints.get(3).getX()*rate,copyWidgetPoints.get(3).getY()*rate);
            }
            CopyOnWriteArrayList<WidgetPoint> pointBList = new CopyOnWriteArrayList<>();
            pointBList.add(pointB);
            pointA.setNextPoints(pointBList);
            // For non-rectangles pointD is still null here, so A gets no previous link.
            pointA.setPrevPoint(pointD);


            CopyOnWriteArrayList<WidgetPoint> pointCList = new CopyOnWriteArrayList<>();
            if(copyWidget.getWidget_type()==1||copyWidget.getWidget_type()==5) {
                pointCList.add(pointC);
                pointB.setNextPoints(pointCList);
            }
            pointB.setPrevPoint(pointA);

            if(copyWidget.getWidget_type()==1||copyWidget.getWidget_type()==5) {
                CopyOnWriteArrayList<WidgetPoint> pointDList = new CopyOnWriteArrayList<>();
                pointDList.add(pointD);
                pointC.setNextPoints(pointDList);
                pointC.setPrevPoint(pointB);

                CopyOnWriteArrayList<WidgetPoint> pointAList = new CopyOnWriteArrayList<>();
                pointAList.add(captura);
                pointD.setNextPoints(pointAList);
                pointD.setPrevPoint(pointC);
            }


            newPoints.add(pointA);
            newPoints.add(pointB);
            if(copyWidget.getWidget_type()==1||copyWidget.getWidget_type()==5) {
                newPoints.add(pointC);
                newPoints.add(pointD);
                // For an IOS source each anchor's x is multiplied by the spacing from the minimum
                // corner to (maxX, minY), its y by the spacing from the maximum corner to that
                // same point, and both are added to the minimum corner. Other sources keep the
                // anchor JSON as stored, and non-rectangle shapes get no anchors at all.
                if(oem.toUpperCase().equals("IOS")&& StrUtil.isNotBlank(copyWidget.getAnchorsJson())){
                    Point minSize = DrawUtils1.getMinPoint(newPoints);
                    Point maxSize = DrawUtils1.getMaxPoint(newPoints);
                    Point orientation = new Point(maxSize.getX(), minSize.getY());
                   double hortizeDivide= MathUtils.spacing(minSize,orientation);
                    double vertialDivide= MathUtils.spacing(maxSize,orientation);
                    CopyOnWriteArrayList<Point> anchorPoints = new CopyOnWriteArrayList<>(JSON.parseArray(copyWidget.getAnchorsJson(), Point.class));
                    CopyOnWriteArrayList<Point> newAnchorPoints=new CopyOnWriteArrayList<>();
                    for (Point point:anchorPoints){
                        newAnchorPoints.add(new Point((float) (minSize.getX()+point.getX()*hortizeDivide), (float) (minSize.getY()+point.getY()*vertialDivide)));
                    }
                    widget.setAnchorsJson(JSON.toJSONString(newAnchorPoints));
                } else {
                    widget.setAnchorsJson(copyWidget.getAnchorsJson());
                }
            }
            widget.setPointsData(serialize(newPoints));

            widgetModels.add(widget);
        }

        return widgetModels;
    }

    /**
     * 获取标线的点
     */
    public static List<DottedLine> getAnchorPoints(Canvas canvas, Paint paint, Point point1, Point point2, View v, int selectModel, float x, float y) {
        // Draws the dimension lines for the selected rectangles and returns them. Each anchor of a
        // selected type 1 or 5 shape, or its centre when it has none, is mapped to the screen and
        // gets two dashed lines from getDrPoints, one horizontal (flag 0) and one vertical (flag
        // 1), each with a label point midway. Lines sharing a start point are marked to curve, and
        // curved lines ending on the same row or column are fanned apart by multiples of
        // OFF_DISTANCE before everything is drawn.
        List<DottedLine> dottedLines = new ArrayList<>();
        List<DottedLine> longDottedLines = new ArrayList<>();
        CopyOnWriteArrayList<DottedLine> copyDottedLines = new CopyOnWriteArrayList<>();
        List<Point> objAnchorPoints= new ArrayList<>();
        List<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        if (selectWidgetModels == null || selectWidgetModels.size() == 0) {
            return copyDottedLines;
        }

        float rate = SmartWheelConfig.getInstance().getZoomeRate();
        for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {
            WidgetModel widgetModel = selectWidgetModel.getWidgetModel();
            // A selection with a side chosen, a non-zero selectIndexLengthOfSide, ends the whole
            // method with an empty list, so no dimension lines show while a side is selected.
            if (widgetModel.getSelectIndexLengthOfSide() != 0) {
                return copyDottedLines;
            }
            if (widgetModel.getWidget_type() != 1 && widgetModel.getWidget_type() != 5) {
                continue;
            }
            // An anchor list that is blank or the text [] falls back to the stored centre; anchors
            // of several selected shapes are pooled, and each gets its own pair of lines.
            if (StrUtil.isBlank(widgetModel.getAnchorsJson())||widgetModel.getAnchorsJson().equals("[]")) {
                objAnchorPoints.add(new Point(widgetModel.getCenter_x(), widgetModel.getCenter_y()));
            } else {
                objAnchorPoints.addAll(JSON.parseArray(widgetModel.getAnchorsJson(),Point.class));
            }
        }
        for(int i = 0; i < objAnchorPoints.size(); i++) {
            Point objAnchorPoint=objAnchorPoints.get(i);

            objAnchorPoint = zoomPoints(objAnchorPoint, rate, x, y, v);
            // Both feet are read from the result, index 0 as the horizontal foot and index 1 as
            // the vertical one, which getDrPoints provides for selectModel 1 to 4.
            CopyOnWriteArrayList<Point> lineMovePoints = DrawUtils1.getDrPoints(new Point(objAnchorPoint.getX(), objAnchorPoint.getY()), selectModel, v, point1, point2, x, y);

            //横轴
            Point dotVerticalCenterPointY = new Point((lineMovePoints.get(0).getX() + objAnchorPoint.getX()) / 2.0f, objAnchorPoint.getY());
            //纵轴
            Point dotVerticalCenterPointX = new Point(objAnchorPoint.getX(), (Math.abs(lineMovePoints.get(1).getY()) + Math.abs(objAnchorPoint.getY())) / 2.0f);

            // The horizontal line's label point sits halfway along x on the anchor's row; the
            // vertical one's sits halfway along y, computed from absolute values. Each is passed
            // as both centre and control point, so with positive coordinates an uncurved line's
            // quadratic curve lies on its straight line.
            dottedLines.add(new DottedLine(lineMovePoints.get(0), objAnchorPoint, dotVerticalCenterPointY, dotVerticalCenterPointY, 0));
            longDottedLines.add(new DottedLine(lineMovePoints.get(1), objAnchorPoint, dotVerticalCenterPointX, dotVerticalCenterPointX, 1));

        }


        // Horizontal lines are sorted by end x ascending and vertical lines by end y descending,
        // which sets the order in which the fan-out below meets them.
        if (dottedLines.size() > 1) {
            Collections.sort(dottedLines, new Comparator<DottedLine>() {
                @Override
                public int compare(DottedLine s1, DottedLine s2) {
                    if (s1.getEndPoint().getX() > s2.getEndPoint().getX()) {
                        return 1;
                    } else if (s1.getEndPoint().getX() == s2.getEndPoint().getX()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        if (longDottedLines.size() > 1) {
            Collections.sort(longDottedLines, new Comparator<DottedLine>() {
                @Override
                public int compare(DottedLine s1, DottedLine s2) {
                    if (s1.getEndPoint().getY() > s2.getEndPoint().getY()) {
                        return -1;
                    } else if (s1.getEndPoint().getY() == s2.getEndPoint().getY()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }

        copyDottedLines.addAll(dottedLines);
        copyDottedLines.addAll(longDottedLines);
        //起点相同的线需要弯曲
        for (int i = 0; i < copyDottedLines.size(); i++) {
            // Each pair of unmarked lines with the same start point is marked to curve; a line
            // already marked is skipped as the outer line, but while an unmarked one is the outer
            // line every other unmarked line sharing its start is marked with it.
            DottedLine copyRootDottedLine = copyDottedLines.get(i);
            //是否弯曲线
            if (!copyRootDottedLine.isNeedCurve()) {
                for (int j = 0; j < copyDottedLines.size(); j++) {
                    if (i == j) {
                        continue;
                    }
                    DottedLine copyDottedLine = copyDottedLines.get(j);

                    if (copyDottedLine.isNeedCurve()) {
                        continue;
                    }
                    if (copyRootDottedLine.getStartPoint().getX() != copyDottedLine.getStartPoint().getX() ||
                            copyRootDottedLine.getStartPoint().getY() != copyDottedLine.getStartPoint().getY()) {
                        continue;
                    }
                    copyRootDottedLine.setNeedCurve(true);
                    copyDottedLine.setNeedCurve(true);

                }
            }
        }
        //重叠
        if (copyDottedLines.size() > 1) {
            // Each pair is handled once, from the earlier line, because the inner loop starts at
            // m. A partner whose count is already non-zero is skipped, so it keeps its first
            // offset.
            for (int m = 0; m < copyDottedLines.size(); m++) {
                DottedLine copyDottedLine = copyDottedLines.get(m);
                if (!copyDottedLine.isNeedCurve()) {
                    continue;
                }
                int curveCount = 0;
                int singleCount = 0;
                int sameCount = 0;
                boolean isFirstHorizontal = true;
                boolean isFirstVertical = true;
                for (int l = m; l < copyDottedLines.size(); l++) {
                    if (m == l) {
                        continue;
                    }
                    DottedLine otherDottedLine = copyDottedLines.get(l);
                    if (!otherDottedLine.isNeedCurve()) {
                        continue;
                    }

                    // Horizontal lines (flag 0) ending at the same y are fanned out in turn. On
                    // the first match, this line goes up by 80 and the other goes down by 80. The
                    // second match (curveCount odd) sends the other down by singleCount × 80 = 160.
                    // The third (even) sends it up by sameCount × 80 = 160.
                    if (copyDottedLine.getFlag() == 0 && copyDottedLine.getFlag() == otherDottedLine.getFlag() &&
                            Math.abs(copyDottedLine.getEndPoint().getY() - otherDottedLine.getEndPoint().getY()) == 0 &&
                            otherDottedLine.getCount() == 0) {
                        float rootX = (Math.abs(otherDottedLine.getEndPoint().getX()) + Math.abs(otherDottedLine.getStartPoint().getX())) / 2.0f;
                        float rootX2 = (Math.abs(copyDottedLine.getEndPoint().getX()) + Math.abs(copyDottedLine.getStartPoint().getX())) / 2.0f;
                        if (curveCount % 2 == 0) {
                            sameCount++;
                            if (isFirstHorizontal) {
                                //两条线分别向上下弯曲
                                copyDottedLine.setCount(sameCount);
                                float offset = sameCount * OFF_DISTANCE;
                                copyDottedLine.setCenterPoint(new Point(rootX2, copyDottedLine.getStartPoint().getY() - offset));
                                float controlOffset = sameCount * OFF_DISTANCE * 2;
                                copyDottedLine.setControlPoint(new Point(rootX2, copyDottedLine.getStartPoint().getY() - controlOffset));
                                otherDottedLine.setCount(sameCount);
                                otherDottedLine.setCenterPoint(new Point(rootX, otherDottedLine.getStartPoint().getY() + offset));
                                otherDottedLine.setControlPoint(new Point(rootX, otherDottedLine.getStartPoint().getY() + controlOffset));
                                isFirstHorizontal = false;
                                singleCount++;
                                curveCount++;
                                continue;
                            }
                            otherDottedLine.setCount(sameCount);
                            otherDottedLine.setCenterPoint(new Point(rootX, otherDottedLine.getStartPoint().getY() - sameCount * OFF_DISTANCE));
                            otherDottedLine.setControlPoint(new Point(rootX, otherDottedLine.getStartPoint().getY() - sameCount * OFF_DISTANCE * 2));
                        } else {
                            singleCount++;
                            otherDottedLine.setCount(singleCount);
                            otherDottedLine.setCenterPoint(new Point(rootX, otherDottedLine.getStartPoint().getY() + singleCount * OFF_DISTANCE));
                            otherDottedLine.setControlPoint(new Point(rootX, otherDottedLine.getStartPoint().getY() + singleCount * OFF_DISTANCE * 2));
                        }
                        curveCount++;
                    }

                    // Vertical lines (flag 1) ending at the same x fan out left and right as the
                    // horizontal ones do up and down, but the new x is taken from the current
                    // control or centre x rather than set from the start point: on the first match
                    // this line moves left by 80 at the centre and 160 at the control, and the
                    // other moves right by the same amounts.
                    if (copyDottedLine.getFlag() == 1 && copyDottedLine.getFlag() == otherDottedLine.getFlag() &&
                            Math.abs(copyDottedLine.getEndPoint().getX() - otherDottedLine.getEndPoint().getX()) == 0 &&
                            otherDottedLine.getCount() == 0) {
                        float rootY = (Math.abs(otherDottedLine.getStartPoint().getY()) + Math.abs(otherDottedLine.getEndPoint().getY())) / 2.0f;
                        float rootY2 = (Math.abs(copyDottedLine.getStartPoint().getY()) + Math.abs(copyDottedLine.getEndPoint().getY())) / 2.0f;
                        if (curveCount % 2 == 0) {
                            sameCount++;
                            if (isFirstVertical) {
                                //两条线分别向左右弯曲
                                copyDottedLine.setCount(sameCount);
                                float controlOffset = sameCount * OFF_DISTANCE * 2;
                                copyDottedLine.setControlPoint(new Point(copyDottedLine.getControlPoint().getX() - controlOffset, rootY2));
                                float offset = sameCount * OFF_DISTANCE;
                                copyDottedLine.setCenterPoint(new Point(copyDottedLine.getCenterPoint().getX() - offset, rootY2));
                                otherDottedLine.setCount(sameCount);
                                otherDottedLine.setControlPoint(new Point(otherDottedLine.getControlPoint().getX() + controlOffset, rootY));
                                otherDottedLine.setCenterPoint(new Point(otherDottedLine.getCenterPoint().getX() + offset, rootY));
                                isFirstVertical = false;
                                singleCount++;
                                curveCount++;
                                continue;
                            }
                            otherDottedLine.setCount(sameCount);
                            otherDottedLine.setControlPoint(new Point(otherDottedLine.getControlPoint().getX() - sameCount * OFF_DISTANCE * 2, rootY));
                            otherDottedLine.setCenterPoint(new Point(otherDottedLine.getCenterPoint().getX() - sameCount * OFF_DISTANCE, rootY));
                        } else {
                            singleCount++;
                            otherDottedLine.setCount(singleCount);
                            otherDottedLine.setControlPoint(new Point(otherDottedLine.getControlPoint().getX() + singleCount * OFF_DISTANCE * 2, rootY));
                            otherDottedLine.setCenterPoint(new Point(otherDottedLine.getCenterPoint().getX() + singleCount * OFF_DISTANCE, rootY));
                        }
                        curveCount++;
                    }
                }
            }
        }

        // Every line is drawn before any label, so no dashed line is painted over a label box.
        for (DottedLine dottedLine : copyDottedLines) {

            Log.v("single dottedLines ", dottedLine.getControlPoint().getX() + ": " + dottedLine.getControlPoint().getY());
            drawDottedLine(canvas, paint, dottedLine, 0);
        }
        for (DottedLine dottedLine : copyDottedLines) {

            drawDottedLine(canvas, paint, dottedLine, 1);
        }
        return copyDottedLines;
    }


    public static void drawDottedLine(Canvas canvas, Paint paint, DottedLine dottedLine, int position) {
        // Pass 0 draws the line with a new white, round-capped dashed Paint of width 6, both as a
        // quadratic curve through the control point and as a straight line between the ends. Pass
        // 1 draws the length label at the centre point using the paint the caller passed in.
        if (position == 0) {
            paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setPathEffect(new DashPathEffect(new float[]{1, 2, 6, 15}, 1));
            paint.setColor(0xffffffff);
            paint.setStrokeWidth(6);
            paint.setAlpha(255);
            paint.setDither(true); //设置防抖动
            paint.setAntiAlias(true);//去除锯齿

            Path path = new Path();
            path.moveTo(dottedLine.getStartPoint().getX(), dottedLine.getStartPoint().getY());
            path.quadTo(dottedLine.getControlPoint().getX(), dottedLine.getControlPoint().getY(), dottedLine.getEndPoint().getX(), dottedLine.getEndPoint().getY());
            canvas.drawPath(path, paint);

            Path path1 = new Path();
            path1.moveTo(dottedLine.getStartPoint().getX(), dottedLine.getStartPoint().getY());
            path1.lineTo(dottedLine.getEndPoint().getX(), dottedLine.getEndPoint().getY());
            canvas.drawPath(path1, paint);
        }
        if (position == 1) {
            // From here on the caller's paint is changed: text size 31, stroke width 1, no dash
            // effect, fill style and the colours set below stay on it after the call.
            paint.setTextSize(31);
            paint.setStrokeWidth(1f);

            paint.setPathEffect(null);
            Point point1 = dottedLine.getStartPoint();
            Point point2 = dottedLine.getEndPoint();
            Point vpoint3 = dottedLine.getCenterPoint();
            // The label value is the on-screen spacing between the ends converted by
            // MathUtils.getDistance, multiplied by the feet-per-metre factor when the current unit
            // is FEET, and shown with three decimals.
            double distance = MathUtils.spacing(point1, point2);
            distance = MathUtils.getDistance(distance);

            if (SmartWheelConfig.getInstance().getCurrentUnit().equals(MeasureUnit.FEET.name().toString())) {
                distance = distance * 3.280829906463623;
            }


            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffffffff);
            paint.setAntiAlias(true); //设置抗锯齿

            String tempDistance = decimalFormat.format(distance);
            int LongTtemp = tempDistance.length();
            // The label box reaches 10 pixels per character on each side of the centre and 30
            // above and below: "12.345" has 6 characters, so the box spans 60 either side, and the
            // text starts 50 left of the centre with its baseline 12 below.
            int tempHalflen = LongTtemp * 10;
            RectF rectF = new RectF(vpoint3.getX() - tempHalflen, vpoint3.getY() - 30, vpoint3.getX() + tempHalflen, vpoint3.getY() + 30);
            canvas.drawRoundRect(rectF, 20, 15, paint);
            paint.setColor(0xff000000);
            canvas.drawText(tempDistance, vpoint3.getX() - (LongTtemp - 1) * 10, vpoint3.getY() + 12, paint);

        }

    }

    public static DottedLine getAdsorbRect(LineModel lineModel, LineModel lineModelt) {
        // Looks for a second segment close enough to snap to. When both are horizontal and either
        // end of lineModel falls within lineModelt's x range (start to end, inclusive), a y gap
        // greater than 0 and at most 40 either way gives a dotted line across lineModelt's x range
        // from one row to the other; the vertical case is the same with the axes swapped. No
        // overlap, equal rows, a larger gap or segments of different orientation give null.
        boolean islineModel1Great = false;
        boolean islineModel2Great = false;
        DottedLine dottedLine = null;

        if (lineModel.getEndPoint().getY() == lineModel.getStartPoint().getY()) {
            //左右移动
            if (lineModelt.getEndPoint().getY() == lineModelt.getStartPoint().getY()) {
                if (lineModel.getStartPoint().getX() >= lineModelt.getStartPoint().getX() && lineModel.getStartPoint().getX() <= lineModelt.getEndPoint().getX()) {
                    islineModel1Great = true;
                }


                if (lineModel.getEndPoint().getX() >= lineModelt.getStartPoint().getX() && lineModel.getEndPoint().getX() <= lineModelt.getEndPoint().getX()) {
                    islineModel2Great = true;
                }

                // Example: lineModel (10,100)–(60,100) and lineModelt (0,120)–(80,120). The start
                // x 10 lies in 0 to 80 and Y1 is 20, so the result runs from (0,100) to (80,120).
                float Y1 = lineModelt.getStartPoint().getY() - lineModel.getStartPoint().getY();
                if (Y1 > 0 && Y1 <= 40 && (islineModel1Great || islineModel2Great)) {
                    Point tempPoint1 = new Point(lineModelt.getStartPoint().getX(), lineModel.getStartPoint().getY());
                    Point tempPoint2 = new Point(lineModelt.getEndPoint().getX(), lineModelt.getStartPoint().getY());
                    dottedLine = new DottedLine(tempPoint1, tempPoint2);
                }
                if (Y1 >= -40 && Y1 < 0 && (islineModel1Great || islineModel2Great)) {
                    Point tempPoint1 = new Point(lineModelt.getStartPoint().getX(), lineModelt.getEndPoint().getY());
                    Point tempPoint2 = new Point(lineModelt.getEndPoint().getX(), lineModel.getStartPoint().getY());
                    dottedLine = new DottedLine(tempPoint1, tempPoint2);
                }


            }
        }


        if (lineModel.getEndPoint().getX() == lineModel.getStartPoint().getX()) {
            // 上下移动
            if (lineModelt.getEndPoint().getX() == lineModelt.getStartPoint().getX()) {
                // The overlap flags are reset because a zero-length lineModel passes both the
                // horizontal and the vertical test and would otherwise carry the first branch's
                // results into this one.
                islineModel1Great = false;
                islineModel2Great = false;
                if (lineModel.getStartPoint().getY() >= lineModelt.getStartPoint().getY() && lineModel.getStartPoint().getY() <= lineModelt.getEndPoint().getY()) {
                    islineModel1Great = true;
                }


                if (lineModel.getEndPoint().getY() >= lineModelt.getStartPoint().getY() && lineModel.getEndPoint().getY() <= lineModelt.getEndPoint().getY()) {
                    islineModel2Great = true;
                }

                // X1 is lineModelt's x less lineModel's x; a gap of exactly 0 gives no line, and a
                // match here replaces any line found by the horizontal branch.
                float X1 = lineModelt.getStartPoint().getX() - lineModel.getStartPoint().getX();
                if (X1 > 0 && X1 <= 40 && (islineModel1Great || islineModel2Great)) {
                    Point tempPoint1 = new Point(lineModel.getStartPoint().getX(), lineModelt.getStartPoint().getY());
                    Point tempPoint2 = new Point(lineModelt.getEndPoint().getX(), lineModelt.getEndPoint().getY());
                    dottedLine = new DottedLine(tempPoint1, tempPoint2);
                    Log.v("lineModelxy", "3");
                }
                if (X1 >= -40 && X1 < 0 && (islineModel1Great || islineModel2Great)) {
                    Point tempPoint1 = new Point(lineModelt.getStartPoint().getX(), lineModelt.getStartPoint().getY());
                    Point tempPoint2 = new Point(lineModel.getEndPoint().getX(), lineModelt.getEndPoint().getY());
                    dottedLine = new DottedLine(tempPoint1, tempPoint2);
                    Log.v("lineModelxy", "4");
                }
            }

        }
        return dottedLine;
    }


}
