package library.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.example.baseble.R;
import com.vise.baseble.utils.MathUtils;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import library.messenger.Messenger;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.model.Widget3DModel;
import library.model.Widget3DPoint;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;

public class DrawUtils {

    public static float rate = 1f;

    private static final int OFF_DISTANCE = 80;

    public static float cX;
    public static float cY;

    private static final DecimalFormat decimalFormat = new DecimalFormat("0.000");

    public static int getLastIndex() {
        return lastIndex;
    }

    public static void setLastIndex(int lastIndex) {
        DrawUtils.lastIndex = lastIndex;
    }

    private static int lastIndex;

    public static void saveCanvasData(WidgetModel wm) {
        List<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        // Appends to the list returned by getWidgetModels without calling setWidgetModels.
        widgetModels.add(wm);
    }

    /**
     * 将 WidgetModel 交给 SmartWheelConfig 保存
     */
    public static void saveWidget(WidgetModel wm) {
        SmartWheelConfig.getInstance().saveWidget(wm);
    }


    public static CopyOnWriteArrayList<Point> zoomPoints(CopyOnWriteArrayList<Point> points, float zoomRate, float translateX, float translateY, View view) {
        // A zoomRate of 0 falls back to the default for the current unit when that unit is FEET or
        // METER.
        if (zoomRate == 0) {
            String unit = SmartWheelConfig.getInstance().getCurrentUnit();
            if (unit.equals(library.utils.MeasureUnit.FEET.name().toString())) {
                zoomRate = 0.2286007F;
            } else if (unit.equals(library.utils.MeasureUnit.METER.name().toString())) {
                zoomRate = 0.25F;
            }
        }
        CopyOnWriteArrayList<Point> listPoints = new CopyOnWriteArrayList<Point>();

        // The division is done in int before widening, so a width of 1081 gives 540, not 540.5.
        // These locals shadow the static cX and cY, which are left untouched.
        float cX = view.getWidth() / 2;
        float cY = view.getHeight() / 2;


        for (Point p : points) {
            Point point = new Point();
            // Maps a stored point to the screen by scaling its offset from the view centre by
            // 1/zoomRate and then translating. Example: centre 540, x 640, zoomRate 0.25 and no
            // translation give 540 + 100 * 4 = 940.
            point.setX(cX + (p.getX() - cX) * (1 / zoomRate) + translateX);
            point.setY(cY + (p.getY() - cY) * (1 / zoomRate) + translateY);

            listPoints.add(point);
        }
        return listPoints;
    }


    public static Point zoomPoints(Point p, float zoomRate, float translateX, float translateY, View view) {
        // Here a zero zoomRate means no scaling, not a unit default.
        if (zoomRate == 0) {
            zoomRate = 1;
        }
        float cX = view.getWidth() / 2;
        float cY = view.getHeight() / 2;

        Point point = new Point();
        point.setX(cX + (p.getX() - cX) * (1 / zoomRate) + translateX);
        point.setY(cY + (p.getY() - cY) * (1 / zoomRate) + translateY);

        return point;
    }

    public static Point lockZoomePoints(Point p, float zoomRate, float translateX, float translateY, View view) {

        float cX = view.getWidth() / 2;
        float cY = view.getHeight() / 2;
        if (zoomRate == 0) {
            zoomRate = 1;
        }
        Point point = new Point();
        // This multiplies by zoomRate where zoomPoints divides, so it maps the other way. Example:
        // centre 540, x 940, zoomRate 0.25 and no translation give 540 + 400 * 0.25 = 640.
        point.setX(cX + (p.getX() - cX) * zoomRate + translateX);
        point.setY(cY + (p.getY() - cY) * zoomRate + translateY);

        return point;
    }
    public static WidgetPoint zoomPoints(WidgetPoint p, float zoomRate, float translateX, float translateY, View view) {
        Log.v("drawWidget11", "pointX:" + p.getX() + "pointY:" + p.getY()  );

        if (zoomRate == 0) {
            String unit = SmartWheelConfig.getInstance().getCurrentUnit();
            if (unit.equals(library.utils.MeasureUnit.FEET.name().toString())) {
                Log.v("drawWidget3", "");
                zoomRate = 0.2286007F;
            } else if (unit.equals(library.utils.MeasureUnit.METER.name().toString())) {
                Log.v("drawWidget4", "");
                zoomRate = 0.25F;
            }
        }
        float cX = view.getWidth() / 2;
        float cY = view.getHeight() / 2;

        WidgetPoint point = new WidgetPoint();
        point.setX(cX + (p.getX() - cX) * (1 / zoomRate) + translateX);
        point.setY(cY + (p.getY() - cY) * (1 / zoomRate) + translateY);

        return point;
    }

