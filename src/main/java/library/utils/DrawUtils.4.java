package library.utils;
import android.graphics.Rect;

import com.alibaba.fastjson.JSON;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.view.SmartWheelRenderView;

public class DrawUtils {
    /**
     * Translates everything by (dx, dy). Widgets move when they are locked and valid, notes when
     * their bonded path is locked, and marks and paths while they are locked. isUnlock = true
     * forces the move regardless of lock state.
     */
    public static void dragAll(float dx, float dy, boolean isUnlock) {
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            if ((widgetModel.isLock() && widgetModel.getValid()) || isUnlock) {
                // Points are rebuilt from pointsData rather than taken from getWidgetPoints(), so
                // pointsData is what this method treats as authoritative. Both are then
                // overwritten with the shifted result.
                CopyOnWriteArrayList widgetPointList = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
                if (!CheckUtils.isNullOrEmpty(widgetPointList)) {
                    for (Object object : widgetPointList) {
                        WidgetPoint widgetPoint = (WidgetPoint) object;
                        widgetPoint.setX(widgetPoint.getX() + dx);
                        widgetPoint.setY(widgetPoint.getY() + dy);
                    }
                    widgetModel.setPointsData(serialize(widgetPointList));
                    widgetModel.setWidgetPoints(widgetPointList);
                    widgetModel.setCenter_x(widgetModel.getCenter_x() + dx);
                    widgetModel.setCenter_y(widgetModel.getCenter_y() + dy);
                    widgetModel.setReference_anchor_x(widgetModel.getReference_anchor_x() + dx);
                    widgetModel.setReference_anchor_y(widgetModel.getReference_anchor_y() + dy);
                    if (StrUtil.isNotBlank(widgetModel.getAnchorsJson())) {
                        CopyOnWriteArrayList list = new CopyOnWriteArrayList(JSON.parseArray(widgetModel.getAnchorsJson(), Point.class));
                        for (int i1 = 0; i1 < list.size(); i1++) {
                            Point point = (Point) list.get(i1);
                            point.setX(point.getX() + dx);
                            point.setY(point.getY() + dy);
                            list.set(i1, point);
                        }
                        widgetModel.setAnchorsJson(JSON.toJSONString(list));
                    }
                    widgetModels.set(i, widgetModel);
                }
            }
        }
        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
        CopyOnWriteArrayList<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
        for (int i = 0; i < noteModels.size(); i++) {
            NoteModel noteModel = noteModels.get(i);
            // A note with a blank bond id is never moved here, even when isUnlock is true.
            if (!StrUtil.isBlank(noteModel.getBond_track_id())) {
                boolean isLock = false;
                // break only leaves the inner loop, so if the same id appears in more than one
                // path list, the lock flag of the last match wins.
                for (CopyOnWriteArrayList list : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
                    for (WheelPathModel wheelPathModel : (List<WheelPathModel>) list) {
                        if (wheelPathModel.getId().equals(noteModel.getBond_track_id())) {
                            isLock = wheelPathModel.isLock();
                            break;
                        }
                    }
                }
                if (isLock || isUnlock) {
                    noteModel.setX(noteModel.getX() + dx);
                    noteModel.setY(noteModel.getY() + dy);
                    noteModels.set(i, noteModel);
                }

            }
        }
        for (CopyOnWriteArrayList list : SmartWheelConfig.getInstance().getTotalMarks()) {
            for (int i = 0; i < list.size(); i++) {
                MarkModel markModel = (MarkModel) list.get(i);
                // The loop ends at the first mark that is neither locked nor covered by isUnlock,
                // so marks after it in the same list are left where they are.
                if (!markModel.isLock() && !isUnlock) {
                    break;
                }
                markModel.setX(markModel.getX() + dx);
                markModel.setY(markModel.getY() + dy);
                list.set(i, markModel);
            }
        }
        for (CopyOnWriteArrayList list : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            for (int i = 0; i < list.size(); i++) {
                WheelPathModel wheelPathModel = (WheelPathModel) list.get(i);
                // As with marks, the first path that is neither locked nor covered by isUnlock
                // stops this list, and later paths in it are not moved.
                if (!wheelPathModel.isLock() && !isUnlock) {
                    break;
                }
                CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = wheelPathModel.getStWheelCommonPoints();
                for (int i1 = 0; i1 < stWheelCommonPoints.size(); i1++) {
                    STWheelCommonPoint stWheelCommonPoint = stWheelCommonPoints.get(i1);
                    Point rawData = stWheelCommonPoint.getRawData();
                    rawData.setX(rawData.getX() + dx);
                    rawData.setY(rawData.getY() + dy);
                    stWheelCommonPoint.setRawData(rawData);
                    stWheelCommonPoints.set(i1, stWheelCommonPoint);
                }
                wheelPathModel.setPoint_data(serialize(stWheelCommonPoints));
                wheelPathModel.setStart_x(wheelPathModel.getStart_x() + dx);
                wheelPathModel.setStart_y(wheelPathModel.getStart_y() + dy);
                list.set(i, wheelPathModel);
            }
        }

    }

    /**
     * Maps x through a zoom about OFF_CENTER_X. For example, with the center at 100, x = 300 and
     * rate 2 give (300 - 100) / 2 + 100 = 200. The center itself never moves. A rate of 0 gives
     * Infinity, or NaN when x equals the center.
     */
    public static float scaleToXDisPoint(float x, float zoomeRate) {
        float ret;
        ret = (x - Constans.OFF_CENTER_X) / zoomeRate + Constans.OFF_CENTER_X;
        return ret;
    }

    public static float scaleToYDisPoint(float y, float zoomeRate) {
        float ret;
        ret = (y - Constans.OFF_CENTER_Y) / zoomeRate + Constans.OFF_CENTER_Y;
        return ret;
    }

    /**
     * Scales around the fixed center. Only unlocked, valid widgets are scaled, while every note is
     * scaled whatever its bond.
     */
    public static void scaleAll(float zoomeRate) {
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            if (!widgetModel.isLock() && widgetModel.getValid()) {
                // Unlike dragAll, this edits the getWidgetPoints() objects in place and derives
                // pointsData from them, so that list must be filled.
                CopyOnWriteArrayList<WidgetPoint> widgetPointList = widgetModel.getWidgetPoints();
                if (!CheckUtils.isNullOrEmpty(widgetPointList)) {
                    for (WidgetPoint widgetPoint : widgetPointList) {
                        widgetPoint.setX(scaleToXDisPoint(widgetPoint.getX(), zoomeRate));
                        widgetPoint.setY(scaleToYDisPoint(widgetPoint.getY(), zoomeRate));
                    }
                    widgetModel.setPointsData(serialize(widgetPointList));
                    widgetModel.setWidgetPoints(widgetPointList);
                    widgetModel.setCenter_x(scaleToXDisPoint(widgetModel.getCenter_x(), zoomeRate));
                    widgetModel.setCenter_y(scaleToYDisPoint(widgetModel.getCenter_y(), zoomeRate));
                    widgetModel.setReference_anchor_x(scaleToXDisPoint(widgetModel.getReference_anchor_x(), zoomeRate));
                    widgetModel.setReference_anchor_y(scaleToYDisPoint(widgetModel.getReference_anchor_y(), zoomeRate));
                    if (StrUtil.isNotBlank(widgetModel.getAnchorsJson())) {
                        CopyOnWriteArrayList list = new CopyOnWriteArrayList(JSON.parseArray(widgetModel.getAnchorsJson(), Point.class));
                        for (int i1 = 0; i1 < list.size(); i1++) {
                            Point point = (Point) list.get(i1);
                            point.setX(scaleToXDisPoint(point.getX(), zoomeRate));
                            point.setY(scaleToYDisPoint(point.getY(), zoomeRate));
                            list.set(i1, point);
                        }
                        widgetModel.setAnchorsJson(JSON.toJSONString(list));
                    }
                    widgetModels.set(i, widgetModel);
                }
            }
        }
        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);

        CopyOnWriteArrayList<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
        for (int i = 0; i < noteModels.size(); i++) {
            NoteModel noteModel = noteModels.get(i);
            noteModel.setX(scaleToXDisPoint(noteModel.getX(), zoomeRate));
            noteModel.setY(scaleToYDisPoint(noteModel.getY(), zoomeRate));
            noteModels.set(i, noteModel);

        }
        for (CopyOnWriteArrayList list : SmartWheelConfig.getInstance().getTotalMarks()) {
            for (int i = 0; i < list.size(); i++) {
                MarkModel markModel = (MarkModel) list.get(i);
                // Scaling stops at the first locked mark in each list, which is the reverse of
                // dragAll, where locked marks are the ones that move.
                if (markModel.isLock()) break;
                markModel.setX(scaleToXDisPoint(markModel.getX(), zoomeRate));
                markModel.setY(scaleToYDisPoint(markModel.getY(), zoomeRate));
                list.set(i, markModel);
            }
        }
        for (CopyOnWriteArrayList list : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            for (int i = 0; i < list.size(); i++) {
                WheelPathModel wheelPathModel = (WheelPathModel) list.get(i);
                // The first locked path ends scaling for its list. Paths before it are scaled, but
                // it and all that follow are not.
                if (wheelPathModel.isLock()) break;
                CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = wheelPathModel.getStWheelCommonPoints();
                for (int i1 = 0; i1 < stWheelCommonPoints.size(); i1++) {
                    STWheelCommonPoint stWheelCommonPoint = stWheelCommonPoints.get(i1);
                    Point rawData = stWheelCommonPoint.getRawData();
                    rawData.setX(scaleToXDisPoint(rawData.getX(), zoomeRate));
                    rawData.setY(scaleToYDisPoint(rawData.getY(), zoomeRate));
                    stWheelCommonPoint.setRawData(rawData);
                    stWheelCommonPoints.set(i1, stWheelCommonPoint);

                }
                wheelPathModel.setPoint_data(serialize(stWheelCommonPoints));
                wheelPathModel.setStart_x(scaleToXDisPoint(wheelPathModel.getStart_x(), zoomeRate));
                wheelPathModel.setStart_y(scaleToYDisPoint(wheelPathModel.getStart_y(), zoomeRate));
                list.set(i, wheelPathModel);
            }
        }

    }

    public static void dragPath(float x, float y, int index) {
        // Offsets arrive in point units and are multiplied by POINT_DISTANCE. For example, x = 2
        // with a distance of 5 moves 10.
        float dx = x * Constans.POINT_DISTANCE;
        float dy = y * Constans.POINT_DISTANCE;
        // Moves every mark and path of list index with no lock check. An out-of-range index
        // throws.
        CopyOnWriteArrayList<MarkModel> markModelList = SmartWheelConfig.getInstance().getTotalMarks().get(index);
        for (int i = 0; i < markModelList.size(); i++) {
            MarkModel markModel = markModelList.get(i);
            markModel.setX(markModel.getX() + dx);
            markModel.setY(markModel.getY() + dy);
            markModelList.set(i, markModel);
        }
        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);
        for (int i = 0; i < wheelPathModels.size(); i++) {
            WheelPathModel wheelPathModel = wheelPathModels.get(i);
            // Path points are rebuilt from point_data, and only point_data is rewritten, so
            // getStWheelCommonPoints() is not updated here.
            CopyOnWriteArrayList<STWheelCommonPoint> stPoint_data = deserialization(wheelPathModel.getPoint_data(), STWheelCommonPoint.class);
            for (int j = 0; j < stPoint_data.size(); j++) {
                STWheelCommonPoint stWheelCommonPoint = stPoint_data.get(j);
                Point point = stWheelCommonPoint.getRawData();
                point.setX(point.getX() + dx);
                point.setY(point.getY() + dy);
                stWheelCommonPoint.setRawData(point);
                stPoint_data.set(j, stWheelCommonPoint);
            }
            wheelPathModel.setPoint_data(serialize(stPoint_data));
            wheelPathModel.setStart_x(wheelPathModel.getStart_x() + dx);
            wheelPathModel.setStart_y(wheelPathModel.getStart_y() + dy);
            wheelPathModels.set(i, wheelPathModel);
        }
    }

    /**
     * The paths list is read with get(index) without the size check used for marks, so index must
     * be valid for getTotalWheelPaths() or this throws IndexOutOfBoundsException.
     */
    public static void dragMovePath(float x, float y, int index) {
        float dx = x * Constans.POINT_DISTANCE;
        float dy = y * Constans.POINT_DISTANCE;
        if (SmartWheelConfig.getInstance().getTotalMarks().size() >= index + 1) {
            CopyOnWriteArrayList<MarkModel> markModelList = SmartWheelConfig.getInstance().getTotalMarks().get(index);
            for (int i = 0; i < markModelList.size(); i++) {
                MarkModel markModel = markModelList.get(i);
                markModel.setX(markModel.getX() + dx);
                markModel.setY(markModel.getY() + dy);

                // Latitude and longitude are moved only when both are nonzero; a mark lying
                // exactly on 0 on either axis keeps its stored coordinates and only its x and y
                // shift.
                if (markModel.getLongitude() != 0 && markModel.getLatitude() != 0) {
                    //计算移动的距离
                    double distance = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
                    //计算移动的角度
                    double radians = Math.acos(-dy / distance);
                    // 将弧度转换为角度
                    double degrees = radians * 180 / Math.PI;
                    degrees = Math.toDegrees(degrees);
                    double[] endCoordinates = DeviceUtil.calculateNewPosition(markModel.getLatitude(), markModel.getLongitude(), distance, degrees);
                    markModel.setLongitude(endCoordinates[1]);
                    markModel.setLatitude(endCoordinates[0]);
                }
            }
        }
        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);

        for (int i = 0; i < wheelPathModels.size(); i++) {
            WheelPathModel wheelPathModel = wheelPathModels.get(i);
            // Points are edited in place in getStWheelCommonPoints(), then written back to both
            // the list and point_data so the two stay in step. dragPath instead rebuilds them from
            // point_data.
            CopyOnWriteArrayList<STWheelCommonPoint> stPoint_data = wheelPathModel.getStWheelCommonPoints();
            for (int j = 0; j < stPoint_data.size(); j++) {
                STWheelCommonPoint stWheelCommonPoint = stPoint_data.get(j);
                Point point = stWheelCommonPoint.getRawData();
                point.setX(point.getX() + dx);
                point.setY(point.getY() + dy);
                stWheelCommonPoint.setRawData(point);
            }
            wheelPathModel.setStWheelCommonPoints(stPoint_data);
            wheelPathModel.setPoint_data(serialize(stPoint_data));
            wheelPathModel.setStart_x(wheelPathModel.getStart_x() + dx);
            wheelPathModel.setStart_y(wheelPathModel.getStart_y() + dy);
        }
    }


    public static void dragNote(float x, float y) {
        CopyOnWriteArrayList<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
        for (int i = 0; i < noteModels.size(); i++) {
            NoteModel noteModel = noteModels.get(i);
            noteModel.setX(noteModel.getX() + x);
            noteModel.setY(noteModel.getY() + y);
            noteModels.set(i, noteModel);
        }
        SmartWheelConfig.getInstance().setNoteModels(noteModels);
    }

    /**
     * Shifts only the first point of each widget directly. The rest comes from recursionDrag with
     * the opposite offset, and the result is attached as that point's next points.
     */
    public static void dragObject(float x, float y) {
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            CopyOnWriteArrayList jsonToObject = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            if (!CheckUtils.isNullOrEmpty(jsonToObject)) {
                WidgetPoint widgetPoint = (WidgetPoint) jsonToObject.get(0);
                widgetPoint.setX(widgetPoint.getX() + x);
                widgetPoint.setY(widgetPoint.getY() + y);
                CopyOnWriteArrayList<WidgetPoint> move = DrawUtils.recursionDrag(widgetPoint, -x, -y, DrawUtils.recursionDepth(widgetModel));
                widgetPoint.setNextPoints(move);
                jsonToObject.set(0, widgetPoint);
                // The flag is set on the same object already stored at index 0, so it is still
                // captured by the serialize call that follows.
                widgetPoint.setTravelFlag(true);
                widgetModel.setPointsData(serialize(jsonToObject));
                widgetModel.setCenter_x(widgetModel.getCenter_x() + x);
                widgetModel.setCenter_y(widgetModel.getCenter_y() + y);
                widgetModel.setReference_anchor_x(widgetModel.getReference_anchor_x() + x);
                widgetModel.setReference_anchor_y(widgetModel.getReference_anchor_y() + y);
                if (StrUtil.isNotBlank(widgetModel.getAnchorsJson())) {
                    CopyOnWriteArrayList list = new CopyOnWriteArrayList(JSON.parseArray(widgetModel.getAnchorsJson(), Point.class));
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        Point point = (Point) list.get(i1);
                        point.setX(point.getX() + x);
                        point.setY(point.getY() + y);
                        list.set(i1, point);
                    }
                    widgetModel.setAnchorsJson(JSON.toJSONString(list));
                }
                widgetModels.set(i, widgetModel);
            }
        }
        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
    }

    /**
     * A null model does nothing. With no points, the center and anchors are left unmoved as well.
     * Only pointsData and anchorsJson are rewritten, and the model is not written back into the
     * config list.
     */
    public static void dragObject(float x, float y, WidgetModel widgetModel) {
        if (widgetModel != null) {
            CopyOnWriteArrayList jsonToObject = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            Point point = new Point(x, y);
            if (!CheckUtils.isNullOrEmpty(jsonToObject)) {
                for (Object object : jsonToObject) {
                    WidgetPoint widgetPoint = (WidgetPoint) object;
                    widgetPoint.setX(widgetPoint.getX() + point.getX());
                    widgetPoint.setY(widgetPoint.getY() + point.getY());
                }
                widgetModel.setPointsData(serialize(jsonToObject));
                widgetModel.setCenter_x(widgetModel.getCenter_x() + point.getX());
                widgetModel.setCenter_y(widgetModel.getCenter_y() + point.getY());
                widgetModel.setReference_anchor_x(widgetModel.getReference_anchor_x() + point.getX());
                widgetModel.setReference_anchor_y(widgetModel.getReference_anchor_y() + point.getY());

                //拖动关联锚点
                if (StrUtil.isNotBlank(widgetModel.getAnchorsJson())) {
                    CopyOnWriteArrayList list = new CopyOnWriteArrayList(JSON.parseArray(widgetModel.getAnchorsJson(), Point.class));
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        Point itemPoint = (Point) list.get(i1);
                        itemPoint.setX(itemPoint.getX() + point.getX());
                        itemPoint.setY(itemPoint.getY() + point.getY());
                        list.set(i1, itemPoint);
                    }
                    widgetModel.setAnchorsJson(JSON.toJSONString(list));
                }
            }
        }

    }

    /**
     * 所有的参考线
     */
    public static CopyOnWriteArrayList<WidgetModel> getReferenceWidgetModels() {
        // A new list holding the same model objects, so edits to its items change the config's
        // widgets.
        CopyOnWriteArrayList<WidgetModel> referenceWidgetModels = new CopyOnWriteArrayList<>();
        for (WidgetModel item : SmartWheelConfig.getInstance().getWidgetModels()) {
            if (item.getWidget_type() == 4) {
                referenceWidgetModels.add(item);
            }
        }
        return referenceWidgetModels;
    }

    /**
     * 判断点是否在这四个点的内部
     */
    public static boolean isWithinTheScopeOf(float px, float py, Point topLeft, Point topRight, Point bottomRight, Point bottomLeft) {

        // Any missing corner means no hit. Each edge is tested against both of its corners, so the
        // area is the overlap of the two, and points on the border count as inside.
        if (topLeft == null || topRight == null || bottomRight == null || bottomLeft == null) {
            return false;
        }
        // x大于等于左边两个点的x，小于等于右边两个点的x
        // y大于等于上面两个点的y，小于等于下面两个点的y
        return px >= topLeft.getX() &&
                px >= bottomLeft.getX() &&
                px <= topRight.getX() &&
                px <= bottomRight.getX() &&
                py >= topLeft.getY() &&
                py >= topRight.getY() &&
                py <= bottomLeft.getY() &&
                py <= bottomRight.getY();
    }

    /**
     * Edges are inclusive on all four sides, so unlike Rect.contains, a point on right or bottom
     * also counts.
     */
    public static boolean isWithinTheScopeOf(float px, float py, Rect rect) {
        if (rect == null) {
            return false;
        }
        return px >= rect.left &&
                px <= rect.right &&
                py >= rect.top &&
                py <= rect.bottom;
    }

    /**
     * Hit test within 40 units of myPoint, borders included. For myPoint (100, 100), x and y from
     * 60 to 140 hit. A null argument throws.
     */
    public static boolean isWithinTheScopeOf(Point myPoint, Point point) {
        float px = point.getX();
        float py = point.getY();
        int offset = 40;
        Point topLeft = new Point(myPoint.getX() - offset, myPoint.getY() - offset);
        Point topRight = new Point(myPoint.getX() + offset, myPoint.getY() - offset);
        Point bottomLeft = new Point(myPoint.getX() - offset, myPoint.getY() + offset);
        Point bottomRight = new Point(myPoint.getX() + offset, myPoint.getY() + offset);
        // x大于等于左边两个点的x，小于等于右边两个点的x
        // y大于等于上面两个点的y，小于等于下面两个点的y
        return px >= topLeft.getX() &&
                px >= bottomLeft.getX() &&
                px <= topRight.getX() &&
                px <= bottomRight.getX() &&
                py >= topLeft.getY() &&
                py >= topRight.getY() &&
                py <= bottomLeft.getY() &&
                py <= bottomRight.getY();
    }

    /**
     * Inclusive on every edge, whereas IsPtInPoly below excludes the border.
     */
    public static boolean isWithinTheScopeOf(float px, float py, Point topLeft, Point bottomRight) {
        if (topLeft == null || bottomRight == null) {
            return false;
        }

        // Check if the point (px, py) is within the bounding box defined by the top-left and bottom-right points
        return px >= topLeft.getX() && py >= topLeft.getY() && px <= bottomRight.getX() && py <= bottomRight.getY();
    }

    /**
     * Strict comparison, so a point exactly on any edge returns false.
     */
    public static boolean IsPtInPoly(float px, float py, Point topLeft, Point bottomRight) {
        if (topLeft == null || bottomRight == null) {
            return false;
        }

        // Check if the point (px, py) is strictly inside the bounding box defined by the top-left and bottom-right points
        return px > topLeft.getX() && py > topLeft.getY() && px < bottomRight.getX() && py < bottomRight.getY();
    }


    /**
     * 获取最小缩放比例下背景图大小
     */
    public static List<Point> getMinBackgroundSize(SmartWheelRenderView smartWheelRenderView, float xScrolled, float yScrolled) {

        float smallestMinX = Float.MAX_VALUE;
        float smallestMinY = Float.MAX_VALUE;
        // -Float.MAX_VALUE is the lowest float. Float.MIN_VALUE is the smallest positive value and
        // would be wrong as a starting maximum.
        float biggestMaxX = -Float.MAX_VALUE;
        float biggestMaxY = -Float.MAX_VALUE;
        for (WidgetModel itemWidgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
            CopyOnWriteArrayList<WidgetPoint> jsonToObject = deserialization(itemWidgetModel.getPointsData(), WidgetPoint.class);
            for (WidgetPoint item : jsonToObject) {
                // Bounds are measured after zoomPoints, in the zoomed and scrolled coordinates,
                // not in stored ones.
                WidgetPoint widgetPoint = zoomPoints(item, SmartWheelConfig.getInstance().getZoomeRate(), xScrolled, yScrolled, smartWheelRenderView);
                if (widgetPoint.getX() < smallestMinX) {
                    smallestMinX = widgetPoint.getX();
                }
                if (widgetPoint.getY() < smallestMinY) {
                    smallestMinY = widgetPoint.getY();
                }
                if (widgetPoint.getX() > biggestMaxX) {
                    biggestMaxX = widgetPoint.getX();
                }
                if (widgetPoint.getY() > biggestMaxY) {
                    biggestMaxY = widgetPoint.getY();
                }
            }
        }

        //文字便签
        for (NoteModel item : SmartWheelConfig.getInstance().getNoteModels()) {
            // A note adds only its anchor point and not its text extent.
            Point point = zoomPoints(new Point(item.getX(), item.getY()), SmartWheelConfig.getInstance().getZoomeRate(), xScrolled, yScrolled, smartWheelRenderView);
            if (point.getX() < smallestMinX) {
                smallestMinX = point.getX();
            }
            if (point.getY() < smallestMinY) {
                smallestMinY = point.getY();
            }
            if (point.getX() > biggestMaxX) {
                biggestMaxX = point.getX();
            }
            if (point.getY() > biggestMaxY) {
                biggestMaxY = point.getY();
            }
        }

        // Only getWheelPathModels() is scanned here, not the per-index lists used by the drag
        // methods.
        for (WheelPathModel item : SmartWheelConfig.getInstance().getWheelPathModels()) {
            CopyOnWriteArrayList<STWheelCommonPoint> jsonToObject = deserialization(item.getPoint_data(), STWheelCommonPoint.class);
            for (STWheelCommonPoint stPoint : jsonToObject) {
                if (stPoint.getIsOut() == 2) {
                    continue;
                }
                Point point = zoomPoints(stPoint.getRawData(), SmartWheelConfig.getInstance().getZoomeRate(), xScrolled, yScrolled, smartWheelRenderView);

                if (point.getX() < smallestMinX) {
                    smallestMinX = point.getX();
                }
                if (point.getY() < smallestMinY) {
                    smallestMinY = point.getY();
                }
                if (point.getX() > biggestMaxX) {
                    biggestMaxX = point.getX();
                }
                if (point.getY() > biggestMaxY) {
                    biggestMaxY = point.getY();
                }
            }
        }
        // If nothing contributed a point, the starting values remain, and null is returned instead
        // of an inverted box.
        if (biggestMaxX == -Float.MAX_VALUE && smallestMinX == Float.MAX_VALUE && biggestMaxX == -Float.MAX_VALUE && smallestMinY == Float.MAX_VALUE) {
            return null;
        }
        List<Point> points = new ArrayList<>();
        Point point = new Point(biggestMaxX, biggestMaxY);
        // Index 0 holds the minimum corner and index 1 the maximum.
        points.add(0, new Point(smallestMinX, smallestMinY));
        points.add(1, point);
        return points;
    }

    /**
     * 获取控件的边界大小
     */
    public static List<Point> getMinObjectSize(SmartWheelRenderView smartWheelRenderView, float xScrolled, float yScrolled, boolean isRealSize) {
        float smallestMinX = Float.MAX_VALUE;
        float smallestMinY = Float.MAX_VALUE;
        float biggestMaxX = -Float.MAX_VALUE;
        float biggestMaxY = -Float.MAX_VALUE;
        for (WidgetModel mWidgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
            WidgetPoint widgetPoint = null;

            CopyOnWriteArrayList<WidgetPoint> mWidgetPointList = deserialization(mWidgetModel.getPointsData(), WidgetPoint.class);
            for (WidgetPoint item : mWidgetPointList) {
                if (!isRealSize)
                    widgetPoint = zoomPoints(item, SmartWheelConfig.getInstance().getZoomeRate(), xScrolled, yScrolled, smartWheelRenderView);
                else
                    widgetPoint = item;

                if (widgetPoint.getX() < smallestMinX) {
                    smallestMinX = widgetPoint.getX();
                }
                if (widgetPoint.getY() < smallestMinY) {
                    smallestMinY = widgetPoint.getY();
                }
                if (widgetPoint.getX() > biggestMaxX) {
                    biggestMaxX = widgetPoint.getX();
                }
                if (widgetPoint.getY() > biggestMaxY) {
                    biggestMaxY = widgetPoint.getY();
                }
            }
        }
        // With no widget points, the sentinels are unchanged and null is returned.
        if (biggestMaxX == -Float.MAX_VALUE && smallestMinX == Float.MAX_VALUE && biggestMaxX == -Float.MAX_VALUE && smallestMinY == Float.MAX_VALUE) {
            return null;
        }

        List<Point> points = new ArrayList<>();
        Point point = new Point(biggestMaxX, biggestMaxY);
        points.add(0, new Point(smallestMinX, smallestMinY));
        points.add(1, point);
        return points;
    }


}
