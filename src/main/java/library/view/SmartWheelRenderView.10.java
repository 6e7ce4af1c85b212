package library.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import library.base.enentbus.CommonEvent;
import library.listener.SmartWheelConfigDelegate;
import library.listener.ViewOfActionLinstener;
import library.model.DistanceShow;
import library.model.LineBreakStyle;
import library.model.MarkModel;
import library.model.PathModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SwsData;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.BitmapCompressUtil;
import library.utils.CheckUtils;
import library.utils.Constans;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import v2.utils.DistanceUtil;

public class SmartWheelRenderView extends View {

    private ExecutorService cachedThreadPool;
    private float lastAngle;
    private float rotateAngle;
    boolean isSelect, hasBackground;
    float changeX, changeY;
    Rect rotationRect;
    Point rotationPoint;
    private float previousAngle;
    private float offAngle;
    private float curveX, curveY;
    private SwsData swsData;
    private double markDistance;
    private int selectWheelIndex;
    private float drawArrowAngle;
    double latitude;
    double longitude;
    float heading;
    private int markStyle;
    private Point tempArrowPoint;
    private boolean isStartDrawPath;
    ViewOfActionLinstener actionLinstener;
    private LineBreakStyle currentLineBreakStyle;
    private boolean isConfirmOutBg;
    private Vibrator vibrator;
    private Point latestPoint;
    Point deviceBg1;
    Point deviceBg3;
    PathModel pathModel;
    private WheelPathModel wheelPathModel = new WheelPathModel();
    private CopyOnWriteArrayList<WheelPathModel> wheelPathModels = new CopyOnWriteArrayList<>();
    private CartaStatusListener cartaStatusListener;

    private Runnable calNearestNote;
    private Runnable calArea;
    private Runnable calWheelArea;

    Point markPoint;
    CopyOnWriteArrayList<MarkModel> markModels;

    /**
     * 添加标记点
     */
    public synchronized void addMark () {
        if (SmartWheelConfig.getInstance().getMarkModels().size() > 0) {
            addTestData("----------------------------------");
        }
        vibrator.vibrate(100);
        MarkModel markModel = new MarkModel();
        markModel.setShape(markStyle);
        markModel.setHeading(heading);
        markModel.setLatitude(latitude);
        markModel.setLongitude(longitude);
        Log.v("location1_0", " lat: " + latitude + " long: " + longitude);
        // The chosen style is used for this one mark only, then reset to circle.
        markStyle = MarkType.WheelMarkStyleCircle.getValue();
        markModels = SmartWheelConfig.getInstance().getMarkModels();
        CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPoints = SmartWheelConfig.getInstance().getTempCoordinates();
        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getWheelPathModels();
        // Returns when paths already exist but no point was recorded since the last mark, so no
        // empty path gets closed. The vibration above still happens.
        if (CheckUtils.isNullOrEmpty(wheelCommonPoints) && SmartWheelConfig.getInstance().getWheelPathModels().size() >= 1) {
            return;
        }
        if (!isStartDrawPath) {
            return;
        }
        // The mark is placed on the last recorded point, or on latestPoint when nothing has been
        // recorded yet.
        if (CheckUtils.isNullOrEmpty(wheelCommonPoints)) {
            markPoint = new Point(latestPoint.getX(), latestPoint.getY());
        } else {
            markPoint = wheelCommonPoints.get(wheelCommonPoints.size() - 1).getRawData();
            Log.v("startPoint3", " x: " + markPoint.getX() + " y: " + markPoint.getY());
        }
        // Every mark and path copies the lock state of the first mark.
        if (markModels != null && markModels.size() >= 1) {
            markModel.setLock(markModels.get(0).isLock());
        }
        markModel.setTrack_index(pathModel.getIndex());
        markModel.setId(UUID.randomUUID().toString());
        markModel.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
        markModel.setX(markPoint.getX());
        markModel.setY(markPoint.getY());
        // The index is the count before this mark is added, so indices start at 0.
        markModel.setMark_index(markModels.size());
        if (markModels != null && markModels.size() == 0) {
            // markDistance holds the total distance at the last mark. For example, a total of 12.5
            // with markDistance 8 gives this mark 4.5 and moves markDistance to 12.5. Without
            // swsData both are left unchanged.
            markDistance = 0;
            markModel.setDistance(0);
        } else {
            if (swsData != null) {
                markModel.setDistance(swsData.getTotalDistance() - markDistance);
                markDistance = swsData.getTotalDistance();
            }
        }
        // From the second mark on, the open path is closed with the recorded points. A new path
        // with a fresh id replaces it, and the temp coordinates are replaced by an empty list.
        if (markModels.size() != 0) {
            CopyOnWriteArrayList pathV2ID_EndJoin = new CopyOnWriteArrayList();
            pathV2ID_EndJoin.add(markModels.get(markModels.size() - 1).getId());
            pathV2ID_EndJoin.add(markModel.getId());
            if (markModels != null && markModels.size() >= 1) {
                wheelPathModel.setLock(markModels.get(0).isLock());
            }

            wheelPathModel.setAnchor_distance(markModel.getDistance());
            wheelPathModel.getStWheelCommonPoints().clear();
            wheelPathModel.getStWheelCommonPoints().addAll(SmartWheelConfig.getInstance().getTempCoordinates());

            wheelPathModels.add(wheelPathModel);
            CopyOnWriteArrayList pathV2ID_StartJoin = new CopyOnWriteArrayList();
            pathV2ID_StartJoin.add(wheelPathModel.getId());
            wheelPathModel = new WheelPathModel();
            wheelPathModel.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
            wheelPathModel.setId(UUID.randomUUID().toString());
            pathV2ID_StartJoin.add(wheelPathModel.getId());
            if (markModels != null && markModels.size() >= 1) {
                wheelPathModel.setLock(markModels.get(0).isLock());
            }
            SmartWheelConfig.getInstance().setTempCoordinates(new CopyOnWriteArrayList<>());

        } else {
            // The first mark closes no path; it only gives the open path its id.
            wheelPathModel.setId(UUID.randomUUID().toString());
            CopyOnWriteArrayList list = new CopyOnWriteArrayList();
            list.add(wheelPathModel.getId());
            Log.v("firstMarkModesl", " firstMarkModel: " + wheelPathModel.getId());
        }
        markModels.add(markModel);
        postInvalidate();
    }