    public static String getUnitAlias(String mUnit, Context context) {
        String unit = "";
        // A null unit reads as metres. INCHANDFRACTION, FEETANDINCH and unknown names give an
        // empty string.
        if (mUnit == null) {
            unit = context.getResources().getString(R.string.unit_m);
        } else if (mUnit.equals(MeasureUnit.METER.name())) {
            unit = context.getResources().getString(R.string.unit_m);
        } else if (mUnit.equals(MeasureUnit.FEET.name())) {
            unit = context.getString(R.string.unit_ft);
        } else if (mUnit.equals(MeasureUnit.INCH.name())) {
            unit = context.getString(R.string.unit_in);
        } else if (mUnit.equals(MeasureUnit.INCHANDFRACTION.name())) {

        } else if (mUnit.equals(MeasureUnit.FEETANDINCH.name())) {

        } else if (mUnit.equals(MeasureUnit.YARD.name())) {
            unit = context.getString(R.string.unit_yd);
        }
        return unit;
    }

    public static boolean recursionDragAble(int widgetType, WidgetPoint rootPoint, View view, float pointX, float pointY, float mZoomTemp, float translateX, float translateY) {
        List<WidgetPoint> subPoints = rootPoint.getNextPoints();

        boolean pointDragAble = false;
        if (CheckUtils.isNotNullOrEmpty(subPoints)) {
            for (int i = 0; i < subPoints.size(); i++) {
                WidgetPoint subPoint = rootPoint.getNextPoints().get(i);
                // The flag is set before the test, so each child is visited at most once per walk.
                // Flags stay set after return until resetTravelFlag clears them, and a child
                // already flagged is skipped.
                if (!subPoint.isTravelFlag()) {
                    subPoint.setTravelFlag(true);
                    Point A = DrawUtils.zoomPoints(rootPoint, mZoomTemp, translateX, translateY, view);
                    Point B = DrawUtils.zoomPoints(subPoint, mZoomTemp, translateX, translateY, view);
                    if (MathUtils.distanceOfPointToLine(widgetType, pointX, pointY, B.getX(), B.getY(), A.getX(), A.getY())) {
                        pointDragAble = true;
                    }
                    // The walk stops at the first segment within reach of the touch, so later
                    // children stay unflagged.
                    if (pointDragAble)
                        return true;
                    pointDragAble = DrawUtils.recursionDragAble(widgetType, subPoint, view, pointX, pointY, mZoomTemp, translateX, translateY);
                    if (pointDragAble)
                        return true;
                }
            }
        }
        return pointDragAble;
    }

    public static boolean widge(WidgetModel widget, float mPointX, float mPointY, float cX, float cY, int recursionDepth) {
        boolean switchDrawable = false;
        CopyOnWriteArrayList<WidgetPoint> points = deserialization(widget.getPointsData(), WidgetPoint.class);
        List<Point> listPoints = distanceToPoint(points, cX, cY);

        //判断边的选中状态
        if (CheckUtils.isNotNullOrEmpty(points)) {
            for (int i = 0; i < listPoints.size(); i++) {
                Point A = listPoints.get(i);
                Point B = new Point();
                // The last vertex joins back to the first, so the shape is treated as closed. For
                // four points the sides are 0-1, 1-2, 2-3 and 3-0.
                if (i == listPoints.size() - 1) {
                    B = listPoints.get(0);
                } else {
                    B = listPoints.get(i + 1);
                }
                if (MathUtils.distanceOfPointToLine(widget.getWidget_type(), mPointX, mPointY, A.getX(), A.getY(), B.getX(), B.getY())) {
                    // Records which side was hit. resetSelsectModel sets this back to -1.
                    widget.setSelectIndexLengthOfSide(i);
                    switchDrawable = true;
                    break;
                }
            }

        }
        return switchDrawable;
    }


