package library.view;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import com.example.baseble.R;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import library.base.enentbus.CommonEvent;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.AdsorbModel;
import library.model.AreaModel;
import library.model.MarkModel;
import library.model.PathModel;
import library.model.PhotoBg;
import library.model.PlottingScale;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.DeviceUtil;
import library.utils.DrawUtils;
import library.utils.SharedUtil;
import library.utils.TrackEvent;
import v2.utils.DistanceUtil;

public class SmartWheelRenderView extends View {

    ViewOfActionLinstener actionLinstener;

    private float drawArrowAngle;

    // 绘制图形的位置
    private float down_x = 10;
    private float down_y = 10;
    private float move_x = 20;
    private float move_y = 20;
    private float up_x = 20;
    private float up_y = 20;

    private int fileType;
    // 画布拖动偏移量
    private float dragX;
    private float dragY;

    private float lockWheelDragX;
    private float lockWheelDragY;
    // 创建组件的类型
    private int canvasType = -1;
    private boolean isDrawType;

    // 滚轮的偏移量
    private float wheelDragX;
    private float wheelDragY;

    boolean hasBackground;
    private String unitStr;

    private float scale;
    // 方位角
    private float azimuthAngle;

    private boolean isStartDrawPath;
    private boolean isArrowMove;

    private List<Point> customWidget;

    private int selectWheelIndex;
    private int wheelIndex;

    private List<AdsorbModel> adsorbModelList;

    private int mode;
    private boolean isMarkEditMode;

    double latitude;
    double longitude;
    float heading;

    private Point tempArrowPoint;
    private Point lastArrowPoint;
    private Point startArrowPoint;

    private boolean isEnterEditObject;

    private CopyOnWriteArrayList<AreaModel> areaModels;

    // 当前轨迹模型
    PathModel pathModel;

    public void startWheel() {
        List<WheelPathModel> wheelPathModels;
        // 箭头起点的来源: 0 画布中心, 1 轨迹标记点, 2 GPS 定位
        int arrowStartType = 0;

        // 如果当前正在选择滚轮
        if (selectWheelIndex != -1) {
            removeMenu();
        }

        unResectPath();
        // The last entry of the total wheel paths is the current one.
        if (SmartWheelConfig.getInstance().getTotalWheelPaths() != null && SmartWheelConfig.getInstance().getTotalWheelPaths().size() >= 1)
            wheelPathModels = (List<WheelPathModel>) SmartWheelConfig.getInstance().getTotalWheelPaths().get(SmartWheelConfig.getInstance().getTotalWheelPaths().size() - 1
            );
        else wheelPathModels = null;
        // Without a background and with a non-empty current path, drawing resumes at the last
        // mark. That mark is placed at the view center.
        if (!hasBackground && isStartDrawPath() && wheelPathModels != null && wheelPathModels.size() > 0) {
            // 设置旋转角度
            setRotateAngle((float) (wheelPathModels.get(0).getRotation() * 180.0F / Math.PI)
            );

            Point point = DrawUtils.distanceToPoint(SmartWheelConfig.getInstance().getLastMarkPoint(),
                    dragX, dragY
            );
            wheelDragX = SmartWheelConfig
                    .getInstance().getCenterX()
                                 - point.getX();
            wheelDragY = SmartWheelConfig
                    .getInstance().getCenterY()
                                 - point.getY();
            arrowStartType = 1;
        } else if (wheelPathModels != null && wheelPathModels.size() == 0) {
            // 如果 GPS开启了
            if (SharedUtil.getPreferBool("GPS_STATUS", false
            )
                    && latitude != 0 && longitude != 0) {
                MarkModel mostLeftMarkModel = null;

                // 找到第一个带经纬度的起始标记点
                if (SmartWheelConfig.getInstance().getTotalMarks().size() >= 1) {
                    for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
                        CopyOnWriteArrayList<MarkModel> markModels = (CopyOnWriteArrayList<MarkModel>) SmartWheelConfig.getInstance().getTotalMarks().get(i
                        );
                        for (int j = 0; j < markModels.size(); j++) {
                            MarkModel markModel = markModels.get(j
                            );
                            // The first mark with index 0 and coordinates wins. Both loops break
                            // once one is found.
                            if (markModel.getMark_index() == 0 && markModel.getLongitude() != 0
                                    && markModel.getLatitude() != 0) {
                                mostLeftMarkModel = markModel;
                                break;
                            }
                        }
                        if (mostLeftMarkModel != null) {
                            break;
                        }
                    }

                    // 如果找到了带定位的标记点 计算偏移量

                    if (mostLeftMarkModel != null) {
                        // Offsets are zeroed so the mark is converted with no drag, then centered.
                        wheelDragX = 0;
                        wheelDragY = 0;
                        dragX = 0;
                        dragY = 0;

                        // 找出偏移量
                        Point point = DrawUtils.distanceToPoint(new Point(mostLeftMarkModel.getX()
                                                                        , mostLeftMarkModel.getY()
                                                                ), 0
                                , 0
                        );
                        wheelDragX = SmartWheelConfig.getInstance().getCenterX()
                                             - point.getX();
                        wheelDragY = SmartWheelConfig.getInstance().getCenterY()
                                             - point.getY();

                        // 计算方位角
                        double radian = DeviceUtil.distanceLatLon(mostLeftMarkModel.getLatitude(),
                                mostLeftMarkModel.getLongitude(),
                                latitude, longitude
                        );       // 距离
                        double azimuth = DeviceUtil.bearing(mostLeftMarkModel.getLatitude(),
                                mostLeftMarkModel.getLongitude(),
                                latitude, longitude
                        );       // 方位角
                        // The distance is split into two absolute components using azimuth as
                        // radians; a distance of 10 at azimuth 0 gives 10 and 0. The signs come
                        // from the isLngLeft and isLatUp checks below.
                        double lngDis =
                                Math.abs(radian * Math.cos(azimuth
                                ));
                        double latDis =
                                Math.abs(radian * Math.sin(azimuth
                                ));

                        float latDisPx = DistanceUtil.
                                         distanceToPx(
                                                 latDis
                                         );
                        float lngDisPx = DistanceUtil.
                                         distanceToPx(
                                                 lngDis
                                         );

                        if (DeviceUtil.isLngLeft(mostLeftMarkModel.getLongitude(), longitude

                        )) {
                            wheelDragX += -latDisPx;
                        }
                        else {
                            wheelDragX += latDisPx;
                        }
                        if (DeviceUtil.isLatUp(mostLeftMarkModel.getLatitude(), latitude

                        )) {
                            wheelDragY += -lngDisPx;
                        }
                        else {
                            wheelDragY += lngDisPx;
                        }
                        arrowStartType = 2;
                    }
                }
            }
        }

