/*
 * Static helpers for the drawing canvas. They convert between stored model coordinates and screen
 * pixels; build, link, move, scale and hit-test widget point rings; pan and rescale notes, marks
 * and wheel paths; import records tagged with a platform name; and compute and draw dotted guide
 * lines from widget anchors. Most methods read or write the SmartWheelConfig singleton (widget
 * list, selection list, notes, marks, paths, background image and canvas centre), so they act on
 * shared state as well as on their arguments. Widget geometry is stored as JSON bytes in
 * pointsData and goes through serialize and deserialization. The parse* importers subtract the
 * static origin cX/cY, so parseBackgroundModel or updateBackgroundModel has to run before them.
 */
package library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import library.messenger.Messenger;
import library.model.CubitMapPathMode;
import library.model.DottedLine;
import library.model.DrawingBackgroundImageModel;
import library.model.LineModel;
import library.model.MarkModel;
import library.model.NextStructure;
import library.model.NoteModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.StructureDepth;
import library.model.WheelActivityModel;
import library.model.WheelPathModel;
import library.model.Widget3DModel;
import library.model.Widget3DPoint;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.view.MarkType;
import library.view.SmartWheelRenderView;

import v2.utils.DistanceUtil;

/**
 * Converts stored drawing data (marks, paths, notes, backgrounds, widgets) into the model
 * coordinate space. Methods share the static origin cX/cY, so parseBackgroundModel or
 * updateBackgroundModel must run before the others for the offsets to apply.
 *
 * Static helpers that turn widget models into shared-layer data and lay out and draw the dotted
 * guide lines from widget anchors.
 */
public class DrawUtils {

    /**
     * Factor chosen by parsePathModel from the platform name: 0.01 for IOS, 0.016666668 for
     * ANDROID, 1 otherwise. It is static and is not reset afterwards, so anything that reads it
     * later sees the factor of the most recent path import.
     */
    public static float rate = 1f;

    private static final int OFF_DISTANCE = 80;

    /**
     * Origin subtracted from x before scaling. It is set only by parseBackgroundModel (Android)
     * and updateBackgroundModel, and stays in effect for later calls until one of them runs again.
     *
     * Origin shared by every call: parseShareWidgetModel subtracts it from each coordinate before
     * scaling by 0.01, so it must be set before that method runs.
     */
    public static float cX;
    /**
     * Y half of the shared origin. It is assigned together with cX, and every parse method
     * subtracts it from each y value before scaling.
     */
    public static float cY;

    private static final DecimalFormat decimalFormat = new DecimalFormat("0.000");

    /**
     * Returns the step count that duplcateTheSelect last accepted. Because the field is static,
     * the value is kept between calls and shared by every caller.
     */
    public static int getLastIndex() {
        return lastIndex;
    }

    public static void setLastIndex(int lastIndex) {
        DrawUtils.lastIndex = lastIndex;
    }

    /**
     * Written by duplcateTheSelect in three cases: when moveIndex is 1, when there is no
     * background image, and when the shifted copy still fits inside the background. It is not
     * changed when the copy falls back to a single step.
     */
    private static int lastIndex;

    /**
     * Appends the widget to the list returned by getWidgetModels. It does not call setWidgetModels
     * afterwards and does not write to Realm, even though callers' comments speak of saving to the
     * database.
     */
    public static void saveCanvasData(WidgetModel wm) {
        List<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        widgetModels.add(wm);
    }

    /**
     * 将 WidgetModel 交给 SmartWheelConfig 保存
     */
    public static void saveWidget(WidgetModel wm) {
        SmartWheelConfig.getInstance().saveWidget(wm);
    }


    /**
     * Maps each canvas point to screen space around the view centre: screen = centre + (p -
     * centre) / zoomRate + translate. A zero zoomRate is first replaced by the default for the
     * current unit, one value for FEET and another for METER. Example: a view 400 wide, zoomRate
     * 0.25, x 220 and translateX 10 give 200 + 20 * 4 + 10 = 290. The result is a new list of new
     * points, and the input is left untouched.
     */
    public static CopyOnWriteArrayList<Point> zoomPoints(CopyOnWriteArrayList<Point> points, float zoomRate, float translateX, float translateY, View view) {
        if (zoomRate == 0) {
            String unit = SmartWheelConfig.getInstance().getCurrentUnit();
            if (unit.equals(library.utils.MeasureUnit.FEET.name().toString())) {
                zoomRate = 0.2286007F;
            } else if (unit.equals(library.utils.MeasureUnit.METER.name().toString())) {
                zoomRate = 0.25F;
            }
        }
        CopyOnWriteArrayList<Point> listPoints = new CopyOnWriteArrayList<Point>();

        // Integer division runs before widening to float, so an odd width of 401 gives a centre of
        // 200, not 200.5. These locals shadow the static cX/cY origin, which this method never
        // touches.
        float cX = view.getWidth() / 2;
        float cY = view.getHeight() / 2;


        for (Point p : points) {
            Point point = new Point();
            point.setX(cX + (p.getX() - cX) * (1 / zoomRate) + translateX);
            point.setY(cY + (p.getY() - cY) * (1 / zoomRate) + translateY);

            listPoints.add(point);
        }
        return listPoints;
    }