    public static boolean checkWidgetClick(WidgetModel widgetModel, float mPointX, float mPointY, float cX, float cY) {
        boolean isClick = false;
        List<Point> listPoints = DrawUtils.distanceToPoint(widgetModel.getWidgetPoints(), cX, cY);

        if (CheckUtils.isNotNullOrEmpty(listPoints)) {
            //判断两种类型
            if(widgetModel.getWidget_type()==4){

                isClick = MathUtils.distanceOfPointToLine(widgetModel.getWidget_type(), mPointX, mPointY, listPoints.get(0).getX(), listPoints.get(0).getY(), listPoints.get(1).getX(), listPoints.get(1).getY());
            }else{
                isClick = DrawUtils.isWithinTheScopeOf(mPointX, mPointY, DrawUtils.getRectMinPoint(listPoints), DrawUtils.getRectMaxPoint(listPoints));
            }
        }
        return isClick;
    }

    public static boolean checkBorderClick(WidgetModel wm, float mPointX, float mPointY, float cX, float cY) {
        if (wm != null) {
                boolean widge = DrawUtils.widge(wm, mPointX, mPointY, cX, cY, DrawUtils.recursionDepth(wm));
                if (widge) {
                    return widge;
            }
        }
        return false;
    }

    /**
     * 重置所有 widget 的选中状态
     */
    public static void resetSelsectModel() {
        CopyOnWriteArrayList<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < datas.size(); i++) {
            WidgetModel wm = datas.get(i);

            wm.setSelected(false);
            // -1 marks that no side is selected.
            wm.setSelectIndexLengthOfSide(-1);
            datas.set(i, wm);
        }

        SmartWheelConfig.getInstance().setWidgetModels(datas);

