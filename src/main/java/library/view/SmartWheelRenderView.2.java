package library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import com.example.baseble.R;
import com.vise.baseble.callback.BleWriteResponse;
import com.vise.baseble.model.BleReceive;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import library.listener.multitouch.RotateGestureDetector;
import library.messenger.Messenger;
import library.model.AdsorbModel;
import library.model.AreaModel;
import library.model.DistanceShow;
import library.model.DottedLine;
import library.model.LineBreakStyle;
import library.model.LineModel;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.CoordinateUtil;
import library.utils.DrawUtils;
import library.utils.Static;
import library.utils.TrackEvent;
import v2.utils.DistanceUtil;

public class SmartWheelRenderView extends View {

    /**
     * Rotation threshold in degrees, used to suppress jitter.
     */
    private final double antiShakeDegreen = 0.3;    //防抖角度
    private DistanceShow distanceShow = new DistanceShow();
    private boolean isDrawType = true;

    private int height = 0;
    private int width = 0;
    private boolean isZoome = false;
    private Paint bgLinePaint = new Paint();
    private Paint bgRectLinePaint = new Paint();
    private float move_x = 20;
    private float move_y = 20;
    private float last_x = 20;
    private float last_y = 20;
    private float dragDown_x = 10;
    private float dragDown_y = 10;
    private Paint paint = new Paint();
    private Paint textPaint = new Paint();
    private Paint widgetAreaPaint = new Paint();
    /**
     * Field initializers run after super(), so getContext() is already set when these bitmaps are
     * decoded.
     */
    private Bitmap rotationBitMap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.rotation_view);
    Point pointBg1;
    Point pointBg2;
    Point pointBg3;
    Point pointBg4;
    boolean hasBackground;
    float minZoomeRate = 1.0f;
    Point deviceBg1 = new Point();
    Point deviceBg2 = new Point();
    Point deviceBg3 = new Point();
    Point deviceBg4 = new Point();
    Point tmpCenterPoint = new Point();
    private Point lockIvPoint;
    private Point rotateIvPoint;
    private Point scaleIvPoint;
    private Point crossIvPoint;
    private CopyOnWriteArrayList<Point> adsorbPoints = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<LineModel> lineModels= new CopyOnWriteArrayList<>();
    private int dragNoteIndex = -1;

    private Point latestPoint = new Point();
    private int dragWidgetIndex = -1;
    private Bitmap magnifyingBitMap = null;
    private Matrix matrix = new Matrix();
    private boolean showMagnifying = false;
    RectF monolateralRect = new RectF();
    List<DottedLine> dottedLineList = new ArrayList<>();


    private boolean isTouchInWheelPath = false;
    private Path path = new Path();
    private MarkModel dragMark;
    private float dragX, dragY;
    private float dragSelectX, dragSelectY;
    /**
     * Compared against BG_MODE; only this value turns a rotate gesture into background rotation.
     */
    private static int BG_MODE_ROTATE = 3;
    private float bgRotateAngle;
    private float bgFinalRotateAngle;
    private float lastRotateArrowAngle;
    private float rotateArrowAngle;
    private boolean isWheelPathGuide = false;//是否曲线引导
    private int wheelGuideIndex = 1;//曲线引导的位置
    private Paint notePaint = new Paint();
    private double guideWheelPathDistance = 0;
    private double lastWheelPathDistance = 0;
    private double currentWheelDistance = 0;
    private boolean isMove = false;
    private boolean isTouchInWidget = false;
    private Paint widgetPaint = new Paint();
    private Paint widgetSelectPaint = new Paint();
    private CopyOnWriteArrayList<WheelPathModel> wheelPathModels = new CopyOnWriteArrayList<>();
    private boolean isPopShow = false;
    private String distance = "";
    private long longDownTime = 0;
    private boolean isNewStartHere = false;//是否设置新起点
    private long current_time = 0;
    private Bitmap noteBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.iv_add_note);

    private DashPathEffect dashPathEffect = null;
    private Paint editBitmapPaint = null;

    CopyOnWriteArrayList<MarkModel> markModels = null;

    private CopyOnWriteArrayList<STWheelCommonPoint> autoAddMakPoint = new CopyOnWriteArrayList<>();
    private boolean isStartDrawPath = false;
    private float rotateAngle;
    private boolean isArrowSelect = false;
    private boolean isArrowMove = false;
    private boolean isArrowTouch = false;
    private Point lastWheelPoint = new Point();
    private boolean isFirstWheelPoint = false;
    private List<Point> customWidget = new ArrayList<>();
    private Path tmpWidgetPath = new Path();
    private float wheelDragX;
    private float wheelDragY;
    boolean isCustomWidgetAdsorption = false;
    private float lockWheelDragX;
    private float lockWheelDragY;
    boolean loadDataComplete = false;

    private int selectWheelIndex = -1;
    private int wheelIndex = -1;

    private Point firstClosePoint = new Point();
    private Point sectClosePoint = new Point();

    /**
     * These fair queues are bounded at 5 and 40 items; offers fail once a queue is full.
     */
    private ArrayBlockingQueue<Float> angleList = new ArrayBlockingQueue<Float>(5, true);
    private ArrayBlockingQueue<Integer> angleDatas = new ArrayBlockingQueue<Integer>(40, true);

    private File saveTestData = null;
    private BufferedWriter testDataWriter = null;

    private boolean showTipCross = false;
    private List<AdsorbModel> adsorbModelList = new ArrayList<>();    //存放吸附点
    private int mode = 1;
    private boolean isMarkEditMode = false;
    private boolean isLineBreakMode = false;
    private MarkModel lineBreakStartMark = null;
    private MarkModel lineBreakEndMark = null;
    private MarkModel lineBreakMark = null;
    private double moveLineBreakDis = 0;
    private WheelPathModel lineBreakPathModel = null;
    private WheelPathModel correlationLineBreakPathModel = null;
    private STWheelCommonPoint lastLineBreakPoint = null;
    private List<STWheelCommonPoint> stPoints = new ArrayList<>();
    private LineBreakStyle currentLineBreakStyle = LineBreakStyle.LineBreakStyleNone;
    Rect rotationRect = null;
    Point rotationPoint = null;
    private boolean mutilEvent = false;
    private float mRotationDegrees = 0;
    private boolean isCalRotation = false;
    private boolean isMoveMark = false;
    private Path drawWheelPath = new Path();
    private Path drawCloseLinePath = new Path();
    private Paint drawCloseLinePaint = new Paint();
    private Paint cartaPathPaint = new Paint();
    private Paint lineBreakShortDotPaint = new Paint();
    private Paint lineBreakLongDotPaint = new Paint();
    private Paint lineBreakLinePaint = new Paint();
    private Paint drawGuideCloseLinePaint = new Paint();
    private Paint drawBlueGuideCloseLinePaint = new Paint();
    private android.graphics.Path cartaPath = new Path();
    private RectF lineBreakRectF = new RectF();

    private int lineBreakIndex = 0;

    private CopyOnWriteArrayList<MarkModel> selectMarkModels = new CopyOnWriteArrayList<>();

    private Path markPath = new Path();
    private float scale = 1.0f;
    private float preScale = 1.0f;
    private float moveBgLineY = 0;

    /**
     * All runnables are assigned before init(), initData(), initPopupWindow() and initPaint() run.
     * calShareRotationAngle() runs last, after the data setup.
     */
    public SmartWheelRenderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        moveBgLineX = 0;

        lastZoomeRate = 0;
        currentZoomeRate = 0;
        backGroundWidth = 0;
        backGroundHeight = 0;
        lockZoomeRate = 1;
        lastLockZoomeRate = 1;
        arrowBitmap = null;
        guideArrowBitmap = null;

        guideArrowBitmapWidth = 40;
        guideArrowBitmapHeight = 40;

        arrowRect = null;
        guideArrowRect = null;

        line_off = 10;

        // This is the diagonal of a right triangle with sides 10 and line_off. With line_off at
        // 10, it is √200, about 14.14.
        line_off_ = (float) Math.sqrt(Math.pow(10, 2) + Math.pow(line_off, 2));

        isTwoFingerModel = false;
        isEditBgModel = false;
        sureBgMode = false;
        twoFingerDis = 0;    //测量手指移动距离
        lastTwoFingerMoveDis = 0;
        BG_MODE = 0;
        markEditRect = new Rect();
        markEditBitmap = null;
        showMarkEditBitmap = false;

        ismarkEditRectTouch = false;
        initMarkEditBitmapX = 0f;
        initMarkEditBitmapY = 0f;
        markEditRectWidth = 0;
        markEditRectHeight = 0;

        addMarks = new ArrayList<>();
        dragEditMark = null;
        tmpEditMark = null;

        isSelectMark = false;
        latitude = 0;
        longitude = 0;
        heading = 0;
        markStyle = MarkType.WheelMarkStyleCircle.getValue();

        tempArrowPoint = null;
        lastArrowPoint = new Point();
        startArrowPoint = new Point();
        tmpFirstArrowPoint = new Point();
        tmpSecArrowPoint = new Point();

        cachedThreadPool = Static.cachedThreadPool;
        maxMarkIndex = 0;

        isFirstOutBg = true;
        isConfirmOutBg = true;
        location = new int[2];

        oriDisPoint = new Point();
        oriPoint = new Point();
        latOffPoint = new Point();

        zoomeFirstDistance = 0f;

        scaleEvent = null;

        isEnterEditObject = false;
        areaModels = new CopyOnWriteArrayList<>();
        currentPointMark = new Point();
        startDrawWheelPoint = new Point();
        lastDrawWheelPoint = new Point();
        textRect = new Rect();
        pathModel = null;
        widgetWidth = 60;
        isSelectPath = false;

        rotateAngel = 0;
        isWigetLock = false;
        addMenuEnd = false;

        isNeedUpdateLocation = false;
        downPoint = new Point();
        movePoint = new Point();
        lastMovePoint = new Point();
        lineStartPoint = new Point();
        oriLineStartPoint = new Point();
        lineEndPoint = new Point();
        originLength = 0;
        widget_off = 60;
        writeCharacteristicRequests = new ArrayList<>();

        // Write results are received and ignored.
        bleWriteResponse = new BleWriteResponse() {
            @Override
            public void onResponse(BleReceive bleReceive) {

            }
        };

        calShareRotationAngle = new Runnable() {
            @Override
            public void run() {
                CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getMarkModels();
                CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getWheelPathModels();
                Point p = new Point();
                // The pivot is the mark with index 0. Without one, the pivot stays at a default
                // Point.
                for (MarkModel markModel : markModels) {
                    if (markModel.getMark_index() == 0) {
                        p = new Point(markModel.getX(), markModel.getY());
                        break;
                    }
                }
                float angel = 0;
                // Paths are handled in order, and the loop stops at the first one whose stored
                // rotation is zero. The marks are then turned by the angle of the last path read.
                // If that angle is zero, nothing else changes.
                for (int j = 0; j <= wheelPathModels.size() - 1; j++) {
                    WheelPathModel wheelPathModel = wheelPathModels.get(j);
                    // The stored rotation is in degrees and is turned into radians here; 90
                    // becomes about 1.5708.
                    angel = (float) (wheelPathModel.getRotation() * Math.PI / 180);
                    if (angel == 0) {
                        break;
                    }
                    CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = wheelPathModel.getStWheelCommonPoints();
                    for (int i = 0; i <= stWheelCommonPoints.size() - 1; i++) {
                        STWheelCommonPoint stWheelCommonPoint = stWheelCommonPoints.get(i);
                        Point newPoint = CoordinateUtil.coordinateRotationAngle(stWheelCommonPoint.getRawData(), p, angel);
                        stWheelCommonPoint.setRawData(newPoint);
                        stWheelCommonPoints.set(i, stWheelCommonPoint);
                    }
                    // Once the rotation is built into the raw points it is cleared, so a second
                    // run finds zero and does not turn the points again.
                    wheelPathModel.setRotation(0);
                    wheelPathModels.set(j, wheelPathModel);
                }

                if (angel == 0) {
                    return;
                }
                for (int j = 0; j <= markModels.size() - 1; j++) {
                    MarkModel markModel = markModels.get(j);
                    Point newPoint = CoordinateUtil.coordinateRotationAngle(new Point(markModel.getX(), markModel.getY()), p, angel);
                    markModel.setX(newPoint.getX());
                    markModel.setY(newPoint.getY());
                    markModels.set(j, markModel);
                }
                postInvalidate();
            }
        };

        moveRunnable = new Runnable() {
            @Override
            public void run() {
                // Running this removes every pending post of this runnable from the view's queue.
                removeCallbacks(this);
            }
        };


        mSimpleOnRotateGestureListener = new RotateGestureDetector.SimpleOnRotateGestureListener() {

            @Override
            public boolean onRotate(RotateGestureDetector detector) {

                // The detector's delta is negated before use and cut to one turn; -370 becomes
                // -10.
                mRotationDegrees = -detector.getRotationDegreesDelta();
                mRotationDegrees = mRotationDegrees % 360;
                if (isEditBgModel) {
                    if (BG_MODE == BG_MODE_ROTATE) {
                        bgRotateAngle += mRotationDegrees;
                        // Java's % keeps the sign, so non-positive totals get 360 added. Example:
                        // -30 gives 330, while 0 and -360 both give 360. The result stays between
                        // 0 and 360 inclusive.
                        if (bgRotateAngle <= 0) {
                            bgFinalRotateAngle = bgRotateAngle % 360 + 360;
                        } else {
                            bgFinalRotateAngle = bgRotateAngle % 360;
                        }
                        postInvalidate();

                        Log.v("BGMODE mRotationDegrees", ":" + bgFinalRotateAngle);
                    }
                }

                if (isArrowSelect) {
                    rotateArrowAngle += mRotationDegrees;
                    if (rotateArrowAngle <= 0) {
                        rotateAngle = rotateArrowAngle % 360 + 360;
                    } else {
                        rotateAngle = rotateArrowAngle % 360;
                    }
                    // Arrow redraws are posted with a 20 ms delay instead of at once on every
                    // rotate event.
                    postInvalidateDelayed(20);
                }

                return true;
            }

            @Override
            public void onRotateEnd(RotateGestureDetector detector) {
                super.onRotateEnd(detector);
                mRotationDegrees = 0;
                // Keeping the arrow angle at the end of a gesture lets the next gesture carry on
                // from it instead of starting from zero.
                if (selectWheelIndex != -1) {
                    isCalRotation = false;
                    lastRotateArrowAngle = rotateArrowAngle;
                }

                if (isArrowSelect) {
                    lastRotateArrowAngle = rotateArrowAngle;
                }
            }
        };
        //移动Mark点并调整关联的线段
        moveMarkRunnable = new Runnable() {
            @Override
            public void run() {
                if (dragMark != null) {
                    isMoveMark = true;
                    // Only the movement since the previous run is applied, because dragDown is
                    // moved up to the current touch right away. A move rejected below is therefore
                    // dropped rather than added to the next step.
                    dragSelectX = move_x - dragDown_x;
                    dragSelectY = move_y - dragDown_y;
                    dragDown_y = move_y;
                    dragDown_x = move_x;
                    Point point1 = new Point();
                    Point moveDistance = DrawUtils.moveDistancePoint(point1, dragSelectX, dragSelectY);
                    //判断是否在新设置的背景中
                    Point newPoint = DrawUtils.distanceToPoint(new Point(dragMark.getX() + moveDistance.getX(), dragMark.getY() + moveDistance.getY()), 0, 0);
                    if (hasBackground && !DrawUtils.isWithinTheScopeOf(newPoint.getX(), newPoint.getY(), pointBg1, pointBg2, pointBg3, pointBg4)) {
                        return;
                    }
                    // Inside the anonymous Runnable, "this" is the Runnable, not the view, so this
                    // lock only keeps overlapping runs of moveMarkRunnable apart; it does not
                    // guard the view or SmartWheelConfig.
                    synchronized (this) {
                        Point originPoint = new Point(dragMark.getX(), dragMark.getY());
                        dragMark.setX(dragMark.getX() + moveDistance.getX());
                        dragMark.setY(dragMark.getY() + moveDistance.getY());

                        List<String> ids = DrawUtils.deserialization(dragMark.getRelated_path(), String.class);
                        WheelPathModel frontModel = null;
                        //查找Mark点所在轮子的线段集合
                        CopyOnWriteArrayList<WheelPathModel> wheelPathModelList = null;
                        // The outer loop does not break, so if several track lists contain the
                        // mark's track index, the last one wins. At least one must match, or the
                        // loop below has no list to walk.
                        for (CopyOnWriteArrayList<WheelPathModel> trackPathModels : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
                            for (WheelPathModel trackPathModel : trackPathModels) {
                                if (trackPathModel.getTrack_index() == dragMark.getTrack_index()) {
                                    wheelPathModelList = trackPathModels;
                                    break;
                                }
                            }
                        }
                        WheelPathModel backModel = null;
                        for (WheelPathModel wheelPathModel : wheelPathModelList) {
                            Log.v("moveMarkCal", "pathID" + wheelPathModel.getId());
                            for (String id : ids) {
                                Log.v("moveMarkCal1", "pathId" + ids);
                                // Ids are compared without regard to case. The first match in list
                                // order becomes frontModel and the second becomes backModel,
                                // whatever their order in the mark's related_path.
                                if (id.toUpperCase().equals(wheelPathModel.getId().toUpperCase())) {
                                    if (frontModel == null) {
                                        frontModel = wheelPathModel;
                                        continue;
                                    } else if (backModel == null) {
                                        backModel = wheelPathModel;
                                        continue;
                                    }
                                }

                                if (frontModel != null && backModel != null) {
                                    break;
                                }
                            }

                            if (frontModel != null && backModel != null) {
                                break;
                            }
                        }

                        if (frontModel != null) {
                            CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = frontModel.getStWheelCommonPoints();
                            int size = stWheelCommonPoints.size();
                            double totalDistance = DistanceUtil.getDistance(stWheelCommonPoints.get(0).getRawData(), stWheelCommonPoints.get(size - 1).getRawData());
                            for (int j = 0; j <= stWheelCommonPoints.size() - 1; j++) {
                                STWheelCommonPoint stWheelCommonPoint = stWheelCommonPoints.get(j);
                                Point rawData = stWheelCommonPoint.getRawData();
                                double diffDistance = DistanceUtil.getDistance(originPoint, stWheelCommonPoint.getRawData());
                                // The weight is the point's distance from the mark's old position
                                // divided by the straight-line distance between the segment's
                                // first and last points. Points next to the mark move almost fully
                                // and points at that distance stay put. Example: a move of (10, 0)
                                // with a weight of 0.25 shifts the point by 7.5 in x. The first
                                // and last points must differ, and the list must not be empty.
                                float weight = (float) (diffDistance / totalDistance);

                                float rotateX = moveDistance.getX() - moveDistance.getX() * weight;
                                float rotateY = moveDistance.getY() - moveDistance.getY() * weight;
                                rawData.setX(rotateX + rawData.getX());
                                rawData.setY(rotateY + rawData.getY());
                            }
                        }

                        if (backModel != null) {
                            CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = backModel.getStWheelCommonPoints();
                            int size = stWheelCommonPoints.size();
                            double totalDistance = DistanceUtil.getDistance(stWheelCommonPoints.get(0).getRawData(), stWheelCommonPoints.get(size - 1).getRawData());
                            for (int j = 0; j <= stWheelCommonPoints.size() - 1; j++) {
                                STWheelCommonPoint stWheelCommonPoint = stWheelCommonPoints.get(j);
                                Point rawData = stWheelCommonPoint.getRawData();
                                double diffDistance = DistanceUtil.getDistance(originPoint, stWheelCommonPoint.getRawData());
                                float weight = (float) (diffDistance / totalDistance);

                                float rotateX = moveDistance.getX() - moveDistance.getX() * weight;
                                float rotateY = moveDistance.getY() - moveDistance.getY() * weight;
                                rawData.setX(rotateX + rawData.getX());
                                rawData.setY(rotateY + rawData.getY());
                            }
                        }

                        // With no second related segment while a path is still being drawn, the
                        // points not yet saved act as the back segment, so the open line follows
                        // the mark too.
                        if (backModel == null && Constans.IS_START_DRAW_PATH) {
                            CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = SmartWheelConfig.getInstance().getTempCoordinates();
                            int size = stWheelCommonPoints.size();
                            double totalDistance = DistanceUtil.getDistance(stWheelCommonPoints.get(0).getRawData(), stWheelCommonPoints.get(size - 1).getRawData());
                            for (int j = 0; j <= stWheelCommonPoints.size() - 1; j++) {
                                STWheelCommonPoint stWheelCommonPoint = stWheelCommonPoints.get(j);
                                Point rawData = stWheelCommonPoint.getRawData();
                                double diffDistance = DistanceUtil.getDistance(originPoint, stWheelCommonPoint.getRawData());
                                float weight = (float) (diffDistance / totalDistance);

                                float rotateX = moveDistance.getX() - moveDistance.getX() * weight;
                                float rotateY = moveDistance.getY() - moveDistance.getY() * weight;
                                rawData.setX(rotateX + rawData.getX());
                                rawData.setY(rotateY + rawData.getY());
                            }
                        }
                    }
                    isMoveMark = false;
                }
            }
        };

        /**
         * 开始旋转
         */
        calRotationAngle = new Runnable() {
            @Override
            public void run() {
                isCalRotation = true;

                // Rotation is applied only in mode 11. It needs selectWheelIndex to point at an
                // existing wheel that has a mark with index 0, which serves as the pivot.
                if (mode == 11) {
                    CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex);
                    CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex);
                    Point startPoint = null;
                    for (MarkModel markModel : markModels) {
                        if (markModel.getMark_index() == 0) {
                            startPoint = new Point(markModel.getX(), markModel.getY());
                            break;
                        }
                    }
                    Point startDrawPoint = new Point();
                    //纠正轮子绘制位置
                    Point dragPoint = DrawUtils.distanceToPoint(startPoint, dragX + lockWheelDragX + wheelDragX, dragY + lockWheelDragY + wheelDragY);
                    //旋转角其实为触摸点角度减去第一次点击的点角度,弧度
                    double startRotate = Math.atan2(last_y - dragPoint.getY(), last_x - dragPoint.getX());
                    double rotate1 = Math.atan2(move_y - dragPoint.getY(), move_x - dragPoint.getX());
                    float rotate = (float) (rotate1 - startRotate);
                    if (rotate < 0) {
                        rotate = (float) (rotate + Math.PI * 2);
                    }
                    // Sine and cosine are worked out once and reused for every point, mark, area
                    // corner and icon turned in this run.
                    double sin = Math.sin(rotate);
                    double cos = Math.cos(rotate);
                    Point rotateStartPoint = new Point(startPoint.getX(), startPoint.getY());
                    for (int j = 0; j <= wheelPathModels.size() - 1; j++) {
                        WheelPathModel wheelPathModel = wheelPathModels.get(j);
                        CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = wheelPathModel.getStWheelCommonPoints();
                        // An empty live point list falls back to the serialized point_data. A path
                        // with neither is skipped, but its rotation below is also left unchanged.
                        if (stWheelCommonPoints == null || stWheelCommonPoints.size() == 0) {
                            stWheelCommonPoints = DrawUtils.deserialization(wheelPathModel.getPoint_data(), STWheelCommonPoint.class);
                            if (stWheelCommonPoints == null || stWheelCommonPoints.size() == 0) {
                                continue;
                            }
                        }
                        for (int i = 0; i <= stWheelCommonPoints.size() - 1; i++) {
                            STWheelCommonPoint stWheelCommonPoint = stWheelCommonPoints.get(i);
                            Point newPoint = CoordinateUtil.coordinateRotationAngle(stWheelCommonPoint.getRawData(), startPoint, rotate, sin, cos);
                            stWheelCommonPoint.setRawData(newPoint);
                            stWheelCommonPoints.set(i, stWheelCommonPoint);
                        }
                        wheelPathModels.set(j, wheelPathModel);
                        // The rotation builds up in radians across runs. It is turned into degrees
                        // only for setRotateAngle, read from the first path. Example: π/2 gives
                        // 90.
                        wheelPathModel.setRotation((float) (rotate + wheelPathModel.getRotation()));
                        Log.v("calRotationAngle4", ":" + wheelPathModel.getRotation());
                    }
                    if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                        WheelPathModel wheelPathModel = wheelPathModels.get(0);
                        float angle = (float) (wheelPathModel.getRotation() * 180 / Math.PI);
                        setRotateAngle(angle);
                    }

                    for (int j = 0; j <= markModels.size() - 1; j++) {
                        MarkModel markModel = markModels.get(j);
                        Point newPoint = CoordinateUtil.coordinateRotationAngle(new Point(markModel.getX(), markModel.getY()), startPoint, rotate, sin, cos);
                        markModel.setX(newPoint.getX());
                        markModel.setY(newPoint.getY());
                        markModels.set(j, markModel);
                    }

                    // Only the two stored corners of each area are turned, as plain points; the
                    // area value itself is kept.
                    for (AreaModel areaModel : areaModels) {
                        if (areaModel.getSelectTrackIndex() == selectWheelIndex) {
                            if (areaModel == null || areaModel.getMinPoint() == null || areaModel.getMaxPoint() == null) {
                                continue;
                            }
                            Point minPoint = areaModel.getMinPoint();
                            minPoint = CoordinateUtil.coordinateRotationAngle(minPoint, startPoint, rotate, sin, cos);
                            areaModel.setMinPoint(minPoint);

                            Point maxPoint = areaModel.getMaxPoint();
                            maxPoint = CoordinateUtil.coordinateRotationAngle(maxPoint, startPoint, rotate, sin, cos);
                            areaModel.setMaxPoint(maxPoint);
                        }
                    }

                    // Moving the reference touch to the current one makes each run rotate only by
                    // the change since the last run, never by the full gesture again.
                    last_x = move_x;
                    last_y = move_y;

                    isCalRotation = false;
                    // The edit icons turn about the same pivot so they stay attached to the
                    // rotated wheel.
                    if (crossIvPoint != null) {
                        crossIvPoint = CoordinateUtil.coordinateRotationAngle(crossIvPoint, rotateStartPoint, rotate, sin, cos);
                    }
                    if (rotateIvPoint != null) {
                        rotateIvPoint = CoordinateUtil.coordinateRotationAngle(rotateIvPoint, rotateStartPoint, rotate, sin, cos);
                    }

                    if (scaleIvPoint != null) {
                        scaleIvPoint = CoordinateUtil.coordinateRotationAngle(scaleIvPoint, rotateStartPoint, rotate, sin, cos);
                    }

                    if (lockIvPoint != null) {
                        lockIvPoint = CoordinateUtil.coordinateRotationAngle(lockIvPoint, rotateStartPoint, rotate, sin, cos);
                    }

                    invalidate();
                }

            }
        };

        touchPathTime = 0;
        calNearestNote = new Runnable() {
            @Override
            public void run() {
                if (SmartWheelConfig.getInstance().getNoteModels() == null || SmartWheelConfig.getInstance().getNoteModels().size() < 1) {
                    return;
                }
                CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = SmartWheelConfig.getInstance().getTempCoordinates();
                //获取最后一个线段坐标点
                Point lastPoint = stWheelCommonPoints.get(stWheelCommonPoints.size() - 1).getRawData();
                float minDistance = 0;
                NoteModel closeNote = null;
                NoteModel noteModel = null;
                for (int i = 0; i < SmartWheelConfig.getInstance().getNoteModels().size(); i++) {
                    noteModel = SmartWheelConfig.getInstance().getNoteModels().get(i);
                    Point notePoint = new Point(noteModel.getX(), noteModel.getY());
                    float distance = DistanceUtil.getDefaultMUnitDistance(notePoint, stWheelCommonPoints.get(stWheelCommonPoints.size() - 1).getRawData());
                    // A note that is already showing wins at once. Otherwise the closest note to
                    // the last drawn point is chosen, with the first note as the starting minimum.
                    if (noteModel.isNeedShow()) {
                        closeNote = noteModel;
                        break;
                    }
                    if (i == 0) {
                        minDistance = distance;
                        closeNote = noteModel;
                        continue;
                    }
                    if (distance < minDistance) {
                        minDistance = distance;
                        closeNote = noteModel;
                    }
                }

                // A note without a picture is treated as no note at all.
                if (closeNote == null || closeNote.getPic() == null) {
                    noteModel = null;
                } else {
                    noteModel = closeNote;
                }
                if (noteModel != null && noteModel.isNeedShow() && noteModel.isInRange()) {
                    Point leftTopPoint = DrawUtils.distanceToPoint(new Point(noteModel.getX(), noteModel.getY()), dragX, dragY);
                    Point rightBottomPoint = DrawUtils.distanceToPoint(lastPoint, dragX, dragY);
                    float minusDistanceX = Math.abs(rightBottomPoint.getX() - leftTopPoint.getX());
                    float minusDsiatnceY = Math.abs(rightBottomPoint.getY() - leftTopPoint.getY());
                    // The check uses screen coordinates after the drag offset, in a 50-pixel box.
                    // A note hides once either axis reaches 50 and shows only when both are within
                    // 50. The inRange flag makes each animation fire once per crossing.
                    if (minusDistanceX >= 50 || minusDsiatnceY >= 50) {
                        // The animation is sent to the main thread, so this runnable can be run
                        // from any thread.
                        Observable.just(true)
                                .observeOn(AndroidSchedulers.mainThread()) //操作主线程，说明下面的观察者将运行在主线程
                                .subscribe((result) -> {
                                    noteAni(false);
                                });
                        noteModel.setInRange(false);

                        Log.v("calNearestNote", "calNearestNote:2");
                    }
                } else if (noteModel != null && !noteModel.isNeedShow() && !noteModel.isInRange()) {
                    //绘制点与Note标注的距离
                    Point leftTopPoint = DrawUtils.distanceToPoint(new Point(noteModel.getX(), noteModel.getY()), dragX, dragY);
                    Point rightBottomPoint = DrawUtils.distanceToPoint(lastPoint, dragX, dragY);
                    float minusDistanceX = Math.abs(rightBottomPoint.getX() - leftTopPoint.getX());
                    float minusDsiatnceY = Math.abs(rightBottomPoint.getY() - leftTopPoint.getY());
                    if (minusDistanceX <= 50 && minusDsiatnceY <= 50) {
                        noteModel.setNeedShow(true);
                        noteModel.setInRange(true);
                        Observable.just(true)
                                .observeOn(AndroidSchedulers.mainThread()) //操作主线程，说明下面的观察者将运行在主线程
                                .subscribe((result) -> {
                                    noteAni(true);
                                });

                        Log.v("calNearestNote", "calNearestNote:1");
                    }
                }


            }
        };

        calArea = new Runnable() {

            @Override
            public void run() {
                CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getWheelPathModels();
                // 轮子坐标集合
                CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPointList = new CopyOnWriteArrayList<>();
                for (int i = 0; i < wheelPathModels.size(); i++) {
                    stWheelCommonPointList.addAll(wheelPathModels.get(i).getStWheelCommonPoints());
                }
                // The area covers every saved segment of the current wheel plus the points not yet
                // saved.
                stWheelCommonPointList.addAll(SmartWheelConfig.getInstance().getTempCoordinates());

                double area = DistanceUtil.calArea(stWheelCommonPointList);
                Log.v("area", ":" + area);

                //修改区域信息
                Messenger.getDefault().send(Math.abs(area), "CAL_AREA");
            }
        };

        calWidgetArea = new Runnable() {
            @Override
            public void run() {
                // Widget area and centre are refreshed only when exactly one widget is selected.
                if (SmartWheelConfig.getInstance().getSelectWidgetModels().size() != 1) {
                    return;
                }
                SelectWidgetModel wModel = SmartWheelConfig.getInstance().getSelectWidgetModels().get(0);
                WidgetModel widgetModel = wModel.getWidgetModel();
                widgetModel.updateArea();
                widgetModel.updateCenterPoint();

            }
        };

        isClickStop = true;

        calWheelArea = new Runnable() {

            @Override
            public void run() {
                //待计算的面积
                areaModels.clear();
                for (CopyOnWriteArrayList<WheelPathModel> wheelPathModelList : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
                    Point selectStartPoint = new Point();
                    // 轮子坐标集合
                    CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPointList = new CopyOnWriteArrayList<>();
                    if (wheelPathModelList == null || wheelPathModelList.size() == 0) {
                        continue;
                    }
                    // 判断该轮子是否自闭合
                    if (!wheelPathModelList.get(0).isTrack_closed()) {
                        continue;
                    }
                    AreaModel areaModel = new AreaModel();
                    areaModel.setSelectTrackIndex(wheelPathModelList.get(0).getTrack_index());
                    for (int i = 0; i < wheelPathModelList.size(); i++) {
                        WheelPathModel wheelPathModel = wheelPathModelList.get(i);
                        Log.v("area0 0", ":" + wheelPathModel.getPath_index());
                        stWheelCommonPointList.addAll(wheelPathModel.getStWheelCommonPoints());
                    }

                    //如果是未保存的线段 需要把进捕捉点的线也画入轮子并且计算面积

                    if (SmartWheelConfig.getInstance().getTempCoordinates() != null && SmartWheelConfig.getInstance().getTempCoordinates().size() > 1) {
                        stWheelCommonPointList.addAll(SmartWheelConfig.getInstance().getTempCoordinates());
                    }
                    Log.v("area0", ":" + stWheelCommonPointList.size());
                    double area = DistanceUtil.calArea(stWheelCommonPointList);
                    Log.v("area1", ":" + area);
                    // An empty point list gives no entry, even though calArea has already run on
                    // it.
                    if (stWheelCommonPointList.size() == 0) {
                        continue;
                    }
                    Point[] puintArray = DrawUtils.getWheelPoint(stWheelCommonPointList);
                    // Bounds are set only when getWheelPoint returns exactly two points; otherwise
                    // the entry keeps its default corners.
                    if (puintArray.length == 2) {
                        areaModel.setMinPoint(puintArray[0]);
                        areaModel.setMaxPoint(puintArray[1]);
                    }

                    areaModel.setArea(Math.abs(area));
                    areaModels.add(areaModel);
                }

                // isClickStop is true from construction, so by default every area pass also stops
                // the wheel.
                if (isClickStop) {
                    TrackEvent.stopWheel();
                }

                // A short delay groups the redraw after the area list has been rebuilt.
                postInvalidateDelayed(30);
            }
        };

        cartaStatusListener = null;
        maxReportLatencyUs = "test";

        this.context = context;
        init();
        initData();
        initPopupWindow();
        initPaint();
        calShareRotationAngle();
    }

}