    public synchronized boolean autoAddMark () {
        double dis = SmartWheelConfig.getInstance().getAlertDistance();
        // An alert distance of 0 turns automatic marks off.
        if (dis == 0) {
            return false;
        }
        double tmpDis = 0;
        MarkModel markModel = new MarkModel();
        markModel.setShape(markStyle);

        markStyle = MarkType.WheelMarkStyleCircle.getValue();
        markModel.setHeading(heading);
        markModel.setLatitude(latitude);
        markModel.setLongitude(longitude);
        markModels = SmartWheelConfig.getInstance().getMarkModels();
        CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPoints = SmartWheelConfig.getInstance().getTempCoordinates();
        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getWheelPathModels();
        CopyOnWriteArrayList<STWheelCommonPoint> tempStWheelCommonPoints = new CopyOnWriteArrayList<>();
        STWheelCommonPoint createPoint = null;
        Point midPoint = null;
        STWheelCommonPoint finalMarkPoint = null;
        String logList = "autoAddMark list size:" + wheelCommonPoints.size();
        // 计算最终生成点以及需移动点数,需要移动的点收集起来
        FindAutoPoint:
        for (int i = 0; i < wheelCommonPoints.size(); i++) {
            STWheelCommonPoint wheelPoint = wheelCommonPoints.get(i);
            tmpDis += wheelPoint.getDistance();
            Log.v("Check_Data 1 ", "tmpDis" + wheelPoint.getDistance());
            if (tmpDis < dis) {
                tempStWheelCommonPoints.add(wheelPoint);
            } else if (tmpDis == dis) {
                String logMes = "autoAddMark tmpDis0:" + tmpDis + " index: " + i;
                finalMarkPoint = wheelPoint;
                tempStWheelCommonPoints.add(wheelPoint);
                break;
            } else if (tmpDis > dis) {
                String logMes = "autoAddMark tmpDis1:" + tmpDis + " index: " + i + "dis:" + dis;
                // calDis is the part of this segment needed to reach exactly dis. For example,
                // with dis=10 and distances 4,4,5, the sum goes 4,8,13 and calDis=10-8=2. The new
                // point takes 2 and the overshooting point keeps 3.
                double calDis = dis - (tmpDis - wheelPoint.getDistance());
                midPoint = new Point();
                createPoint = new STWheelCommonPoint();
                // 中点坐标
                STWheelCommonPoint nextOne = null;
                //获得midPoint的时候点可能不存在
                int b = i - 1;
                // The created point sits at the midpoint of the previous and current points. When
                // the first point already overshoots there is no previous point, so midPoint keeps
                // its default coordinates and the current point's distance is left unchanged.
                if (wheelCommonPoints.size() - 1 >= b && b >= 0) {
                    nextOne = wheelCommonPoints.get(i - 1);
                    midPoint.x = (wheelPoint.getRawData().x + nextOne.getRawData().x) / 2;
                    midPoint.y = (wheelPoint.getRawData().y + nextOne.getRawData().y) / 2;
                    //更新中点气泡的是否出框属性
                    createPoint.setIsOut(nextOne.getIsOut());
                    // 更新 前移点距离
                    wheelPoint.setDistance(wheelPoint.getDistance() - calDis);
                }

                createPoint.setStyle(currentLineBreakStyle.getValue());
                createPoint.setDistance(calDis);
                createPoint.setRawData(midPoint);
                finalMarkPoint = createPoint;
                tempStWheelCommonPoints.add(createPoint);
                break FindAutoPoint;
            }
        }

        Log.v("Check Data 1_0 ", "tmpDis" + tmpDis);
        // Returns false when the recorded points do not yet add up to dis. In that case no point
        // has been changed.
        if (finalMarkPoint == null) {
            String logMes = "autoAddMark finalMarkPoint:" + finalMarkPoint;
            Log.v("Check Data 1_1 ", "finalMarkPoint" + finalMarkPoint);
            return false;
        }
        String logMes1 = "autoAddMark finalMarkPoint:" + finalMarkPoint + "mark.x:" + finalMarkPoint.getRawData().x + "mark.y:" + finalMarkPoint.getRawData().y;
        // Only the consumed points are removed. The created point was never in the list, and the
        // overshooting point stays with its reduced distance as the start of the next path.
        for (STWheelCommonPoint wheelPoint : tempStWheelCommonPoints) {
            if (wheelCommonPoints.contains(wheelPoint)) {
                wheelCommonPoints.remove(wheelPoint);
            }
        }
        {
            // 生成 前移气泡点
            markModel.setDistance(dis);
            markModel.setTrack_index(pathModel.getIndex());
            markModel.setId(UUID.randomUUID().toString());
            markModel.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
            markModel.setX(finalMarkPoint.getRawData().x);
            markModel.setY(finalMarkPoint.getRawData().y);
            markModel.setMark_index(markModels.size());

            markDistance = markDistance + markModel.getDistance();
        }
        String logMes = "autoAddMark mark1:" + markModel.getMark_index() + "mark.x:" + markModel.getX() + "mark.y:" + markModel.getY();

        // When no mark exists yet, the mark is added without closing a path.
        if (markModels.size() != 0) {
            CopyOnWriteArrayList pathV2ID_EndJoin = new CopyOnWriteArrayList();
            pathV2ID_EndJoin.add(markModels.get(markModels.size() - 1).getId());
            pathV2ID_EndJoin.add(markModel.getId());
            {
                if (markModels != null && markModels.size() >= 1) {
                    wheelPathModel.setLock(markModels.get(0).isLock());
                }
                // 存储刚刚完成路径，移除后
                wheelPathModel.setAnchor_distance(markModel.getDistance());
                wheelPathModel.getStWheelCommonPoints().clear();
                wheelPathModel.getStWheelCommonPoints().addAll(tempStWheelCommonPoints);
                wheelPathModels.add(wheelPathModel);

                // 生成新的路径
                CopyOnWriteArrayList pathV2ID_StartJoin = new CopyOnWriteArrayList();
                pathV2ID_StartJoin.add(wheelPathModel.getId());
                wheelPathModel = new WheelPathModel();
                wheelPathModel.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
                wheelPathModel.setId(UUID.randomUUID().toString());
                pathV2ID_StartJoin.add(wheelPathModel.getId());
                if (markModels != null && markModels.size() >= 1) {
                    wheelPathModel.setLock(markModels.get(0).isLock());
                }
                wheelPathModel.setName(pathModel.getName());
                wheelPathModel.setColorHex(pathModel.getColor());
                wheelPathModel.setTrack_index(pathModel.getIndex());
                // The path index equals the count after the previous path was stored.
                wheelPathModel.setPath_index(SmartWheelConfig.getInstance().getWheelPathModels().size());
                wheelPathModel.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
                // The next path starts at the new mark's position.
                wheelPathModel.setStart_x(markModel.getX());
                wheelPathModel.setStart_y(markModel.getY());
            }

        }

        this.markModels.add(markModel);
        postInvalidate();
        return true;

    }