        // startArrowPoint is made non-null before the early return below.
        if (startArrowPoint == null) startArrowPoint = new Point();

        Log.v("isArrowSelect", "select:" + isArrowMove);

        // A pending arrow move consumes this call. The flag is cleared so the next call proceeds,
        // but the arrow angle, points and redraw are skipped.
        if (isArrowMove) {
            isArrowMove = false;
            return;
        }

        // The arrow is drawn at the negated heading, so a heading of 30 draws at -30.
        azimuthAngle = heading;
        drawArrowAngle = -azimuthAngle;

        // Type 1 runs the arrow from the first mark to the last. Types 2 and 0 make start and temp
        // the same Point instance.
        if (arrowStartType == 1) {
            startArrowPoint = SmartWheelConfig.getInstance().getFirstMarkPoint();
            tempArrowPoint = SmartWheelConfig.getInstance().getLastMarkPoint();
        }
        else if (arrowStartType == 2) {
            startArrowPoint = tempArrowPoint = DrawUtils.pointToDistance(
                    new Point(-dragX - wheelDragX, -dragX - wheelDragY
                    ));
            Log.v("arrowBit0_2:", "tempArrowPoint x: " + tempArrowPoint.x
                    + "tempArrowPoint y: " + tempArrowPoint.y);
        }
        else {
            startArrowPoint = tempArrowPoint =
                    DrawUtils.pointToDistance(new Point(-dragX, -dragY

                    ));
            // lastArrowPoint is a separate copy, not the same instance as startArrowPoint.
            lastArrowPoint = new Point();
            lastArrowPoint.setX(startArrowPoint.getX());
            lastArrowPoint.setY(startArrowPoint.getY());
        }

        createTestData(true);