    /**
     * Single-point form of the same centre-relative mapping. A zero zoomRate falls back to 1,
     * meaning no scaling, instead of the unit default used by the list and WidgetPoint forms.
     */
    public static Point zoomPoints(Point p, float zoomRate, float translateX, float translateY, View view) {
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

    /**
     * Works the opposite way from zoomPoints: offsets from the view centre are multiplied by
     * zoomRate instead of divided. With zoomRate 2, a point 50 px right of centre lands 100 px
     * right before the translation is added. A zoomRate of 0 is treated as 1.
     */
    public static Point lockZoomePoints(Point p, float zoomRate, float translateX, float translateY, View view) {

        float cX = view.getWidth() / 2;
        float cY = view.getHeight() / 2;
        if (zoomRate == 0) {
            zoomRate = 1;
        }
        Point point = new Point();
        point.setX(cX + (p.getX() - cX) * zoomRate + translateX);
        point.setY(cY + (p.getY() - cY) * zoomRate + translateY);

        return point;
    }
    /**
     * WidgetPoint version of the list mapping, with the same unit-based default when zoomRate is
     * 0. The result is a new WidgetPoint carrying only x and y, so prev/next links, deep, index
     * and flags of the input are not copied.
     */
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

    /**
     * Returns the localized short label for a stored unit name. A null name gives the metre label.
     * INCHANDFRACTION, FEETANDINCH and any name not listed return an empty string, because unit
     * starts empty and those branches assign nothing.
     */
    public static String getUnitAlias(String mUnit, Context context) {
        String unit = "";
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

    /**
     * Depth-first search over the point graph starting at rootPoint. It returns true as soon as
     * the touch point lies near an edge from a point to one of its children, after both ends are
     * mapped to screen with zoomPoints. travelFlag marks children already visited, so the ring
     * link from the last point back to the first does not recurse forever. The flags stay set
     * afterwards, so resetTravelFlag has to run before another search over the same points. A hit
     * returns at once, leaving later children unvisited and unflagged.
     */
    public static boolean recursionDragAble(int widgetType, WidgetPoint rootPoint, View view, float pointX, float pointY, float mZoomTemp, float translateX, float translateY) {
        List<WidgetPoint> subPoints = rootPoint.getNextPoints();

        boolean pointDragAble = false;
        if (CheckUtils.isNotNullOrEmpty(subPoints)) {
            for (int i = 0; i < subPoints.size(); i++) {
                WidgetPoint subPoint = rootPoint.getNextPoints().get(i);
                if (!subPoint.isTravelFlag()) {
                    // The child is flagged before its edge is tested, so a cycle that reaches this
                    // point again skips it instead of looping.
                    subPoint.setTravelFlag(true);
                    Point A = DrawUtils.zoomPoints(rootPoint, mZoomTemp, translateX, translateY, view);
                    Point B = DrawUtils.zoomPoints(subPoint, mZoomTemp, translateX, translateY, view);
                    // The edge is passed child first (B) and root second (A), and widgetType is
                    // forwarded so the distance check can depend on the widget type.
                    if (MathUtils.distanceOfPointToLine(widgetType, pointX, pointY, B.getX(), B.getY(), A.getX(), A.getY())) {
                        pointDragAble = true;
                    }
                    if (pointDragAble)
                        return true;
                    // Only reached when this edge missed. It recurses into the child's own
                    // children and propagates the first hit upward.
                    pointDragAble = DrawUtils.recursionDragAble(widgetType, subPoint, view, pointX, pointY, mZoomTemp, translateX, translateY);
                    if (pointDragAble)
                        return true;
                }
            }
        }
        return pointDragAble;
    }

    /**
     * Treats the widget's stored points as a closed polygon in screen space and tests each edge i
     * to i+1, wrapping from the last point back to the first. The points are converted by
     * distanceToPoint using the cX/cY parameters, which are pan offsets here and shadow the static
     * origin. The first edge near the touch has its index stored in selectIndexLengthOfSide, and
     * the search stops. It returns false when no edge is hit or the points are empty.
     */
    public static boolean checkSideClick(WidgetModel widget, float mPointX, float mPointY, float cX, float cY, int recursionDepth) {
        boolean switchDrawable = false;
        CopyOnWriteArrayList<WidgetPoint> points = deserialization(widget.getPointsData(), WidgetPoint.class);
        List<Point> listPoints = distanceToPoint(points, cX, cY);

        //判断边的选中状态
        if (CheckUtils.isNotNullOrEmpty(points)) {
            for (int i = 0; i < listPoints.size(); i++) {
                Point A = listPoints.get(i);
                Point B = new Point();
                // Wraparound for the closing edge. With four points the edges are 0-1, 1-2, 2-3
                // and 3-0, so the stored side index equals the index of the edge's starting point.
                if (i == listPoints.size() - 1) {
                    B = listPoints.get(0);
                } else {
                    B = listPoints.get(i + 1);
                }
                if (MathUtils.distanceOfPointToLine(widget.getWidget_type(), mPointX, mPointY, A.getX(), A.getY(), B.getX(), B.getY())) {
                    // This side index is what makes getAnchorPoints and getGuideAnchorPoints
                    // return early, because they stop whenever any widget holds a value other than
                    // -1.
                    widget.setSelectIndexLengthOfSide(i);
                    switchDrawable = true;
                    break;
                }
            }

        }
        return switchDrawable;
    }


    /**
     * Whole-widget hit test on the screen positions of getWidgetPoints. Reference lines use the
     * distance-to-segment check between their first two points. Every other type uses the
     * axis-aligned bounding box of all its points, so a touch anywhere inside that box also counts
     * for a rotated or non-rectangular shape.
     */
    public static boolean checkWidgetClick(WidgetModel widgetModel, float mPointX, float mPointY, float cX, float cY) {
        boolean isClick = false;
        List<Point> listPoints = DrawUtils.distanceToPoint(widgetModel.getWidgetPoints(), cX, cY);

        if (CheckUtils.isNotNullOrEmpty(listPoints)) {
            //判断两种类型
            if(widgetModel.getWidget_type()==Constans.WIDGET_REFERENCE){

                // Reference lines are expected to hold at least two points, since indexes 0 and 1
                // are read directly.
                isClick = MathUtils.distanceOfPointToLine(widgetModel.getWidget_type(), mPointX, mPointY, listPoints.get(0).getX(), listPoints.get(0).getY(), listPoints.get(1).getX(), listPoints.get(1).getY());
            }else{
                isClick = DrawUtils.isWithinTheScopeOf(mPointX, mPointY, DrawUtils.getRectMinPoint(listPoints), DrawUtils.getRectMaxPoint(listPoints));
            }
        }
        return isClick;
    }

    /**
     * Null-guarded wrapper around checkSideClick. It passes recursionDepth(wm), which deserializes
     * the widget's points once more just to compute that argument. A null widget returns false.
     */
    public static boolean checkBorderClick(WidgetModel wm, float mPointX, float mPointY, float cX, float cY) {
        if (wm != null) {
                boolean sideClicked = DrawUtils.checkSideClick(wm, mPointX, mPointY, cX, cY, DrawUtils.recursionDepth(wm));
                if (sideClicked) {
                    return sideClicked;
            }
        }
        return false;
    }

    /**
     * 重置所有 widget 的选中状态
     */
    public static void resetSelsectModel() {
        // Clears selection on every widget and replaces the shared selection list with a new empty
        // list. Code still holding the old selection list therefore keeps its entries.
        CopyOnWriteArrayList<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < datas.size(); i++) {
            WidgetModel wm = datas.get(i);

            wm.setSelected(false);
            // -1 means no side is selected; checkSideClick sets a real index here.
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
        // Clears the visited flags that recursionDragAble leaves behind, for every widget in the
        // shared list, by rewriting each widget's pointsData from the reset point graph.
        CopyOnWriteArrayList<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < datas.size(); i++) {
            WidgetModel wm = datas.get(i);

            CopyOnWriteArrayList<WidgetPoint> wps = deserialization(wm.getPointsData(), WidgetPoint.class);
            if (CheckUtils.isNotNullOrEmpty(wps)) {
                // Only the first point is treated as the root. Its descendants are reached through
                // next links, and recursionDepth bounds the walk because ring points link back to
                // the start.
                WidgetPoint rootPoint = wps.get(0);
                rootPoint.setNextPoints(recursionTravelFlag(rootPoint, recursionDepth(wm)));
                rootPoint.setTravelFlag(false);
                wps.set(0, rootPoint);
            }
            // Written back even when the list is null or empty; serialize then produces the JSON
            // of that value, and deserialization maps the text null back to null.
            wm.setPointsData(serialize(wps));
            datas.set(i, wm);
            // setWidgetModels runs once per widget inside the loop, handing the same list back
            // each time.
            SmartWheelConfig.getInstance().setWidgetModels(datas);
        }
    }

    /**
     * Depth bound used by the recursive point walkers. Rectangles use 4, one step per corner.
     * Lines and reference lines use 1, a single edge. Every other type uses the number of stored
     * points, which requires pointsData to parse into a list. For a 6-point custom polygon the
     * walkers descend six levels, enough to go round the ring once.
     */
    public static int recursionDepth(WidgetModel wm) {


        CopyOnWriteArrayList<WidgetPoint> wps = deserialization(wm.getPointsData(), WidgetPoint.class);
        int recursionDepth = 0;
        if (wm.getWidget_type() == Constans.WIDGET_RECTANGLE) {
            recursionDepth = 4;
        } else if (wm.getWidget_type() == Constans.WIDGET_LINE || wm.getWidget_type() == Constans.WIDGET_REFERENCE) {
            recursionDepth = 1;
        } else {
            recursionDepth = wps.size();
        }
        return recursionDepth;
    }


    /**
     * Clears travelFlag on each child down to recursionDepth levels and rebuilds each child's next
     * list on the way back. The depth is what stops the walk, because ring links form a cycle and
     * no visited check is made here. Example: for a rectangle with depth 4 starting at corner 0,
     * the walk clears 1, 2, 3 and then 0 again, and it stops at 0 because depth has reached zero.
     * The root's own flag is cleared by the caller.
     */
    public static CopyOnWriteArrayList<WidgetPoint> recursionTravelFlag(WidgetPoint rootPoint, int recursionDepth) {

        CopyOnWriteArrayList<WidgetPoint> subPoints = rootPoint.getNextPoints();
        if (CheckUtils.isNotNullOrEmpty(subPoints)) {
            for (int i = 0; i < subPoints.size(); i++) {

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

    /**
     * Soft-removes the selection: every selected widget is flagged invalid instead of being taken
     * out of the list. Other code filters it out through its getValid checks. hasSelectGraph is
     * called for its side effect on SmartWheelConfig and its result is ignored.
     * NOTIFICATION_SAVE_DATA is then broadcast.
     */
    public static void removreSelect() {
        List<SelectWidgetModel> selectDatas = SmartWheelConfig.getInstance().getSelectWidgetModels();
        for (SelectWidgetModel swm : selectDatas) {
            WidgetModel widgetModel = swm.getWidgetModel();
            widgetModel.setValid(false);
        }

        SmartWheelConfig.getInstance().hasSelectGraph();
        Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
    }

    /**
     * Hard delete of every widget. Each in-memory widget that has a Realm row with the same id has
     * that row deleted; widgets never stored in Realm are simply dropped. The Realm instance is
     * closed, and then the selection and widget lists are replaced with new empty lists.
     */
    public static void removeAllWidget() {
        Realm realm = Realm.getDefaultInstance();

        List<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();
        for (WidgetModel expDatas : datas) {
            // The row is looked up by id instead of being deleted from the in-memory object,
            // because the in-memory object may not be the managed Realm copy.
            WidgetModel widgetModel = realm.where(WidgetModel.class).equalTo("id", expDatas.getId()).findFirst();
            if(widgetModel!=null){
                DaoUtils.deleteRealmObject(widgetModel, realm);
            }
        }
        realm.close();
        Log.v("selectedWMs", ":setSelectWidgetModels2:");
        SmartWheelConfig.getInstance().setSelectWidgetModels(new CopyOnWriteArrayList<SelectWidgetModel>());

        SmartWheelConfig.getInstance().setWidgetModels(new CopyOnWriteArrayList<WidgetModel>());
    }

    /**
     * Soft-delete counterpart of removeAllWidget. Every widget is flagged invalid and upserted
     * into Realm, so the rows survive with valid false. Afterwards both in-memory lists are
     * emptied, leaving nothing on the canvas.
     */
    public static void invaildAllWidget() {
        Realm realm = Realm.getDefaultInstance();

        List<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();

        for (WidgetModel expDatas : datas) {
            WidgetModel widgetModel = expDatas;
            if(widgetModel!=null){
                widgetModel.setValid(false);
                DaoUtils.addOrUpdateRealmObject(widgetModel, realm);
            }

        }
        realm.close();
        SmartWheelConfig.getInstance().setSelectWidgetModels(new CopyOnWriteArrayList<SelectWidgetModel>());
        SmartWheelConfig.getInstance().setWidgetModels(new CopyOnWriteArrayList<WidgetModel>());
    }

    /**
     * Removes one selected widget, choosing between hard and soft delete. If a Realm row exists,
     * an uncollected widget's row is deleted, while a collected one is saved back as invalid; in
     * both cases the in-memory entry at selectIndex is removed. If no row exists, a collected
     * widget is flagged invalid and kept in the list, and an uncollected one is removed from it.
     * The list is then handed back through setWidgetModels.
     */
    public static void removeWidgetModel(SelectWidgetModel swm) {
        Realm realm = Realm.getDefaultInstance();

        CopyOnWriteArrayList<WidgetModel> datas = SmartWheelConfig.getInstance().getWidgetModels();
        WidgetModel rwm = swm.getWidgetModel();


        if (realm.where(WidgetModel.class).equalTo("id", rwm.getId()).findFirst() != null) { // 已存入数据库：未收藏则删除，已收藏则置为无效

            WidgetModel rmodel = realm.where(WidgetModel.class).equalTo("id", rwm.getId()).findFirst();

            // copyFromRealm returns an unmanaged copy, so setValid below changes only the copy
            // until addOrUpdateRealmObject writes it back.
            WidgetModel delete = realm.copyFromRealm(rmodel);

            if(delete!=null&&!delete.isCollected()){
                DaoUtils.deleteById(WidgetModel.class,"id",delete.getId(),realm);
            }else{
                if(delete!=null&&delete.isCollected()){
                    delete.setValid(false);
                    DaoUtils.addOrUpdateRealmObject(delete, realm);
                }
            }

            datas.remove(swm.getSelectIndex()); // realm 删除数据后，并不影响 datas的集合
        } else if (rwm != null) { // 未存入数据库：已收藏则置为无效，否则从集合中移除
            if (rwm.isCollected()) {
                rwm.setValid(false);
            } else {
                // Removal is by position, so selectIndex has to still match the widget's place in
                // the list. An earlier removal that shifted later entries would make the index
                // point at a different widget.
                datas.remove(swm.getSelectIndex());
            }
        }
        realm.close();
        SmartWheelConfig.getInstance().setWidgetModels(datas);
    }

    /**
     * 根据 点的集合 Rebuild WidgetModel
     */
    public static WidgetModel createWidgetModel(String drawId, float centerX, float centerY, List<WidgetPoint> points, int widgetType) {
        // Builds an unsaved, valid widget around the given centre from an already converted point
        // list. The caller decides whether to add it to the shared list.
        WidgetModel swm = new WidgetModel();

        // Each call mints a random UUID, so rebuilding from identical points still produces a new
        // identity.
        swm.setId(UUID.randomUUID().toString());
        swm.setDrawing_id(drawId);
        swm.setCenter_x(centerX);
        swm.setCenter_y(centerY);

        // The reference anchor starts on the centre. Drag, scale and import methods later move it
        // together with the points.
        swm.setReference_anchor_x(centerX);
        swm.setReference_anchor_y(centerY);
        swm.setWidget_type(widgetType);
        // Fixed defaults of 9 for referenceIndex and 4 for drIndex. duplcateTheSelect writes the
        // same pair on its copies.
        swm.setReferenceIndex(9);
        swm.setDrIndex(4);
        swm.setSaved(false);
        swm.setValid(true);
        // The points, including their prev/next links, are stored as JSON bytes. A null list is
        // stored as the text null.
        swm.setPointsData(serialize(points));

        deserialization(swm.getPointsData(), WidgetPoint.class);
        return swm;
    }


    /**
     * Creates a 3D widget and persists it with save(). When more than two points are given and the
     * last repeats the first in x, y and z, the shape is marked closed and the repeated closing
     * point is removed. That removal modifies the caller's list. Example: A, B, C, A becomes A, B,
     * C with closed true, while a two-point list A, A is left unchanged because the check requires
     * more than two points.
     */
    public static Widget3DModel create3dWidget(String drawId, CopyOnWriteArrayList<Widget3DPoint> points) {
        Widget3DModel swm = new Widget3DModel();

        swm.setIdentity(UUID.randomUUID().toString());
        swm.setDrawing_id(drawId);
        if (points.size() > 2) {
            Widget3DPoint p1 = points.get(0);
            Widget3DPoint p2 = points.get(points.size() - 1);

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
        datas.set(index, wm);
        SmartWheelConfig.getInstance().setWidgetModels(datas);
    }

    /**
     * 递归将子点平移 (-lx, -ly)
     */
    public static CopyOnWriteArrayList<WidgetPoint> recursionCenter(WidgetPoint rootPoint, float lx, float ly, int recursionDepth) {
        CopyOnWriteArrayList<WidgetPoint> subPoints = rootPoint.getNextPoints();
        // The root itself is never shifted directly. With a 4-point ring and depth 4, the walk
        // comes back round to the root at the last level and shifts it then, so each corner moves
        // exactly once. A depth smaller than the ring length leaves the points beyond it unmoved.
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
        // Adds (cX, cY) to every child reachable within recursionDepth levels, rebuilding next
        // lists on the way back. If a child list below the top level comes back null or empty,
        // meaning recursionDepth is above 1 there, the whole call returns null instead of the
        // partly edited list. The flag and p1 to p4 arguments are only passed down unchanged.
        CopyOnWriteArrayList<WidgetPoint> subPoints = rootPoint.getNextPoints();
        if (recursionDepth > 0 && CheckUtils.isNotNullOrEmpty(subPoints)) {
            for (int i = 0; i < subPoints.size(); i++) {
                WidgetPoint subPoint = rootPoint.getNextPoints().get(i);
                subPoint.setX(subPoint.getX() + cX);
                subPoint.setY(subPoint.getY() + cY);
                DrawUtils.zoomPoints(subPoint,SmartWheelConfig.getInstance().getZoomeRate(),0,0,view);

                CopyOnWriteArrayList<WidgetPoint> datas = DrawUtils.recursionDrag(view, subPoint, cX, cY, recursionDepth - 1,flag,p1,p2,p3,p4);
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
        // Subtracts (cX, cY) from each child, which is why dragObject passes (-x, -y) to move
        // points by (+x, +y). The depth rule is the same as in recursionCenter.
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
        // Each child is rotated about centerPoint by CoordinateUtil.coordinateRotationAngle and
        // updated in place. The root is rotated only when the ring leads back to it within the
        // depth.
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

    /**
     * Flat variant: rotates every point in the list about centerPoint without following links. The
     * points are changed in place, and the returned list holds the same objects, so the caller's
     * list is rotated too.
     */
    public static CopyOnWriteArrayList<WidgetPoint> rotateWidgets(CopyOnWriteArrayList<WidgetPoint> rootPoints, Point centerPoint, float angle) {
        CopyOnWriteArrayList<WidgetPoint> subPoints = new CopyOnWriteArrayList<>();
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
        // Encodes any list as fastjson text and converts it to bytes in the platform default
        // charset. If encoding throws, the stack trace is printed and null is returned.
        try {
            return com.alibaba.fastjson.JSON.toJSONString(obj).getBytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain JSON text of the list; getMapListForJson reads the same format back.
     */
    public static String mapListToString(List datas) {
        return JSONObject.toJSONString(datas);
    }

    /**
     * Parses a JSON array of objects into a list of string-to-string maps. The anonymous
     * TypeReference carries the generic element type, which a class literal cannot express.
     */
    public static List<HashMap<String, String>> getMapListForJson(String jsonStr) {
        TypeReference<List<HashMap<String, String>>> mapListType = new TypeReference<List<HashMap<String, String>>>() {
        };
        return JSON.parseObject(jsonStr, mapListType);
    }


    /**
     * 集合 反序列化
     */
    public static <T> CopyOnWriteArrayList deserialization(byte[] buf, Class<T> tClass) {
        // Null bytes and the literal text null both give null, matching what serialize produces
        // for a null list.
        if (buf == null) {
            return null;
        }
        new String(buf);
        if (new String(buf).equals("null")) {
            return null;
        }
        try {
            // Parse errors print the stack trace and give null. The raw return type lets call
            // sites assign to typed lists without a cast. CopyOnWriteArrayList iterators work on a
            // snapshot, so the loops elsewhere that call set while iterating do not throw.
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
        // String form without the null-text check. Anything that fails, including a null result
        // from parseArray reaching the copy constructor, is caught and yields null.
        try {
            return new CopyOnWriteArrayList<>(com.alibaba.fastjson.JSON.parseArray(json, tClass));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same decoding as the byte form of deserialization, but the result is a plain ArrayList.
     */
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
        // Returns a clone of the first point with x and y replaced by the largest x and the
        // largest y over all points. The result is the bounding-box corner, not necessarily one of
        // the points, and any other fields of the first point carry over in the clone. Null or
        // empty input gives a new Point at its default coordinates.
        Point maxPoint = null;
        if (CheckUtils.isNotNullOrEmpty(points)) {
            try {
                maxPoint = (Point) points.get(0).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            float maxX = maxPoint.getX();
            float maxY = maxPoint.getY();
            for (int i = 1; i < points.size(); i++) {
                Point point = points.get(i);

                // >= means ties still assign, which is harmless because the value is equal.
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

    /**
     * 获取绘点数组中 最小的边界点
     */
    public static Point getRectMinPoint(CopyOnWriteArrayList<WidgetPoint> points) {
        // Mirror of getRectMaxPoint: a clone of the first point holding the smallest x and
        // smallest y. The loop starts at index 0 and re-checks the first point, which cannot
        // change the result.
        Point minPoint = null;
        if (CheckUtils.isNotNullOrEmpty(points)) {

            try {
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
        // Same bounding maximum for plain points. The result is a new Point built from the first
        // element's coordinates instead of a clone, so the input points are never shared with the
        // result.
        Point maxPoint = null;
        if (CheckUtils.isNotNullOrEmpty(points)) {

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

    /**
     * Same result as getRectMaxPoint for WidgetPoint lists. The variables named minX/minY hold the
     * running maxima. Empty or null input gives a default Point.
     */
    public static Point getMaxPointWithWidgetPoints(List<WidgetPoint> points) {
        if (CheckUtils.isNotNullOrEmpty(points)) {
            Point maxPoint = new Point(points.get(0).getX(), points.get(0).getY());
            float minX = maxPoint.getX();
            float minY = maxPoint.getY();
            for (int i = 1; i < points.size(); i++) {
                Point point = points.get(i);
                if (point.getX() >= minX) {
                    minX = point.getX();
                    maxPoint.setX(minX);
                }
                if (point.getY() >= minY) {
                    minY = point.getY();
                    maxPoint.setY(minY);
                }
            }
            return maxPoint;
        }
        return new Point();
    }


    /**
     * Smallest x and smallest y of plain points. The local named maxPoint holds the minimum
     * corner. Example: points (3,5), (1,7) and (4,2) give (1,2).
     */
    public static Point getRectMinPoint(List<Point> points) {
        if (CheckUtils.isNotNullOrEmpty(points)) {
            Point maxPoint = new Point(points.get(0).getX(), points.get(0).getY());
            float minX = maxPoint.getX();
            float minY = maxPoint.getY();
            for (int i = 0; i < points.size(); i++) {
                Point point = points.get(i);
                if (point.getX() <= minX) {
                    minX = point.getX();
                    maxPoint.setX(minX);
                }
                if (point.getY() <= minY) {
                    minY = point.getY();
                    maxPoint.setY(minY);
                }
            }
            return maxPoint;
        }
        return new Point();
    }


    /**
     * WidgetPoint form of the bounding minimum. It returns a new Point, so the points are left
     * unchanged.
     */
    public static Point getMinPointWithWidgetPoints(List<WidgetPoint> points) {
        if (CheckUtils.isNotNullOrEmpty(points)) {
            Point maxPoint = new Point(points.get(0).getX(), points.get(0).getY());
            float minX = maxPoint.getX();
            float minY = maxPoint.getY();
            for (int i = 0; i < points.size(); i++) {
                Point point = points.get(i);
                if (point.getX() <= minX) {
                    minX = point.getX();
                    maxPoint.setX(minX);
                }
                if (point.getY() <= minY) {
                    minY = point.getY();
                    maxPoint.setY(minY);
                }
            }
            return maxPoint;
        }
        return new Point();
    }


    /**
     * Bounding box of the wheel points' raw data. Element 0 is (min x, min y) and element 1 is
     * (max x, max y). Inside the loop the names are swapped: minX/minY track the maxima and
     * maxX/maxY track the minima, and the assignments after the loop undo that. Null or empty
     * input returns an array holding two nulls.
     */
    public static Point[] getWheelPoint(List<STWheelCommonPoint> wheelCommenPoints) {
        Point[] maxMinPoint = new Point[2];
        if (CheckUtils.isNotNullOrEmpty(wheelCommenPoints)) {
            //最小的坐标
            Point minPoint = new Point();
            //最大的坐标
            Point maxPoint = new Point();
            float minX = wheelCommenPoints.get(0).getRawData().getX();
            float minY = wheelCommenPoints.get(0).getRawData().getY();
            float maxX = wheelCommenPoints.get(0).getRawData().getX();
            float maxY = wheelCommenPoints.get(0).getRawData().getY();
            for (int i = 1; i < wheelCommenPoints.size(); i++) {
                Point point = wheelCommenPoints.get(i).getRawData();
                if (point.getX() >= minX) {
                    minX = point.getX();
                }
                if (point.getY() >= minY) {
                    minY = point.getY();
                }
                if (point.getX() <= maxX) {
                    maxX = point.getX();
                }
                if (point.getY() <= maxY) {
                    maxY = point.getY();
                }
            }
            minPoint.setX(maxX);
            minPoint.setY(maxY);
            maxPoint.setX(minX);
            maxPoint.setY(minY);
            maxMinPoint[0] = minPoint;
            maxMinPoint[1] = maxPoint;
        }
        return maxMinPoint;
    }

    /**
     * 新建图形对象
     */
    public static WidgetModel createObject(int drawType, float preX, float preY, float nowX, float nowY, byte[] picData, float xBias, float yBias) {
        // Builds a widget from a drag gesture, choosing the point generator by drawType: 0
        // rectangle, 6 photo, 1 line, 5 axis-locked reference line. Any other value leaves an
        // empty point list with type WIDGET__NONE. The centre is the bounding-box midpoint. The
        // widget is initialised and appended to the in-memory list, not written to Realm by this
        // method.
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = new CopyOnWriteArrayList<>();
        int widgetType = Constans.WIDGET__NONE;
        //矩形
        if (drawType == 0) {
            widgetPoints = getRectanglePoint(preX, preY, nowX, nowY, xBias, yBias);
            widgetType = Constans.WIDGET_RECTANGLE;
        }
        //图片
        else if (drawType == 6) {
            widgetPoints = getPhotoPoint(preX, preY, nowX, nowY, xBias, yBias);
            widgetType = Constans.WIDGET_PHOTO;
        }
        //线
        else if (drawType == 1) {
            widgetPoints = getLinePoint(preX, preY, nowX, nowY, xBias, yBias);
            widgetType = Constans.WIDGET_LINE;
        }
        //矩形线
        else if (drawType == 5) {
            float x;
            float y;
            // Axis lock: the larger drag component decides, and equal components count as
            // horizontal. Example: from (0,0) to (30,10) gives the end point (30,0), a horizontal
            // line; to (10,30) it gives (0,30).
            if (Math.abs(nowX - preX) >= Math.abs(nowY - preY)) {
                x = nowX;
                y = preY;
            } else {
                x = preX;
                y = nowY;
            }
            widgetPoints = getLinePoint(preX, preY, x, y, xBias, yBias);
            widgetType = Constans.WIDGET_REFERENCE;
        }
        // For an unknown drawType the point list is empty, so both bounds come back as default
        // Points and the centre is their midpoint.
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        //创建widgetModel
        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, widgetType);
        //关联背景颜色图
        if (picData != null) {
            widgetModel.setBack_foreground_image(picData);
        }
        // init() runs on the finished model before it is added to the shared list.
        widgetModel.init();
        //保存到数据库
        DrawUtils.saveCanvasData(widgetModel);
        return widgetModel;
    }

    //生产参考线对象
    public static WidgetModel createReferencelineObject(Point oldPoint, Point newPoint) {
        // Reference line between two points that are already in model coordinates, so no
        // pointToDistance conversion is applied. It is centred on the bounding-box midpoint and
        // appended to the shared widget list.
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = new CopyOnWriteArrayList<>();
        widgetPoints = getReferencelinePoint(oldPoint, newPoint);
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        int widgetType = Constans.WIDGET_REFERENCE;
        //创建widgetModel
        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(),
                centerPoint.getX(), centerPoint.getY(), widgetPoints, widgetType);
        //保存到数据库
        DrawUtils.saveCanvasData(widgetModel);
        return widgetModel;
    }


    /**
     * 新建图形对象 Demo
     */
    public static WidgetModel createObjectDemo(int drawType, float preX, float preY, float nowX, float nowY, byte[] picData, float xBias, float yBias) {
        // Demo variant that neither calls init() nor adds the widget to any list. Besides 0
        // (rectangle) and 1 (line), drawType 5 takes the photo branch with type WIDGET_PHOTO. Any
        // other value builds photo points and stores the raw drawType as the widget type, so 6
        // yields type 6.
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = new CopyOnWriteArrayList<>();
        int widgetType;
        //矩形
        if (drawType == 0) {
            widgetPoints = getRectanglePoint(preX, preY, nowX, nowY, xBias, yBias);
            widgetType = Constans.WIDGET_RECTANGLE;
        } else {
            widgetType = Constans.WIDGET_PHOTO;
            //图片
            if (drawType == 5) {
                widgetPoints = getPhotoPoint(preX, preY, nowX, nowY, xBias, yBias);
            }
            //线
            else if (drawType == 1) {
                widgetPoints = getLinePoint(preX, preY, nowX, nowY, xBias, yBias);
                widgetType = Constans.WIDGET_LINE;
            }
            //矩形线
            else if (drawType == 5) {
                float x;
                float y;
                if (Math.abs(nowX - preX) >= Math.abs(nowY - preY)) {
                    x = nowX;
                    y = preY;
                } else {
                    x = preX;
                    y = nowY;
                }
                widgetPoints = getLinePoint(preX, preY, x, y, xBias, yBias);
                widgetType = Constans.WIDGET_REFERENCE;
            } else {
                widgetPoints = getPhotoPoint(preX, preY, nowX, nowY, xBias, yBias);
                widgetType = drawType;
            }
        }
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        //创建widgetModel
        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, widgetType);
        if (picData != null) {
            widgetModel.setBack_foreground_image(picData);
        }
        return widgetModel;
    }

    /**
     * 移动节点
     */
    public static void movePoint(WidgetPoint widgetPoint, float bx, float by, View drawingView) {
        // Adds the converted (bx, by) to this point and recursively to every point reachable
        // through next links. pointToDistance also adds the background centre, so each point
        // shifts by (bx, by) * POINT_DISTANCE plus that centre. drawingView is only passed along
        // the recursion.
        Point movePoint = new Point(widgetPoint.getX(), widgetPoint.getY());
        Point disPoint = pointToDistance(new Point(bx, by));
        movePoint.setX(movePoint.getX() + disPoint.getX());
        movePoint.setY(movePoint.getY() + disPoint.getY());
        widgetPoint.setX(movePoint.getX());
        widgetPoint.setY(movePoint.getY());

        if (widgetPoint.getNextPoints() != null && widgetPoint.getNextPoints().size() >= 1) {
            for (WidgetPoint nextPoint : widgetPoint.getNextPoints()) {
                DrawUtils.movePoint(nextPoint, bx, by, drawingView);
            }
        }
    }


    //关联物体库的物体，并保存到数据库
    public static WidgetModel addWidgetFromLibrary(WidgetModel widget, View canvasView) {
        // Places a library widget on the current drawing. Its points and anchors are shifted so
        // the widget centre lands on the background centre, or on (0,0) without a background. A
        // new WidgetModel with a fresh id is then built, both images are copied, the model is
        // appended and the view is invalidated. When a background image exists and the edge 0-1 or
        // the edge 1-2 is longer than calObjectMaxSize allows, a WARN_INFO message is sent and
        // null is returned.
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float drawingX = 0;
        float drawingY = 0;
        if (drawingBackgroundImageModel != null) {
            drawingX = drawingBackgroundImageModel.getCenter_x();
            drawingY = drawingBackgroundImageModel.getCenter_y();
        }
        //计算偏移距离
        float xBias = drawingX - widget.getCenter_x();
        // Example: background centre (5,5) and widget centre (2,1) give a bias of (3,4), so a
        // point at (2,1) moves to (5,5).
        float yBias = drawingY - widget.getCenter_y();
        //更改model到界面
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = deserialization(widget.getPointsData(), WidgetPoint.class);
        // Needs at least three points (edges 0-1 and 1-2), as a four-corner rectangle has. These
        // two lengths are the width and height checked below.
        float widthDistance = (float) DistanceUtil.getDistance(widgetPoints.get(0), widgetPoints.get(1));
        float heightDistance = (float) DistanceUtil.getDistance(widgetPoints.get(1), widgetPoints.get(2));
        //判断是否超过范围
        Point sizePoint = SmartWheelConfig.getInstance().calObjectMaxSize();
        if (drawingBackgroundImageModel != null && drawingBackgroundImageModel.getImage() != null) {
            if (widthDistance > sizePoint.getX() || heightDistance > sizePoint.getY()) {
                String warm = "The object size should smaller than [" + DistanceUtil.getDistanceWithCurrentUnit(sizePoint.getX()) + "," + DistanceUtil.getDistanceWithCurrentUnit(sizePoint.getY()) + "].";
                Messenger.getDefault().send(warm, "WARN_INFO");
                return null;
            }
        }

        for (WidgetPoint widgetPoint : widgetPoints) {
            widgetPoint.setX(widgetPoint.getX() + xBias);
            widgetPoint.setY(widgetPoint.getY() + yBias);
        }
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        WidgetModel wm = DrawUtils.createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, widget.getWidget_type());
        //关联点
        CopyOnWriteArrayList<Point> anchors = new CopyOnWriteArrayList<>();
        // Anchors are shifted by the same bias so they stay on the widget. A widget without anchor
        // JSON gets none.
        if (widget.getAnchorsJson() != null) {
            //widget的锚点
            anchors = new CopyOnWriteArrayList<>(JSON.parseArray(widget.getAnchorsJson(), Point.class));

            for (int i = 0; i < anchors.size(); i++) {
                Point anchor = anchors.get(i);
                anchor.setX(anchor.getX() + xBias);
                anchor.setY(anchor.getY() + yBias);
                anchors.set(i, anchor);
            }
            wm.setAnchorsJson(JSON.toJSONString(anchors));
        }

        wm.setBack_foreground_image(widget.getBack_foreground_image());
        wm.setBackground_image(widget.getBackground_image());
        DrawUtils.saveCanvasData(wm);
        canvasView.postInvalidate();
        return wm;
    }


    //关联物体库的物体，并保存到数据库（带移动偏移）
    public static WidgetModel addArWidgetFromLibrary(WidgetModel widget, float moveX, float moveY) {
        // Same placement as addWidgetFromLibrary, but without the size check and without
        // invalidating a view, and (moveX, moveY) is also subtracted from the bias. Example:
        // background centre (0,0), widget centre (1,1) and move (2,0) give a bias of (-3,-1).
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float drawingX = 0;
        float drawingY = 0;
        if (drawingBackgroundImageModel != null) {
            drawingX = drawingBackgroundImageModel.getCenter_x();
            drawingY = drawingBackgroundImageModel.getCenter_y();
        }
        //计算偏移距离
        float xBias = drawingX - widget.getCenter_x() - moveX;
        float yBias = drawingY - widget.getCenter_y() - moveY;
        //更改model到界面
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = deserialization(widget.getPointsData(), WidgetPoint.class);
        for (WidgetPoint widgetPoint : widgetPoints) {
            widgetPoint.setX(widgetPoint.getX() + xBias);
            widgetPoint.setY(widgetPoint.getY() + yBias);
        }
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        WidgetModel wm = DrawUtils.createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, widget.getWidget_type());
        //关联点
        CopyOnWriteArrayList<Point> anchors = new CopyOnWriteArrayList<>();
        deserialization(wm.getPointsData(), WidgetPoint.class);
        if (widget.getAnchorsJson() != null) {
            //widget的锚点
            anchors = new CopyOnWriteArrayList<>(JSON.parseArray(widget.getAnchorsJson(), Point.class));

            for (int i = 0; i < anchors.size(); i++) {
                Point anchor = anchors.get(i);
                anchor.setX(anchor.getX() + xBias);
                anchor.setY(anchor.getY() + yBias);
                anchors.set(i, anchor);
            }
            wm.setAnchorsJson(JSON.toJSONString(anchors));
        }
        wm.setBack_foreground_image(widget.getBack_foreground_image());
        wm.setBackground_image(widget.getBackground_image());
        DrawUtils.saveCanvasData(wm);
        return wm;
    }


    //处理 Polygon 对象保存
    public static WidgetModel createPolygonObject(int type, ArrayList<WidgetPoint> list) {
        // The list copy is new, but the WidgetPoint objects belong to the caller and are moved and
        // relinked in place.
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = new CopyOnWriteArrayList<>(list);
        // Closed-polygon widget: the points are translated so their bounding-box centre sits on
        // the background centre, linked into a ring and appended to the shared list. At least two
        // points are needed, because the first iteration reads index 1.
        DrawingBackgroundImageModel model = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float drawingX = 0;
        float drawingY = 0;
        if (model != null) {
            drawingX = model.getCenter_x();
            drawingY = model.getCenter_y();
        }
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point offsetPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        for (WidgetPoint widgetPoint : widgetPoints) {
            // Example: points spanning x 0..10 with a background centre of 50 give an offset x of
            // 5, so x 0 becomes 45 and x 10 becomes 55.
            widgetPoint.setY(widgetPoint.getY() + drawingY - offsetPoint.getY());
            widgetPoint.setX(widgetPoint.getX() + drawingX - offsetPoint.getX());
        }

        //计算中心点
        Point minPoint1 = getRectMinPoint(widgetPoints);
        // Recomputed after the shift, so centerPoint equals the background centre up to float
        // rounding.
        Point maxPoint1 = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint1.getX() + minPoint1.getX()) / 2, (maxPoint1.getY() + minPoint1.getY()) / 2);

        //polygon 点赋值 next 以及 prev
        for (int i = 0; i < widgetPoints.size(); i++) {
            // Each point's next list holds the following point, and the last point's holds the
            // first. prev runs the other way, so the ring can be walked in both directions.
            CopyOnWriteArrayList<WidgetPoint> nextPoint = new CopyOnWriteArrayList<>();
            //首个点绑定prev
            if (i == 0) {
                nextPoint.add(widgetPoints.get(i + 1));
                widgetPoints.get(i).setNextPoints(nextPoint);
                widgetPoints.get(i).setPrevPoint(widgetPoints.get(widgetPoints.size() - 1));
            }
            //最后一个点绑定第一个点
            else if (i == widgetPoints.size() - 1) {
                nextPoint.add(widgetPoints.get(0));
                widgetPoints.get(i).setNextPoints(nextPoint);
                widgetPoints.get(i).setPrevPoint(widgetPoints.get(i - 1));
            }
            //其它点
            else {
                nextPoint.add(widgetPoints.get(i + 1));
                widgetPoints.get(i).setNextPoints(nextPoint);
                widgetPoints.get(i).setPrevPoint(widgetPoints.get(i - 1));
            }
        }
        //创建widgetModel
        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, type);
        //保存到数据库
        DrawUtils.saveCanvasData(widgetModel);
        return widgetModel;
    }


    //处理 Polygon 对象保存
    public static WidgetModel createPolygonObjectByDraw(int type, ArrayList<WidgetPoint> list, boolean isCirculation) {
        // Drawn polygon, with no recentring. When isCirculation is true the ring is closed both
        // ways, as in createPolygonObject. When false, the first point gets no prev and the last
        // point is not given a next list here, so the chain is open. init() runs and the widget is
        // appended.
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = new CopyOnWriteArrayList<>(list);
        //计算中心点
        Point minPoint1 = getRectMinPoint(widgetPoints);
        Point maxPoint1 = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint1.getX() + minPoint1.getX()) / 2, (maxPoint1.getY() + minPoint1.getY()) / 2);

        //polygon 点赋值 next 以及 prev
        for (int i = 0; i < widgetPoints.size(); i++) {
            CopyOnWriteArrayList<WidgetPoint> nextPoint = new CopyOnWriteArrayList<>();
            //首个点绑定prev
            if (i == 0) {
                nextPoint.add(widgetPoints.get(i + 1));
                widgetPoints.get(i).setNextPoints(nextPoint);
                if (isCirculation) {
                    widgetPoints.get(i).setPrevPoint(widgetPoints.get(widgetPoints.size() - 1));
                }
            }
            //最后一个点绑定第一个点
            else if (i == widgetPoints.size() - 1) {
                nextPoint.add(widgetPoints.get(0));
                widgetPoints.get(i).setPrevPoint(widgetPoints.get(i - 1));
                if (isCirculation) {
                    widgetPoints.get(i).setNextPoints(nextPoint);
                }
            }
            //其它点
            else {
                nextPoint.add(widgetPoints.get(i + 1));
                widgetPoints.get(i).setNextPoints(nextPoint);
                widgetPoints.get(i).setPrevPoint(widgetPoints.get(i - 1));
            }
        }
        //创建widgetModel
        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, type);
        widgetModel.init();
        //保存到数据库
        DrawUtils.saveCanvasData(widgetModel);
        return widgetModel;
    }




    //返回线的点list
    public static CopyOnWriteArrayList<WidgetPoint> getLinePoint(float preX, float preY, float nowX, float nowY, float xBias, float yBias) {
        // Two-point line from screen coordinates. Each end has the bias and the SmartWheelConfig
        // centre removed, and pointToDistance then scales the result by POINT_DISTANCE and adds
        // the background centre. The two points are linked to each other as both next and prev,
        // forming a two-point ring.
        CopyOnWriteArrayList<WidgetPoint> list = new CopyOnWriteArrayList<>();
        //起点
        WidgetPoint firstPoint = new WidgetPoint();
        Point firstDisPoint = pointToDistance(new Point(preX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                preY - yBias - SmartWheelConfig.getInstance().getCenterY()));
        firstPoint.setX(firstDisPoint.getX());
        firstPoint.setY(firstDisPoint.getY());

        WidgetPoint endPoint = new WidgetPoint();
        Point endDisPoint = pointToDistance(new Point(nowX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                nowY - yBias - SmartWheelConfig.getInstance().getCenterY()));
        endPoint.setX(endDisPoint.getX());
        endPoint.setY(endDisPoint.getY());
        list.add(firstPoint);
        list.add(endPoint);
        for (int i = 0; i < list.size(); i++) {
            CopyOnWriteArrayList<WidgetPoint> nextPoint = new CopyOnWriteArrayList<>();
            //首个点绑定prev
            if (i == 0) {
                nextPoint.add(list.get(i + 1));
                list.get(i).setNextPoints(nextPoint);
                list.get(i).setPrevPoint(list.get(list.size() - 1));
            }
            //最后一个点绑定第一个点
            else if (i == list.size() - 1) {
                nextPoint.add(list.get(0));
                list.get(i).setNextPoints(nextPoint);
                list.get(i).setPrevPoint(list.get(i - 1));
            }
        }
        return list;
    }

    //返回参考线的点list
    public static CopyOnWriteArrayList<WidgetPoint> getReferencelinePoint(Point oldPoint, Point newPoint) {
        // Same two-point ring as getLinePoint, but the inputs are copied as they are, with no
        // conversion.
        CopyOnWriteArrayList<WidgetPoint> list = new CopyOnWriteArrayList<>();
        //起点
        WidgetPoint firstPoint = new WidgetPoint();
        firstPoint.setX(oldPoint.getX());
        firstPoint.setY(oldPoint.getY());

        WidgetPoint endPoint = new WidgetPoint();
        endPoint.setX(newPoint.getX());
        endPoint.setY(newPoint.getY());
        list.add(firstPoint);
        list.add(endPoint);
        for (int i = 0; i < list.size(); i++) {
            CopyOnWriteArrayList<WidgetPoint> nextPoint = new CopyOnWriteArrayList<>();
            //首个点绑定prev
            if (i == 0) {
                nextPoint.add(list.get(i + 1));
                list.get(i).setNextPoints(nextPoint);
                list.get(i).setPrevPoint(list.get(list.size() - 1));
            }
            //最后一个点绑定第一个点
            else if (i == list.size() - 1) {
                nextPoint.add(list.get(0));
                list.get(i).setNextPoints(nextPoint);
                list.get(i).setPrevPoint(list.get(i - 1));
            }
        }
        return list;
    }

    //根据点来获取形状点（四个点）
    public static CopyOnWriteArrayList<WidgetPoint> getRectanglePoint(float preX, float preY, float nowX, float nowY, float xBias, float yBias) {
        //第一点
        WidgetPoint onePoint = new WidgetPoint();
        // Rectangle corners from a screen-space drag, in the order (pre,pre), (now,pre),
        // (now,now), (pre,now), so they go round the rectangle. Each corner is converted like the
        // ends in getLinePoint, and packagingPointList links them into a ring. The winding follows
        // the drag direction, so dragging up and to the left reverses it.
        Point onePointDis = pointToDistance(new Point(preX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                (preY - yBias) - SmartWheelConfig.getInstance().getCenterY()));
        onePoint.setX(onePointDis.getX());
        onePoint.setY(onePointDis.getY());
        //第二点
        WidgetPoint twoPoint = new WidgetPoint();
        Point twoPointDis = pointToDistance(new Point(nowX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                (preY - yBias) - SmartWheelConfig.getInstance().getCenterY()));
        twoPoint.setX(twoPointDis.getX());
        twoPoint.setY(twoPointDis.getY());
        //第三点
        WidgetPoint threePoint = new WidgetPoint();
        Point threePointDis = pointToDistance(new Point(nowX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                (nowY - yBias) - SmartWheelConfig.getInstance().getCenterY()));
        threePoint.setX(threePointDis.getX());
        threePoint.setY(threePointDis.getY());
        //第四点
        WidgetPoint fourPoint = new WidgetPoint();
        Point fourPointDis = pointToDistance(new Point(preX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                (nowY - yBias) - SmartWheelConfig.getInstance().getCenterY()));
        fourPoint.setX(fourPointDis.getX());
        fourPoint.setY(fourPointDis.getY());
        return packagingPointList(onePoint, twoPoint, threePoint, fourPoint);
    }

    //根据点来获取形状点（四个点）
    public static CopyOnWriteArrayList<WidgetPoint> getPhotoPoint(float preX, float preY, float nowX, float nowY, float xBias, float yBias) {
        //第一点
        WidgetPoint onePoint = new WidgetPoint();
        // Same corner order as getRectanglePoint, but the coordinates are used as given, with no
        // conversion to distance.
        onePoint.setX(preX);
        onePoint.setY(preY);
        //第二点
        WidgetPoint twoPoint = new WidgetPoint();
        twoPoint.setX(nowX);
        twoPoint.setY(preY);
        //第三点
        WidgetPoint threePoint = new WidgetPoint();
        threePoint.setX(nowX);
        threePoint.setY(nowY);
        //第四点
        WidgetPoint fourPoint = new WidgetPoint();
        fourPoint.setX(preX);
        fourPoint.setY(nowY);
        return packagingPointList(onePoint, twoPoint, threePoint, fourPoint);
    }

    //获取设备的点位
    public static CopyOnWriteArrayList<WidgetPoint> getObjectPoint(double length, double height){
        // Rectangle of the given length and height centred on the origin. The corners come in the
        // order top-left, top-right, bottom-right, bottom-left for y growing downwards. Example:
        // length 4 and height 2 give (-2,-1), (2,-1), (2,1), (-2,1).
        CopyOnWriteArrayList<WidgetPoint> widgetPointList;
        WidgetPoint widgetPoint0 = new WidgetPoint();
        widgetPoint0.setX((float) (-length / 2));
        widgetPoint0.setY((float) (-height / 2));

        WidgetPoint widgetPoint1 = new WidgetPoint();
        widgetPoint1.setX((float) (length / 2));
        widgetPoint1.setY((float) (-height / 2));

        WidgetPoint widgetPoint2 = new WidgetPoint();
        widgetPoint2.setX((float) (length / 2));
        widgetPoint2.setY((float) (height / 2));

        WidgetPoint widgetPoint3 = new WidgetPoint();
        widgetPoint3.setX((float) (-length / 2));
        widgetPoint3.setY((float) (height / 2));
        widgetPointList = packagingPointList(widgetPoint0,widgetPoint1,widgetPoint2,widgetPoint3);
        return widgetPointList;
    }

    /**
     * Axis-aligned rectangle from two opposite corners, in the order fp, (sp.x, fp.y), sp, (fp.x,
     * sp.y), linked into a ring by packagingPointList.
     */
    public static CopyOnWriteArrayList<WidgetPoint> getRectanglePoint(Point fp, Point sp){
        CopyOnWriteArrayList<WidgetPoint> widgetPointList;
        WidgetPoint widgetPoint0 = new WidgetPoint();
        widgetPoint0.setX(fp.getX());
        widgetPoint0.setY(fp.getY());
        WidgetPoint widgetPoint1 = new WidgetPoint();
        widgetPoint1.setX(sp.getX());
        widgetPoint1.setY(fp.getY());
        WidgetPoint widgetPoint2 = new WidgetPoint();
        widgetPoint2.setX(sp.getX());
        widgetPoint2.setY(sp.getY());
        WidgetPoint widgetPoint3 = new WidgetPoint();
        widgetPoint3.setX(fp.getX());
        widgetPoint3.setY(sp.getY());
        widgetPointList = packagingPointList(widgetPoint0,widgetPoint1,widgetPoint2,widgetPoint3);

        return widgetPointList;

    }
    /**
     * Links four points into a ring: each next list holds the following point and the last one's
     * holds the first, and prev goes the other way. The point objects themselves are modified and
     * returned in a new list.
     */
    public static CopyOnWriteArrayList<WidgetPoint> packagingPointList(WidgetPoint widgetPoint0,WidgetPoint widgetPoint1,
                                                                       WidgetPoint widgetPoint2, WidgetPoint widgetPoint3){
        CopyOnWriteArrayList<WidgetPoint> widgetPointList = new CopyOnWriteArrayList<>();
        widgetPointList.add(widgetPoint0);widgetPointList.add(widgetPoint1);
        widgetPointList.add(widgetPoint2);widgetPointList.add(widgetPoint3);
        for(int i = 0; i < widgetPointList.size(); i++){
            CopyOnWriteArrayList<WidgetPoint> nextPointList = new CopyOnWriteArrayList<>();
            if(i == 0){
                nextPointList.add(widgetPointList.get(i+1));
                widgetPointList.get(i).setNextPoints(nextPointList);
                widgetPointList.get(i).setPrevPoint(widgetPointList.get(widgetPointList.size()-1));
            }else if(i == widgetPointList.size() - 1){
                nextPointList.add(widgetPointList.get(0));
                widgetPointList.get(i).setNextPoints(nextPointList);
                widgetPointList.get(i).setPrevPoint(widgetPointList.get(i-1));
            }else{
                nextPointList.add(widgetPointList.get(i+1));
                widgetPointList.get(i).setNextPoints(nextPointList);
                widgetPointList.get(i).setPrevPoint(widgetPointList.get(i-1));
            }
        }

        return widgetPointList;
    }

    /**
     * Rotates the given points by Math.PI / 2 about objectPoint, in place on the caller's list,
     * and builds a new axis-aligned box over the rotated bounds. The returned ring holds the four
     * corners min, (max.x, min.y), max and (min.x, max.y). The last corner's next is widgetPoint1,
     * a separate point at the min corner, not the first list element.
     */
    public static CopyOnWriteArrayList<WidgetPoint> packagingPointList(CopyOnWriteArrayList<WidgetPoint> widgetPointList,Point objectPoint){
        CopyOnWriteArrayList<WidgetPoint> rotateWidgets = rotateWidgets(widgetPointList,objectPoint, (float) Math.PI/2);
        Point minPoint = getRectMinPoint(rotateWidgets);
        Point maxPoint = getRectMaxPoint(rotateWidgets);
        WidgetPoint widgetPoint0 = new WidgetPoint(minPoint.getX(),minPoint.getY());
        WidgetPoint widgetPoint1 = new WidgetPoint(minPoint.getX(),minPoint.getY());
        WidgetPoint widgetPoint2 = new WidgetPoint(maxPoint.getX(),minPoint.getY());
        WidgetPoint widgetPoint3 = new WidgetPoint(maxPoint.getX(),maxPoint.getY());
        WidgetPoint widgetPoint4 = new WidgetPoint(minPoint.getX(),maxPoint.getY());

        CopyOnWriteArrayList<WidgetPoint> WidgetPointList = new CopyOnWriteArrayList<WidgetPoint>();
        WidgetPointList.add(widgetPoint0);
        WidgetPointList.add(widgetPoint2);
        WidgetPointList.add(widgetPoint3);
        WidgetPointList.add(widgetPoint4);

        for(int i = 0; i < WidgetPointList.size(); i++){
            CopyOnWriteArrayList<WidgetPoint> nextPointList = new CopyOnWriteArrayList<>();
            if(i == 0){
                nextPointList.add(WidgetPointList.get(i+1));
                WidgetPointList.get(i).setNextPoints(nextPointList);
                WidgetPointList.get(i).setPrevPoint(WidgetPointList.get(WidgetPointList.size()-1));
            }else if(i == WidgetPointList.size() - 1){
                nextPointList.add(widgetPoint1);
                WidgetPointList.get(i).setNextPoints(nextPointList);
                WidgetPointList.get(i).setPrevPoint(WidgetPointList.get(i-1));
            }else{
                nextPointList.add(WidgetPointList.get(i+1));
                WidgetPointList.get(i).setNextPoints(nextPointList);
                WidgetPointList.get(i).setPrevPoint(WidgetPointList.get(i-1));
            }
        }
        return WidgetPointList;
    }

    /**
     * 拖动
     */
    public static void dragSelectView(float downX, float downY, float moveX, float moveY,boolean islimit) {
        // Moves every selected widget by (moveX, moveY) scaled with POINT_DISTANCE. Points,
        // centre, reference anchor and anchor JSON all get the same offset, the select menu moves
        // with them, and each widget is written back at its selectIndex. When islimit is true a
        // background model must be present, because its length and height are read.
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        Point minMovePoint = new Point();
        Point maxMovePoint = new Point();
        // moveDistancePoint adds the scaled move to a new zero Point, so movePoint is just (moveX,
        // moveY) * POINT_DISTANCE.
        Point movePoint = moveDistancePoint(new Point(), moveX, moveY);
        float bitmap_x = 0;
        float bitmap_y = 0;
        if (islimit){
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            float length = (float) drawingBackgroundImageModel.getLength();
            float height = (float) drawingBackgroundImageModel.getHeight();
            bitmap_x = drawingBackgroundImageModel.getCenter_x();
            bitmap_y = drawingBackgroundImageModel.getCenter_y();
            minMovePoint = new Point(-length / 2, -height / 2);
            maxMovePoint = new Point(length / 2, height / 2);
        }
        List<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {
            WidgetModel dragWidget = selectWidgetModel.getWidgetModel();
            // Points come from getWidgetPoints and pointsData is rewritten from them, which keeps
            // the two representations in step.
            CopyOnWriteArrayList<WidgetPoint> widgetPointList = dragWidget.getWidgetPoints();
            Point minPoint = getRectMinPoint(widgetPointList);
            Point maxPoint = getRectMaxPoint(widgetPointList);
            float redix_x = minPoint.getX() + movePoint.getX();
            float redix_y = minPoint.getY() + movePoint.getY();
            float redix_max_x = maxPoint.getX() + movePoint.getX();
            float redix_max_y = maxPoint.getY() + movePoint.getY();

            for (WidgetPoint widgetPoint : widgetPointList) {
                widgetPoint.setX(widgetPoint.getX() + movePoint.getX());
                widgetPoint.setY(widgetPoint.getY() + movePoint.getY());
            }
            dragWidget.setPointsData(serialize(widgetPointList));
            dragWidget.setCenter_x(dragWidget.getCenter_x() + movePoint.getX());
            dragWidget.setCenter_y(dragWidget.getCenter_y() + movePoint.getY());
            dragWidget.setReference_anchor_x(dragWidget.getReference_anchor_x() + movePoint.getX());
            dragWidget.setReference_anchor_y(dragWidget.getReference_anchor_y() + movePoint.getY());
            //更改关联点
            if (StrUtil.isNotBlank(dragWidget.getAnchorsJson())){
                String anchorsJson = dragWidget.getAnchorsJson();
                CopyOnWriteArrayList<Point> widgetAnchors = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
                for(int j = 0;j < widgetAnchors.size() ; j ++){
                    Point point = widgetAnchors.get(j);
                    point.setX(point.getX() + movePoint.getX());
                    point.setY(point.getY() + movePoint.getY());
                    widgetAnchors.set(j,point);
                }
                dragWidget.setAnchorsJson(JSON.toJSONString(widgetAnchors));
            }
            // The select menu is moved once for each selected widget, always by the same offset.
            SmartWheelConfig.getInstance().getView().moveSelectMenu(movePoint);
            widgetModels.set(selectWidgetModel.getSelectIndex(), dragWidget);
            SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
        }
    }

    /**
     * 拖动
     */
    public static void dragSelectView(WidgetModel dragWidget, float downX, float downY, float moveX, float moveY,boolean islimit) {
        // Single-widget form. It reads pointsData instead of getWidgetPoints, applies the
        // POINT_DISTANCE-scaled move and updates centre, reference anchor and anchors. It does not
        // touch the shared widget list or the select menu, so the caller must store the widget.
        // When islimit is true a background model must be present.
        Point minMovePoint = new Point();
        Point maxMovePoint = new Point();
        float bitmap_x = 0;
        float bitmap_y = 0;
        if (islimit){
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            float length = (float) drawingBackgroundImageModel.getLength();
            float height = (float) drawingBackgroundImageModel.getHeight();
            bitmap_x = drawingBackgroundImageModel.getCenter_x();
            bitmap_y = drawingBackgroundImageModel.getCenter_y();
            minMovePoint = new Point(-length / 2, -height / 2);
            maxMovePoint = new Point(length / 2, height / 2);
        }
            CopyOnWriteArrayList<WidgetPoint> widgetPointList = DrawUtils.deserialization(dragWidget.getPointsData(), WidgetPoint.class);
            Point minPoint = getRectMinPoint(widgetPointList);
            Point maxPoint = getRectMaxPoint(widgetPointList);
            Point movePoint = moveDistancePoint(new Point(), moveX, moveY);

            float redix_x = minPoint.getX() + movePoint.getX();
            float redix_y = minPoint.getY() + movePoint.getY();
            float redix_max_x = maxPoint.getX()  + movePoint.getX();
            float redix_max_y = maxPoint.getY()  + movePoint.getY();

            for (WidgetPoint widgetPoint : widgetPointList) {
                widgetPoint.setX(widgetPoint.getX() + movePoint.getX());
                widgetPoint.setY(widgetPoint.getY() + movePoint.getY());
            }
            dragWidget.setPointsData(serialize(widgetPointList));
            dragWidget.setCenter_x(dragWidget.getCenter_x() + movePoint.getX());
            dragWidget.setCenter_y(dragWidget.getCenter_y() + movePoint.getY());
            dragWidget.setReference_anchor_x(dragWidget.getReference_anchor_x() + movePoint.getX());
            dragWidget.setReference_anchor_y(dragWidget.getReference_anchor_y() + movePoint.getY());
            if (StrUtil.isNotBlank(dragWidget.getAnchorsJson())){
                String anchorsJson = dragWidget.getAnchorsJson();
                CopyOnWriteArrayList<Point> widgetAnchors = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
                for(int j = 0;j < widgetAnchors.size() ; j ++){
                    Point point = widgetAnchors.get(j);
                    point.setX(point.getX() + movePoint.getX());
                    point.setY(point.getY() + movePoint.getY());
                    widgetAnchors.set(j,point);
                }
                dragWidget.setAnchorsJson(JSON.toJSONString(widgetAnchors));
            }
    }
    /**
     * 设备缩放
     */
    public static void scaleSelectView(WidgetModel dragWidget, float scale) {
        // Each point is replaced by MathUtils.pointMoveDistance(centre, point, scale), where the
        // centre is the midpoint of the bounding box. The same is applied to the reference anchor
        // and to each anchor. Only the getWidgetPoints list is changed; pointsData is not
        // rewritten here.
        CopyOnWriteArrayList<WidgetPoint> widgetPointList = dragWidget.getWidgetPoints();
        Point miPoint = getRectMinPoint(widgetPointList);
        Point maxPoint = getRectMaxPoint(widgetPointList);
        Point rotatePoint = new Point((miPoint.getX()+maxPoint.getX())/2,(miPoint.getY()+maxPoint.getY())/2);
        // 遍历所有的矩形的点
        for(int i = 0;i < widgetPointList.size();i ++){
            //类型为2时第一个点不进行缩放
            if(i == 0 && dragWidget.getWidget_type() == Constans.WIDGET_LINE){
                // For WIDGET_LINE the first point stays fixed, so only the other end is moved
                // relative to the centre.
                continue;
            }
            WidgetPoint widgetPoint = widgetPointList.get(i);
            Point point = MathUtils.pointMoveDistance(rotatePoint,widgetPoint,scale);
            widgetPoint.setX(point.getX());
            widgetPoint.setY(point.getY());
        }
        // 更新设备关联点
        Point point = MathUtils.pointMoveDistance(rotatePoint,new Point(dragWidget.getReference_anchor_x(),dragWidget.getReference_anchor_y()),scale);
        dragWidget.setReference_anchor_x(point.getX());
        dragWidget.setReference_anchor_y(point.getY());
        if(StrUtil.isNotBlank(dragWidget.getAnchorsJson())){
            String anchorsJson = dragWidget.getAnchorsJson();
            CopyOnWriteArrayList<Point> widgetAnchors = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
            for(int i = 0;i < widgetAnchors.size() ; i ++) {
                Point movePoint = widgetAnchors.get(i);
                Point anchorPoint = MathUtils.pointMoveDistance(rotatePoint, movePoint, scale);
                movePoint.setX(anchorPoint.getX());
                movePoint.setY(anchorPoint.getY());
                widgetAnchors.set(i,movePoint);
            }
            dragWidget.setAnchorsJson(JSON.toJSONString(widgetAnchors));
        }
    }

    /**
     * 拖动
     */
    public static void arDragSelectView(WidgetModel dragWidget, float downX, float downY, float moveX, float moveY,boolean islimit) {
        // Moves one widget by a raw (moveX, moveY), with no POINT_DISTANCE scaling. When islimit
        // is true and a background exists, the move is clamped against the background rectangle
        // (centre ± length/2, centre ± height/2). Both getWidgetPoints and pointsData are updated,
        // along with centre, reference anchor and anchors.
        Point minMovePoint = new Point();
        Point maxMovePoint = new Point();
        float bitmap_x = 0;
        float bitmap_y = 0;
        float maxX = 0;
        float maxY = 0;
        float minX = 0;
        float minY = 0;
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        if (islimit && drawingBackgroundImageModel != null){
            float length = (float) drawingBackgroundImageModel.getLength();
            float height = (float) drawingBackgroundImageModel.getHeight();
            bitmap_x = drawingBackgroundImageModel.getCenter_x();
            bitmap_y = drawingBackgroundImageModel.getCenter_y();
            minMovePoint = new Point(-length / 2, -height / 2);
            maxMovePoint = new Point(length / 2, height / 2);
            maxX = maxMovePoint.getX();
            maxY = maxMovePoint.getY();
            minX = minMovePoint.getX();
            minY = minMovePoint.getY();
        }

        CopyOnWriteArrayList<WidgetPoint> widgetPointList = DrawUtils.deserialization(dragWidget.getPointsData(), WidgetPoint.class);
        Point minPoint = getRectMinPoint(widgetPointList);
        Point maxPoint = getRectMaxPoint(widgetPointList);
        Point movePoint = new Point(moveX,moveY);


        // These projected edges are computed once from the requested move; each clamp test below
        // uses them, not the move as adjusted by an earlier test.
        float redix_x = minPoint.getX() + movePoint.getX();
        float redix_y = minPoint.getY() + movePoint.getY();
        float redix_max_x = maxPoint.getX()  + movePoint.getX();
        float redix_max_y = maxPoint.getY()  + movePoint.getY();

        // 限制在背景图范围内: a move past an edge is cut short so that the edge lands on it
        if (islimit){
            // Example: background centre 0 and length 10, so minX is -5; a box min of 2 and a move
            // of -9 give redix_x -7. Since -7 <= -5, the move becomes -9 + (-5 - (-7)) = -7, which
            // puts the left edge exactly at -5.
            if (redix_x - bitmap_x <= minX) {
                movePoint.setX(movePoint.getX() + minX-(redix_x - bitmap_x));
            }
            if (redix_y - bitmap_y <= minY) {
                movePoint.setY(movePoint.getY() + minY-(redix_y - bitmap_y));
            }
            if (redix_max_x - bitmap_x >= maxX) {
                movePoint.setX(movePoint.getX() + maxX-(redix_max_x - bitmap_x));
            }
            if (redix_max_y - bitmap_y >= maxY) {
                movePoint.setY(movePoint.getY() + maxY-(redix_max_y - bitmap_y));
            }
            for (WidgetPoint widgetPoint : widgetPointList) {
                widgetPoint.setX(widgetPoint.getX() + movePoint.getX());
                widgetPoint.setY(widgetPoint.getY() + movePoint.getY());
            }
        }else{
            for (WidgetPoint widgetPoint : widgetPointList) {
                widgetPoint.setX(widgetPoint.getX() + movePoint.getX());
                widgetPoint.setY(widgetPoint.getY() + movePoint.getY());
            }
        }
        // Both the in-memory points and the serialized copy are refreshed, so later readers of
        // either see the move.
        dragWidget.setWidgetPoints(widgetPointList);
        dragWidget.setPointsData(serialize(widgetPointList));
        dragWidget.setCenter_x(dragWidget.getCenter_x() + movePoint.getX());
        dragWidget.setCenter_y(dragWidget.getCenter_y() + movePoint.getY());
        dragWidget.setReference_anchor_x(dragWidget.getReference_anchor_x() + movePoint.getX());
        dragWidget.setReference_anchor_y(dragWidget.getReference_anchor_y() + movePoint.getY());
        //更改关联点
        if(StrUtil.isNotBlank(dragWidget.getAnchorsJson())){
            String anchorsJson = dragWidget.getAnchorsJson();
            CopyOnWriteArrayList<Point> widgetAnchors = new CopyOnWriteArrayList<Point>(JSON.parseArray(anchorsJson, Point.class));
            for(int j = 0;j < widgetAnchors.size() ; j ++){
                Point point = widgetAnchors.get(j);
                point.setX(point.getX() + movePoint.getX());
                point.setY(point.getY() + movePoint.getY());
                widgetAnchors.set(j,point);
            }
            dragWidget.setAnchorsJson(JSON.toJSONString(widgetAnchors));
        }

    }
    /**
     * 复制选中设备
     */
    public static void duplcateTheSelect(int moveIndex) {
        // Copies each selected widget shifted diagonally. x = POINT_DISTANCE * moveIndex * -80,
        // and every coordinate has x subtracted. Example: moveIndex 2 subtracts -160 *
        // POINT_DISTANCE, moving the copy 160 * POINT_DISTANCE along both axes. The copies are
        // appended to the shared list, and the save and view-update notifications follow. Nothing
        // happens when hasSelectGraph reports no selection.
        DrawingBackgroundImageModel background = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        // moveIndex 1 sets lastIndex to 1 before anything else, even when nothing is selected.
        if (moveIndex == 1) setLastIndex(1);

       if( SmartWheelConfig.getInstance().hasSelectGraph()){
        List<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {
           WidgetModel mapWidget = selectWidgetModel.getWidgetModel();
           CopyOnWriteArrayList<WidgetPoint> widgetPointList = deserialization(mapWidget.getPointsData(), WidgetPoint.class);
           Point maxPoint = getRectMaxPoint(widgetPointList);
           float distance = moveIndex * -80;
           float x = Constans.POINT_DISTANCE * distance;
           float y = distance * Constans.POINT_DISTANCE;

           if(background == null || background.getImage() == null){
               setLastIndex(moveIndex);
           }else{
               // Tests the copied max corner, maxPoint - x, relative to the background centre
               // against half the length and half the height. When it would leave that range, the
               // offset falls back to a single step of 80 and lastIndex is not updated.
               if(maxPoint.getX() - background.getCenter_x() - x < (background.getLength()/2) && maxPoint.getY() - background.getCenter_y() - y < (background.getHeight()/2)){
                setLastIndex(moveIndex);
               }else{
                   x = Constans.POINT_DISTANCE * -80.0F;
                   y = -80.0F * Constans.POINT_DISTANCE;
               }
           }

             //矩形设备点
           for (Point point : widgetPointList) {
            point.setX(point.getX()-x);
            point.setY(point.getY()-y);
            }
            // A new WidgetModel, not a clone, so only the fields set below carry over. Rotation,
            // colours, name and layer index are not copied.
            WidgetModel widgetModel = new WidgetModel();
            widgetModel.setId(UUID.randomUUID().toString());
            widgetModel.setDrawing_id(SmartWheelConfig.getInstance().getDrawingId());
            widgetModel.setSelected(false);
            widgetModel.setWidget_type(mapWidget.getWidget_type());
            widgetModel.setCollected(false);
            widgetModel.setBackground_bitmap(mapWidget.getBackground_bitmap());
            widgetModel.setBack_foreground_bitmap(mapWidget.getBack_foreground_bitmap());
            widgetModel.setBack_foreground_image(mapWidget.getBack_foreground_image());
            widgetModel.setBackground_image(mapWidget.getBackground_image());
            widgetModel.setCenter_x(mapWidget.getCenter_x() - x);
            widgetModel.setCenter_y(mapWidget.getCenter_y() - y);
            widgetModel.setReference_anchor_x(mapWidget.getReference_anchor_x() - x);
            widgetModel.setReference_anchor_y(mapWidget.getReference_anchor_y() - y);
            if (StrUtil.isNotBlank(mapWidget.getAnchorsJson())){
                String anchorsJson = mapWidget.getAnchorsJson();
                CopyOnWriteArrayList<Point> widgetAnchors = new CopyOnWriteArrayList<Point>(JSON.parseArray(anchorsJson, Point.class));
                List<Point> list_anchor = new ArrayList<>();
                for(int j = 0;j < widgetAnchors.size() ; j ++){
                    Point point = widgetAnchors.get(j);
                    point.setX(point.getX() - x);
                    point.setY(point.getY() - y);
                    list_anchor.add(j,point);
                }
                widgetModel.setAnchorsJson(JSON.toJSONString(list_anchor));
            }
            widgetModel.setBold(mapWidget.isBold());
            widgetModel.setReferenceIndex(9);
            widgetModel.setDrIndex(4);
            widgetModel.setSaved(false);
            widgetModel.setValid(true);
            // The shifted points are stored on the copy. They are the objects deserialized from
            // the source, so the source's own pointsData bytes are not affected.
            byte[] bytes = serialize(widgetPointList);
               widgetModel.setPointsData(bytes);
               CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
               widgetModels.add(widgetModel);
               SmartWheelConfig.getInstance().setWidgetModels(widgetModels);

        }
           Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
           Messenger.getDefault().sendNoMsg("UPDATE_VIEW");
       }
    }

    /**
     * Pans the scene by (dx, dy) in model units. A widget moves when it is locked and valid, or
     * always when isUnlock is true. A note moves only if it is bound to a track whose path is
     * locked, or when isUnlock is true; unbound notes never move. For marks and paths, each inner
     * list stops at its first unlocked item unless isUnlock, so only a leading run of locked items
     * moves.
     */
    public static void dragAll(float dx, float dy, boolean isUnlock) {
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            if ((widgetModel.isLock() && widgetModel.getValid()) || isUnlock) {
                // Points come from pointsData and are written back to both pointsData and the
                // in-memory list.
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
            if (!StrUtil.isBlank(noteModel.getBond_track_id())) {
                boolean isLock = false;
                // The break only leaves the current path list. Later lists are still scanned, so a
                // match in a later list overrides the lock value found in an earlier one.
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
                if (!wheelPathModel.isLock() && !isUnlock) {
                    break;
                }
                // The in-memory points are shifted in place and point_data is reserialized from
                // them, which keeps both forms in step.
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
     * Scales x about Constans.OFF_CENTER_X by 1 / zoomeRate: ret = (x - c) / rate + c. Example
     * with c = 100: x 300 and rate 2 give 200 / 2 + 100 = 200.
     */
    public static float scaleToXDisPoint(float x, float zoomeRate) {
        float ret;
        ret = (x - Constans.OFF_CENTER_X) / zoomeRate + Constans.OFF_CENTER_X;
        return ret;
    }

    /**
     * Y counterpart of scaleToXDisPoint, about Constans.OFF_CENTER_Y.
     */
    public static float scaleToYDisPoint(float y, float zoomeRate) {
        float ret;
        ret = (y - Constans.OFF_CENTER_Y) / zoomeRate + Constans.OFF_CENTER_Y;
        return ret;
    }

    /**
     * Rescales the scene about OFF_CENTER with scaleToXDisPoint and scaleToYDisPoint. The widget
     * rule is the opposite of dragAll: unlocked valid widgets are scaled and locked ones stay.
     * Every note is scaled. Mark and path lists stop at their first locked item, so only a leading
     * run of unlocked items is scaled.
     */
    public static void scaleAll(float zoomeRate) {
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            if (!widgetModel.isLock() && widgetModel.getValid()) {
                // getWidgetPoints is the source here, and pointsData is then rewritten from it.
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
                if (markModel.isLock()) break;
                markModel.setX(scaleToXDisPoint(markModel.getX(), zoomeRate));
                markModel.setY(scaleToYDisPoint(markModel.getY(), zoomeRate));
                list.set(i, markModel);
            }
        }
        for (CopyOnWriteArrayList list : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            for (int i = 0; i < list.size(); i++) {
                WheelPathModel wheelPathModel = (WheelPathModel) list.get(i);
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

    /**
     * Moves every mark and wheel path in track group index by (x, y) * POINT_DISTANCE, ignoring
     * lock flags. Path points are read from point_data and written back there;
     * getStWheelCommonPoints is not read or updated. index must exist in both getTotalMarks and
     * getTotalWheelPaths.
     */
    public static void dragPath(float x, float y, int index) {
        float dx = x * Constans.POINT_DISTANCE;
        float dy = y * Constans.POINT_DISTANCE;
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
     * Like dragPath, but the marks are only touched when index exists in getTotalMarks, and
     * geographic positions move too. The paths have no such size check, so index must exist in
     * getTotalWheelPaths. Here the paths' in-memory point lists are edited and then both they and
     * point_data are refreshed.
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

                // Only marks with both latitude and longitude non-zero get a new geographic
                // position, from DeviceUtil.calculateNewPosition with the move length and a
                // bearing of acos(-dy / distance) in degrees. Example: a move of (0, -10) gives
                // acos(1) = 0 degrees, and (0, 10) gives 180.
                if (markModel.getLongitude() != 0 && markModel.getLatitude() != 0) {
                    //计算移动的距离
                    double distance = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
                    //计算移动的角度
                    double radians = Math.acos(-dy / distance);
                    // 将弧度转换为角度
                    double degrees = radians * 180 / Math.PI;
                    degrees = Math.toDegrees(radians);
                    double[] endCoordinates = DeviceUtil.calculateNewPosition(markModel.getLatitude(), markModel.getLongitude(), distance, degrees);
                    // calculateNewPosition returns latitude first and longitude second.
                    markModel.setLongitude(endCoordinates[1]);
                    markModel.setLatitude(endCoordinates[0]);
                }
            }
        }
        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);

        for (int i = 0; i < wheelPathModels.size(); i++) {
            WheelPathModel wheelPathModel = wheelPathModels.get(i);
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


    /**
     * Shifts every note by (x, y) exactly as given, with no unit conversion and no lock check.
     */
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
     * Moves every widget by (x, y): the first point directly and its descendants through
     * recursionDrag with (-x, -y), because that method subtracts. The walk is bounded by
     * recursionDepth. Centre, reference anchor and anchors move by the same amount. Widgets whose
     * points do not deserialize are skipped.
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
     * Moves every stored point of one widget by (x, y) directly, without following links, together
     * with centre, reference anchor and anchors. A null widget or an empty point list leaves
     * everything unchanged. The shared list is not updated here.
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
        CopyOnWriteArrayList<WidgetModel> referenceWidgetModels = new CopyOnWriteArrayList<>();
        for (WidgetModel item : SmartWheelConfig.getInstance().getWidgetModels()) {
            if (item.getWidget_type() == Constans.WIDGET_REFERENCE) {
                referenceWidgetModels.add(item);
            }
        }
        return referenceWidgetModels;
    }

    /**
     * 判断点是否在这四个点的内部
     */
    public static boolean isWithinTheScopeOf(float px, float py, Point topLeft, Point topRight, Point bottomRight, Point bottomLeft) {

        // Requires px to lie between both left and both right x values and py between both top and
        // both bottom y values. For a rotated quad the accepted area is therefore the inner
        // axis-aligned box. Any null corner gives false.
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
     * Inclusive on all four edges, unlike Rect.contains, which excludes the right and bottom
     * edges. A null rect gives false.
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
     * Tests whether point lies in the square of side 80 (±40) around myPoint, edges included.
     * Example: myPoint (100,100) accepts (140,60) but not (141,100).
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
     * Inclusive bounding-box test. The two corners must already be ordered, with the smaller x and
     * y in topLeft; reversed corners accept nothing.
     */
    public static boolean isWithinTheScopeOf(float px, float py, Point topLeft, Point bottomRight) {
        if (topLeft == null || bottomRight == null) {
            return false;
        }

        // Check if the point (px, py) is within the bounding box defined by the top-left and bottom-right points
        return px >= topLeft.getX() && py >= topLeft.getY() && px <= bottomRight.getX() && py <= bottomRight.getY();
    }

    /**
     * Strict version of the same test: a point exactly on an edge counts as outside.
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

        // Returns the screen-space bounding box [min, max] of all widget points, notes and wheel
        // path points, each mapped by zoomPoints at the current zoom and the given scroll. Returns
        // null when no point at all was found.
        float smallestMinX = Float.MAX_VALUE;
        float smallestMinY = Float.MAX_VALUE;
        float biggestMaxX = -Float.MAX_VALUE;
        float biggestMaxY = -Float.MAX_VALUE;
        for (WidgetModel itemWidgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
            CopyOnWriteArrayList<WidgetPoint> jsonToObject = deserialization(itemWidgetModel.getPointsData(), WidgetPoint.class);
            for (WidgetPoint item : jsonToObject) {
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

        for (WheelPathModel item : SmartWheelConfig.getInstance().getWheelPathModels()) {
            CopyOnWriteArrayList<STWheelCommonPoint> jsonToObject = deserialization(item.getPoint_data(), STWheelCommonPoint.class);
            for (STWheelCommonPoint stPoint : jsonToObject) {
                // Points whose isOut is 2 are left out of the bounds.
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
        if (biggestMaxX == -Float.MAX_VALUE && smallestMinX == Float.MAX_VALUE && biggestMaxX == -Float.MAX_VALUE && smallestMinY == Float.MAX_VALUE) {
            return null;
        }
        List<Point> points = new ArrayList<>();
        Point point = new Point(biggestMaxX, biggestMaxY);
        points.add(0, new Point(smallestMinX, smallestMinY));
        points.add(1, point);
        return points;
    }

    /**
     * 获取控件的边界大小
     */
    public static List<Point> getMinObjectSize(SmartWheelRenderView smartWheelRenderView, float xScrolled, float yScrolled, boolean isRealSize) {
        // Bounding box of widget points only. When isRealSize is true the stored coordinates are
        // used directly; when false they are mapped to screen with zoomPoints. Returns null when
        // there are no points.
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
        if (biggestMaxX == -Float.MAX_VALUE && smallestMinX == Float.MAX_VALUE && biggestMaxX == -Float.MAX_VALUE && smallestMinY == Float.MAX_VALUE) {
            return null;
        }

        List<Point> points = new ArrayList<>();
        Point point = new Point(biggestMaxX, biggestMaxY);
        points.add(0, new Point(smallestMinX, smallestMinY));
        points.add(1, point);
        return points;
    }

    /**
     * 获取音键的 Size
     *
     * @param targetView 视图
     * @return 最小点与最大点集合, 没有音键时返回 null
     */
    public static List<Point> getMinNoteSize(SmartWheelRenderView targetView, float offsetX, float offsetY, boolean isPhysicsSize) {
        // When isPhysicsSize is true the stored note coordinates are used; when false they are
        // mapped to screen with zoomPoints. Null is returned only when every bound is untouched,
        // which in practice means an empty note list.
        List<Point> points = new ArrayList<>();
        float x = 0;
        float y = 0;
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        List<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
        Point summaryPoint;
        Point sortPoint;
        for (NoteModel object : noteModels) {
            x = object.getX();
            y = object.getY();
            sortPoint = new Point(x, y);
            if (!isPhysicsSize) {
                sortPoint = zoomPoints(sortPoint, SmartWheelConfig.getInstance().getZoomeRate(), offsetX, offsetY, targetView);
            }
            //找到四条边得坐标
            if (sortPoint.getX() < minX) minX = sortPoint.getX();
            if (sortPoint.getY() < minY) minY = sortPoint.getY();
            if (sortPoint.getX() > maxX) maxX = sortPoint.getX();
            if (sortPoint.getY() > maxY) maxY = sortPoint.getY();

        }
        if (maxX != -Float.MAX_VALUE || minX != Float.MAX_VALUE || maxX != -Float.MAX_VALUE || minY != Float.MAX_VALUE) {
            summaryPoint = new Point(maxX, maxY);
            //最小点
            points.add(0, new Point(minX, minY));
            //最大点
            points.add(1, summaryPoint);
            return points;
        } else {
            return null;
        }
    }

    /**
     * 在 Blocks 之间 辅助线 矩形框 吸附
     *
     * @param firstPoint      1点
     * @param endPoint        2点
     * @param referenceStart1 参考线 1点
     * @param referenceEnd1   参考线 2点
     * @return 吸附矩形, 参考线与线段不重叠时返回 null
     */
    public static Rect absorbRect(Point firstPoint, Point endPoint, Point referenceStart1, Point referenceEnd1) {
        // An empty Rect is returned when the segment is neither vertical nor horizontal, because
        // neither branch assigns one. The int casts truncate fractional pixels.
        Rect rect = new Rect();
        // 与Y 轴平行
        if (firstPoint.getX() - endPoint.getX() == 0) {
            // Vertical segment case. It returns null when both reference ends lie strictly above,
            // or strictly below, the segment.
            if ((referenceStart1.getY() < firstPoint.getY() && referenceStart1.getY() < endPoint.getY()
                    && referenceEnd1.getY() < firstPoint.getY() && referenceEnd1.getY() < endPoint.getY()) ||
                    (referenceStart1.getY() > firstPoint.getY() && referenceStart1.getY() > endPoint.getY()
                            && referenceEnd1.getY() > firstPoint.getY() && referenceEnd1.getY() > endPoint.getY())
            ) {
                return null;
            }
            float distanceY = Math.abs(firstPoint.getY() - endPoint.getY());
            float distanceY1 = Math.abs(referenceStart1.getY() - referenceEnd1.getY());
            // The rectangle spans from the segment's x to the reference's x over the shorter of
            // the two y ranges. Example: segment x 0, y 0..100 and reference x 30, y 20..50. The
            // reference is shorter, so the result is (0,20)-(30,50).
            if (distanceY > distanceY1) {
                // 吸附 较短参考线
                if (referenceStart1.getY() > referenceEnd1.getY()) {
                    rect = new Rect((int) firstPoint.getX(), (int) referenceEnd1.getY(), (int) referenceStart1.getX(), (int) referenceStart1.getY());
                } else {
                    rect = new Rect((int) firstPoint.getX(), (int) referenceStart1.getY(), (int) referenceEnd1.getX(), (int) referenceEnd1.getY());
                }
            } else {
                if (firstPoint.getY() > endPoint.getY()) {
                    rect = new Rect((int) referenceStart1.getX(), (int) endPoint.getY(), (int) firstPoint.getX(), (int) firstPoint.getY());
                } else {
                    rect = new Rect((int) referenceStart1.getX(), (int) firstPoint.getY(), (int) endPoint.getX(), (int) endPoint.getY());
                }
            }
        }
        // 与x轴平行
        if (firstPoint.getY() - endPoint.getY() == 0) {
            // Horizontal case, the same logic on x. Both checks run in turn, so a zero-length
            // segment passes through both and the horizontal result wins unless it returns null.
            if ((referenceStart1.getX() < firstPoint.getX() && referenceStart1.getX() < endPoint.getX()
                    && referenceEnd1.getX() < firstPoint.getX() && referenceEnd1.getX() < endPoint.getX()) ||
                    (referenceStart1.getX() > firstPoint.getX() && referenceStart1.getX() > endPoint.getX()
                            && referenceEnd1.getX() > firstPoint.getX() && referenceEnd1.getX() > endPoint.getX())
            ) {
                return null;
            }
            float distanceX = Math.abs(firstPoint.getX() - endPoint.getX());
            float distanceX1 = Math.abs(referenceStart1.getX() - referenceEnd1.getX());
            if (distanceX > distanceX1) {
                // 吸附 较短参考线
                if (referenceStart1.getX() > referenceEnd1.getX()) {
                    rect = new Rect((int) referenceEnd1.getX(), (int) firstPoint.getY(), (int) referenceStart1.getX(), (int) referenceStart1.getY());
                } else {
                    rect = new Rect((int) referenceStart1.getX(), (int) firstPoint.getY(), (int) referenceEnd1.getX(), (int) referenceEnd1.getY());
                }
            } else {
                if (firstPoint.getX() > endPoint.getX()) {
                    rect = new Rect((int) endPoint.getX(), (int) referenceStart1.getY(), (int) firstPoint.getX(), (int) firstPoint.getY());
                } else {
                    rect = new Rect((int) firstPoint.getX(), (int) referenceStart1.getY(), (int) endPoint.getX(), (int) endPoint.getY());
                }
            }
        }
        return rect;
    }


    /**
     * 获取拖拽时参考线点
     *
     * @param firstPoint      点坐标
     * @param dragStartLeft   DragStart 点左方向限制点
     * @param dragEndRight    DragEnd 点右方向限制点
     * @param targetView      视图
     * @return 水平方向与垂直方向 最近的吸附点
     */
    public static CopyOnWriteArrayList<Point> getDrPoints(Point firstPoint, int xAis, View targetView, Point dragStartLeft, Point dragEndRight, float offsetX, float offsetY) {
        //封装返回 Points
        CopyOnWriteArrayList<Point> points = new CopyOnWriteArrayList<>();
        // lastPlaceHV[0]  -> 水平 滑动
        // lastPlaceHV[1]  -> 垂直 滑动
        CopyOnWriteArrayList<Point> lastPlaceHV[] = new CopyOnWriteArrayList[]{
                new CopyOnWriteArrayList<>(),
                new CopyOnWriteArrayList<>()
        };
        // Collects snap candidates from every reference line for a point in screen space. Vertical
        // lines go into lastPlaceHV[0] as points on the same row, and horizontal lines into
        // lastPlaceHV[1] as points on the same column. The nearest of each list is returned, the x
        // target first and then the y target, so the result has 0 to 2 points. Callers that read
        // index 1 need both lists filled.
        CopyOnWriteArrayList<WidgetModel> widgetModels = getReferenceWidgetModels();
        for (WidgetModel wi : widgetModels) {
            CopyOnWriteArrayList<WidgetPoint> rectPoints = deserialization(wi.getPointsData(), WidgetPoint.class);
            Point start = getRectMinPoint(rectPoints);
            Point end = getRectMaxPoint(rectPoints);
            // 计算实际的 Draw 坐标对比 Draw 坐标
            start = distanceToPoint(start, offsetX, offsetY);
            // Bounds are converted with distanceToPoint using the caller's pan offsets, so the
            // comparisons below are in screen pixels.
            end = distanceToPoint(end, offsetX, offsetY);
            // 点是否在 X 范围内
            boolean isInPlaceX = firstPoint.getX() >= start.getX() && firstPoint.getX() <= end.getX();
            // 点是否在 Y 范围内
            boolean isInPlaceY = firstPoint.getY() >= start.getY() && firstPoint.getY() <= end.getY();
            // 垂直线
            boolean isParallelX = Math.abs(start.getX() - end.getX()) <= 0.1;
            // 水平线
            boolean isParallelY = Math.abs(start.getY() - end.getY()) <= 0.1;
            // xAis selects the quadrant searched, with screen y growing down. 1 means left and
            // below, 2 left and above, 3 right and above, 4 right and below. The fallback limit
            // points follow the same pairing.
            switch (xAis) {
                case 1:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        // The fallback fires only while the list is still empty, so it is added at
                        // most once. Real hits from later lines are appended beside it, and the
                        // nearest-selection below chooses between them.
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;
                case 2:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                case 3:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                case 4:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;
            }


        }
        //判断 不可跨越 方向 禁止能拖拽的范围
        switch (xAis) {
            // Repeats the same fallbacks after the loop, for the case where no reference line
            // existed at all.
            case 1:
                // x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
            case 2:
                // x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 3:
                // x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 4:
                // x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
        }
        //筛选 X轴 列表对象
        int index = 0;
        int xIndex = -1, yIndex = -1;
        //临时存储包装 X 轴 Float
        float xClearPackage = Float.MAX_VALUE, yClearPackage = Float.MAX_VALUE;
        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[0])) {
            for (; index < lastPlaceHV[0].size(); index++) {
                Point xPoint = lastPlaceHV[0].get(index);
                // Strict < keeps the first of several equally near candidates.
                if (Math.abs(firstPoint.getX() - xPoint.getX()) < xClearPackage) {
                    xClearPackage = Math.abs(firstPoint.getX() - xPoint.getX());
                    xIndex = index;
                }
            }
            // xIndex is valid here because a non-empty list always sets it on the first element.
            points.add(lastPlaceHV[0].get(xIndex));
        }
        //筛选 Y轴 列表对象
        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[1])) {
            for (index = 0; index < lastPlaceHV[1].size(); index++) {
                Point yPoint = lastPlaceHV[1].get(index);
                if (Math.abs(firstPoint.getY() - yPoint.getY()) < yClearPackage) {
                    yClearPackage = Math.abs(firstPoint.getY() - yPoint.getY());
                    yIndex = index;
                }
            }
            points.add(lastPlaceHV[1].get(yIndex));

        }
        return points;
    }

    /**
     * 获取拖拽时参考线点
     *
     * @param firstPoint      点坐标
     * @param dragStartLeft   DragStart 点左方向限制点
     * @param dragEndRight    DragEnd 点右方向限制点
     * @return 水平方向与垂直方向 最近的吸附点
     */
    public static CopyOnWriteArrayList<Point> getDrPoints(Point firstPoint, int xAis, Point dragStartLeft, Point dragEndRight) {
        //封装返回 Points
        CopyOnWriteArrayList<Point> points = new CopyOnWriteArrayList<>();
        // lastPlaceHV[0]  -> 水平 滑动
        // lastPlaceHV[1]  -> 垂直 滑动
        CopyOnWriteArrayList<Point> lastPlaceHV[] = new CopyOnWriteArrayList[]{
                new CopyOnWriteArrayList<>(),
                new CopyOnWriteArrayList<>()
        };
        // Same search as the screen form, but in stored coordinates. Reference bounds are not
        // converted, and a line counts as vertical or horizontal only when its coordinates are
        // exactly equal.
        CopyOnWriteArrayList<WidgetModel> widgetModels = getReferenceWidgetModels();
        for (WidgetModel wi : widgetModels) {
            CopyOnWriteArrayList<WidgetPoint> rectPoints = deserialization(wi.getPointsData(), WidgetPoint.class);
            Point start = getRectMinPoint(rectPoints);
            Point end = getRectMaxPoint(rectPoints);

            // 点是否在 X 范围内
            boolean isInPlaceX = firstPoint.getX() >= start.getX() && firstPoint.getX() <= end.getX();
            // 点是否在 Y 范围内
            boolean isInPlaceY = firstPoint.getY() >= start.getY() && firstPoint.getY() <= end.getY();
            // 垂直线
            boolean isParallelX = Math.abs(start.getX() - end.getX()) == 0;
            // 水平线
            boolean isParallelY = Math.abs(start.getY() - end.getY()) == 0;
            switch (xAis) {
                case 1:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;
                case 2:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                case 3:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                case 4:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;


            }
        }
        //判断 不可跨越 方向 禁止能拖拽的范围
        switch (xAis) {
            case 1:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
            case 2:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 3:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 4:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
        }
        //筛选 X轴 列表对象
        int index = 0;
        int xIndex = -1, yIndex = -1;
        // 水平 滑动 X 轴点
        float xClearPackage = Float.MAX_VALUE, yClearPackage = Float.MAX_VALUE;

        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[0])) {
            while (index < lastPlaceHV[0].size()) {
                Point point = lastPlaceHV[0].get(index);
                if (Math.abs(firstPoint.getX() - point.getX()) < xClearPackage) {
                    xClearPackage = Math.abs(firstPoint.getX() - point.getX());
                    xIndex = index;
                }
                index++;
            }
            points.add(lastPlaceHV[0].get(xIndex));

        }
        //筛选 Y轴 列表对象
        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[1])) {
            for (index = 0; index < lastPlaceHV[1].size(); index++) {
                Point point = lastPlaceHV[1].get(index);
                if (Math.abs(firstPoint.getY() - point.getY()) < yClearPackage) {
                    yClearPackage = Math.abs(firstPoint.getY() - point.getY());
                    yIndex = index;
                }
            }
            points.add(lastPlaceHV[1].get(yIndex));

        }
        return points;
    }


    /**
     * 获取拖拽时参考线点
     *
     * @param firstPoint      点坐标
     * @param dragStartLeft   DragStart 点左方向限制点
     * @param dragEndRight    DragEnd 点右方向限制点
     * @param targetView      视图
     * @return 水平方向与垂直方向 最近的吸附点
     */
    public static CopyOnWriteArrayList<Point> getGuideDrPoints(Point firstPoint, int xAis, View targetView, Point dragStartLeft, Point dragEndRight, float offsetX, float offsetY) {
        //封装返回 Points
        CopyOnWriteArrayList<Point> points = new CopyOnWriteArrayList<>();
        // lastPlaceHV[0]  -> 水平 滑动
        // lastPlaceHV[1]  -> 垂直 滑动
        CopyOnWriteArrayList<Point> lastPlaceHV[] = new CopyOnWriteArrayList[]{
                new CopyOnWriteArrayList<>(),
                new CopyOnWriteArrayList<>()
        };
        // Same search again, except that reference bounds are converted with
        // distanceToMinScalePoint at zero offset. The comparisons therefore use the minimum-scale
        // mapping around the background centre, and equality is exact.
        CopyOnWriteArrayList<WidgetModel> widgetModels = getReferenceWidgetModels();
        for (WidgetModel wi : widgetModels) {
            CopyOnWriteArrayList<WidgetPoint> rectPoints = deserialization(wi.getPointsData(), WidgetPoint.class);
            Point start = getRectMinPoint(rectPoints);
            Point end = getRectMaxPoint(rectPoints);
            // 计算实际的 Draw 坐标对比 Draw 坐标
            start = distanceToMinScalePoint(start, 0, 0);
            end = distanceToMinScalePoint(end, 0, 0);

            // 点是否在 X 范围内
            boolean isInPlaceX = firstPoint.getX() >= start.getX() && firstPoint.getX() <= end.getX();
            // 点是否在 Y 范围内
            boolean isInPlaceY = firstPoint.getY() >= start.getY() && firstPoint.getY() <= end.getY();

            switch (xAis) {
                case 1:
                    //判断 前一个点在 水平 Y
                    if (start.getX() == end.getX()) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (start.getY() == end.getY()) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;
                case 2:
                    //判断 前一个点在 水平 Y
                    if (start.getX() == end.getX()) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (start.getY() == end.getY()) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                case 3:
                    //判断 前一个点在 水平 Y
                    if (start.getX() == end.getX()) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (start.getY() == end.getY()) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                case 4:
                    //判断 前一个点在 水平 Y
                    if (start.getX() == end.getX()) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (start.getY() == end.getY()) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;
            }
        }
        //判断 不可跨越 方向 禁止能拖拽的范围
        switch (xAis) {
            case 1:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                //y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
            case 2:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                //y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 3:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                //y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 4:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                //y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
        }
        //筛选 X轴 列表对象
        int index = 0;
        int xIndex = -1, yIndex = -1;
        //临时存储包装 X 轴 Float
        float xClearPackage = Float.MAX_VALUE, yClearPackage = Float.MAX_VALUE;
        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[0])) {
            while (index < lastPlaceHV[0].size()) {
                Point point = lastPlaceHV[0].get(index);
                if (Math.abs(firstPoint.getX() - point.getX()) < xClearPackage) {
                    xClearPackage = Math.abs(firstPoint.getX() - point.getX());
                    xIndex = index;
                }
                index++;
            }
            points.add(lastPlaceHV[0].get(xIndex));

        }
        //筛选 Y轴 列表对象
        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[1])) {
            for (index = 0; index < lastPlaceHV[1].size(); index++) {
                Point point = lastPlaceHV[1].get(index);
                if (Math.abs(firstPoint.getY() - point.getY()) < yClearPackage) {
                    yClearPackage = Math.abs(firstPoint.getY() - point.getY());
                    yIndex = index;
                }
            }
            points.add(lastPlaceHV[1].get(yIndex));

        }
        return points;
    }

    /*
     * 获取单位转换比例
     * */
    public static float getUnitConversionScale(String unit) {
        // A blank unit falls back to SmartWheelConfig's current unit. FEET returns 3.28083 and
        // every other unit returns 1.
        String unitName = StrUtil.isBlank(unit) ?
                SmartWheelConfig.getInstance().getCurrentUnit() : unit;
        if (unitName.equals(MeasureUnit.FEET.name().toString())) {
            return 3.28083f;
        }
        return 1.0f;
    }

    //标记色标点
    public static List<MarkModel> parseMarkModel(List<WheelActivityModel> activityModelList, CopyOnWriteArrayList<MarkModel> markModelList, String plantform) {
        // Converts imported marks. For each activity, its marks are grouped by track_index, each
        // group is sorted by mark_index, and every mark is copied into a new MarkModel with
        // coordinates (v - origin) * factor.
        List<MarkModel> markModels = new ArrayList<>();
        float fNumber = 1.0f;
        // The factor is 0.01 for IOS, 0.016666668 for ANDROID and 1 for any other platform. The
        // comparison is case-insensitive through toUpperCase.
        if (plantform.toUpperCase().equals("IOS")) {//IOS 平台
            fNumber = 0.01f;
        } else if (plantform.toUpperCase().equals("ANDROID")) {//安卓平台
            fNumber = 0.016666668f;
        }
        //解析色标点模型
        for (WheelActivityModel activityModel : activityModelList) {
            String activityModelId = activityModel.getId();

            List<MarkModel> markModelList1 = new ArrayList<>();
            for (MarkModel mark : markModelList) {
                if (activityModelId.equals(mark.getActivity_id())) {
                    markModelList1.add(mark);
                }
            }
            //根据track_index进行升序排列
            Collections.sort(markModelList1, new Comparator<MarkModel>() {
                @Override
                public int compare(MarkModel mark1, MarkModel mark2) {
                    if (mark1.getTrack_index() > mark2.getTrack_index()) {
                        return 1;
                    }
                    if (mark1.getTrack_index() < mark2.getTrack_index()) {
                        return -1;
                    }
                    return 0;
                }
            });
            //按照轨迹进行分组
            List<List<MarkModel>> markModelML = new ArrayList<>();
            CopyOnWriteArrayList<MarkModel> markModelList2 = new CopyOnWriteArrayList<>();
            // Grouping depends on the track sort: a new group starts whenever track_index changes.
            // lastTrackIndex starts at 0, so marks on track 0 join the initial group. If the first
            // track is, say, 2, that initial group stays empty but is still listed.
            int lastTrackIndex = 0;
            for (MarkModel mark : markModelList1) {
                if (!markModelML.contains(markModelList2)) {
                    markModelML.add(markModelList2);
                }
                if (mark.getTrack_index() == lastTrackIndex) {
                    markModelList2.add(mark);
                } else {
                    markModelList2 = new CopyOnWriteArrayList<>();
                    lastTrackIndex = mark.getTrack_index();
                    markModelList2.add(mark);
                    if (!markModelML.contains(markModelList2)) {
                        markModelML.add(markModelList2);
                    }
                }
            }

            //对每条轨迹根据mark_index进行升序排列
            for (List<MarkModel> markModelList5 : markModelML) {
                Collections.sort(markModelList5, new Comparator<MarkModel>() {
                    @Override
                    public int compare(MarkModel mark1, MarkModel mark2) {
                        if (mark1.getMark_index() > mark2.getMark_index()) {
                            return 1;
                        }
                        if (mark1.getMark_index() < mark2.getMark_index()) {
                            return -1;
                        }
                        return 0;
                    }
                });
            }


            for (List<MarkModel> markModelList2Items : markModelML) {
                double distance = 0;
                for (int i = 0; i < markModelList2Items.size(); i++) {
                    MarkModel mark = markModelList2Items.get(i);
                    Log.v("savaMarkModel", "i:" + i + "markIndex" + mark.getMark_index() + "trackIndex:" + mark.getTrack_index() + "id:" + mark.getActivity_id() + "dis:" + mark.getDistance());
                    MarkModel newMark = new MarkModel();
                    // IOS records take their id from identity, all others from id, and the same
                    // value becomes the oldId.
                    if (plantform.toUpperCase().equals("IOS"))//IOS
                    {
                        newMark.setOldId(mark.getIdentity());
                        newMark.setId(mark.getIdentity());
                    } else {
                        newMark.setOldId(mark.getId());
                        newMark.setId(mark.getId());
                    }
                    newMark.setActivity_id(mark.getActivity_id());
                    newMark.setPic(mark.getPic());
                    newMark.setText(mark.getText());
                    // Example for ANDROID with origin (600,300): a mark at (660,360) becomes
                    // (1,1).
                    newMark.setX((mark.getX() - cX) * fNumber);
                    newMark.setY((mark.getY() - cY) * fNumber);
                    newMark.setSaved(mark.isSaved());
                    // Distances become deltas within a group. Example: cumulative 10, 25 and 40
                    // become 10, 15 and 15.
                    newMark.setDistance(mark.getDistance() - distance);
                    distance = mark.getDistance();
                    newMark.setMark_index(mark.getMark_index());
                    newMark.setValid(mark.getValid());
                    newMark.setTrack_index(mark.getTrack_index());
                    newMark.setHide(false);
                    newMark.setLatitude(mark.getLatitude());
                    newMark.setLongitude(mark.getLongitude());
                    newMark.setHeading(mark.getHeading());
                    newMark.setShape(mark.getShape());
                    newMark.setStyle(mark.getStyle());
                    markModels.add(newMark);
                }
            }

        }
        return markModels;
    }

    /**
     * 转换轨迹数据
     * 活动轨迹数据转换
     */
    public static List<WheelPathModel> parsePathModel(List<WheelActivityModel> activityModelList, CopyOnWriteArrayList<WheelPathModel> pathDataList, String plantform) {
        // Path counterpart of parseMarkModel. The platform factor is kept in the static rate,
        // paths are grouped by track_index and sorted by path_index, and each one is copied with
        // converted points and start position.
        rate = 1.0f;
        if (plantform.toUpperCase().equals("IOS"))//IOS
        {
            rate = 0.01f;
        } else if (plantform.toUpperCase().equals("ANDROID"))//安卓
        {
            rate = 0.016666668f;
        }
        //解析轨迹点模型
        List<WheelPathModel> wheelPathModels = new ArrayList<>();
        for (WheelActivityModel activityModel : activityModelList) {
            String activityModelId = activityModel.getId();
            //通过Id过滤到当前活动的所有轨迹模型数据
            List<WheelPathModel> filterPathList = new ArrayList<>();
            for (WheelPathModel pathData : pathDataList) {
                if (activityModelId.equals(pathData.getActivity_id())) {
                    filterPathList.add(pathData);
                }
            }

            //根据track_index进行升序排列
            Collections.sort(filterPathList, new Comparator<WheelPathModel>() {
                @Override
                public int compare(WheelPathModel pathDataModel1, WheelPathModel pathDataModel2) {
                    if (pathDataModel1.getTrack_index() > pathDataModel2.getTrack_index()) {
                        return 1;
                    }
                    if (pathDataModel1.getTrack_index() < pathDataModel2.getTrack_index()) {
                        return -1;
                    }
                    return 0;
                }
            });

            //按照轨迹进行分组
            List<List<WheelPathModel>> pathModelML = new ArrayList<>();
            CopyOnWriteArrayList<WheelPathModel> pathModelList2 = new CopyOnWriteArrayList<>();
            // Same grouping as parseMarkModel: the initial group is listed even if no path has
            // track 0.
            int lastTrackIndex = 0;
            for (WheelPathModel path : filterPathList) {
                if (!pathModelML.contains(pathModelList2)) {
                    pathModelML.add(pathModelList2);
                }
                if (path.getTrack_index() == lastTrackIndex) {
                    pathModelList2.add(path);
                } else {
                    pathModelList2 = new CopyOnWriteArrayList<>();
                    lastTrackIndex = path.getTrack_index();
                    pathModelList2.add(path);
                    if (!pathModelML.contains(pathModelList2)) {
                        pathModelML.add(pathModelList2);
                    }
                }
            }

            //对每条轨迹根据path_index进行升序排列
            for (List<WheelPathModel> markModelList5 : pathModelML) {
                Collections.sort(markModelList5, new Comparator<WheelPathModel>() {
                    @Override
                    public int compare(WheelPathModel pathData1, WheelPathModel pathData2) {
                        if (pathData1.getPath_index() > pathData2.getPath_index()) {
                            return 1;
                        }
                        if (pathData1.getPath_index() < pathData2.getPath_index()) {
                            return -1;
                        }
                        return 0;
                    }
                });
            }

            //转换数据
            for (List<WheelPathModel> pathModelList2Items : pathModelML) {
                // path_distance is shared by all paths of one group, so for IOS the point
                // distances become deltas running across path boundaries.
                double path_distance = 0;
                for (int i = 0; i < pathModelList2Items.size(); i++) {
                    WheelPathModel model = pathModelList2Items.get(i);
                    WheelPathModel pathData = new WheelPathModel();
                    if (plantform.toUpperCase().equals("IOS"))//IOS
                    {
                        pathData.setOldId(model.getIdentity());
                        pathData.setId(model.getIdentity());
                    } else {
                        pathData.setOldId(model.getId());
                        pathData.setId(model.getId());
                    }
                    pathData.setFake(model.isFake());
                    pathData.setTrack_closed(model.isTrack_closed());
                    pathData.setActivity_id(model.getActivity_id());
                    pathData.setPath_index(model.getPath_index());
                    pathData.setValid(model.getValid());
                    //转换点数据
                    CopyOnWriteArrayList<STWheelCommonPoint> pointLocalArray = new CopyOnWriteArrayList<>();
                    if (model.getPointsJson() != null) {
                        // Drops the first and last character of pointsJson before parsing, so the
                        // stored text must carry one extra character at each end around the JSON
                        // array.
                        String getPoint_data = model.getPointsJson().substring(1, model.getPointsJson().length() - 1);
                        pointLocalArray.addAll(JSON.parseArray(getPoint_data, STWheelCommonPoint.class));
                    }
                    if (CheckUtils.isNotNullOrEmpty(pointLocalArray)) {
                        for (int j = 0; j < pointLocalArray.size(); j++) {
                            STWheelCommonPoint stWheelCommonPoint = pointLocalArray.get(j);
                            STWheelCommonPoint stWheelCommonPoint1 = new STWheelCommonPoint();
                            Point point = stWheelCommonPoint.getRawData();
                            Point newPoint = new Point();
                            newPoint.setX((point.getX() - cX) * rate);
                            newPoint.setY((point.getY() - cY) * rate);
                            stWheelCommonPoint1.setRawData(newPoint);
                            stWheelCommonPoint1.setAnchorDistance(stWheelCommonPoint.getAnchorDistance());
                            // Only the IOS branch updates path_distance. For other platforms it
                            // stays 0 and the distances pass through unchanged.
                            stWheelCommonPoint1.setDistance(stWheelCommonPoint.getDistance() - path_distance);
                            if (plantform.toUpperCase().equals("IOS")) {//IOS
                                path_distance = stWheelCommonPoint.getDistance();
                                Log.v("stWheelCommonPoint2", " -dis:" + path_distance);
                            }
                            Log.v("stWheelCommonPoint1", " -dis:" + stWheelCommonPoint1.getDistance());
                            stWheelCommonPoint1.setIsOut(stWheelCommonPoint.getIsOut());
                            stWheelCommonPoint1.setNotch(stWheelCommonPoint.isNotch());
                            stWheelCommonPoint1.setStyle(stWheelCommonPoint.getStyle());
                            pointLocalArray.set(j, stWheelCommonPoint1);
                        }
                    }
                    pathData.setPoint_data(serialize(pointLocalArray));

                    pathData.setAnchor_distance(model.getAnchor_distance());
                    pathData.setSaved(model.isSaved());
                    // The start point gets the same origin shift and scale as the points.
                    pathData.setStart_x((model.getStart_x() - cX) * rate);
                    pathData.setStart_y((model.getStart_y() - cY) * rate);
                    pathData.setName(model.getName());
                    pathData.setTrack_index(model.getTrack_index());
                    pathData.setColorHex(model.getColorHex());
                    pathData.setCalculation_json(model.getCalculation_json());
                    pathData.setStyle(model.getStyle());
                    Log.v("parseMap", "6" + pathData.getCalculation_json());
                    Log.v("parseMap", "6" + model.getCalculation_json());
                    pathData.setHide(false);
                    wheelPathModels.add(pathData);
                }
            }
        }
        return wheelPathModels;
    }

    //云小地图画布数据转换
    public static List<CubitMapPathMode> parseCubitPathModel(CopyOnWriteArrayList<CubitMapPathMode> cubitMapPathModes, String plantform) {
        // Cubit path importer. It copies id, activity and map type and scales raw point
        // coordinates by 0.01 for IOS and 1 otherwise. Unlike the other importers it does not
        // subtract the cX/cY origin. The parsed points are scaled in place and reserialized into
        // the new model.
        List<CubitMapPathMode> cubitMapModels = new ArrayList<>();
        float fNumber = 1.0f;
        if (plantform.toUpperCase().equals("IOS"))//IOS
        {
            fNumber = 0.01f;
        }
        for (int j = 0; j < cubitMapPathModes.size(); j++) {
            CubitMapPathMode model = cubitMapPathModes.get(j);
            CubitMapPathMode cubitMapPathMode = new CubitMapPathMode();
            cubitMapPathMode.setId(cubitMapPathModes.get(j).getId());
            cubitMapPathMode.setActivity_id(cubitMapPathModes.get(j).getActivity_id());
            cubitMapPathMode.setMapType(cubitMapPathModes.get(j).getMapType());
            //转换点数据
            CopyOnWriteArrayList<STWheelCommonPoint> pointLocalArray =
                    new CopyOnWriteArrayList<>(JSON.parseArray(model.getPointsJson(), STWheelCommonPoint.class));
            if (CheckUtils.isNotNullOrEmpty(pointLocalArray)) {
                for (STWheelCommonPoint stWheelCommonPoint : pointLocalArray) {
                    Point point = stWheelCommonPoint.getRawData();
                    Log.v("CUBIT_PATH_MODEL1+:" + j, "x:" + point.getX() + "y:" + point.getY());
                    point.setY(point.getY() * fNumber);
                    point.setX(point.getX() * fNumber);
                    stWheelCommonPoint.setRawData(point);
                    stWheelCommonPoint.setIsOut(stWheelCommonPoint.getIsOut());
                    stWheelCommonPoint.setAnchorDistance(stWheelCommonPoint.getAnchorDistance());
                    stWheelCommonPoint.setDistance(stWheelCommonPoint.getDistance());
                }
            }
            cubitMapPathMode.setPoint_data(serialize(pointLocalArray));
            cubitMapModels.add(cubitMapPathMode);
        }

        return cubitMapModels;
    }

    //标记模型
    public static List<NoteModel> parseNoteModel(CopyOnWriteArrayList<NoteModel> noteModels, String plantform) {
        // Note importer: a new NoteModel per record, with the position shifted by the origin and
        // scaled by the platform factor, and all other listed fields copied as they are.
        float fNumber = 1.0f;
        if (plantform.toUpperCase().equals("IOS"))//IOS
        {
            fNumber = 0.01f;
        } else if (plantform.toUpperCase().equals("ANDROID"))//安卓平台
        {
            fNumber = 0.016666668f;
        }
        List<NoteModel> notes = new ArrayList<>();
        for (int i = 0; i < noteModels.size(); i++) {
            NoteModel model = noteModels.get(i);
            NoteModel note = new NoteModel();
            note.setId(model.getId());
            note.setActivity_id(model.getActivity_id());
            note.setText(model.getText());
            note.setValid(model.getValid());
            note.setSaved(model.isSaved());
            note.setX((model.getX() - cX) * fNumber);
            note.setY((model.getY() - cY) * fNumber);
            note.setPic(model.getPic());
            note.setBond_track_id(model.getBond_track_id());
            note.setName(model.getName());
            note.setColor_hex(model.getColor_hex());
            note.setUpdate_time(model.getUpdate_time());
            note.setItems(model.getItems());
            notes.add(i, note);
        }
        return notes;
    }

    //背景图模型
    public static List<DrawingBackgroundImageModel> parseBackgroundModel(CopyOnWriteArrayList<DrawingBackgroundImageModel> backcModels, String plantform) {
        // Sets the shared origin, then converts the backgrounds. The origin is reset to 0 and, for
        // ANDROID only, set to the first background's centre, so that background ends up at (0,0)
        // and the later parse calls are relative to it. Example: ANDROID centre (600,300) becomes
        // the origin, and a note at (660,300) later converts to (1,0). IOS keeps origin 0 and only
        // scales by 0.01.
        cX = 0;
        cY = 0;
        float fNumber = 1.0f;
        if (plantform.toUpperCase().equals("IOS"))//IOS
        {
            fNumber = 0.01f;
        } else if (plantform.toUpperCase().equals("ANDROID"))//安卓平台
        {
            fNumber = 0.016666668f;
            if (backcModels != null && backcModels.size() >= 1) {
                cX = backcModels.get(0).getCenter_x();
                cY = backcModels.get(0).getCenter_y();
            }

        }
        List<DrawingBackgroundImageModel> backDrawingImages = new ArrayList<>();
        for (int i = 0; i < backcModels.size(); i++) {
            DrawingBackgroundImageModel model = backcModels.get(i);
            DrawingBackgroundImageModel backDrawingImageModel = null;
            try {
                backDrawingImageModel = (DrawingBackgroundImageModel) model.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            backDrawingImageModel.setLowimage(model.getLowimage());
            // Share sizes and positions are scaled, while length and height are copied unscaled.
            backDrawingImageModel.setShare_height(model.getShare_height() * fNumber);
            backDrawingImageModel.setLength(model.getLength());
            backDrawingImageModel.setValid(model.getValid());
            backDrawingImageModel.setShare_width(model.getShare_width() * fNumber);
            backDrawingImageModel.setShare_x(model.getShare_x() * fNumber);
            backDrawingImageModel.setShare_y(model.getShare_y() * fNumber);
            backDrawingImageModel.setCenter_x((model.getCenter_x() - cX) * fNumber);
            backDrawingImageModel.setCenter_y((model.getCenter_y() - cY) * fNumber);
            backDrawingImageModel.setDrawing_id(model.getDrawing_id());
            backDrawingImageModel.setIdentity(model.getIdentity());
            backDrawingImageModel.setImg_scale(model.getImg_scale());
            backDrawingImageModel.setHeight(model.getHeight());
            backDrawingImageModel.setImage_bitmap(model.getImage_bitmap());
            backDrawingImageModel.setImage(model.getImage());
            // The stored rotation is converted from radians to an angle by
            // DeviceUtil.radianToAngle.
            backDrawingImageModel.setRotateAngle(v2.utils.DeviceUtil.radianToAngle(model.getRotateAngle()));
            backDrawingImages.add(i, backDrawingImageModel);
        }
        return backDrawingImages;
    }

    //背景图模型
    public static DrawingBackgroundImageModel updateBackgroundModel(DrawingBackgroundImageModel model) {
        // Single-model ANDROID form. It takes the origin from this model's own centre, so the
        // model's centre always becomes (0,0), and it scales share size and position by
        // 0.016666668. The given model is changed in place and returned.
        cX = 0;
        cY = 0;
        if (model != null) {
            cX = model.getCenter_x();
            cY = model.getCenter_y();
        }
        float fNumber = 0.016666668f;
        model.setShare_height(model.getShare_height() * fNumber);
        model.setShare_width(model.getShare_width() * fNumber);
        model.setShare_x(model.getShare_x() * fNumber);
        model.setShare_y(model.getShare_y() * fNumber);
        model.setCenter_x((model.getCenter_x() - cX) * fNumber);
        model.setCenter_y((model.getCenter_y() - cY) * fNumber);
        return model;
    }

    //widget component model 小部件模型
    public static List<WidgetModel> parseWidgetModel(List<WidgetModel> objs, String plantform) {
        // Widget importer. Each model is cloned, its fields are copied, and centre, reference
        // anchor and points are shifted by the origin and scaled by the platform factor. Points
        // are rebuilt as new WidgetPoints and relinked through the structure in pointsJson.
        // Widgets with no points, or with no structure entries, are dropped from the result.
        float fNumber = 1.0f;
        if (plantform.toUpperCase().equals("IOS"))//IOS
        {
            fNumber = 0.01f;
        } else if (plantform.toUpperCase().equals("ANDROID"))//安卓平台
        {
            fNumber = 0.016666668f;
        }
        List<WidgetModel> widgetModels = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            WidgetModel tmp = new WidgetModel();
            WidgetModel model = objs.get(i);
            try {
                tmp = (WidgetModel) model.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            tmp.setId(model.getId());
            tmp.setRotateAngle(model.getRotateAngle());
            tmp.setCalculation_json(model.getCalculation_json());
            tmp.setDrawing_id(model.getDrawing_id());
            tmp.setBold(model.isBold());
            tmp.setBackground_image(model.getBackground_image());
            tmp.setBack_foreground_image(model.getBack_foreground_image());
            tmp.setValid(model.getValid());
            tmp.setDrIndex(model.getDrIndex());
            tmp.setName(model.getName());
            tmp.setColor_A(model.getColor_A());
            tmp.setColor_B(model.getColor_B());
            tmp.setColor_G(model.getColor_G());
            tmp.setColor_R(model.getColor_R());
            tmp.setLayer_index(model.getLayer_index());

            tmp.setCenter_x((model.getCenter_x() - cX) * fNumber);
            tmp.setCenter_y((model.getCenter_y() - cY) * fNumber);
            tmp.setReference_anchor_x((model.getReference_anchor_x() - cX) * fNumber);
            tmp.setReference_anchor_y((model.getReference_anchor_y() - cY) * fNumber);
            tmp.setReferenced(model.isReferenced());
            tmp.setReferenceIndex(model.getReferenceIndex());
            tmp.setSaved(model.isSaved());
            tmp.setSelected(model.isSelected());
            tmp.setValid(model.getValid());
            tmp.setWidget_type(model.getWidget_type());
            CopyOnWriteArrayList<WidgetPoint> widgetPoints = deserialization(model.getPointsData(), WidgetPoint.class);
            List<NextStructure> nextStructures = JSON.parseArray(model.getPointsJson(), NextStructure.class);
            if (CheckUtils.isNullOrEmpty(widgetPoints)) {
                continue;
            } else {
                CopyOnWriteArrayList<WidgetPoint> widgetPoints2 = new CopyOnWriteArrayList<>();
                for (WidgetPoint widgetPoint : widgetPoints) {
                    // The deserialized points are converted in place and then copied field by
                    // field, so the new points carry no links until the structure step below.
                    widgetPoint.setX((widgetPoint.getX() - cX) * fNumber);
                    widgetPoint.setY((widgetPoint.getY() - cY) * fNumber);
                    WidgetPoint w = new WidgetPoint();
                    w.setX(widgetPoint.getX());
                    w.setY(widgetPoint.getY());
                    w.setBorderClicked(widgetPoint.isBorderClicked());

                    w.setDeep(widgetPoint.getDeep());
                    w.setIndex(widgetPoint.getIndex());
                    w.setTravelFlag(widgetPoint.isTravelFlag());
                    w.setShowAdsorptionCircle(widgetPoint.isShowAdsorptionCircle());
                    widgetPoints2.add(w);
                }
                try {
                    WidgetPoint name = (WidgetPoint) widgetPoints2.get(0).clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                if (CheckUtils.isNullOrEmpty(nextStructures)) {
                    continue;
                } else {
                    for (int j = 0; j < widgetPoints2.size(); j++) {
                        WidgetPoint widgetPoint = widgetPoints2.get(j);
                        // nextStructures is indexed by point position, so it needs at least as
                        // many entries as there are points.
                        NextStructure structure = nextStructures.get(j);
                        CopyOnWriteArrayList<WidgetPoint> nextPoints = new CopyOnWriteArrayList<>();
                        if (structure.getPrevPoint() != null) {
                            // Only deep values within 0..size-1 are used, so an out-of-range link
                            // leaves prev unset or omits that next entry instead of failing.
                            if (structure.getPrevPoint().getDeep() >= 0 && widgetPoints2.size() >= structure.getPrevPoint().getDeep() + 1)
                                widgetPoint.setPrevPoint(widgetPoints2.get(structure.getPrevPoint().getDeep()));
                        }
                        if (structure.getNextPoints() != null) {
                            for (StructureDepth structureDepth : structure.getNextPoints()) {
                                if (structureDepth.getDeep() >= 0 && widgetPoints2.size() >= structureDepth.getDeep() + 1)
                                    nextPoints.add(widgetPoints2.get(structureDepth.getDeep()));
                            }
                        }
                        widgetPoint.setNextPoints(nextPoints);
                    }
                    // Anchors are rewritten only for rectangle, custom, photo and the 3D types;
                    // other types keep no anchor JSON from this branch.
                    if (model.getWidget_type() == Constans.WIDGET_RECTANGLE
                            || model.getWidget_type() == Constans.WIDGET_CUSTOM ||
                            model.getWidget_type() == Constans.WIDGET_PHOTO ||
                            model.getWidget_type() == Constans.WIDGET_3DTV ||
                            model.getWidget_type() == Constans.WIDGET_3DFRAME ||
                            model.getWidget_type() == Constans.WIDGET_3DCIRCLE ||
                            model.getWidget_type() == Constans.WIDGET_3DSQUARE) {
                        if (plantform.toUpperCase().equals("IOS") && StrUtil.isNotBlank(model.getAnchorsJson())) {
                            Point minPoint = getRectMinPoint(widgetPoints2);
                            Point maxPoint = getRectMaxPoint(widgetPoints2);
                            Point newMax = new Point(maxPoint.getX(), minPoint.getY());
                            double widthW = MathUtils.spacing(minPoint, newMax);
                            double heightH = MathUtils.spacing(maxPoint, newMax);
                            List<Point> oldPoints = JSON.parseArray(model.getAnchorsJson(), Point.class);
                            List<Point> newPoints = new ArrayList<>();
                            for (Point point : oldPoints) {
                                // IOS anchors are stored as fractions of the bounding box: anchor
                                // = min + fraction * spacing along the top and right edges.
                                // Example: min (0,0), spacing values 4 and 2 and anchor (0.5,1)
                                // give (2,2).
                                Point newPoint = new Point((float) (minPoint.getX() + point.getX() * widthW), (float) (minPoint.getY() + point.getY() * heightH));
                                newPoints.add(newPoint);
                            }
                            tmp.setAnchorsJson(JSON.toJSONString(newPoints));
                        } else if (plantform.toUpperCase().equals("ANDROID") && StrUtil.isNotBlank(model.getAnchorsJson())) {
                            // ANDROID anchors are absolute and get the same origin shift and scale
                            // as the points.
                            List<Point> oldPoints = JSON.parseArray(model.getAnchorsJson(), Point.class);
                            List<Point> newPoints = new ArrayList<>();
                            for (Point point : oldPoints) {
                                Point newPoint = new Point((point.getX() - cX) * fNumber, (point.getY() - cY) * fNumber);
                                newPoints.add(newPoint);
                            }
                            tmp.setAnchorsJson(JSON.toJSONString(newPoints));
                        } else if (plantform.toUpperCase().equals("WIDGET") && StrUtil.isNotBlank(model.getAnchorsJson())) {
                            // The WIDGET platform uses the same fraction-of-box rule as IOS.
                            Point minPoint = getRectMinPoint(widgetPoints2);
                            Point maxPoint = getRectMaxPoint(widgetPoints2);
                            Point newMax = new Point(maxPoint.getX(), minPoint.getY());
                            double widthW = MathUtils.spacing(minPoint, newMax);
                            double heightH = MathUtils.spacing(maxPoint, newMax);
                            List<Point> oldPoints = JSON.parseArray(model.getAnchorsJson(), Point.class);
                            List<Point> newPoints = new ArrayList<>();
                            for (Point point : oldPoints) {
                                Point newPoint = new Point((float) (minPoint.getX() + point.getX() * widthW), (float) (minPoint.getY() + point.getY() * heightH));
                                newPoints.add(newPoint);
                            }
                            tmp.setAnchorsJson(JSON.toJSONString(newPoints));
                        } else {
                            // Any other platform keeps the anchor JSON unchanged.
                            tmp.setAnchorsJson(model.getAnchorsJson());
                        }
                    }
                    tmp.setPointsData(serialize(widgetPoints2));
                    widgetModels.add(tmp);
                }
            }
        }
        return widgetModels;
    }

    //目标桌面，分享图层
    public static List<WidgetModel> parseShareWidgetModel( List<WidgetModel> resultWidgetModels, String name) {
        // Share-layer importer with a fixed factor of 0.01 and the cX/cY origin. Points are copied
        // and relinked as a ring. For rectangle, custom and photo widgets, anchors stored as
        // fractions of the bounding box become absolute positions. Widgets without points are
        // skipped.
        List<WidgetModel> models = new ArrayList<>();
        WidgetModel model;
        for (int i = 0; i < resultWidgetModels.size(); i++) {
            model = new WidgetModel();
            WidgetModel widgetModel = resultWidgetModels.get(i);
            model.setId(widgetModel.getId());
            model.setCalculation_json(widgetModel.getCalculation_json());
            model.setRotateAngle(widgetModel.getRotateAngle());
            model.setDrawing_id(widgetModel.getDrawing_id());
            model.setBold(widgetModel.isBold());
            model.setBackground_image(widgetModel.getBackground_image());
            model.setBack_foreground_image(widgetModel.getBack_foreground_image());
            model.setValid(widgetModel.getValid());
            model.setDrIndex(widgetModel.getDrIndex());
            model.setName(widgetModel.getName());
            model.setColor_A(widgetModel.getColor_A());
            model.setColor_B(widgetModel.getColor_B());
            model.setColor_G(widgetModel.getColor_G());
            model.setColor_R(widgetModel.getColor_R());
            model.setLayer_index(widgetModel.getLayer_index());
            model.setCenter_x((widgetModel.getCenter_x()-cX)*0.01f);
            model.setCenter_y((widgetModel.getCenter_y()-cY)*0.01f);
            model.setReference_anchor_x((widgetModel.getReference_anchor_x()-cX)*0.01f);
            model.setReference_anchor_y((widgetModel.getReference_anchor_y()-cY)*0.01f);
            model.setReferenced(widgetModel.isReferenced());
            model.setReferenceIndex(widgetModel.getReferenceIndex());
            model.setSaved(widgetModel.isSaved());
            model.setSelected(widgetModel.isSelected());
            model.setValid(widgetModel.getValid());
            model.setWidget_type(widgetModel.getWidget_type());
            CopyOnWriteArrayList<WidgetPoint> widgetPoints = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            if (CheckUtils.isNullOrEmpty(widgetPoints)) {
                continue;
            }
            CopyOnWriteArrayList<WidgetPoint> tempWidgetPoints = new CopyOnWriteArrayList<>();
            for (WidgetPoint currPoint : widgetPoints) {
                currPoint.setX((currPoint.getX()-cX)*0.01f);
                currPoint.setY((currPoint.getY()-cY)*0.01f);
                WidgetPoint widgetPoint = new WidgetPoint();
                widgetPoint.setX(currPoint.getX());
                widgetPoint.setY(currPoint.getY());
                widgetPoint.setBorderClicked(currPoint.isBorderClicked());
                widgetPoint.setDeep(currPoint.getDeep());
                widgetPoint.setIndex(currPoint.getIndex());
                widgetPoint.setTravelFlag(currPoint.isTravelFlag());
                widgetPoint.setShowAdsorptionCircle(currPoint.isShowAdsorptionCircle());
                tempWidgetPoints.add(widgetPoint);
            }

            WidgetPoint temp = null;

            try {
                WidgetPoint widgetPoint1 = tempWidgetPoints.get(0);
                // temp is a clone of the first copied point and becomes the last point's next, so
                // the ring closes on a separate object rather than on tempWidgetPoints.get(0).
                temp = (WidgetPoint) widgetPoint1.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }


            for (int j = 0; j < tempWidgetPoints.size(); j++) {

                CopyOnWriteArrayList<WidgetPoint> points = new CopyOnWriteArrayList<>();

                // j == 0 reads index 1, so at least two points are required.
                if (j == 0) {
                    points.add(tempWidgetPoints.get(j + 1));
                    tempWidgetPoints.get(j).setNextPoints(points);
                    tempWidgetPoints.get(j).setPrevPoint(tempWidgetPoints.get(tempWidgetPoints.size() - 1));
                } else if (j == widgetPoints.size() - 1) {
                    points.add(temp);
                    tempWidgetPoints.get(j).setNextPoints(points);
                    tempWidgetPoints.get(j).setPrevPoint(tempWidgetPoints.get(j - 1));
                } else {
                    points.add(tempWidgetPoints.get(j + 1));
                    tempWidgetPoints.get(j).setNextPoints(points);
                    tempWidgetPoints.get(j).setPrevPoint(tempWidgetPoints.get(j - 1));
                }
            }

            if (widgetModel.getWidget_type()==Constans.WIDGET_RECTANGLE||widgetModel.getWidget_type()==Constans.WIDGET_CUSTOM||widgetModel.getWidget_type()==Constans.WIDGET_PHOTO){
                if (StrUtil.isNotBlank(widgetModel.getAnchorsJson())) {
                    Point pointOfRectMin = getRectMinPoint(tempWidgetPoints);
                    Point pointOfRectMax = getRectMaxPoint(tempWidgetPoints);

                    Point pointOfRectOfX = new Point(pointOfRectMax.getX(), pointOfRectMin.getY());
                    double a = MathUtils.spacing(pointOfRectMin, pointOfRectOfX);
                    double b = MathUtils.spacing(pointOfRectMax, pointOfRectOfX);
                    List<Point> points = JSON.parseArray(widgetModel.getAnchorsJson(), Point.class);
                    List<Point> pts = new ArrayList<>();
                    for (Point currPoint : points) {
                        // Fractions are turned into positions: r = spacing * fraction + min, so a
                        // fraction of 0 lands on the min edge.
                        double r1 = a * currPoint.getX() + pointOfRectMin.getX();
                        double r2 = b * currPoint.getY() + pointOfRectMin.getY();
                        Point point = new Point((float) r1, (float) r2);
                        pts.add(point);
                    }
                    model.setAnchorsJson(JSON.toJSONString(pts));
                }
            }

            model.setPointsData(serialize(tempWidgetPoints));

            models.add(model);
        }
        return models;
    }

    /**
     * Computes guide lines from anchors. It collects the anchor points of valid rectangle, custom
     * and photo widgets, using the centre when the anchor JSON is blank or "[]". With
     * isDrawingBorad it looks at all widgets, otherwise only the selection. Each anchor is mapped
     * to screen and snapped through getDrPoints, and the resulting DottedLines are sorted, bent
     * apart where they overlap, and drawn when allSelectWidget is true.
     */
    public static List<DottedLine> getAnchorPoints(Canvas canvas, Paint paint, Point currentTouchPoint, Point point_edgex, View
            view, int screenHeight, float scale, float canvasPadding, boolean allSelectWidget, boolean isDrawingBorad) {

        List<DottedLine> dottedLines = new ArrayList<>();
        List<DottedLine> tempDottedLines = new ArrayList<>();
        CopyOnWriteArrayList<DottedLine> list = new CopyOnWriteArrayList<>();
        List<Point> anchorPoints = new ArrayList<>();

            if (isDrawingBorad) {
                List<WidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getWidgetModels();
                if (selectWidgetModels != null && selectWidgetModels.size() != 0) {
                    for (WidgetModel selectWidgetModel : selectWidgetModels) {
                        // In the all-widgets mode the side check runs before the validity check,
                        // so even an invalid widget with a selected side returns an empty list.
                        if (selectWidgetModel.getSelectIndexLengthOfSide() != -1) {
                            return list;
                        }
                        if (selectWidgetModel.getValid()) {
                            if (selectWidgetModel.getWidget_type() == Constans.WIDGET_RECTANGLE || selectWidgetModel.getWidget_type() == Constans.WIDGET_CUSTOM
                                    || selectWidgetModel.getWidget_type() == Constans.WIDGET_PHOTO) {
                                if (StrUtil.isBlank(selectWidgetModel.getAnchorsJson()) ||
                                        selectWidgetModel.getAnchorsJson().equals("[]")) {
                                    anchorPoints.add(new Point(selectWidgetModel.getCenter_x(), selectWidgetModel
                                            .getCenter_y()));
                                } else {
                                    List<Point> anchorsPointList = JSON.parseArray(selectWidgetModel.getAnchorsJson
                                            (), Point.class);
                                    anchorPoints.addAll(anchorsPointList);
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                } else {
                    return list;
                }
            } else {
                List<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
                if (selectWidgetModels == null || selectWidgetModels.size() == 0) {
                    return list;
                }
                WidgetModel selectWidgetModel;
                for (SelectWidgetModel selectWidget : selectWidgetModels) {
                    selectWidgetModel = selectWidget.getWidgetModel();
                    if (selectWidgetModel.getValid()) {
                        // In the selection mode the side check runs only for valid widgets.
                        if (selectWidgetModel.getSelectIndexLengthOfSide() != -1) {
                            return list;
                        }
                        if (selectWidgetModel.getWidget_type() == Constans.WIDGET_RECTANGLE || selectWidgetModel.getWidget_type() == Constans.WIDGET_CUSTOM
                                || selectWidgetModel.getWidget_type() == Constans.WIDGET_PHOTO) {
                            if (StrUtil.isBlank(selectWidgetModel.getAnchorsJson()) ||
                                    selectWidgetModel.getAnchorsJson().equals("[]")) {
                                anchorPoints.add(new Point(selectWidgetModel.getCenter_x(), selectWidgetModel
                                        .getCenter_y()));
                            } else {
                                List<Point> anchorsPointList = JSON.parseArray(selectWidgetModel.getAnchorsJson(),
                                        Point.class);
                                anchorPoints.addAll(anchorsPointList);
                            }
                        }
                    } else {
                        continue;
                    }
                    for (Point anchorPoint : anchorPoints) {
                        Log.v("getAchorPoints1:", "id:" + selectWidgetModel.getId() + "x:" + selectWidgetModel
                                .getCenter_x() + "y:" + selectWidgetModel.getCenter_y());
                    }
                }
            }
        for (int i = 0; i < anchorPoints.size(); i++) {
            Point start = anchorPoints.get(i);

            Point startPoint = new Point(0, 0);
            // The scale and canvasPadding arguments are passed as the x and y pan offsets of
            // distanceToPoint.
            Point dealPoint = distanceToPoint(start, scale, canvasPadding);
            startPoint.setX(dealPoint.getX());
            startPoint.setY(dealPoint.getY());

            // screenHeight is passed as the xAis quadrant selector, and scale and canvasPadding as
            // the screen offsets.
            CopyOnWriteArrayList<Point> pointList = getDrPoints(new Point(startPoint.getX(), startPoint.getY()),
                    screenHeight, view, currentTouchPoint, point_edgex, scale, canvasPadding);
            // The loop stops at the first anchor with no snap target, so anchors after it get no
            // lines.
            if (pointList == null || pointList.size() == 0) {
                break;
            }

            Point tempEndPoint = pointList.get(0);
            // The curve's control and centre start at the midpoint of the horizontal span. The
            // vertical line's midpoint below is taken from absolute y values.
            Point centerPoint = new Point((tempEndPoint.getX() + startPoint.getX()) / 2, startPoint.getY());

            Point tempHEndPoint = pointList.get(1);

            Point tempHCenterPoint = new Point(startPoint.getX(), (Math.abs(tempHEndPoint.getY()) + Math.abs
                    (startPoint.getY())) / 2);

            // Flag 0 marks the line to the x target and flag 1 the line to the y target. Both
            // share the anchor as their start point.
            dottedLines.add(new DottedLine(pointList.get(0), startPoint, centerPoint, centerPoint, 0));
            tempDottedLines.add(new DottedLine(pointList.get(1), startPoint, tempHCenterPoint, tempHCenterPoint, 1));
        }

        //排序
        if (dottedLines.size() > 1) {
            // Flag-0 lines are sorted by target x ascending, and flag-1 lines below by target y
            // descending.
            Collections.sort(dottedLines, new Comparator<DottedLine>() {
                @Override
                public int compare(DottedLine o1, DottedLine o2) {
                    if (o1.getEndPoint().getX() > o2.getEndPoint().getX()) {
                        return 1;
                    } else if (o1.getEndPoint().getX() == o2.getEndPoint().getX()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }

        //垂直X轴排序
        if (tempDottedLines.size() > 1) {
            Collections.sort(tempDottedLines, new Comparator<DottedLine>() {
                @Override
                public int compare(DottedLine o1, DottedLine o2) {

                    if (o1.getEndPoint().getY() > o2.getEndPoint().getY()) {
                        return -1;
                    } else if (o1.getEndPoint().getY() == o2.getEndPoint().getY()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }

        // Both groups are combined into one list that the bending passes below work on, flag-0
        // lines first.
        list.addAll(dottedLines);
        list.addAll(tempDottedLines);

        // Lines whose start coordinates agree after int truncation are marked needCurve. Both
        // lines of one anchor share their start, so they are normally marked together.
        for (int i = 0; i < list.size(); i++) {
            DottedLine v1 = list.get(i);
            if (!v1.isNeedCurve()) {
                for (int j = 0; j < list.size(); j++) {
                    if (i != j) {
                        if (!list.get(j).isNeedCurve()) {
                            DottedLine v2 = list.get(j);
                            if ((int) v1.getStartPoint().getX() == (int) v2.getStartPoint()
                                    .getX() && (int) v1.getStartPoint().getY() == (int) v2
                                    .getStartPoint().getY()) {
                                v1.setNeedCurve(true);
                                v2.setNeedCurve(true);
                            }
                        }
                    }
                }
            }
        }

        // Among curved lines with the same flag whose targets give the same distance text, later
        // matches are spread into alternating bands. The first pair bends v1 one band up and its
        // partner one band down; later partners alternate between growing upward and downward
        // offsets. Each band is 80 for the centre and 160 for the control point. A partner whose
        // count is already set is not moved again.
        if(list.size()>1) {
            for (int i = 0; i < list.size(); i++) {
                DottedLine v1 = list.get(i);
                if (v1.isNeedCurve()) {
                    int count = 0;
                    int indexUp = 0;
                    int indexDown = 0;
                    boolean isUpFlag = true;
                    boolean isDownFlag = true;
                    for (int j = i; j < list.size(); j++) {
                        if (i != j) {
                            if (list.get(j).isNeedCurve()) {
                                boolean needBeam = false;
                                boolean needBeamVer = false;
                                // Two flag-0 lines count as matching when
                                // DistanceUtil.getStrngMUnitDistance gives the same text for
                                // (endX, 0) to their end points.
                                if (v1.getFlag() == 0 && v1.getFlag() == list.get(j).getFlag()) {
                                    String v1Key = DistanceUtil.getStrngMUnitDistance(new Point(v1
                                            .getEndPoint().getX(), 0), v1.getEndPoint());
                                    String v2Key = DistanceUtil.getStrngMUnitDistance(new Point(list
                                            .get(j).getEndPoint().getX(), 0), list.get(j).getEndPoint());
                                    needBeam = (v1Key.equals(v2Key));
                                }

                                if (v1.getFlag() == 0 && v1.getFlag() == list.get(j).getFlag() && needBeam &&
                                        list.get(j).getCount() == 0) {
                                    DottedLine v2 = list.get(j);
                                    float v2CenterX = (list.get(j).getEndPoint().getX() + list.get(j)
                                            .getStartPoint().getX()) / 2;
                                    float v1CneterX = (v1.getEndPoint().getX() + v1.getStartPoint()
                                            .getX()) / 2;
                                    // The continue after the first pair skips count++, so the next
                                    // partner is also placed upward. Example with three partners:
                                    // partner 1 goes 80 down, partner 2 goes 160 up and partner 3
                                    // goes 80 down.
                                    if (count % 2 == 0) {
                                        indexUp += 1;
                                        if (isUpFlag) {
                                            isUpFlag = false;
                                            v1.setCount(indexUp);
                                            v1.setCenterPoint(new Point(v1CneterX, v1.getStartPoint().getY() -
                                                    indexUp * 80));
                                            v1.setControlPoint(new Point(v1CneterX, v1.getStartPoint().getY() -
                                                    indexUp * 160));
                                            v2.setCount(indexUp);
                                            v2.setCenterPoint(new Point(v2CenterX, v2.getStartPoint().getY() +
                                                    indexUp * 80));
                                            v2.setControlPoint(new Point(v2CenterX, v2.getStartPoint().getY() +
                                                    indexUp * 160));
                                            // the first pair does not advance the alternation counter
                                            continue;
                                        } else {
                                            v2.setCount(indexUp);
                                            v2.setCenterPoint(new Point(v2CenterX, v2.getStartPoint().getY() -
                                                    indexUp * 80));
                                            v2.setControlPoint(new Point(v2CenterX, v2.getStartPoint().getY() -
                                                    indexUp * 160));
                                        }
                                    } else {
                                        indexDown += 1;
                                        v2.setCount(indexDown);
                                        v2.setCenterPoint(new Point(v2CenterX, v2.getStartPoint().getY() +
                                                indexDown * 80));
                                        v2.setControlPoint(new Point(v2CenterX, v2.getStartPoint().getY() +
                                                indexDown * 160));
                                    }
                                    count++;
                                }

                                // Flag-1 lines use the text from (0, endY) to their end point as
                                // the matching key.
                                if (v1.getFlag() == 1 && v1.getFlag() == list.get(j).getFlag()) {
                                    String v1Key = DistanceUtil.getStrngMUnitDistance(new Point(0,
                                            v1.getEndPoint().getY()), v1.getEndPoint());
                                    String v2Key = DistanceUtil.getStrngMUnitDistance(new Point(0, list
                                            .get(j).getEndPoint().getY()), list.get(j).getEndPoint());

                                    needBeamVer = (v1Key.equals(v2Key));
                                }

                                if (v1.getFlag() == 1 && v1.getFlag() == list.get(j).getFlag() &&
                                        needBeamVer && list.get(j).getCount() == 0) {
                                    DottedLine v2 = list.get(j);
                                    float v2CenterY = (Math.abs(list.get(j).getStartPoint().getY()) +
                                            Math.abs(list.get(j).getEndPoint().getY())) / 2;
                                    float v1CenterY = (Math.abs(v1.getStartPoint().getY()) + Math
                                            .abs(v1.getEndPoint().getY())) / 2;
                                    if (count % 2 == 0) {
                                        indexUp += 1;
                                        if (isDownFlag) {
                                            isDownFlag = false;
                                            v1.setCount(indexUp);
                                            // Horizontal offsets are added to the centre and
                                            // control x values already present, so they build on
                                            // the constructor's midpoint.
                                            v1.setControlPoint(new Point((v1.getControlPoint().getX() - indexUp * 160), v1CenterY));
                                            v1.setCenterPoint(new Point((v1.getCenterPoint().getX() - indexUp * 80), v1CenterY));


                                            v2.setCount(indexUp);
                                            v2.setControlPoint(new Point((v2.getControlPoint().getX() + indexUp * 160),
                                                    v2CenterY));
                                            v2.setCenterPoint(new Point((v2.getCenterPoint().getX() + indexUp * 80),
                                                    v2CenterY));
                                            // the first pair does not advance the alternation counter
                                            continue;
                                        } else {
                                            v2.setCount(indexUp);
                                            v2.setControlPoint(new Point((v2.getControlPoint().getX() - indexUp * 160),
                                                    v2CenterY));
                                            v2.setCenterPoint(new Point((v2.getCenterPoint().getX() - indexUp * 80),
                                                    v2CenterY));
                                        }
                                    } else {
                                        indexDown += 1;
                                        v2.setCount(indexDown);
                                        v2.setControlPoint(new Point((v2.getControlPoint().getX() + indexDown * 160),
                                                v2CenterY));
                                        v2.setCenterPoint(new Point((v2.getCenterPoint().getX() + indexDown * 80), v2CenterY));
                                    }
                                    count++;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Two passes: every line first (isUnit 0), then every label (isUnit 1), so labels are
        // drawn on top of all lines. When allSelectWidget is false the list is still returned but
        // nothing is drawn.
        for (DottedLine tempDottedLine : list) {
                if(allSelectWidget){
                    drawDottedLine(canvas, paint, tempDottedLine, 0);
                }else{
                    break;
                }
            }
            for (DottedLine tempDottedLine : list) {
                if(allSelectWidget){
                    drawDottedLine(canvas, paint, tempDottedLine, 1);
                }else{
                    break;
                }
            }
        return list;

    }

    /**
     * @param isAllWidget  true:以所有的组件做显示guide   false:以点击的组件做guide显示
     */
    public static List<DottedLine> getGuideAnchorPoints(Canvas canvas, Paint paint, Point startScreenPoint, Point offsetScreenPoint, View view, int isGreen, float xDifference, float yDifference, boolean isDraw, boolean isAllWidget) {
        // Same pipeline as getAnchorPoints, but points are converted with distanceToMinScalePoint
        // and snapped with getGuideDrPoints, with isGreen as the quadrant selector. In both modes
        // the side check runs before the validity check, and drawing happens only when isDraw is
        // true.
        Log.v("getAnchorPoint", "direction:" + isGreen);

        List<DottedLine> verticalLineModel = new ArrayList<>();
        List<DottedLine> horizontalLineModel = new ArrayList<>();

        CopyOnWriteArrayList<DottedLine> lineModels = new CopyOnWriteArrayList<>();

        List<Point> currentAnchorPoints = new ArrayList<>();


        if (isAllWidget) {   //查找所有的组件

            List<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();

            if (widgetModels == null || widgetModels.size() == 0) {
                return lineModels;
            }

            for (int i = 0; i < widgetModels.size(); i++) {

                if (widgetModels.get(i).getSelectIndexLengthOfSide() != -1) { //如果达到了两者的距离调节点和 guide同时出现的情况 return
                    return lineModels;
                }
                if (!widgetModels.get(i).getValid() || !(widgetModels.get(i).getWidget_type() == Constans.WIDGET_RECTANGLE || widgetModels.get(i).getWidget_type() == Constans.WIDGET_CUSTOM || widgetModels.get(i).getWidget_type() == Constans.WIDGET_PHOTO)) {
                    continue;
                }
                if (StrUtil.isBlank(widgetModels.get(i).getAnchorsJson()) || widgetModels.get(i).getAnchorsJson().equals("[]")) {  //因为widget模型里面的json数据 存在三种情况 : ①端口为空    2 null  顾不能只判断一个为空的情况
                    currentAnchorPoints.add(new Point(widgetModels.get(i).getCenter_x(), widgetModels.get(i).getCenter_y()));
                } else {
                    currentAnchorPoints.addAll(JSON.parseArray(widgetModels.get(i).getAnchorsJson(), Point.class));
                }
            }
        } else {   //查找选中组件端口对齐的组件

            List<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();

            if (selectWidgetModels == null || selectWidgetModels.size() == 0) {
                return lineModels;
            }

            for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {
                WidgetModel widget = selectWidgetModel.getWidgetModel();

                if (widget.getSelectIndexLengthOfSide() != -1) { //如果达到了两者的距离调节点和 guide同时出现的情况 return
                    return lineModels;
                }
                if (!widget.getValid() || !(widget.getWidget_type() == Constans.WIDGET_RECTANGLE || widget.getWidget_type() == Constans.WIDGET_CUSTOM || widget.getWidget_type() == Constans.WIDGET_PHOTO)) {
                    continue;
                }
                if (StrUtil.isBlank(widget.getAnchorsJson()) || widget.getAnchorsJson().equals("[]")) {  //因为widget模型里面的json数据 存在三种情况 : ①端口为空    2 null  顾不能只判断一个为空的情况
                    currentAnchorPoints.add(new Point(widget.getCenter_x(), widget.getCenter_y()));
                } else {
                    currentAnchorPoints.addAll(JSON.parseArray(widget.getAnchorsJson(), Point.class));
                }
            }
        }

        for (int i = 0; i < currentAnchorPoints.size(); i++) {

            Point convertRealPoint = distanceToMinScalePoint(currentAnchorPoints.get(i), xDifference, yDifference); //要设置最小像素的

            Log.v("anchorPoint", "x:" + convertRealPoint.getX() + "y:" + convertRealPoint.getY());
            CopyOnWriteArrayList<Point> endScreenPoints = getGuideDrPoints(new Point(convertRealPoint.getX(), convertRealPoint.getY()), isGreen, view, startScreenPoint, offsetScreenPoint, xDifference, yDifference);

            // The loop stops at the first anchor with no snap target; the remaining anchors
            // produce no lines.
            if (endScreenPoints == null || endScreenPoints.size() == 0) {
                break;
            }

            // The vertical line's curve midpoint sits halfway along x; the horizontal one's uses
            // the mean of absolute y values.
            Point controlVerPoint = new Point((endScreenPoints.get(0).getX() + convertRealPoint.getX()) / 2, convertRealPoint.getY());
            Point controlHorPoint = new Point(convertRealPoint.getX(), (Math.abs(endScreenPoints.get(1).getY()) + Math.abs(convertRealPoint.getY())) / 2);
            DottedLine verticalLine = new DottedLine(endScreenPoints.get(0), convertRealPoint, controlVerPoint, controlVerPoint, 0);
            DottedLine horizontalLine = new DottedLine(endScreenPoints.get(1), convertRealPoint, controlHorPoint, controlHorPoint, 1);
            verticalLineModel.add(verticalLine);
            horizontalLineModel.add(horizontalLine);

        } //得到了verticalLineModel、horizontalLineModel 里面存放的是  x,y交点对应的所有的 DottedLine集合。

        // Sorting makes the band assignment below follow the targets' order along each axis.
        if (verticalLineModel.size() > 1) { //根据x交点坐标进行排序  从小到大
            Collections.sort(verticalLineModel, new Comparator<DottedLine>() {
                @Override
                public int compare(DottedLine o1, DottedLine o2) {
                    if (o1.getEndPoint().getX() > o2.getEndPoint().getX()) {
                        return 1;
                    } else if (o1.getEndPoint().getX() == o2.getEndPoint().getX()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }

        if (horizontalLineModel.size() > 1) { //根据y交点坐标进行排序  从大到小

            Collections.sort(horizontalLineModel, new Comparator<DottedLine>() {
                @Override
                public int compare(DottedLine o1, DottedLine o2) {
                    if (o1.getEndPoint().getY() > o2.getEndPoint().getY()) {
                        return -1;
                    } else if (o1.getEndPoint().getY() == o2.getEndPoint().getY()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        lineModels.addAll(verticalLineModel);
        lineModels.addAll(horizontalLineModel);

        for (int i = 0; i < lineModels.size(); i++) {
            DottedLine lineModel = lineModels.get(i);
            if (lineModel.isNeedCurve())
                continue;
            for (int j = 0; j < lineModels.size(); j++) {
                if (i == j)
                    continue;
                if (lineModels.get(j).isNeedCurve())
                    continue;
                DottedLine currModel = lineModels.get(j);
                // Coordinates are compared after int truncation, so starts within the same pixel
                // are treated as one.
                if ((int) lineModel.getStartPoint().getX() == (int) currModel.getStartPoint().getX() && (int) lineModel.getStartPoint().getY() == (int) currModel.getStartPoint().getY()) {
                    lineModel.setNeedCurve(true);
                    currModel.setNeedCurve(true);
                }
            }
        }


        if (lineModels.size() > 1) {

            for (int i = 0; i < lineModels.size(); i++) {
                boolean isFirst = true, isFirstY = true;
                DottedLine lineModel = lineModels.get(i);
                if (!lineModel.isNeedCurve())
                    continue;
                // pairCount 决定向上/向下交替显示，singleCount、doubleCount 分别为两侧的层数
                int singleCount = 0, doubleCount = 0, pairCount = 0;

                for (int j = i; j < lineModels.size(); j++) {
                    if (i == j)
                        continue;
                    if (!lineModels.get(j).isNeedCurve())
                        continue;

                    boolean isPai = false;

                    if (lineModel.getFlag() == 0) {
                        if (lineModel.getFlag() == lineModels.get(j).getFlag()) {
                            String lineCurrentLine = DistanceUtil.getStrngMUnitDistance(new Point(lineModel.getEndPoint().getX(), 0), lineModel.getEndPoint());
                            String lineMoveLine = DistanceUtil.getStrngMUnitDistance(new Point(lineModels.get(j).getEndPoint().getX(), 0), lineModels.get(j).getEndPoint());
                            if (lineCurrentLine.equals(lineMoveLine)) {
                                isPai = true;
                            }
                        }
                    }


                    if (lineModel.getFlag() == 0) { //垂直渲染
                        if (lineModel.getFlag() == lineModels.get(j).getFlag() && isPai && lineModels.get(j).getCount() == 0) {

                            float moveX = (lineModels.get(j).getEndPoint().getX() + lineModels.get(j).getStartPoint().getX()) / 2;
                            float currentX = (lineModel.getEndPoint().getX() + lineModel.getStartPoint().getX()) / 2;

                            // The first match for lineModel places it and its partner in band 1
                            // (up and down) and skips pairCount++. Later partners alternate up and
                            // down with growing bands, each band 80 for the centre and 160 for the
                            // control point.
                            if (pairCount % 2 == 0) {  //向上显示
                                singleCount++;
                                if (isFirst) {
                                    lineModel.setCount(singleCount);
                                    Point cenPoint;
                                    cenPoint = new Point(currentX, (lineModel.getStartPoint().getY() - 80 * singleCount));

                                    lineModel.setCenterPoint(cenPoint);


                                    Point controlPoint;

                                    controlPoint = new Point(currentX, (lineModel.getStartPoint().getY() - 160 * singleCount));

                                    lineModel.setControlPoint(controlPoint);


                                    lineModels.get(j).setCount(singleCount);


                                    Point cenPointMove;
                                    cenPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() + 80 * singleCount));

                                    lineModels.get(j).setCenterPoint(cenPointMove);


                                    Point controlPointMove;
                                    controlPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() + 160 * singleCount));

                                    lineModels.get(j).setControlPoint(controlPointMove);
                                    isFirst = false;
                                    continue;

                                } else {
                                    lineModels.get(j).setCount(singleCount);


                                    Point cenPointMove;
                                    cenPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() - 80 * singleCount));
                                    lineModels.get(j).setCenterPoint(cenPointMove);


                                    Point controlPointMove;
                                    controlPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() - 160 * singleCount));
                                    lineModels.get(j).setControlPoint(controlPointMove);
                                }

                            } else {//向下显示
                                // Downward bands are counted separately from the upward ones, so
                                // each side grows from 1.
                                doubleCount++;
                                lineModels.get(j).setCount(doubleCount);

                                Point cenPointMove;
                                cenPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() + 80 * doubleCount));

                                lineModels.get(j).setCenterPoint(cenPointMove);


                                Point controlPointMove;
                                controlPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() + 160 * doubleCount));

                                lineModels.get(j).setControlPoint(controlPointMove);
                            }
                            pairCount++;


                        }
                    }

                    boolean isPaiLine = false;
                    if (lineModel.getFlag() == 1) {
                        if (lineModel.getFlag() == lineModels.get(j).getFlag()) {
                            String lineCurrentLine = DistanceUtil.getStrngMUnitDistance(new Point(0, lineModel.getEndPoint().getY()), lineModel.getEndPoint());
                            String lineMoveLine = DistanceUtil.getStrngMUnitDistance(new Point(0, lineModels.get(j).getEndPoint().getY()), lineModels.get(j).getEndPoint());
                            if (lineCurrentLine.equals(lineMoveLine)) {
                                isPaiLine = true;
                            }
                        }
                    }

                    if (lineModel.getFlag() == 1) {  //水平渲染
                        if (lineModel.getFlag() == lineModels.get(j).getFlag() && isPaiLine && lineModels.get(j).getCount() == 0) {

                            float moveY = (Math.abs(lineModels.get(j).getStartPoint().getY()) + Math.abs(lineModels.get(j).getEndPoint().getY())) / 2;
                            float currentY = (Math.abs(lineModel.getStartPoint().getY()) + Math.abs(lineModel.getEndPoint().getY())) / 2;

                            // For flag-1 lines up means smaller x. The offsets are added to the
                            // current centre and control x, as in getAnchorPoints.
                            if (pairCount % 2 == 0) {  //向上显示   即x轴减小
                                singleCount++;
                                if (isFirstY) {
                                    lineModel.setCount(singleCount);
                                    Point controlPoint;
                                    controlPoint = new Point((lineModel.getControlPoint().getX() - 160 * singleCount), currentY);
                                    lineModel.setControlPoint(controlPoint);

                                    Point cenPoint;

                                    cenPoint = new Point((lineModel.getCenterPoint().getX() - 80 * singleCount), currentY);

                                    lineModel.setCenterPoint(cenPoint);


                                    lineModels.get(j).setCount(singleCount);


                                    Point cenPointMove;

                                    controlPoint = new Point((lineModels.get(j).getControlPoint().getX() + 160 * singleCount), moveY);
                                    lineModels.get(j).setControlPoint(controlPoint);

                                    cenPointMove = new Point((lineModels.get(j).getCenterPoint().getX() + 80 * singleCount), moveY);

                                    lineModels.get(j).setCenterPoint(cenPointMove);
                                    isFirstY = false;
                                    continue;

                                } else {
                                    lineModels.get(j).setCount(singleCount);


                                    Point cenPointMove;

                                    cenPointMove = new Point((lineModels.get(j).getControlPoint().getX() - 160 * singleCount), moveY);
                                    lineModels.get(j).setControlPoint(cenPointMove);

                                    Point controlPointMove;

                                    controlPointMove = new Point((lineModels.get(j).getCenterPoint().getX() - 80 * singleCount), moveY);
                                    lineModels.get(j).setCenterPoint(controlPointMove);
                                }

                            } else {//向下显示  X轴增大

                                doubleCount++;
                                lineModels.get(j).setCount(doubleCount);

                                Point cenPointMove;


                                cenPointMove = new Point((lineModels.get(j).getControlPoint().getX() + 160 * doubleCount), moveY);

                                lineModels.get(j).setControlPoint(cenPointMove);


                                Point controlPointMove;

                                controlPointMove = new Point((lineModels.get(j).getCenterPoint().getX() + 80 * doubleCount), moveY);

                                lineModels.get(j).setCenterPoint(controlPointMove);
                            }
                            pairCount++;

                        }
                    }

                }
            }
        }
        // Lines are drawn first and labels afterwards, and neither pass draws anything when isDraw
        // is false.
        if (lineModels.size() > 0) {
            for (DottedLine lineModel : lineModels) {
                if (!isDraw)
                    break;
                drawDottedLine(canvas, paint, lineModel, 0);
            }
        }

        for (DottedLine lineModel : lineModels) {
            if (!isDraw)
                break;
            drawDottedLine(canvas, paint, lineModel, 1);
        }
        return lineModels;
    }



    /**
     * isUnit 0 draws the line, isUnit 1 draws its distance label.
     */
    public static void drawDottedLine(Canvas canvas, Paint paint, DottedLine lineModel, int isUnit) {
        if (isUnit == 0) {
            Paint mLinePaints = new Paint();
            mLinePaints.setStyle(Paint.Style.STROKE);
            mLinePaints.setStrokeJoin(Paint.Join.ROUND);
            mLinePaints.setStrokeCap(Paint.Cap.ROUND);

            // Dashes of 20 on and 10 off. The white colour and width 6 set here are replaced
            // before anything is drawn.
            mLinePaints.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
            mLinePaints.setColor(Color.WHITE);
            mLinePaints.setStrokeWidth(6);
            mLinePaints.setAlpha(255);
            mLinePaints.setDither(true); //防抖动
            mLinePaints.setAntiAlias(true);
            Path path = new Path();
            path.moveTo(lineModel.getStartPoint().getX(), lineModel.getStartPoint().getY());
            path.quadTo(lineModel.getControlPoint().getX(), lineModel.getControlPoint().getY(), lineModel.getEndPoint().getX(), lineModel.getEndPoint().getY());
            // Each path is drawn twice, a 7 px black stroke under a 4 px white one, giving a
            // dashed white line with a dark outline. The curve goes through the control point, and
            // the straight line runs from start to end.
            mLinePaints.setColor(Color.BLACK);
            mLinePaints.setStrokeWidth(7);
            canvas.drawPath(path, mLinePaints);
            mLinePaints.setColor(Color.WHITE);
            mLinePaints.setStrokeWidth(4);
            canvas.drawPath(path, mLinePaints);

            Path path1 = new Path();
            path1.moveTo(lineModel.getStartPoint().getX(), lineModel.getStartPoint().getY());
            path1.lineTo(lineModel.getEndPoint().getX(), lineModel.getEndPoint().getY());
            mLinePaints.setColor(Color.BLACK);
            mLinePaints.setStrokeWidth(7);
            canvas.drawPath(path1, mLinePaints);
            mLinePaints.setColor(Color.WHITE);
            mLinePaints.setStrokeWidth(4);
            canvas.drawPath(path1, mLinePaints);
        }

        if (isUnit == 1) {
            // The label pass changes the caller's paint (text size, stroke width, path effect,
            // alignment, style and colour) and leaves it that way.
            paint.setTextSize(31);
            paint.setStrokeWidth(1);
            paint.setPathEffect(null);
            Point startPoint = lineModel.getStartPoint();
            Point endPoint = lineModel.getEndPoint();
            Point cenPoint = lineModel.getCenterPoint();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);// 设置画笔的锯齿效果 true是去除
            // The text comes from DistanceUtil for the start-to-end distance at minimum scale in
            // the current unit.
            String textStr = DistanceUtil.getMixScaleDistanceWithCurrentUnit(startPoint, endPoint);
            int length = textStr.length();
            // The box is 20 px wide per character and 60 px tall around the centre point. Example:
            // a 5-character label gives a 100 by 60 box, and the text starts 40 px left of centre.
            canvas.drawRoundRect(new RectF(cenPoint.getX() - length * 10, cenPoint.getY() - 30, cenPoint.getX() + length * 10, cenPoint.getY() + 30), 20, 15, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(textStr, cenPoint.getX() - (length - 1) * 10, cenPoint.getY() + 12, paint);
        }
    }


    /**
     *
     * @param lineModel   选中的组件线条
     * @param currLineModel 当前组件线条
     * @return  DottedLine 线条实体
     */
    public static DottedLine getAdsorbRect(LineModel lineModel,LineModel currLineModel){
        // Horizontal pair: an end x of lineModel must fall within currLineModel's x range, where
        // the test assumes start <= end. The y gap (current minus selected) must be in (0, 40] or
        // [-40, 0). The result spans currLineModel's x range between the two y values and stores
        // the gap. Vertical pairs use the same rules on y with an x gap. When both apply the
        // vertical result wins; when neither does, null is returned.
        DottedLine mDotLineModel = null;
        if(lineModel.getEndPoint().getY()==lineModel.getStartPoint().getY()&&currLineModel.getEndPoint().getY() == currLineModel.getStartPoint().getY()){  //水平
            boolean isCurrent = false,isMove = false;
            if(lineModel.getStartPoint().getX()>=currLineModel.getStartPoint().getX()&&lineModel.getStartPoint().getX()<=currLineModel.getEndPoint().getX()){
                isCurrent = true;
            }
            if(lineModel.getEndPoint().getX()>=currLineModel.getStartPoint().getX()&&lineModel.getEndPoint().getX()<=currLineModel.getEndPoint().getX()){
                isMove = true;
            }
            float disUpRange = currLineModel.getStartPoint().getY()-lineModel.getStartPoint().getY();  //上范围
             // A gap of exactly 0 matches neither range, so lines that already coincide give no
             // result.
             if(disUpRange>0&&disUpRange<=40){
                 if(isCurrent||isMove) {
                     Point startPoint = new Point(currLineModel.getStartPoint().getX(), lineModel.getStartPoint().getY());
                     Point endPoint = new Point(currLineModel.getEndPoint().getX(), currLineModel.getStartPoint().getY());
                     mDotLineModel = new DottedLine(startPoint, endPoint, 0, 0, disUpRange);
                 }
             }
             if(disUpRange>=-40&&disUpRange<0){
                 if(isCurrent||isMove) {
                     Point startPoint = new Point(currLineModel.getStartPoint().getX(), currLineModel.getEndPoint().getY());
                     Point endPoint = new Point(currLineModel.getEndPoint().getX(), lineModel.getStartPoint().getY());
                     mDotLineModel = new DottedLine(startPoint, endPoint, 0, 0, disUpRange);
                 }
             }
        }
        if(lineModel.getEndPoint().getX()==lineModel.getStartPoint().getX()&&currLineModel.getEndPoint().getX() == currLineModel.getStartPoint().getX()) { //垂直
            boolean isY=false,isCurY = false;
            if(lineModel.getStartPoint().getY()>=currLineModel.getStartPoint().getY()&&lineModel.getStartPoint().getY()<=currLineModel.getEndPoint().getY()){
                isY=true;
            }
            if(lineModel.getEndPoint().getY()>=currLineModel.getStartPoint().getY()&&lineModel.getEndPoint().getY()<=currLineModel.getEndPoint().getY()){
                isCurY = true;
            }

            float disLeftRange = currLineModel.getStartPoint().getX()-lineModel.getStartPoint().getX();  //左水平范围
            Point startPoint,endPoint;
            if(disLeftRange>0&&disLeftRange<=40) { //靠左边
                if(isY||isCurY) {
                    startPoint = new Point(lineModel.getStartPoint().getX(), currLineModel.getStartPoint().getY());
                    endPoint = new Point(currLineModel.getEndPoint().getX(), currLineModel.getEndPoint().getY());
                    mDotLineModel = new DottedLine(startPoint, endPoint, 1, disLeftRange, 0);
                    Log.v("lineModelxy","3");
                }
            }
            if(disLeftRange >=-40&&disLeftRange<0){ //靠右边
                if(isY||isCurY) {
                    startPoint = new Point(currLineModel.getStartPoint().getX(), currLineModel.getStartPoint().getY());
                    endPoint = new Point(lineModel.getEndPoint().getX(),currLineModel.getEndPoint().getY());
                    mDotLineModel = new DottedLine(startPoint, endPoint, 1,disLeftRange, 0);
                    Log.v("lineModelxy","4");
                }
            }
        }
        return mDotLineModel;
    }




    /**
     * Model distance to screen pixels without subtracting OFF_CENTER: v * DISTANCE_POINT +
     * SmartWheelConfig centre + offset.
     */
    public static Point bgDistanceToPoint(Point localPoint, float xDifference, float yDifference) {
        Point point = new Point();
        float x = (localPoint.getX()) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY()) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * Same mapping as bgDistanceToPoint but with BG_MIN_SACLE_DISTANCE_POINT.
     */
    public static Point bgDistanceToMinScalePoint(Point localPoint, float xDifference, float yDifference) {


        Point point = new Point();
        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();

        float x = (localPoint.getX() - 0) * Constans.BG_MIN_SACLE_DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY() - 0) * Constans.BG_MIN_SACLE_DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * Model to screen pixels: (v - OFF_CENTER) * DISTANCE_POINT + SmartWheelConfig centre +
     * offset. The result is a new Point.
     */
    public static Point distanceToPoint(Point localPoint, float xDifference, float yDifference) {
        Point point = new Point();
        float x = (localPoint.getX() - Constans.OFF_CENTER_X) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY() - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * Float-pair form of the same mapping; the parameters are reassigned as locals, which does not
     * affect the caller.
     */
    public static Point distanceToPoint(float x,float y, float xDifference, float yDifference) {
        Point point = new Point();
        x = (x - Constans.OFF_CENTER_X) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        y = (y - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * Returns a new bitmap the size of the source in which every pixel takes tintColor while
     * keeping the source alpha (PorterDuff SRC_IN). A null source or a colour of 0 gives null. The
     * source bitmap is not modified.
     */
    public static Bitmap setBitmapTintColor(int tintColor, Bitmap bitmap) {
        if (bitmap == null || tintColor == 0) {
            return null;
        }
        //创建一张一样大小的图片
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        //设置颜色过滤属性
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        //创建画笔
        Paint pt = new Paint();
        pt.setColorFilter(colorFilter);
        //将pt作用到bitmap上
        new Canvas(bmp).drawBitmap(bitmap, 0, 0, pt);
        return bmp;
    }


    /**
     * Same mapping as distanceToPoint, using SCALE_DISTANCE_POINT.
     */
    public static Point scaleDistanceToPoint(Point localPoint, float xDifference, float yDifference) {
        Point point = new Point();
        float x = (localPoint.getX() - Constans.OFF_CENTER_X) * Constans.SCALE_DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY() - Constans.OFF_CENTER_Y) * Constans.SCALE_DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * DISTANCE_POINT is divided by scrollScale, so scrollScale 2 halves the distance from the
     * centre.
     */
    public static Point distanceToPointLock(Point localPoint, float xDifference, float yDifference, float scrollScale) {
        Point point = new Point();

        float x = (localPoint.getX() - Constans.OFF_CENTER_X) * (Constans.DISTANCE_POINT / scrollScale) + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY() - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT / scrollScale + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * 将距离坐标转换为屏幕坐标，结果直接写回传入的点并返回该点。
     *
     * @param localPoint 要转换的点，会被修改
     * @return 转换后的 localPoint
     */
    public static Point distanceToOldPoint(Point localPoint, float xDifference, float yDifference) {
        float x = (localPoint.getX() - Constans.OFF_CENTER_X) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY() - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;

        localPoint.setX(x);
        localPoint.setY(y);
        return localPoint;
    }

    /**
     * List form of distanceToPoint. Each result is a new Point, so the widget points are not
     * changed. The hit tests call this with the current pan offsets.
     */
    public static List<Point> distanceToPoint(CopyOnWriteArrayList<WidgetPoint> widgetPoints, float p_x, float p_y) {
        List<Point> list = new ArrayList<>();
        for (WidgetPoint point : widgetPoints) {
            Point point1 = new Point();
            float x = (SmartWheelConfig.getInstance().getCenterX() + ((point.getX() - Constans.OFF_CENTER_X) * Constans.DISTANCE_POINT) + p_x);
            float y = (SmartWheelConfig.getInstance().getCenterY() + ((point.getY() - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT) + p_y);
            point1.setX(x);
            point1.setY(y);
            list.add(point1);
        }
        return list;
    }

    /**
     * List form using SCALE_DISTANCE_POINT.
     */
    public static List<Point> distanceScaleToPoint(CopyOnWriteArrayList<WidgetPoint> widgetPoints, float p_x, float p_y) {
        List<Point> list = new ArrayList<>();
        for (WidgetPoint point : widgetPoints) {
            Point point1 = new Point();
            float x = (SmartWheelConfig.getInstance().getCenterX() + ((point.getX() - Constans.OFF_CENTER_X) * Constans.SCALE_DISTANCE_POINT) + p_x);
            float y = (SmartWheelConfig.getInstance().getCenterY() + ((point.getY() - Constans.OFF_CENTER_Y) * Constans.SCALE_DISTANCE_POINT) + p_y);
            point1.setX(x);
            point1.setY(y);
            list.add(point1);
        }
        return list;
    }

    /**
     * The subtracted centre is the background model's stored centre, or 0 without a background,
     * instead of OFF_CENTER. The guide-line code relies on this mapping.
     */
    public static List<Point> distanceToMinScalePoint(CopyOnWriteArrayList<WidgetPoint> widgetPoints, float p_x, float p_y) {

        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();

        float centerX = 0, centerY = 0;
        if (drawingBackgroundImageModel != null) {
            centerX = drawingBackgroundImageModel.getCenter_x();
            centerY = drawingBackgroundImageModel.getCenter_y();
        }
        List<Point> list = new ArrayList<>();
        for (WidgetPoint point : widgetPoints) {
            Point point1 = new Point();

            float x = (SmartWheelConfig.getInstance().getCenterX() + ((point.getX() - centerX) * Constans.BG_MIN_SACLE_DISTANCE_POINT) + p_x);
            float y = (SmartWheelConfig.getInstance().getCenterY() + ((point.getY() - centerY) * Constans.BG_MIN_SACLE_DISTANCE_POINT) + p_y);

            point1.setX(x);
            point1.setY(y);
            list.add(point1);
        }
        return list;
    }

    /**
     * Single-point form of the minimum-scale mapping; a new Point is returned.
     */
    public static Point distanceToMinScalePoint(Point point_in, float p_x, float p_y) {
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();

        float centerX = 0, centerY = 0;
        if (drawingBackgroundImageModel != null) {
            centerX = drawingBackgroundImageModel.getCenter_x();
            centerY = drawingBackgroundImageModel.getCenter_y();
        }

        Point point = new Point();
        float x = (SmartWheelConfig.getInstance().getCenterX() + ((point_in.getX() - centerX) * Constans.BG_MIN_SACLE_DISTANCE_POINT) + p_x);
        float y = (SmartWheelConfig.getInstance().getCenterY() + ((point_in.getY() - centerY) * Constans.BG_MIN_SACLE_DISTANCE_POINT) + p_y);
        point.setX(x);
        point.setY(y);

        return point;
    }

    /**
     * Writes the result back into the given point and returns that same object.
     */
    public static Point scaleDistanceToOldPoint(Point widgetPoint, float p_x, float p_y) {
        float x = (SmartWheelConfig.getInstance().getCenterX() + ((widgetPoint.getX() - Constans.OFF_CENTER_X) * Constans.SCALE_DISTANCE_POINT) + p_x);
        float y = (SmartWheelConfig.getInstance().getCenterY() + ((widgetPoint.getY() - Constans.OFF_CENTER_Y) * Constans.SCALE_DISTANCE_POINT) + p_y);
        widgetPoint.setX(x);
        widgetPoint.setY(y);
        return widgetPoint;
    }

    /**
     * Reads from widgetPoint, writes into point and returns point.
     */
    public static Point scaleDistanceToPoint(Point point, Point widgetPoint, float p_x, float p_y) {
        float x = (SmartWheelConfig.getInstance().getCenterX() + ((widgetPoint.getX() - Constans.OFF_CENTER_X) * Constans.SCALE_DISTANCE_POINT) + p_x);
        float y = (SmartWheelConfig.getInstance().getCenterY() + ((widgetPoint.getY() - Constans.OFF_CENTER_Y) * Constans.SCALE_DISTANCE_POINT) + p_y);
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * Same pattern with DISTANCE_POINT: widgetPoint is read and point is overwritten and returned.
     */
    public static Point distanceToPoint(Point point, Point widgetPoint, float p_x, float p_y) {
        float x = (SmartWheelConfig.getInstance().getCenterX() + ((widgetPoint.getX() - Constans.OFF_CENTER_X) * Constans.DISTANCE_POINT) + p_x);
        float y = (SmartWheelConfig.getInstance().getCenterY() + ((widgetPoint.getY() - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT) + p_y);
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * Pure scale by DISTANCE_POINT, with no centre or offset.
     */
    public static Point distanceToPx(Point point) {
        Point point_px = new Point();
        float x = point.getX() * Constans.DISTANCE_POINT;
        float y = point.getY() * Constans.DISTANCE_POINT;
        point_px.setX(x);
        point_px.setY(y);
        return point_px;
    }

    /**
     * Screen delta to model: v * POINT_DISTANCE + background centre, or 0 without a background.
     * Callers pass values already made relative to the canvas centre, as getLinePoint does.
     */
    public static Point pointToDistance(Point point_in) {
        Point point = new Point();
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float centerX = 0, centerY = 0;
        if (drawingBackgroundImageModel != null) {
            centerX = drawingBackgroundImageModel.getCenter_x();
            centerY = drawingBackgroundImageModel.getCenter_y();
        }
        float x = point_in.getX() * Constans.POINT_DISTANCE + centerX;
        float y = point_in.getY() * Constans.POINT_DISTANCE + centerY;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * Pure scale by POINT_DISTANCE; the result is a new Point.
     */
    public static Point pointToDis(Point point_in) {
        Point point = new Point();

        float x = point_in.getX() * Constans.POINT_DISTANCE;
        float y = point_in.getY() * Constans.POINT_DISTANCE;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * Subtracts the SmartWheelConfig centre itself before scaling and adding the background
     * centre. Only x and y carry over into the new WidgetPoint.
     */
    public static WidgetPoint pointToDistance(WidgetPoint point_in) {
        WidgetPoint point = new WidgetPoint();
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float centerX = 0, centerY = 0;
        if (drawingBackgroundImageModel != null) {
            centerX = drawingBackgroundImageModel.getCenter_x();
            centerY = drawingBackgroundImageModel.getCenter_y();
        }
        float x = (point_in.getX() - SmartWheelConfig.getInstance().getCenterX()) * Constans.POINT_DISTANCE + centerX;
        float y = (point_in.getY() - SmartWheelConfig.getInstance().getCenterY()) * Constans.POINT_DISTANCE + centerY;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * The centre stays 0, so the result equals pointToDis.
     */
    public static Point wheelPointToDistance(Point point_in) {
        Point point = new Point();
        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float centerX = 0, centerY = 0;

        float x = point_in.getX() * Constans.POINT_DISTANCE + centerX;
        float y = point_in.getY() * Constans.POINT_DISTANCE + centerY;
        point.setX(x);
        point.setY(y);
        return point;
    }


    /**
     * Adds the scaled move to the given point in place and returns that same point.
     */
    public static Point moveDistancePoint(Point point, float p_x, float p_y) {
        float x = p_x * Constans.POINT_DISTANCE;
        float y = p_y * Constans.POINT_DISTANCE;
        float x1 = point.getX() + x;
        float y1 = point.getY() + y;
        point.setX(x1);
        point.setY(y1);
        return point;
    }

    //按背景图中心偏移该点
    public static Point changeDistancePoint(Point point) {
        // The given point is modified in place and returned.
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float centerX = 0, centerY = 0;
        if (drawingBackgroundImageModel != null) {
            centerX = drawingBackgroundImageModel.getCenter_x();
            centerY = drawingBackgroundImageModel.getCenter_y();
        }
        float x1 = point.getX() + centerX;
        float y1 = point.getY() + centerY;
        point.setX(x1);
        point.setY(y1);
        return point;
    }

    /**
     * Plain pixel offset with no scaling; returns a new point and leaves the input unchanged.
     */
    public static Point movePxPoint(Point point, float p_x, float p_y) {
        Point new_px = new Point();
        float x = point.getX() + p_x;
        float y = point.getY() + p_y;
        new_px.setX(x);
        new_px.setY(y);
        return new_px;
    }


    /**
     * 判断是否在视图外
     */
    public static boolean isOutView(Point point) {
        // Edges are inclusive: x equal to 0 or to the reality view width still counts as inside.
        float x = point.getX();
        float y = point.getY();
        if (x < 0 || y < 0) {
            return true;
        }
        if (x > SmartWheelConfig.getInstance().getRealityViewWidth() || y > SmartWheelConfig.getInstance().getRealityViewHeight()) {
            return true;
        }
        return false;
    }

    /**
     * 判断两点是否都在视图外
     */
    public static boolean isOutView(Point point, Point endpoint) {

        // True only when both points are outside, even on different sides, so a segment that
        // crosses the view with both ends outside counts as out.
        return isOutView(point) && isOutView(endpoint);
    }


    /**
     * 判断控件是否在视图外
     */
    public static boolean isWidgetOutView(Point point, Point endpoint) {
        // True only when both corners lie above and to the left of the view (all four coordinates
        // negative), or both below and to the right (all beyond width and height). A widget
        // entirely off one side, for example x < 0 with y inside, is not reported.
        float realityViewWidth = SmartWheelConfig.getInstance().getRealityViewWidth();
        float realityViewHeight = SmartWheelConfig.getInstance().getRealityViewHeight();
        if (point.getX() < 0 && point.getY() < 0 && endpoint.getX() < 0 && endpoint.getY() < 0) {
            return true;
        }
        return point.getX() > realityViewWidth && point.getY() > realityViewHeight && endpoint.getX() > realityViewWidth && endpoint.getY() > realityViewHeight;
    }

    /**
     * 画一个设计样式点 （圆，三角形，正方形，五边形，五角星）
     */
    public static void drawMark(Point point, Paint paint1, int lineSize, int wheelMarkStyle, Canvas canvas) {
        Path path = new Path();
        if (wheelMarkStyle == MarkType.WheelMarkStyleCircle.getValue()) {

            // Circle of radius 1.5 * lineSize, truncated to int.
            path.addCircle(point.getX(), point.getY(), (int) (lineSize * 1.5), Path.Direction.CCW);

        } else if (wheelMarkStyle == MarkType.WheelMarkStyleTriangle.getValue()) {

            // Triangle of half-width 2 * lineSize, left open. A fill paint closes it implicitly,
            // while a stroke paint draws only two sides.
            path.moveTo(point.getX() - (lineSize * 2), point.getY() + (lineSize * 2));
            path.lineTo(point.getX(), point.getY() - (lineSize * 2));
            path.lineTo(point.getX() + (lineSize * 2), point.getY() + (lineSize * 2));

        } else if (wheelMarkStyle == MarkType.WheelMarkStyleSquare.getValue()) {

            // Square with half-side 1.5 * lineSize, truncated to int.
            path.addRect(point.getX() - (int) (lineSize * 1.5), point.getY() - (int) (lineSize * 1.5), point.getX() + (int) (lineSize * 1.5), point.getY() + (int) (lineSize * 1.5), Path.Direction.CCW);

        } else if (wheelMarkStyle == MarkType.WheelMarkStylePentagon.getValue()) {
            int pointNum = 5;  //边数
            int ra = lineSize * 2; //半径
            for (int i = 0; i < pointNum; i++) {
                // Vertices start at -π/2, the top in y-down screen space, at radius 2 * lineSize,
                // 72 degrees apart.
                double angle = i * (float) (Math.PI * 2 / pointNum) - Math.PI / 2;
                float cx = (float) (point.getX() + Math.cos(angle) * ra);
                float cy = (float) (point.getY() + ra * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(cx, cy);
                } else {
                    path.lineTo(cx, cy);
                }
            }
            //设置路径图形闭合（设置最后一条线）
            path.close();
        } else if (wheelMarkStyle == MarkType.WheelMarkStyleStar.getValue()) {

            int mStarPointNum = 5; //五角星
            float mOra = lineSize * 2;
            float mIra = lineSize;


            // 360 / 5 is integer division, giving 72.
            float featureAngle = 360 / mStarPointNum;
            Point mOuterPoint = new Point();
            Point mInnerPoint = new Point();
            //内顶点的角度相对外顶点偏移半个夹角
            float midAngle = (int) (featureAngle / 2.0f) + 18;
            path.reset();
            for (int i = 0; i < mStarPointNum; i++) {
                float outerAngle = 18 + i * featureAngle;
                mOuterPoint.x = (float) (mOra * Math.cos(v2.utils.DeviceUtil.angleToRadian(outerAngle)) + point.getX());
                //手机的Y坐标是向下增大的,所以Y取反
                mOuterPoint.y = (float) (-mOra * Math.sin(v2.utils.DeviceUtil.angleToRadian(outerAngle)) + point.getY());

                float innerAngle = i * featureAngle + midAngle;
                mInnerPoint.x = (float) (mIra * Math.cos(v2.utils.DeviceUtil.angleToRadian(innerAngle)) + point.getX());
                //手机的Y坐标是向下增大的,所以Y取反
                mInnerPoint.y = (float) (-mIra * Math.sin(v2.utils.DeviceUtil.angleToRadian(innerAngle)) + point.getY());

                if (i == 0) {
                    //从第一个外顶点开始绘制
                    path.moveTo(mOuterPoint.x, mOuterPoint.y);
                }
                path.lineTo(mOuterPoint.x, mOuterPoint.y);
                path.lineTo(mInnerPoint.x, mInnerPoint.y);

            }
            path.close();

        }
        // Whatever shape was chosen is drawn with the caller's paint. An unknown style draws an
        // empty path.
        canvas.drawPath(path, paint1);
    }
}