    public double getNewPathDistance () {
        try {
            if (swsData == null) {
                return 0;
            }
            // Distance covered since the last mark, or 0 without device data.
            return swsData.getTotalDistance() - markDistance;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void exitProject () {
        rotationRect = null;
        rotationPoint = null;
        offAngle = 0;
        previousAngle = 0;
        this.lastAngle = -1;
        drawArrowAngle = 0;
        Constans.WHEEL_GUIDE = false;
        SharedUtil.setPreferBool(SharedKey.IS_START_DRAW_PATH, false);
        dragX = 0;
        dragY = 0;

    }

    public void exitWheel () {
        offAngle = 0;
        previousAngle = 0;
        this.lastAngle = -1;
        drawArrowAngle = 0;
        if (Constans.WHEEL_GUIDE) {

        } else {

        }
    }

    public void enterWheelGuilde () {
        offAngle = 0;
        previousAngle = 0;
        this.lastAngle = -1;
        drawArrowAngle = 0;
        invalidate();
    }

    public void cancelAdjustObstructionAdd (double curDisatance) {
        // Undoes the movement added by the last drawDeviceCurve step.
        wheelMovex -= changeX;
        wheelMovey -= changeY;
        if (SmartWheelConfig.getInstance().getTempCoordinates() != null && SmartWheelConfig.getInstance().getTempCoordinates().size() >= 1) {
            // latestPoint returns to the last recorded point.
            latestPoint.setX(SmartWheelConfig.getInstance().getTempCoordinates().get(SmartWheelConfig.getInstance().getTempCoordinates().size() - 1).getRawData().getX());
            latestPoint.setY(SmartWheelConfig.getInstance().getTempCoordinates().get(SmartWheelConfig.getInstance().getTempCoordinates().size() - 1).getRawData().getY());
            swsData.setTotalDistance(curDisatance);
        }

        if (actionLinstener != null && !Constans.WHEEL_GUIDE) {
            DistanceShow distanceShow = new DistanceShow();
            distanceShow.setTotalDistance(curDisatance);
            // Shown change is measured from the last mark.
            distanceShow.setChangeDistance(curDisatance - markDistance);
            actionLinstener.actionListener(new CommonEvent("command_show_disatance", distanceShow));
            invalidate();

        }
    }

    private int canvasType = -1;

    private float dragX;
    private float dragY;

    float wheelMovex;
    float wheelMovey;
    float oldWheelMoveY;
    float oldWheelMoveX;
    private SmartWheelConfigDelegate pointLinstener;

    private float azimuthAngle;

    private ArrayBlockingQueue<Float> angleList;

    private int regulateMode = 1;
    private DistanceShow distanceShow;
    private boolean openNote = false;

    /**
     * 绘制设备轨迹
     */
    public void drawDeviceCurve (float curveX, float curveZ, SwsData sws, boolean isAdjustObstruction) {
        // Java's % keeps the sign, so negatives are shifted into 0..360. For example, -30 gives
        // -30, which becomes 330.
        float displayAngle = curveX % 360;
        if (displayAngle < 0) {
            displayAngle = 360 + displayAngle;
        }
        addTestData("" + displayAngle);

        if (cartaStatusListener != null && isStartDrawPath()) {
            cartaStatusListener.start();
        }

        float distanceY;
        // Removes the azimuth offset before any angle is compared.
        curveZ = -azimuthAngle + curveZ;
        if (Constans.PLOTT_MILETUS_WITH_GYROSCOPE) {
            distanceY = curveZ - curveX;
        } else {
            // 判断是否需要主动陀螺仪修正摇杆角度
            if (this.lastAngle == -1) {
                this.lastAngle = curveZ;
                previousAngle = curveZ;
            }
            if (regulateMode == 1) {
                this.lastAngle = curveX;
            }
            if (regulateMode == 0) {
                // In mode 0 the heading change is accumulated. Only once the drift reaches about
                // 17.19 degrees is it folded into lastAngle, so small wobbles do not move the
                // reference.
                offAngle += curveX - previousAngle;
                previousAngle = curveX;
                if (Math.abs(offAngle) >= Math.toDegrees(0.3)) {
                    this.lastAngle += offAngle;
                    offAngle = 0;
                }
            }

            // 处理后陀螺仪数据 curveZ
            // 进行角度吸附功能
            distanceY = curveZ - this.lastAngle;

            if (regulateMode == 0) {
                // Snapping pulls distanceY to 0, ±90, ±180, ±270 or ±360 when it is within
                // Math.toDegrees(0.3) (about 17.19 degrees). For example, -95 becomes -90. The
                // loop body runs at most once, so no snapping happens while angleList is empty.
                for (Float floats : angleList) {
                    if (Math.abs(distanceY) <= Math.toDegrees(0.3)) {
                        distanceY = 0;
                        break;
                    } else if (Math.abs(Math.abs(distanceY) - 90) <= Math.toDegrees(0.3)) {
                        if (distanceY < 0)
                            distanceY = -90;
                        else
                            distanceY = 90;
                        break;
                    } else if (Math.abs(Math.abs(distanceY) - 180) <= Math.toDegrees(0.3)) {
                        if (distanceY < 0)
                            distanceY = -180;
                        else
                            distanceY = 180;
                        break;
                    } else if (Math.abs(Math.abs(distanceY) - 270) <= Math.toDegrees(0.3)) {
                        if (distanceY < 0)
                            distanceY = -270;
                        else
                            distanceY = 270;
                        break;
                    } else if (Math.abs(Math.abs(distanceY) - 360) <= Math.toDegrees(0.3)) {
                        if (distanceY < 0)
                            distanceY = -360;
                        else
                            distanceY = 360;
                        break;
                    }
                }
            }
        }
        drawArrowAngle = distanceY;

        distanceY = distanceY + -rotateAngle;
        // After this the angle lies in (-360, 360) and keeps its sign.
        distanceY = distanceY % 360;
        if (canvasType == 2) {
            if (sws != null) {
                if (Constans.WHEEL_GUIDE) {
                    // In guide mode with nothing recorded, the first mark of the selected path
                    // seeds the track.
                    if (SmartWheelConfig.getInstance().getTempCoordinates().size() == 0) {
                        latestPoint = SmartWheelConfig.getInstance().getSelectPathFirstMarkPoint(selectWheelIndex);
                        STWheelCommonPoint wheelCommonPoint = new STWheelCommonPoint();
                        wheelCommonPoint.setRawData(latestPoint);
                        CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPoints = SmartWheelConfig.getInstance().getTempCoordinates();
                        wheelCommonPoints.add(wheelCommonPoints.size(), wheelCommonPoint);
                        SmartWheelConfig.getInstance().setTempCoordinates(wheelCommonPoints);
                    } else {
                        latestPoint = SmartWheelConfig.getInstance().getLatestPoint();
                    }
                } else {

                    this.latestPoint = SmartWheelConfig.getInstance().getLatestPoint();
                    if (SmartWheelConfig.getInstance().getTempCoordinates().size() == 0) {
                        latestPoint.setX(tempArrowPoint.getX());
                        latestPoint.setY(tempArrowPoint.getY());

                        // A new path inherits the closed state of the first stored path.
                        if (!CheckUtils.isNullOrEmpty(SmartWheelConfig.getInstance().getWheelPathModels()) && SmartWheelConfig.getInstance().getWheelPathModels().get(0).isTrack_closed()) {
                            wheelPathModel.setTrack_closed(true);
                        }

                        Point startPoint = new Point(latestPoint.getX(), latestPoint.getY());
                        wheelPathModel.setName(pathModel.getName());
                        wheelPathModel.setColorHex(pathModel.getColor());
                        wheelPathModel.setTrack_index(pathModel.getIndex());
                        wheelPathModel.setPath_index(SmartWheelConfig.getInstance().getWheelPathModels().size());
                        wheelPathModel.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
                        wheelPathModel.setStart_x(startPoint.getX());
                        wheelPathModel.setStart_y(startPoint.getY());
                        // addMark runs before the start point is stored. With tempCoordinates
                        // still empty it places the first mark at latestPoint and only gives the
                        // current wheelPathModel its id.
                        if (SmartWheelConfig.getInstance().getMarkModels().size() == 0) {
                            addMark();
                        }
                        STWheelCommonPoint wheelCommonPoint = new STWheelCommonPoint();
                        wheelCommonPoint.setRawData(startPoint);
                        wheelCommonPoint.setStyle(getCurrentLineBreakStyle().getValue());
                        CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPoints = SmartWheelConfig.getInstance().getTempCoordinates();
                        wheelCommonPoints.add(wheelCommonPoints.size(), wheelCommonPoint);
                        SmartWheelConfig.getInstance().setTempCoordinates(wheelCommonPoints);
                    }
                }
                double toPrePointDistance = sws.getChangeDistance();
                // The step vector comes from the heading plus 180 degrees, so sin gives X and cos
                // gives Y. For example, a distanceY of 0 with a change distance of 2 gives fx≈0
                // and fy=-2. A distanceY of 90 gives fx=-2 and fy≈0.
                double v = ((distanceY + 180.0) * Math.PI / 180.0);
                float fx = (float) (toPrePointDistance * Math.sin(v));
                changeX = fx;
                float fy = (float) (toPrePointDistance * Math.cos(v));
                changeY = fy;
                wheelMovex += fx;
                wheelMovey += fy;
                this.curveX = latestPoint.getX() + changeX;
                this.curveY = latestPoint.getY() + changeY;

                Point temp = new Point(this.curveX, this.curveY);

                STWheelCommonPoint wheelCommonPoint = new STWheelCommonPoint();
                wheelCommonPoint.setStyle(getCurrentLineBreakStyle().getValue());
                wheelCommonPoint.setDistance(sws.getChangeDistance());
                wheelCommonPoint.setIsAdjustObstruction(isAdjustObstruction);
                wheelCommonPoint.setExtra(isAdjustObstruction);
                if (Constans.WHEEL_GUIDE) {
                    wheelCommonPoint.setIsOut(2);
                }
                wheelCommonPoint.setRawData(temp);
                CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPoints = SmartWheelConfig.getInstance().getTempCoordinates();
                wheelCommonPoints.add(wheelCommonPoints.size(), wheelCommonPoint);

                if (isConfirmOutBg)
                    postInvalidate();
                // latestPoint is advanced only after the new point has been appended, because the
                // point was computed from the previous position.
                latestPoint.setX(temp.getX());
                latestPoint.setY(temp.getY());
                SmartWheelConfig.getInstance().setLatestPoint(latestPoint);

                this.swsData = sws;

                if (actionLinstener != null && !Constans.WHEEL_GUIDE) {
                    distanceShow.setTotalDistance(sws.getTotalDistance() + SmartWheelConfig.getInstance().getBeforeChangeTotalDistance());
                    distanceShow.setChangeDistance(sws.getTotalDistance() - markDistance);
                    distanceShow.setToPrePointDistance(wheelCommonPoint.getDistance());
                    actionLinstener.actionListener(new CommonEvent("command_show_disatance", distanceShow));
                }
                if (pointLinstener != null) {
                    Point point = DrawUtils.distanceToPoint(temp, -wheelMovex, -wheelMovey);
                    pointLinstener.onPoint(point);
                }
                // With a background or in guide mode the accumulated move is zeroed every step, so
                // the drag below does not follow the device.
                if (hasBackground || Constans.WHEEL_GUIDE) {
                    wheelMovey = 0;
                    wheelMovex = 0;
                }
                // Only the change in -wheelMove since the previous call is converted to pixels and
                // added to the drag. For example, wheelMovey going 0→3 adds px(-3). Going 3→5 next
                // time adds px(-2), because oldWheelMoveY now holds -3.
                float dragYStep = DistanceUtil.distanceToPx(-wheelMovey - this.oldWheelMoveY);
                float dragXStep = DistanceUtil.distanceToPx(-wheelMovex - this.oldWheelMoveX);

                dragY += dragYStep;
                dragX += dragXStep;

                this.oldWheelMoveY = -wheelMovey;
                this.oldWheelMoveX = -wheelMovex;
            }
        }
        // Once the bounded queue is full, the oldest angle is dropped so the newest one still
        // fits.
        boolean b = angleList.offer(curveX);
        if (!b) {
            angleList.poll();
            angleList.offer(curveX);
        }
        cachedThreadPool.execute(calArea);
        if (Constans.WHEEL_GUIDE && !openNote) {
            cachedThreadPool.execute(calNearestNote);
        }
        if (!CheckUtils.isNullOrEmpty(SmartWheelConfig.getInstance().getWheelPathModels())) {
            if (!Constans.WHEEL_GUIDE) {
                calWheelArea(false);
            }
        }
    }


    public Bitmap getView () {
        return BitmapCompressUtil.loadBitmapFromView(this, deviceBg1, deviceBg3);
    }

    public Bitmap getFullView () {
        return BitmapCompressUtil.loadBitmapFromFullView(this);
    }

    public void deleteSelsect () {
        isSelect = false;
        DrawUtils.removreSelect();
        invalidate();
    }
}