        // postInvalidate may be called off the UI thread.
        postInvalidate();
    }

    public void setCurrentPathModel(PathModel pathModel) {
        this.pathModel = pathModel;
    }

    /**
     * Areas bound to this track by selectTrackIndex mirror its hide state. areaModels must be
     * non-null.
     */
    public void changeAreaModels(PathModel cyclePathModel) {
        for (AreaModel areaModel : areaModels) {
            if (areaModel.getSelectTrackIndex() == cyclePathModel.getIndex()) {
                areaModel.setHide(cyclePathModel.isHide());
            }
        }
    }

    public void clearWheelMoveData() {
        wheelDragX = 0;
        wheelDragY = 0;
    }

    /**
     * Converts the point with all three offsets, then shifts dragX and dragY so it lands at the
     * view center. With a width of 1000 and x 300, dragX grows by 200. The halves use integer
     * division.
     */
    public void resetGuidePath(Point point) {

        Point drawPoint = DrawUtils.distanceToPoint(point, dragX + lockWheelDragX + wheelDragX,
                dragY + lockWheelDragY + wheelDragY
        );
        dragX += getWidth() / 2 - drawPoint.getX();
        dragY += getHeight() / 2 - drawPoint.getY();
        invalidate();
    }

    /**
     * Only the canvas drag is reset; the wheel offsets are kept.
     */
    public void resetBgGuidePath() {

        dragX = 0;
        dragY = 0;
        invalidate();
    }

    /**
     * Zeroes every offset so the export starts from the origin.
     */
    public void exportJpgResetvalue() {
        dragX = 0;
        dragY = 0;

        lockWheelDragX = 0;
        lockWheelDragY = 0;
        wheelDragX = 0;
        wheelDragY = 0;
    }

    /**
     * Builds a 120-pixel square centered on the last up point: up (200,300) gives (140,240) to
     * (260,360).
     */
    public void addObject() {
        float x = up_x;
        float y = up_y;
        DrawUtils
                .createObject(0, x - 60.0F
                        , y - 60.0F
                        , x + 60.0F
                        , y + 60.0F
                        , null, dragX, dragY

                ).init();
        invalidate();
    }

    public void createPolyGon() {
        boolean isClosePloygon = false;
        ArrayList<WidgetPoint> widgetPoints = new ArrayList<>();
        // Closure is detected by reference identity: the last entry must be the same Point object
        // as the first, not merely equal coordinates. The duplicate closing entry is then dropped.
        if (customWidget.size() >= 3 &&
                    customWidget.
                            get(
                                    0
                            )
                            == customWidget.
                                       get(
                                               customWidget.
                                                       size(

                                               ) - 1
                                       )) {
            customWidget.remove(customWidget.size() - 1);
            isClosePloygon = true;
        }

        for (Point point : customWidget) {
            WidgetPoint point1 = new WidgetPoint(point.getX() - dragX, point.getY() - dragY
            );
            widgetPoints.add(DrawUtils.pointToDistance(point1));
        }
        DrawUtils.createPolygonObjectByDraw(3, widgetPoints, isClosePloygon);
        Messenger.getDefault().sendNoMsg("UPDATE_MEASUREMENT_DIALOG_LIST");
        // Each call consumes the collected points, so the next polygon starts empty.
        customWidget.clear();
    }

    float minZoomeRate;
    Point pointBg1;
    Point pointBg2;
    Point pointBg3;
    Point pointBg4;

    /**
     * Fits the photo's aspect ratio into the view. A wider photo fills the width and is centered
     * vertically; a taller one fills the height. For a 1000x800 view and a 2000x1000 photo, per1 2
     * >= per2 1.25, so the height is 500, pointBg1 is (0,150) and pointBg4 is (1000,650).
     */
    public float calFirstMinScale(PhotoBg photoBg) {
        float zoomeRate = 0;

        float per1 = photoBg.getWidth() / photoBg.getHeight();
        float per2 = getRealWidth() * 1.0f / getRealHeight();

        if (per1 >= per2) {
            float imageToBallonScale = getRealWidth() / per1;

            pointBg1 = new Point(0, (getRealHeight() - imageToBallonScale) / 2
            );
            pointBg4 = new Point(getRealWidth(), (getRealHeight() + imageToBallonScale) / 2
            );
            zoomeRate = photoBg.getWidth() / DistanceUtil.pxToMUnitDistance(getRealWidth());
        }
        else if (per1 < per2) {
            float imageToBallonScale = getRealHeight() * per1;
            pointBg1 = new Point((getRealWidth() - imageToBallonScale) / 2, 0

            );
            pointBg4 = new Point((getRealWidth() + imageToBallonScale) / 2, getRealHeight(

            ));
            zoomeRate = photoBg.getHeight() / DistanceUtil.pxToMUnitDistance(getRealHeight());
        }
        // The corners go pointBg1 top-left, pointBg2 top-right, pointBg3 bottom-left and pointBg4
        // bottom-right. The result is kept as minZoomeRate.
        pointBg2 = new Point(pointBg4.getX(), pointBg1.getY());
        pointBg3 = new Point(pointBg1.getX(), pointBg4.getY());
        minZoomeRate = zoomeRate;
        setZoomeRate(zoomeRate);
        return minZoomeRate;
    }

    /**
     * Clamps the rate before storing it. With a background the top is capped at getBgMixScale, and
     * the floor is always 0.04, so 0.01 becomes 0.04. The listener receives the clamped value.
     */
    public void setZoomeRate(float zoomeRate) {
        float zoomRate_max = zoomeRate;

        float zoomRate_min = 0.04f;

        if (hasBackground == true
                    && zoomRate_max >= SmartWheelConfig.getInstance().getBgMixScale()

        ) {
            zoomRate_max = SmartWheelConfig.getInstance().getBgMixScale();
        }

        if (zoomRate_max <= zoomRate_min) {
            zoomRate_max = zoomRate_min;
        }
        SmartWheelConfig.getInstance().setZoomeRate(zoomRate_max);
        if (actionLinstener != null) {
            PlottingScale plottingScale = new PlottingScale();
            plottingScale.setPlottingScale(zoomRate_max);
            plottingScale.setUnitStr(unitStr);
            actionLinstener.actionListener(new CommonEvent("command_show_plottingScale",
                    plottingScale
            ));
        }
    }

    public int getCanvasType() {
        return canvasType;
    }

    /**
     * Ignored while editing marks. An object is created only when canvasType is set, is neither 2
     * nor 6, and isDrawType is on.
     */
    public void MotionEventUp(MotionEvent event) {
        if (isMarkEditMode == false
        ) {
            if (mode == 6) {
                noteClick();
            }

            if (canvasType != 6
                        && (mode
                == 6 ||
                             canvasType
                                     != -1)
                        &&
                             canvasType
                                     != 2
                        &&
                             isDrawType) {
                // 创建组件步骤
                if (canvasType != -1) {

                    // 检测下是否允许创建组件 预防超出范围而创建组件
                    if (!hasBackground ||
                                DrawUtils.isWithinTheScopeOf(
                                        down_x, down_y, pointBg1,
                                        pointBg3
                                )) {
                        // Only the move point is checked here; the up point is not.
                        if (!hasBackground ||
                                    DrawUtils.
                                            isWithinTheScopeOf(
                                                    move_x, move_y, pointBg1,
                                                    pointBg3
                                            )) {

                            DrawUtils.createObject(canvasType, down_x, down_y, up_x, up_y, null,
                                    dragX, dragY
                            );
                            // Reset so that each gesture creates one object.
                            canvasType = -1;
                            Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA"
                            );
                            Messenger.getDefault().sendNoMsg("CREATE_OBJ");
                            return;
                        }

                        if (actionLinstener != null) {
                            actionLinstener.actionListener(
                                    new CommonEvent(
                                            "command_remind_can_not_add_object", getResources(

                                    ).getString(
                                            R.string.remind_can_not_add_object)));
                        }
                    }
                }
                // 框选步骤
                else {
                    // Entering object edit swallows exactly one up event.
                    if (isEnterEditObject) {
                        isEnterEditObject = false;
                        return;
                    }
                    if (Constans.CURRENT_MODE == 1) {
                        widgetSelectionProcedure();
                    }
                }
            }
        }
    }

    public void achorMove() {
        if (isDrawType == true
                    && !isMarkEditMode                             // 标记编辑模式不执行

        ) {
            for (AdsorbModel model : this.adsorbModelList) {
                DrawUtils.dragSelectView(model.getWidgetModel(), 0, 0, model.getMoveX(),
                        model.getMoveY(), hasBackground
                );
            }

            // Saving is requested only when at least one model moved.
            if (adsorbModelList != null && adsorbModelList.size() >= 1) {
                Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA"
                );
            }
        }
    }


    /**
     * With exactly one selection and fileType other than 2, a border hit is checked first. A
     * border hit breaks out before any widget hit testing and keeps the current selection.
     */
    public void widgetSelectionProcedure() {
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();

        // 为true时清空原来的选择

        boolean isReset = true;

        boolean isBorder = false;

        // 优先检测边框
        if (selectWidgetModels.size() == 1 && fileType != 2) {
            WidgetModel widgetModel = selectWidgetModels.get(0).getWidgetModel();
            isBorder = DrawUtils.checkBorderClick(widgetModel, up_x, up_y, dragX, dragY

            );
            Log.v("borderClick", isBorder + "");
            isReset = isBorder ? false : true;
        }

        for (int j = 0; j < widgetModels.size(); j++) {
            WidgetModel widgetModel = widgetModels.get(j
            );
            if (widgetModel.getValid() == false

            ) {
                continue;
            }

            if (isBorder) {
                break;
            }

            if (DrawUtils.checkWidgetClick(widgetModel, up_x, up_y, dragX, dragY

            )) {
                // With fileType 2, hitting an unselected widget first clears the others, so only
                // one stays selected.
                if (fileType == 2) unResectPath();
                // 有被选择那么在取消选择
                if (widgetModel.isSelected()) {
                    removeMenu();

                    wheelIndex = -1;

                    Messenger.getDefault().send(wheelIndex, "SELECT_WHEEL_INDEX"
                    );


                    widgetModel.setSelected(false);
                    widgetModel.setSelectIndexLengthOfSide(-1);

                    // 从选择组件列表中移除这个组件

                    CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels2 =
                            SmartWheelConfig.getInstance().getSelectWidgetModels(

                            );
                    // Removing while iterating is allowed because the CopyOnWriteArrayList
                    // iterator walks a snapshot.
                    for (SelectWidgetModel selectWidgetModel : selectWidgetModels2) {
                        if (selectWidgetModel.getWidgetModel().equals(widgetModel

                        )) selectWidgetModels2.remove(selectWidgetModel

                        );
                    }
                }
                else {
                    if (fileType == 2) {
                        if (SmartWheelConfig.getInstance().getSelectWidgetModels().size() >= 1)
                            DrawUtils.resetSelsectModel();
                    }

                    removeMenu();

                    wheelIndex = widgetModel.getTmpIndex();

                    Messenger.getDefault().send(wheelIndex, "SELECT_WHEEL_INDEX"
                    );


                    // 加入选择组件列表
                    widgetModel.setSelected(true);
                    SelectWidgetModel selectWidgetModel = new SelectWidgetModel();
                    selectWidgetModel.setWidgetModel(widgetModel);

                    CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels2 =
                            SmartWheelConfig.getInstance().getSelectWidgetModels(

                            );

                    // The stored index is the widget's position in widgetModels.
                    selectWidgetModel.setSelectIndex(j

                    );
                    selectWidgetModels2.add(selectWidgetModel

                    );

                    // 统计选中事件
                    Map map = new HashMap<

                    >();
                    map.put("selectObject", TrackEvent.geTypeFolderProjectName()
                    );
                    TrackEvent.EVENT_TRACK("Cubit Main Menu", map);

                    addMenu();


                }
                isReset = false;
            }
            else {
                // Widgets that were not hit but still have a selected side are deselected.
                if (widgetModel.getSelectIndexLengthOfSide() != -1) {
                    widgetModel.setSelectIndexLengthOfSide(-1);
                    widgetModel.setSelected(false);
                }
            }
        }
        // Nothing was hit, so the selection is cleared. The menu is removed only when no wheel is
        // being selected. actionLinstener is used without a null check here, so it must be set.
        if (isReset) {
            DrawUtils.resetSelsectModel();
            if (selectWheelIndex == -1)
                removeMenu();
            actionLinstener.actionListener(new CommonEvent("un_canvasSelect", ""));

        }
        else {
            actionLinstener.actionListener(new CommonEvent("canvasSelect", ""));
        }
    }

    /**
     * Marks are cleared only when no wheel path exists.
     */
    public void clearMark() {
        if (SmartWheelConfig.getInstance().getWheelPathModels().size() == 0) {
            SmartWheelConfig.getInstance().getMarkModels().clear();
        }
    }



    private BufferedWriter testDataWriter;

    public void testDataWriter(BufferedWriter testDataWriter) {
        this.testDataWriter = testDataWriter;
    }

    // 写入一行测试数据
    public void addTestData(String str) {
        if (testDataWriter != null) {
            try {
                testDataWriter.write(str + "\r\n"
                );
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