        Log.v("selectedWMs", ":setSelectWidgetModels1:");
        SmartWheelConfig.getInstance().setSelectWidgetModels(new CopyOnWriteArrayList<SelectWidgetModel>());
    }

    /**
     * 重置所有 widget 点树的 travelFlag
     */
    public static void resetTravelFlag() {
        CopyOnWriteArrayList<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < datas.size(); i++) {
            WidgetModel wm = datas.get(i);

            CopyOnWriteArrayList<WidgetPoint> wps = deserialization(wm.getPointsData(), WidgetPoint.class);
            if (CheckUtils.isNotNullOrEmpty(wps)) {
                WidgetPoint rootPoint = wps.get(0);
                rootPoint.setNextPoints(recursionTravelFlag(rootPoint, recursionDepth(wm)));
                // recursionTravelFlag clears only the descendants, so the root flag is cleared
                // here.
                rootPoint.setTravelFlag(false);
                wps.set(0, rootPoint);
            }
            // pointsData is the stored form of the point tree, so the cleared flags last only once
            // they are serialised again. A missing tree serialises as the JSON text "null", which
            // deserialization turns back into null.
            wm.setPointsData(serialize(wps));
            datas.set(i, wm);
            SmartWheelConfig.getInstance().setWidgetModels(datas);
        }
    }

    public static int recursionDepth(WidgetModel wm) {


        CopyOnWriteArrayList<WidgetPoint> wps = deserialization(wm.getPointsData(), WidgetPoint.class);
        int recursionDepth = 0;
        // The depth limit depends on the widget type. Type 1 walks 4 levels, types 2 and 4 walk
        // one level, and other types walk as many levels as they have points.
        if (wm.getWidget_type() == 1) {
            recursionDepth = 4;
        } else if (wm.getWidget_type() == 2 || wm.getWidget_type() == 4) {
            recursionDepth = 1;
        } else {
            recursionDepth = wps.size();
        }
        return recursionDepth;
    }


    public static CopyOnWriteArrayList<WidgetPoint> recursionTravelFlag(WidgetPoint rootPoint, int recursionDepth) {

        CopyOnWriteArrayList<WidgetPoint> subPoints = rootPoint.getNextPoints();
        if (CheckUtils.isNotNullOrEmpty(subPoints)) {
            for (int i = 0; i < subPoints.size(); i++) {

                // At depth 0 the remaining children and their subtrees are left untouched.
                if (recursionDepth > 0) {

                    WidgetPoint subPoint = rootPoint.getNextPoints().get(i);
                    subPoint.setTravelFlag(false);
                    subPoint.setNextPoints(recursionTravelFlag(subPoint, recursionDepth - 1));

                    subPoints.set(i, subPoint);
                }
            }
        }
        return subPoints;
    }

    public static void removreSelect() {
        List<SelectWidgetModel> selectDatas = SmartWheelConfig.getInstance().getSelectWidgetModels();
        for (SelectWidgetModel swm : selectDatas) {
            WidgetModel widgetModel = swm.getWidgetModel();
            // Selected widgets are marked invalid rather than removed from the list.
            widgetModel.setValid(false);
        }

        SmartWheelConfig.getInstance().hasSelectGraph();
        // Broadcast with no payload after the flags change.
        Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
    }

    public static void removeAllWidget() {
        Realm realm = Realm.getDefaultInstance();

        List<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();
        for (WidgetModel expDatas : datas) {
            // Only models already stored in Realm are deleted there. The rest are dropped with the
            // in-memory list below.
            WidgetModel widgetModel = realm.where(WidgetModel.class).equalTo("id", expDatas.getId()).findFirst();
            if(widgetModel!=null){
                DaoUtils.deleteRealmObject(widgetModel, realm);
            }
        }
        Log.v("selectedWMs", ":setSelectWidgetModels2:");
        SmartWheelConfig.getInstance().setSelectWidgetModels(new CopyOnWriteArrayList<SelectWidgetModel>());

        SmartWheelConfig.getInstance().setWidgetModels(new CopyOnWriteArrayList<WidgetModel>());
    }

    public static void invaildAllWidget() {
        Realm realm = Realm.getDefaultInstance();

        List<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();

        for (WidgetModel expDatas : datas) {
            WidgetModel widgetModel = expDatas;
            if(widgetModel!=null){
                // Each model is persisted as invalid instead of deleted, and both in-memory lists
                // are emptied afterwards.
                widgetModel.setValid(false);
                DaoUtils.addOrUpdateRealmObject(widgetModel, realm);
            }

        }
        realm.close();
        SmartWheelConfig.getInstance().setSelectWidgetModels(new CopyOnWriteArrayList<SelectWidgetModel>());
        SmartWheelConfig.getInstance().setWidgetModels(new CopyOnWriteArrayList<WidgetModel>());
    }

    public static void removeWidgetModel(SelectWidgetModel swm) {
        Realm realm = Realm.getDefaultInstance();

        CopyOnWriteArrayList<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();
        WidgetModel rwm = swm.getWidgetModel();


        if (realm.where(WidgetModel.class).equalTo("id", rwm.getId()).findFirst() != null) { // 已存入数据库：未收藏则删除，已收藏则置为无效

            WidgetModel rmodel = realm.where(WidgetModel.class).equalTo("id", rwm.getId()).findFirst();

            // copyFromRealm returns an unmanaged copy, so setValid on it needs no write
            // transaction. addOrUpdateRealmObject then writes the copy back.
            WidgetModel delete = realm.copyFromRealm(rmodel);

            if(delete!=null&&!delete.isCollected()){
                DaoUtils.deleteById(WidgetModel.class,"id",delete.getId(),realm);
            }else{
                if(delete!=null&&delete.isCollected()){
                    delete.setValid(false);
                    DaoUtils.addOrUpdateRealmObject(delete, realm);
                }
            }

            // Removal by selectIndex assumes that index still matches this model's position in
            // datas.
            datas.remove(swm.getSelectIndex()); // realm 删除数据后，并不影响 datas的集合
        } else if (rwm != null) { // 未存入数据库：已收藏则置为无效，否则从集合中移除
            if (rwm.isCollected()) {
                rwm.setValid(false);
            } else {
                datas.remove(swm.getSelectIndex());
            }
        }
        SmartWheelConfig.getInstance().setWidgetModels(datas);
    }

    /**
     * 根据 点的集合 Rebuild WidgetModel
     */
    public static WidgetModel createWidgetModel(String drawId, float centerX, float centerY, List<WidgetPoint> points, int widgetType) {
        WidgetModel swm = new WidgetModel();

        // Every call gets a fresh random id, so rebuilding from the same points yields a distinct
        // model.
        swm.setId(UUID.randomUUID().toString());
        swm.setDrawing_id(drawId);
        swm.setCenter_x(centerX);
        swm.setCenter_y(centerY);

        // The reference anchor starts at the centre.
        swm.setReference_anchor_x(centerX);
        swm.setReference_anchor_y(centerY);
        swm.setWidget_type(widgetType);
        swm.setReferenceIndex(9);
        swm.setDrIndex(4);
        swm.setSaved(false);
        swm.setValid(true);
        swm.setPointsData(serialize(points));

        deserialization(swm.getPointsData(), WidgetPoint.class);
        return swm;
    }


    public static Widget3DModel create3dWidget(String drawId, CopyOnWriteArrayList<Widget3DPoint> points) {
        Widget3DModel swm = new Widget3DModel();

        swm.setIdentity(UUID.randomUUID().toString());
        swm.setDrawing_id(drawId);
        if (points.size() > 2) {
            Widget3DPoint p1 = points.get(0);
            Widget3DPoint p2 = points.get(points.size() - 1);

            // The floats are compared exactly, so only a last point identical to the first in x, y
            // and z closes the shape. Example: A, B, C, A is stored as closed A, B, C. Lists of
            // two points or fewer are never closed. The caller's list is shortened in place.
            if (p1.getX() == p2.getX() && p1.getY() == p2.getY() && p1.getZ() == p2.getZ()) {
                swm.setClosed(true);
                points.remove(points.size() - 1);
            }
        }
        swm.setPointData(points);
        swm.save();
        return swm;
    }

    /**
     * 替换 SmartWheelConfig 中指定位置的 widgetModel
     */
    public static void updateWidgetModel(int index, WidgetModel wm) {
        CopyOnWriteArrayList<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();
        // index must lie within the current list, or set throws IndexOutOfBoundsException.
        datas.set(index, wm);
        SmartWheelConfig.getInstance().setWidgetModels(datas);
    }

    /**
     * 递归将子点平移 (-lx, -ly)
     */
    public static CopyOnWriteArrayList<WidgetPoint> recursionCenter(WidgetPoint rootPoint, float lx, float ly, int recursionDepth) {
        CopyOnWriteArrayList<WidgetPoint> subPoints = rootPoint.getNextPoints();
        // The root point itself is not moved. Only descendants up to recursionDepth levels are
        // shifted.
        if (recursionDepth > 0 && CheckUtils.isNotNullOrEmpty(subPoints)) {
            for (int i = 0; i < subPoints.size(); i++) {
                WidgetPoint subPoint = rootPoint.getNextPoints().get(i);
                subPoint.setX(subPoint.getX() - lx);
                subPoint.setY(subPoint.getY() - ly);
                subPoint.setNextPoints(recursionCenter(subPoint, lx, ly, recursionDepth - 1));
                subPoints.set(i, subPoint);
            }
        }
        return subPoints;
    }

    /**
     * 递归绘点--拖拽形状
     */
    public static CopyOnWriteArrayList<WidgetPoint> recursionDrag(View view, WidgetPoint rootPoint, float cX, float cY, int recursionDepth, boolean flag,Point p1,Point p2,Point p3,Point p4) {
        CopyOnWriteArrayList<WidgetPoint> subPoints = rootPoint.getNextPoints();
        if (recursionDepth > 0 && CheckUtils.isNotNullOrEmpty(subPoints)) {
            for (int i = 0; i < subPoints.size(); i++) {
                WidgetPoint subPoint = rootPoint.getNextPoints().get(i);
                // This overload adds the offset, while the overload without a View subtracts it.
                subPoint.setX(subPoint.getX() + cX);
                subPoint.setY(subPoint.getY() + cY);
                DrawUtils.zoomPoints(subPoint,SmartWheelConfig.getInstance().getZoomeRate(),0,0,view);

                CopyOnWriteArrayList<WidgetPoint> datas = DrawUtils.recursionDrag(view, subPoint, cX, cY, recursionDepth - 1,flag,p1,p2,p3,p4);
                // Below the top level, a child with no further points makes the whole call return
                // null instead of a partial list.
                if(recursionDepth>1&&CheckUtils.isNullOrEmpty(datas)){
                    return null;
                }
                subPoint.setNextPoints(datas);
                subPoints.set(i, subPoint);
            }

        }
        return subPoints;
    }

    /**
     * 递归绘点--拖拽widget
     */
    public static CopyOnWriteArrayList<WidgetPoint> recursionDrag(WidgetPoint rootPoint, float cX, float cY, int recursionDepth) {
        CopyOnWriteArrayList<WidgetPoint> subPoints = rootPoint.getNextPoints();
        if (recursionDepth > 0 && CheckUtils.isNotNullOrEmpty(subPoints)) {
            for (int i = 0; i < subPoints.size(); i++) {
                WidgetPoint subPoint = rootPoint.getNextPoints().get(i);
                subPoint.setX(subPoint.getX() - cX);
                subPoint.setY(subPoint.getY() - cY);
                subPoint.setNextPoints(recursionDrag(subPoint, cX, cY, recursionDepth - 1));
                subPoints.set(i, subPoint);
            }

        }
        return subPoints;
    }

    /**
     * 递归旋转widget
     */
    public static CopyOnWriteArrayList<WidgetPoint> rotateWidget(WidgetPoint rootPoint, Point centerPoint, int recursionDepth, float angle) {
        CopyOnWriteArrayList<WidgetPoint> subPoints = rootPoint.getNextPoints();
        // The root stays fixed, and descendants up to recursionDepth levels rotate about
        // centerPoint by angle.
        if (recursionDepth > 0 && CheckUtils.isNotNullOrEmpty(subPoints)) {
            for (int i = 0; i < subPoints.size(); i++) {
                WidgetPoint subPoint = rootPoint.getNextPoints().get(i);
                Point point = CoordinateUtil.coordinateRotationAngle(new Point(subPoint.getX(), subPoint.getY()), centerPoint, angle);
                subPoint.setX(point.getX());
                subPoint.setY(point.getY());
                subPoint.setNextPoints(rotateWidget(subPoint, centerPoint, recursionDepth - 1, angle));
                subPoints.set(i, subPoint);
            }
        }
        return subPoints;
    }

    public static CopyOnWriteArrayList<WidgetPoint> rotateWidgets(CopyOnWriteArrayList<WidgetPoint> rootPoints, Point centerPoint, float angle) {
        CopyOnWriteArrayList<WidgetPoint> subPoints = new CopyOnWriteArrayList<>();
        // Points are rotated in place. The returned list is new but holds the same objects.
        for (WidgetPoint subPoint : rootPoints) {
            Point point = CoordinateUtil.coordinateRotationAngle(new Point(subPoint.getX(), subPoint.getY()), centerPoint, angle);

            subPoint.setX(point.getX());
            subPoint.setY(point.getY());
            subPoints.add(subPoint);
        }
        return subPoints;
    }


    /**
     * 集合 序列化  json
     */
    public static byte[] serialize(List obj) {
        try {
            // Encodes with the platform default charset, which the byte[] deserialization also
            // uses to read it back. Returns null on failure.
            return com.alibaba.fastjson.JSON.toJSONString(obj).getBytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String mapListToString(List datas) {
        return JSONObject.toJSONString(datas);
    }

    public static List<HashMap<String, String>> getMapListForJson(String jsonStr) {
        TypeReference<List<HashMap<String, String>>> mapListType = new TypeReference<List<HashMap<String, String>>>() {
        };
        return JSON.parseObject(jsonStr, mapListType);
    }


    /**
     * 集合 反序列化
     */
    public static <T> CopyOnWriteArrayList deserialization(byte[] buf, Class<T> tClass) {
        // Missing bytes, the literal text "null" and any parse error all yield null, so callers
        // must check for null.
        if (buf == null) {
            return null;
        }
        new String(buf);
        if (new String(buf).equals("null")) {
            return null;
        }
        try {
            return new CopyOnWriteArrayList<>(com.alibaba.fastjson.JSON.parseArray(new String(buf), tClass));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 集合 反序列化
     */
    public static <T> CopyOnWriteArrayList deserialization(String json, Class<T> tClass) {
        // Any parse failure yields null.
        try {
            return new CopyOnWriteArrayList<>(com.alibaba.fastjson.JSON.parseArray(json, tClass));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> List deserializationPoints(byte[] buf, Class<T> tClass) {
        if (buf == null) {
            return null;
        }
        new String(buf);
        if (new String(buf).equals("null")) {
            return null;
        }
        try {
            return new ArrayList<>(com.alibaba.fastjson.JSON.parseArray(new String(buf), tClass));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取绘点数组中最大的边界点
     */
    public static Point getRectMaxPoint(CopyOnWriteArrayList<WidgetPoint> points) {
        Point maxPoint = null;
        if (CheckUtils.isNotNullOrEmpty(points)) {
            try {
                // The first point is cloned so the caller's point is not modified. The X and Y
                // maxima can come from different points: (1,5) and (4,2) give (4,5), the corner of
                // the bounding box.
                maxPoint = (Point) points.get(0).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            float maxX = maxPoint.getX();
            float maxY = maxPoint.getY();
            for (int i = 1; i < points.size(); i++) {
                Point point = points.get(i);

                if (point.getX() >= maxX) {
                    maxX = point.getX();
                    maxPoint.setX(maxX);
                }
                if (point.getY() >= maxY) {
                    maxY = point.getY();
                    maxPoint.setY(maxY);
                }

            }
        } else {
            // With no points, a fresh Point is returned rather than null.
            maxPoint = new Point();
        }
        return maxPoint;
    }

    /**
     * 获取绘点数组中 最小的边界点
     */
    public static Point getRectMinPoint(CopyOnWriteArrayList<WidgetPoint> points) {
        Point minPoint = null;
        if (CheckUtils.isNotNullOrEmpty(points)) {

            try {
                // The first point is cloned, so the minima never alter the input, and like the
                // maximum the corner can mix coordinates.
                minPoint = (Point) points.get(0).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            float minX = minPoint.getX();
            float minY = minPoint.getY();
            for (int i = 0; i < points.size(); i++) {

                Point point = points.get(i);
                if (point.getX() <= minX) {
                    minX = point.getX();
                    minPoint.setX(minX);
                }
                if (point.getY() <= minY) {
                    minY = point.getY();
                    minPoint.setY(minY);
                }
            }
        } else {
            minPoint = new Point();
        }
        return minPoint;
    }

    /**
     * 获取绘点数组中最大的边界点
     */
    public static Point getRectMaxPoint(List<Point> points) {
        Point maxPoint = null;
        if (CheckUtils.isNotNullOrEmpty(points)) {

            // The first point is copied into a new Point so the input list is not modified.
            maxPoint = new Point(points.get(0).getX(),points.get(0).getY());
            float maxX = maxPoint.getX();
            float maxY = maxPoint.getY();
            for (int i = 1; i < points.size(); i++) {
                Point point = points.get(i);

                if (point.getX() >= maxX) {
                    maxX = point.getX();
                    maxPoint.setX(maxX);
                }
                if (point.getY() >= maxY) {
                    maxY = point.getY();
                    maxPoint.setY(maxY);
                }

            }
        } else {
            maxPoint = new Point();
        }
        return maxPoint;
    }

}
