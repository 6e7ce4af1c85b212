package library.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.example.baseble.R;
import com.vise.baseble.BleManager;
import com.vise.baseble.callback.BleWriteResponse;
import com.vise.baseble.model.BleReceive;
import com.vise.baseble.request.WriteCharacteristicRequest;
import com.vise.baseble.utils.MathUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.Realm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import library.base.enentbus.CommonEvent;
import library.dialog.FontInfoPop;
import library.listener.SmartWheelConfigDelegate;
import library.listener.ViewOfActionLinstener;
import library.listener.multitouch.RotateGestureDetector;
import library.messenger.Messenger;
import library.model.AdsorbModel;
import library.model.AreaModel;
import library.model.DistanceShow;
import library.model.DottedLine;
import library.model.DrawingBackgroundImageModel;
import library.model.EditMark;
import library.model.LineBreakStyle;
import library.model.LineModel;
import library.model.MarkModel;
import library.model.MoveModel;
import library.model.NoteModel;
import library.model.PathModel;
import library.model.PhotoBg;
import library.model.PlottingScale;
import library.model.Point;
import library.model.PointAbsorb;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.SwsData;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.BitmapCompressUtil;
import library.utils.BleCommand;
import library.utils.CheckUtils;
import library.utils.Constans;
import library.utils.CoordinateUtil;
import library.utils.DaoUtils;
import library.utils.DeviceUtil;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.TrackEvent;
import library.weight.showcaseview.ShowcaseView;

import v2.utils.BitmapUtils;
import v2.utils.DistanceUtil;
import v2.utils.FileUtil;
import v2.utils.MathUtil;

import static android.graphics.Paint.Style.FILL;

/*
 * 文件名：SmartWheelRenderView.java
 */
/**
 * Canvas view for the wheel drawing. It shares its size, centre and notes with the
 * SmartWheelConfig singleton, so other users of that config see the values written here.
 *
 * Canvas view that turns raw touches into a numeric mode, where one finger drags, taps or
 * long-presses and two fingers zoom. A long press is an 800 ms RxJava timer armed on ACTION_DOWN
 * and cancelled by movement, a second finger or the end of the gesture.
 *
 * Touch handling for the wheel track view. The field mode selects which gesture is active: 6 mark
 * select, 15 background pan, 16 adding a mark, 17 moving a mark, 18 moving a line-break point.
 * Each handler returns without effect when its mode or flag is not set.
 *
 * 智轮画布
 *
 * Renders the wheel-drawing scene: background image, grid, marks, the live wheel path, arrows,
 * gesture previews and the magnifier. Paints such as paint are shared and mutated by several draw
 * methods, so each method sets the style and color it needs before drawing.
 *
 * Draws the map overlay from the shared SmartWheelConfig state: notes, widget outlines,
 * side-length and area labels, and the ruler for a selected side. All screen positions are the
 * stored coordinates shifted by the drag offsets below.
 *
 * Draws wheel paths and handles tap selection, mark moving, widget rotation and guide feedback.
 * Each drawn position adds several drag offsets, chosen by the lock and selection state.
 *
 * Canvas view for wheel paths, marks and a background photo. Pan offsets live in dragX/dragY, and
 * a lock gesture's pending drag and zoom are held apart until saveLockData folds them in.
 *
 * Canvas view for widgets and wheel paths. While a selection is dragged it computes snap guides
 * and offsets, and it places floating menu icons around the selection.
 */
public class SmartWheelRenderView extends View {

    /**
     * This interface has a single abstract method, so a lambda can implement it.
     */
    public interface CartaStatusListener {
        void start();
    }

    private static final String TAG = "SmartWheelRenderView";
    /**
     * Touch-mode ids run from 1 to 19 with no gaps. The hex and decimal forms belong to the same
     * sequence. A new mode needs an unused value so that equality checks on a mode field stay
     * unambiguous.
     */
    public static final int NULL_MODE = 1;
    public static final int SCALE_MODE = 0x02;
    public static final int TRANSLATION_MODE = 0x03;
    public static final int LONG_PRESS_MODE = 0x04;
    public static final int MOVE_ANCHOR_MODE = 0x05;
    public static final int CLICK_MODE = 0x06;
    public static final int MOVE_NOTE_MODE = 0x07;
    public static final int MOVE_MARK_MODE = 0x08;
    public static final int MULTI_FINGER_MODE = 0x09;
    public static final int MOVE_ARROW_MODE = 10;
    public static final int ROTATION_PATH = 11;
    public static final int ROTATION_WIDGET = 12;
    public static final int SCALE_WIDGET = 13;
    public static final int MOVE_WIDGET_POINT = 14;
    public static final int TRANSLATION_BG_MODE = 15;
    public static final int TRANSLATION_MARK_EDIT_ADD_BITMAP = 16;
    public static final int TRANSLATION_MARK_EDIT = 17;
    public static final int TRANSLATION_LINE_BREAK_POINT = 18;
    public static final int LONG_PRESS_MARK_MODE = 19;
    // background edit modes
    private static int BG_MODE_MOVE = 1;
    /**
     * The background edit modes reuse the values 1 to 3, the same numbers as NULL_MODE, SCALE_MODE
     * and TRANSLATION_MODE. Compare a background mode only against these constants, never against
     * the touch-mode ids.
     */
    private static int BG_MODE_SCALE = 2;
    /**
     * Compared against BG_MODE; only this value turns a rotate gesture into background rotation.
     */
    private static int BG_MODE_ROTATE = 3;
    /**
     * Pixel threshold shared by the two-finger classifier. A finger must move more than 70 px from
     * its down point before the gesture is classified, and the spread must change by more than 70
     * px to count as a scale.
     */
    private static int BG_MOVE_OFF = 70;
    private static final int FACTOR = 3;
    private static final int RADIUS = 120;
    /**
     * lineWidth reads DEFAULT_LINE_WIDTH and markSize reads lineWidth. Java rejects an initializer
     * that names a field declared below it, so these three lines must keep their order.
     */
    private int DEFAULT_LINE_WIDTH = 0x08;
    /**
     * Stroke width in px for paths and closing lines.
     */
    private int lineWidth = DEFAULT_LINE_WIDTH;
    /**
     * This value is computed once, when the object is built: 8 * 1.8 = 14.4, which the cast
     * truncates to 14. Changing lineWidth later does not update markSize; it has to be set again
     * by hand.
     *
     * This is computed once at construction: (int)(8 * 1.8) = 14. Changing lineWidth later leaves
     * markSize unchanged.
     *
     * 8 * 1.8 = 14.4, which the int cast truncates to 14.
     *
     * This is 14 after truncating 14.4.
     */
    private int markSize = (int)(lineWidth * 1.8);////初始标记大小
    /**
     * This starts at lineWidth (8) and becomes 18 only once updateLineWidth runs.
     */
    private int textSize = 8;
    //旋转参考线
    //参考线画笔
    private Paint referenceLinePaint;
    private Paint selectReferenceLinePaint;//选择旋转参考线
    private Paint drawWheelPathPaint;//绘制滚轮路径
    //手指按压时间
    private static final long SHORT_TIME = 500;
    private static final long LONG_TIME = 1500;
    private static final long INIT_TIME = 0;
    /**
     * MAX_CLICK_TIME (300) is below MAX_LONGPRESS_TIME (800), and SHORT_TIME (500) is below
     * LONG_TIME (1500). Keep these pairs in the same order when tuning, since each pair only makes
     * sense as a lower and an upper threshold.
     */
    private static final long MAX_CLICK_TIME = 300;
    private static final long MAX_LONGPRESS_TIME = 800;
    long downTime;
    long moveTime;
    /**
     * Event time of the last path tap, used to detect a double tap.
     */
    private long touchPathTime;
    //位置控制
    // down在X轴上的坐标
    // 绘制图形的位置
    private float down_x = 10;
    // down在Y轴上的坐标
    private float down_y = 10;
    // move在X轴上的坐标
    private float move_x = 20;
    // move在Y轴上的坐标
    private float move_y = 20;
    private float last_x = 20;
    private float last_y = 20;
    private float down_x1 = 10;
    private float down_y1 = 10;
    private float down_x2 = 10;
    private float down_y2 = 10;
    // up在X轴上的坐标
    /**
     * Last touch-up point in view pixels. addNote converts it to a note position, so before any
     * touch it starts at 20,20.
     */
    private float up_x = 20;
    // up在Y轴上的坐标
    private float up_y = 20;
    private float moveBgLineX;//背景线位移
    private float moveBgX;//移动背景XY
    private float moveBgY;
    private float newStartX;//点击了以这个位置开始的点的x和y
    private float newStartY;
    private float previousAngle;
    double monolateralLength;
    private double markDistance;
    // 方位角
    private float azimuthAngle;
    boolean hasBackground = false;
    float wheelMovex, wheelMovey;
    float oldWheelMoveX, oldWheelMoveY;
    /**
     * Corners of the background image, used to test whether the end of a path lies on it.
     */
    Point pointBg1, pointBg2, pointBg3, pointBg4;
    Rect bgRect;
    private double backGroundWidth, backGroundHeight;//背景图宽高 px
    Point markPoint;//定点标记的点击位置
    //绘图中控件线锁定时候当前移动点
    // 画布拖动偏移量
    /* 偏移量 */
    // 画布拖动的偏移
    //xy方向锁钳住位移
    //拖动X轴和Y轴的距离
    /**
     * 滑动后的点的坐标x
     *
     * 滑动后的点的坐标y
     */
    private float dragX = 0, dragY = 0;
    // 记录scale时的移动
    private float scaleDragX, scaleDragY;
    private float rotateAngle;//旋转角度
    // 滚轮的偏移量
    private float wheelDragX, wheelDragY;
    private Point rotateIvPoint;
    private Point scaleIvPoint;
    private Point lockIvPoint, crossIvPoint;
    private Point tmpScaleIvPoint;
    private Point tmpRotateIvPoint;
    //用于记录动画过程中的点
    private Point tmpLockIvPoint, tmpCrossIvPoint;
    /* 按键 */
    private ImageView rotateIv, scaleIv, lockIv, crossIv;
    private float clickRotateAngle;//点击后旋转角度
    private float lastAngle, curveY, curveX;
    //绘图类型
    private int motionEventType;
    // 当前绘制的路线
    private WheelPathModel wheelPathModel = new WheelPathModel();//绘制路径的LineBreakStyle
    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so adding or removing items while drawing
     * never throws ConcurrentModificationException. Every write copies the whole backing array,
     * though, so adding points one by one costs more as the list grows.
     */
    private CopyOnWriteArrayList<WheelPathModel> wheelPathModels = new CopyOnWriteArrayList<>();
    private MarkModel longLickMark;
    //最后移动的坐标
    private float lastLockDragX, lastLockDragY, lastLockWheelDragX, lastLockWheelDragY;
    private boolean openNote = false;
    private NoteModel dragNote;
    private float noteScale = 0;
    private float currentZoomeRate, lastZoomeRate;
    /**
     * 屏幕X
     */
    private float dragDown_x = 10;
    /**
     * 屏幕Y
     */
    private float dragDown_y = 10;
    // 锁定移动时移到的X轴坐标
    private float lockDragX = 0;
    // 锁定移动时移到的Y轴坐标
    private float lockDragY = 0;
    // 锁定天线结构移动时按下按钮X轴坐标
    // 锁定天线结构移动时按下按钮Y轴坐标
    // 锁定天线结构移动时移到的X轴坐标
    // 锁定天线结构移动时移到的Y轴坐标
    // 锁定时的滑动
    private float lockWheelDownX = 0, lockWheelDownY, lockWheelDragX = 0.0f, lockWheelDragY = 0.0f;
    private float dragMoveX, dragMoveY;
    private float dragSelectX, dragSelectY;
    //当前是否有图纸锁定
    private boolean isHasLock = false;
    // 是否有要选中的图形
    private boolean isHasSelect = false;
    private float lockZoomeRate;
    private float magnifyingClassX = 0;//放大镜中心XY
    private float magnifyingClassY = 0;
    private float lastLockZoomeRate;
    boolean isSelect;
    private SwsData swsData;
    private float originLength;
    //锁的移动值
    // 锁定移动时按下按钮X轴坐标
    private float lockDownX = 10;
    // 锁定移动时按下按钮Y轴坐标
    private float lockDownY = 10;
    /**
     * A DisposableSubscriber can be subscribed only once. Restarting the timer therefore needs a
     * fresh subscriber, and the old one has to be disposed, or its ticks keep arriving.
     */
    private DisposableSubscriber<Long> subscriber;
    private Flowable<Long> timer;
    private Rect textRect;
    private Point wheelPathPoint = new Point();

    // 当前轨迹模型
    PathModel pathModel;
    boolean isSelectPath;
    //绘制矩形
    //滚轮引导线
    private Paint drawWheelRedCirclePaint, drawRectPaint, drawWheelGuidePaint;

    private int lastTwoFingerMoveDis;
    private int twoFingerDis;

    /**
     * 回调进行的操作
     */
    ViewOfActionLinstener actionLinstener;
    private boolean afterTouchSaveData;
    private float bgFinalRotateAngle;
    /**
     * Background extremes that checkScale turns into on-screen edges.
     */
    Point bgMaxDistancePoint;
    Point bgMinDistancePoint;
    private float bgRotateAngle;
    /**
     * This field follows the same single-use rule as subscriber: a new instance is needed for each
     * subscription to bitmapShaderTimer.
     */
    private DisposableSubscriber<Long> bitmapShaderSubscriber;
    private Flowable<Long> bitmapShaderTimer;
    private ShowcaseView.Builder builder;
    float changeX;
    float changeY;
    private Disposable disposable;
    /**
     * 选中的标注点位置
     */
    private MarkModel dragMark;
    /**
     * 矫正角度
     */
    private float drawArrowAngle;//油滴箭头锁住旋转的终点的角度
    private Paint drawCirclePaint;//绘制圆形
    //绘制虚线拖拽线
    //绘制的虚线画笔
    private Paint drawDottedLInePaint;
    private int fileType;//判断当前编辑的是什么文件类型
    /**
     * 文本提示
     */
    private FontInfoPop fontInfoPop;
    /**
     * 标注图标
     */
    private Bitmap hideBitmap;
    private RotateGestureDetector mRotateGestureDetector;
    private float offAngle;
    private float offArrowX;
    private float offArrowY;
    //当前图片的
    private DrawingBackgroundImageModel photoBg;//背景bitmap
    private SmartWheelConfigDelegate pointLinstener;
    /**
     * 箭头的角度
     */
    private float rotateArrowAngle;
    private float lastRotateArrowAngle;
    private ShowcaseView showcaseView;
    private String unitStr;
    private Vibrator vibrator;
    private Paint whiteWheelDashPaint;//滚轮空白填充线
    private Bitmap widgetBitmap;
    // 创建组件的类型
    private int canvasType = -1;
    private int regulateMode = 1;
    private Bitmap arrowBitmap;//油滴箭头
    private Bitmap guideArrowBitmap;//记录引导点滴油箭头
    private float guideArrowBitmapWidth;//引导箭头的高宽
    private float guideArrowBitmapHeight;
    private Rect arrowRect;
    private Rect guideArrowRect;//实时记录引导图片位置
    private float line_off;
    private float line_off_;
    private boolean isTwoFingerModel;
    private boolean isEditBgModel;//是否进入编辑模式
    private boolean sureBgMode;
    private int BG_MODE;
    private Rect markEditRect;
    // 编辑标记的bitmap
    private Bitmap markEditBitmap;
    // 是否显示批注编辑图片
    private boolean showMarkEditBitmap;
    private boolean ismarkEditRectTouch;
    // 批注初始位置x，y
    private float initMarkEditBitmapX;
    private float initMarkEditBitmapY;
    // 批注选中的矩形框的宽度
    private int markEditRectWidth;
    // 批注选中的矩形框的高度
    private int markEditRectHeight;
    // 标记编辑的但是还未添加的标记
    private List<MarkModel> addMarks;
    // 当前拖动编辑的标注
    private MarkModel dragEditMark;
    private MarkModel tmpEditMark;
    /**
     * 是否是选择了标注点
     */
    private boolean isSelectMark;
    double latitude;
    double longitude;
    float heading;
    private int markStyle;
    // 箭头组件平移点
    //暂存上一个点的位置
    //记录当前新增点
    private Point tempArrowPoint;
    // 箭头最后保存点
    private Point lastArrowPoint;
    // 箭头组件最后保存点
    private Point startArrowPoint;
    private Point tmpFirstArrowPoint;
    private Point tmpSecArrowPoint;//油滴箭头在屏幕上的位置
    private ExecutorService cachedThreadPool;
    private int maxMarkIndex;
    private boolean isFirstOutBg;
    private boolean isConfirmOutBg;
    /**
     * Filled by getLocationInWindow, which needs an array of at least two ints.
     */
    private int[] location;
    Point oriDisPoint;
    Point oriPoint;
    Point latOffPoint;
    float zoomeFirstDistance;
    private MotionEvent scaleEvent;
    private boolean isEnterEditObject;
    // 轨迹图区域集合
    private CopyOnWriteArrayList<AreaModel> areaModels;
    private Point currentPointMark;
    private Point startDrawWheelPoint;//每次绘制轨迹起点
    private Point lastDrawWheelPoint;
    int widgetWidth;
    float rotateAngel;
    boolean isWigetLock;
    private boolean addMenuEnd;
    private boolean isNeedUpdateLocation;//是否需要更新位置
    /**
     * These points are updated through setters in calPoint, so they must be non-null before it
     * runs.
     */
    private Point downPoint;
    private Point movePoint;
    private Point lastMovePoint;
    private Point lineStartPoint;
    private Point oriLineStartPoint;
    private Point lineEndPoint;
    private float widget_off;
    private List<WriteCharacteristicRequest> writeCharacteristicRequests;
    private BleWriteResponse bleWriteResponse;
    private Runnable calShareRotationAngle;
    private Runnable moveRunnable;
    private RotateGestureDetector.SimpleOnRotateGestureListener mSimpleOnRotateGestureListener;
    private Runnable moveMarkRunnable;
    private Runnable calRotationAngle;
    private Runnable calNearestNote;
    private Runnable calArea;
    private Runnable calWidgetArea;
    private boolean isClickStop;//点击暂停时触发
    private Runnable calWheelArea;
    private CartaStatusListener cartaStatusListener;
    public String maxReportLatencyUs;
    private Context context;

    /**
     * Rotation threshold in degrees, used to suppress jitter.
     */
    private final double antiShakeDegreen = 0.3;    //防抖角度
    private DistanceShow distanceShow = new DistanceShow();
    private boolean isDrawType = true;

    private int height = 0;
    private int width = 0;// view的宽、高
    private boolean isZoome = false;
    private Paint bgLinePaint = new Paint();//背景栅格线画笔
    // 控件线绘制画笔
    private Paint bgRectLinePaint = new Paint();
    private Paint paint = new Paint();
    private Paint textPaint = new Paint();
    private Paint widgetAreaPaint = new Paint();//设备区域框框笔
    /**
     * Field initializers run after super(), so getContext() is already set when these bitmaps are
     * decoded.
     */
    private Bitmap rotationBitMap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.rotation_view);
    float minZoomeRate = 1.0f;
    Point deviceBg1 = new Point();
    Point deviceBg2 = new Point();
    Point deviceBg3 = new Point();
    Point deviceBg4 = new Point();
    // 当前线段的中点
    Point tmpCenterPoint = new Point();
    //吸附点集合
    //存储绘制时所选线段所属块的所有点
    /**
     * These collections use the same copy-on-write lists, so readers see a fixed snapshot while
     * another thread from cachedThreadPool replaces the contents.
     */
    private CopyOnWriteArrayList<Point> adsorbPoints = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<LineModel> lineModels= new CopyOnWriteArrayList<>();//绘制时已选线段
    private int dragNoteIndex = -1;

    /**
     * 位置关联线的最后一个点
     */
    private Point latestPoint = new Point();
    /**
     * 拖动的控件点的序号
     */
    private int dragWidgetIndex = -1;
    private Bitmap magnifyingBitMap = null;//放大镜截图
    private Matrix matrix = new Matrix();
    // 是否显示放大镜
    private boolean showMagnifying = false;//在BanckGoundImage伸缩移动时，放大镜
    /**
     * One rect is reused for every length label.
     *
     * One rect is shared by both distance labels and reset before each is drawn.
     */
    RectF monolateralRect = new RectF();//单边的点
    List<DottedLine> dottedLineList = new ArrayList<>();//即将和所选边对齐的辅助线


    // 标绘结构移动时是否触碰到点的标志
    /**
     * 是否在smartwheel上
     */
    private boolean isTouchInWheelPath = false;
    //画笔
    private Path path = new Path();
    private boolean isWheelPathGuide = false;//是否曲线引导
    private int wheelGuideIndex = 1;//曲线引导的位置
    private Paint notePaint = new Paint();
    private double guideWheelPathDistance = 0;
    private double lastWheelPathDistance = 0;
    private double currentWheelDistance = 0;
    /**
     * 是否正在移动点
     */
    private boolean isMove = false;
    // 是否触碰到控件
    private boolean isTouchInWidget = false;
    private Paint widgetPaint = new Paint();
    private Paint widgetSelectPaint = new Paint();
    private boolean isPopShow = false;
    private String distance = "";
    private long longDownTime = 0;//长按时间
    /**新的起手点*/
    private boolean isNewStartHere = false;//是否设置新起点
    private long current_time = 0;
    /**
     * 图标
     */
    private Bitmap noteBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.iv_add_note);//显示批注的图标

    private DashPathEffect dashPathEffect = null;
    private Paint editBitmapPaint = null;

    CopyOnWriteArrayList<MarkModel> markModels = null;

    private CopyOnWriteArrayList<STWheelCommonPoint> autoAddMakPoint = new CopyOnWriteArrayList<>();
    // 是否开始标记路线
    private boolean isStartDrawPath = false;
    // 是否箭头选中
    private boolean isArrowSelect = false;
    // 箭头是否已移动
    private boolean isArrowMove = false;
    // 是否点击了箭头
    private boolean isArrowTouch = false;
    private Point lastWheelPoint = new Point();
    private boolean isFirstWheelPoint = false;
    // 自定义控件点集合
    private List<Point> customWidget = new ArrayList<>();
    // 自定义控件临时路径
    private Path tmpWidgetPath = new Path();
    // 是否吸附到初始点
    boolean isCustomWidgetAdsorption = false;
    boolean loadDataComplete = false;

    //当前展开的是第几个
    // 当前选中的轨迹索引
    // 当前选中的track的index
    /**
     * -1 means no wheel is selected.
     */
    private int selectWheelIndex = -1;//选中的轨迹index
    //播放的index
    private int wheelIndex = -1;

    private Point firstClosePoint = new Point();
    private Point sectClosePoint = new Point();

    /**
     * These fair queues are bounded at 5 and 40 items; offers fail once a queue is full.
     *
     * An ArrayBlockingQueue has a fixed capacity chosen at creation. When it is full, offer
     * returns false and add throws IllegalStateException, so older entries must be polled before
     * new angles are queued.
     */
    private ArrayBlockingQueue<Float> angleList = new ArrayBlockingQueue<Float>(5, true);
    private ArrayBlockingQueue<Integer> angleDatas = new ArrayBlockingQueue<Integer>(40, true);

    private File saveTestData = null;
    private BufferedWriter testDataWriter = null;

    private boolean showTipCross = false;//是否显示校准参考十字
    //吸附点
    private List<AdsorbModel> adsorbModelList = new ArrayList<>();    //存放吸附点
    // 当前模式
    private int mode = NULL_MODE;
    // 是否再批注编辑模式
    private boolean isMarkEditMode = false;
    // 是否在断开连接模式
    //----------------line break
    private boolean isLineBreakMode = false;// 是否进入断开模式标识
    // 记录断线 起点mark
    //线段被清除时的起始标记
    private MarkModel lineBreakStartMark = null;
    private MarkModel lineBreakEndMark = null;// 记录断线 终点mark
    // 记录点击的断线点对应的mark
    //线段清除时标记点
    private MarkModel lineBreakMark = null;
    private double moveLineBreakDis = 0;//线段被清除前的距离
    private WheelPathModel lineBreakPathModel = null;//记录点击的断线点对应的路线
    private WheelPathModel correlationLineBreakPathModel = null;//记录点击的断线点对应的路线
    private STWheelCommonPoint lastLineBreakPoint = null;// 最后点击的断线点
    private List<STWheelCommonPoint> stPoints = new ArrayList<>();
    private LineBreakStyle currentLineBreakStyle = LineBreakStyle.LineBreakStyleNone;
    Rect rotationRect = null;//旋转框的位置
    Point rotationPoint = null;//旋转框的点
    private boolean mutilEvent = false;
    private float mRotationDegrees = 0;
    private boolean isCalRotation = false;
    private boolean isMoveMark = false;
    private Path drawWheelPath = new Path();
    private Path drawCloseLinePath = new Path();
    private Paint drawCloseLinePaint = new Paint();//绘制关闭点线
    private Paint cartaPathPaint = new Paint();//绘制的曲线路径笔
    //绘制断开线短虚线
    //虚点
    private Paint lineBreakShortDotPaint = new Paint();
    private Paint lineBreakLongDotPaint = new Paint();//绘制断开线长虚线
    //绘制断开线实线
    //实线
    private Paint lineBreakLinePaint = new Paint();
    //自定义控件时吸附感应点画笔
    private Paint drawGuideCloseLinePaint = new Paint();//绘制引导线
    private Paint drawBlueGuideCloseLinePaint = new Paint();//绘制蓝色参考线
    private android.graphics.Path cartaPath = new Path();//绘制的曲线路径
    private RectF lineBreakRectF = new RectF();

    private int lineBreakIndex = 0;

    /**
     * 选中的标注点的位置
     *
     * Iterating this list works on a snapshot, so additions during a draw are not seen until the
     * next pass.
     */
    private CopyOnWriteArrayList<MarkModel> selectMarkModels = new CopyOnWriteArrayList<>();//选中编辑的markModels

    private Path markPath = new Path();
    private float scale = 1.0f;//背景栅格缩放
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
                if (mode == ROTATION_PATH) {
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
                        wheelPathModel.setRotation(rotate + wheelPathModel.getRotation());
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

    public void setMarkEditMode(boolean markEditMode) {
        isMarkEditMode = markEditMode;

    }

    public void clearMarkEditData(){
        addMarks.clear();
    }


    /**
     * Removals are collected first, so addMarks is not changed while it is being iterated. Marks
     * from saved data stay in the list with the del flag set.
     */
    public void handleDelMarkEditData(){
        List<MarkModel> delList = new ArrayList<>();
        for(MarkModel m : addMarks){
            if(m.isCanClick()){
                m.setDel(true);
                //自己的标点不删数据
                if(!m.isFromMark()){
                    delList.add(m);
                }

            }
        }
        for(MarkModel m : delList){
            if(addMarks.contains(m)){
                addMarks.remove(m);
            }
        }
    }
    /**
     * Clears the edit flag on every mark in every track. The next save then treats all of them as
     * existing marks.
     */
    public void resetMarkData(){
        for(int i=0;i<SmartWheelConfig.getInstance().getTotalMarks().size();i++){
            CopyOnWriteArrayList<MarkModel> models = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            for(MarkModel markModel : models){
                markModel.setInEditModel(false);
            }
        }

    }
    public boolean isMarkEditMode() {
        return isMarkEditMode;
    }

    /**
     * Also true after a save has copied existing marks into addMarks.
     */
    public boolean hasChangeData(){
        return addMarks.size()!=0;
    }

    /**
     * Entering or leaving background edit drops any pending background offset and deselects the
     * image. photoBg must be set first.
     */
    public void setEditBgModel(boolean isEditBgModel) {
        this.isEditBgModel = isEditBgModel;
        photoBg.setSelect(false);
        moveBgX = 0;
        moveBgY = 0;
    }


    /**
     * Rebuilds every track from its marks. Each mark ends the path segment that starts at the
     * previous mark, so a track with n marks becomes n-1 paths. The old Realm rows are deleted and
     * the config lists are replaced with the rebuilt ones.
     */
    public void saveMarkEditData(){
        List<List<MarkModel>> oldMarkModels = new ArrayList<>();
        //这里相当于给原有的数据进行一次标记
        for(int i=0;i<SmartWheelConfig.getInstance().getTotalMarks().size();i++){
            CopyOnWriteArrayList<MarkModel> models = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            for(MarkModel markModel : models){
                // Copies the style only when mark_index is within range, i.e. index < size. A mark
                // pointing past the last path keeps its own style.
                if(wheelPathModels.size()>=markModel.getMark_index() + 1)
                {
                    WheelPathModel pathModel = wheelPathModels.get(markModel.getMark_index());
                    markModel.setStyle(pathModel.getStyle());
                }
                // Pulls in existing marks that are not being edited, so untouched marks still
                // split their track. Because of the contains check, a mark is never listed twice.
                if(!markModel.isInEditModel() && !addMarks.contains(markModel)){
                    addMarkToList(markModel);
                }
            }
        }
        for(MarkModel markModel : addMarks){
            // hasCal makes each mark join exactly one group. Once grouped, a mark is skipped both
            // as a group head and as a member.
            if(markModel.isHasCal()){
                continue;
            }
            // Deleted marks that came from saved data stay in addMarks only to carry the deletion.
            // They never start a group or join one.
            if(markModel.isDel()&&markModel.isFromMark()){
                continue;
            }
            markModel.setHasCal(true);
            List<MarkModel> temp = new ArrayList<>();
            temp.add(markModel);
            for(MarkModel m1 : addMarks){
                if(m1.isDel()&&m1.isFromMark()){
                    continue;
                }
                if(!m1.isHasCal()){
                    if(!markModel.equals(m1)){
                        int index = markModel.getTrack_index();
                        int index1 = m1.getTrack_index();
                        if(index == index1){
                            temp.add(m1);
                            m1.setHasCal(true);
                        }
                    }
                }
            }
            if(temp.size()==0){
                continue;
            }
            else{
                // Orders each track's marks along the track by ascending point index. Segment
                // boundaries below depend on this order.
                Collections.sort(temp, new Comparator<MarkModel>() {
                    @Override
                    public int compare(MarkModel o1, MarkModel o2) {
                        return o1.getPointIndex() - o2.getPointIndex();
                    }
                });
                oldMarkModels.add(temp);
            }
        }
        //每条线都要进行切割处理
        List<CopyOnWriteArrayList<WheelPathModel>> totalPaths = new ArrayList<>();
        List<CopyOnWriteArrayList<MarkModel>> totalMarks = new ArrayList<>();

        for(int i=0;i<SmartWheelConfig.getInstance().getTotalWheelPaths().size();i++){
            CopyOnWriteArrayList<MarkModel> newMarkModels = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<WheelPathModel> pathModelList = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<WheelPathModel> modelList = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            for(WheelPathModel model : modelList){
                stWheelCommonPoints.addAll(model.getStWheelCommonPoints());
            }
            WheelPathModel firstModel = null;
            if(modelList!=null&&modelList.size()>0){
                firstModel = modelList.get(0);
            }
            Log.v("saveMarkEditData_0"," points :"+stWheelCommonPoints.size());
            if(firstModel!=null){
                List<MarkModel> markModels = null;
                // Finds the mark group for this track by the first mark's track_index. If several
                // groups match, the last one wins.
                for(int x=0;x<oldMarkModels.size();x++){
                    List<MarkModel> markModels1 = oldMarkModels.get(x);
                    if(markModels1.size()>=1){
                        if(markModels1.get(0).getTrack_index() == firstModel.getTrack_index()){
                            markModels = markModels1;
                        }
                    }
                }
                // A track with no paths or no matching group adds nothing to
                // totalPaths/totalMarks, so it is gone after the lists are replaced.
                if(markModels!=null){
                    //每个点之间是一个线段，最后一个判断一下
                    MarkModel lastModel = null;
                    for(int j=0;j<markModels.size();j++){
                        MarkModel model = markModels.get(j);
                        // For the final segment, attributes are copied from the track's last path
                        // instead of its first. Closed, fake, hide, lock, name and colour then
                        // come from the end of the original track.
                        if(j==markModels.size()-1){
                            firstModel = modelList.get(modelList.size()-1);
                        }
                        double currentDistance = 0.0;
                        // The first mark opens no segment, so its distance stays 0.0. Each later
                        // mark gets the summed distance of the points since the previous mark.
                        if(j>0){
                            lastModel = markModels.get(j-1);
                            List<STWheelCommonPoint> temp = getWheelPoints(lastModel.getPointIndex(),model.getPointIndex(),stWheelCommonPoints);
                            WheelPathModel pathModel = new WheelPathModel();
                            pathModel.setStyle(lastModel.getStyle());
                            pathModel.setTrack_closed(firstModel.isTrack_closed());
                            pathModel.setFake(firstModel.isFake());
                            pathModel.setHide(firstModel.isHide());
                            pathModel.getStWheelCommonPoints().addAll(temp);
                            pathModel.setActivity_id(firstModel.getActivity_id());
                            pathModel.setId(UUID.randomUUID().toString());
                            pathModel.setLock(firstModel.isLock());
                            pathModel.setName(firstModel.getName());
                            pathModel.setColorHex(firstModel.getColorHex());
                            pathModel.setPath_index(firstModel.getPath_index());
                            pathModel.setTrack_index(firstModel.getTrack_index());
                            // Two marks on the same point index give an empty segment. Its start
                            // then falls back to the previous mark's coordinates.
                            if(temp.size()==0) {
                                pathModel.setStart_x(lastModel.getX());
                                pathModel.setStart_y(lastModel.getY());
                            }
                            else{
                                pathModel.setStart_x(temp.get(0).getRawData().x);
                                pathModel.setStart_y(temp.get(0).getRawData().y);
                            }
                            currentDistance = getMarkDistance(temp);
                            pathModelList.add(pathModel);
                            // Notes bound to this path's id are moved to the new segment. After a
                            // note is rebound its id no longer matches, so it stays on the first
                            // segment that matched.
                            if(firstModel.getPath_index()==0){
                                //将相应的旁注对应起来
                                List<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
                                for(NoteModel noteModel : noteModels){
                                    String track = noteModel.getBond_track_id();
                                    if(track!=null&&track.equals(firstModel.getId())){
                                        noteModel.setBond_track_id(pathModel.getId());
                                    }
                                }
                            }

                        }
                        MarkModel newMark = new MarkModel();
                        newMark.setId(UUID.randomUUID().toString());
                        newMark.setMark_index(j);
                        newMark.setTrack_index(firstModel.getTrack_index());
                        newMark.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
                        newMark.setX(model.getX());
                        newMark.setY(model.getY());
                        newMark.setShape(model.getShape());
                        newMark.setLongitude(model.getLongitude());
                        newMark.setLatitude(model.getLatitude());
                        newMark.setStyle(model.getStyle());
                        newMark.setLock(firstModel.isLock());
                        newMark.setHeading(model.getHeading());
                        newMark.setDistance(currentDistance);
                        newMarkModels.add(newMark);
                        Log.v("testData2"," markIndex :"+j+" distance:"+newMark.getDistance());
                    }
                    // Renumbers from zero in segment order. With 4 marks: path_index 0..2,
                    // mark_index 0..3.
                    for(int k=0;k<pathModelList.size();k++){
                        WheelPathModel pathModel = pathModelList.get(k);
                        pathModel.setPath_index(k);
                    }
                    //对展示出来的对象重新赋值
                    for(int k=0;k<newMarkModels.size();k++){
                        MarkModel model = newMarkModels.get(k);
                        model.setMark_index(k);
                    }
                    totalPaths.add(pathModelList);
                    totalMarks.add(newMarkModels);

                }
            }
        }

        // The delete must run before the clear below, because the ids come from the old lists.
        Realm realm = Realm.getDefaultInstance();
        for(int i=0;i<SmartWheelConfig.getInstance().getTotalWheelPaths().size();i++){
            CopyOnWriteArrayList<WheelPathModel> pathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            for(WheelPathModel pm : pathModels){
                DaoUtils.deleteById(WheelPathModel.class,"id",pm.getId(),realm);
            }
        }
        for(int i=0;i<SmartWheelConfig.getInstance().getTotalMarks().size();i++){
            CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            for(MarkModel markModel : markModels){
                DaoUtils.deleteById(MarkModel.class,"id",markModel.getId(),realm);
            }
        }
        if(realm!=null){
            realm.close();
        }

        // The lists are replaced in place rather than reassigned, so holders of these list
        // references see the new data.
        SmartWheelConfig.getInstance().getTotalMarks().clear();
        SmartWheelConfig.getInstance().getTotalWheelPaths().clear();
        SmartWheelConfig.getInstance().getTotalMarks().addAll(totalMarks);
        SmartWheelConfig.getInstance().getTotalWheelPaths().addAll(totalPaths);

        SmartWheelConfig.getInstance().saveAll();


    }

    /**
     * Sums the per-point distances. A null list gives 0.0.
     */
    private double getMarkDistance(List<STWheelCommonPoint> temp){
        double result = 0.0;
        if(temp==null){
            return result;
        }
        for(STWheelCommonPoint point : temp){
            result += point.getDistance();
        }
        return result;

    }
    /**
     * Returns points whose index lies in [lastIndex, currentIndex-1]. Example: 3 and 7 give
     * indices 3..6, four points. It is empty when currentIndex <= lastIndex.
     */
    private List<STWheelCommonPoint> getWheelPoints(int lastIndex,int currentIndex,List<STWheelCommonPoint> stWheelCommonPoints){
        List<STWheelCommonPoint> result = new ArrayList<>();
        if(stWheelCommonPoints==null){
            return result;
        }

        for(int i=0;i<stWheelCommonPoints.size();i++){
            if(i>=lastIndex&&i<=currentIndex-1){
                STWheelCommonPoint point = stWheelCommonPoints.get(i);
                result.add(point);
            }
        }
        Log.v("testData"," beginIndex :"+lastIndex+" endIndex:"+(currentIndex-1)+" datas:"+result.size());
        return result;
    }

    public boolean isLineBreakMode() {
        return isLineBreakMode;
    }

    /**
     * Restores the saved background and rereads photoBg from config. Both rotation angles are
     * reset so the restored image is drawn unrotated.
     */
    public void exitEditBgModelAndDropData(){
        SmartWheelConfig.getInstance().setBackgroundModel(SmartWheelConfig.getInstance().getOldBg());
        this.photoBg = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        bgRotateAngle = 0;
        bgFinalRotateAngle = 0;
    }

    public void setCurrentLineBreakStyle(LineBreakStyle currentLineBreakStyle) {
        this.currentLineBreakStyle = currentLineBreakStyle;
    }

    public LineBreakStyle getCurrentLineBreakStyle() {
        return currentLineBreakStyle;
    }

    /**
     * Entering line-break mode closes the menu and sets both indices to -1, meaning no track is
     * selected or playing. postInvalidate may be called off the UI thread.
     */
    public void setLineBreakMode(boolean isInLineBreakMode) {
        this.isLineBreakMode = isInLineBreakMode;
        if(isInLineBreakMode){
            removeMenu();
            selectWheelIndex = -1;
            wheelIndex = -1;
            postInvalidate();
        }

    }


    public float getDrawArrowAngle() {
        return drawArrowAngle;
    }

    public void setDrawArrowAngle(float drawArrowAngle) {
        this.drawArrowAngle = drawArrowAngle;
    }

    public boolean isEditBgModel() {
        return isEditBgModel;
    }

    public void setAzimuthAngle(float azimuthAngle) {
        this.azimuthAngle = azimuthAngle;
    }




    public float getRotateAngle() {
        return rotateAngle;
    }
    public int getWheelIndex() {
        return wheelIndex;
    }

    public void setWheelIndex(int wheelIndex) {
        this.wheelIndex = wheelIndex;
    }




    public float getUp_x() {
        return up_x;
    }

    public float getUp_y() {
        return up_y;
    }


    public void setLoadDataComplete(boolean loadDataComplete) {
        this.loadDataComplete = loadDataComplete;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getHeading() {
        return heading;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    /**
     * The stored point is shifted by the sum of all three drag offsets on each axis, so callers
     * get the position as currently displayed.
     */
    public Point getTempArrowPoint() {
        Point temp = new Point();
        temp = DrawUtils.distanceToPoint(tempArrowPoint,dragX+lockWheelDragX+wheelDragX,dragY+lockWheelDragY+wheelDragY);
        return temp;
    }

    public void setMarkStyle(int markStyle) {
        this.markStyle = markStyle;
    }

    /**
     * Uses the same combined drag offset as getTempArrowPoint.
     */
    public Point getStartArrowPoint() {
        Point temp = new Point();
        temp = DrawUtils.distanceToPoint(startArrowPoint,dragX+lockWheelDragX+wheelDragX,dragY+lockWheelDragY+wheelDragY);
        return temp;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }


    public PathModel getPathModel() {
        return pathModel;
    }

    public void setPathModel(PathModel pathModel) {
        this.pathModel = pathModel;
    }

    public SmartWheelRenderView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void initData(){




        arrowRect = null;
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        getLocationInWindow(location);

    }


    private void init(){
        vibrator = (Vibrator)this.getContext().getSystemService(Context.VIBRATOR_SERVICE);

        unitStr = SmartWheelConfig.getInstance().getCurrentUnit();
        unitStr = DrawUtils.getUnitAlias(unitStr,getContext());

        // Both zoom rates start from the stored rate, so the first zoom step has no jump.
        lastZoomeRate = SmartWheelConfig.getInstance().getZoomeRate();
        currentZoomeRate = SmartWheelConfig.getInstance().getZoomeRate();
    }



    private void initPopupWindow(){
        View popView  = LayoutInflater.from(getContext()).inflate(R.layout.pop_font_info, null);
        // measure(0, 0) passes UNSPECIFIED specs, so the popup view reports its natural size
        // before it is shown.
        popView.measure(0, 0);
        fontInfoPop = new FontInfoPop(SmartWheelRenderView.this, popView);
    }

    /**
     * Only the paints built with new here are created in this method. paint, widgetPaint,
     * widgetSelectPaint, textPaint, widgetAreaPaint, bgLinePaint, bgRectLinePaint and path are
     * only configured, so they must already be assigned when this runs.
     */
    private void initPaint() {
        // 10 px on, 10 px off, repeating every 20 px.
        dashPathEffect = new DashPathEffect(new float[]{10, 10}, 0);
        //绘制虚线拖拽线
        drawDottedLInePaint = new Paint();
        drawDottedLInePaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        drawDottedLInePaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        drawDottedLInePaint.setStrokeCap(Paint.Cap.ROUND);
        // Pattern is 1 on, 2 off, 6 on, 15 off, repeating every 24 px, starting 1 px in. With a
        // round cap and width 6, each end grows by 3 px, so the 1 px dash shows as a dot about 7
        // px long.
        DashPathEffect effect = new DashPathEffect(new float[]{1, 2, 6, 15}, 1);
        drawDottedLInePaint.setPathEffect(effect);
        drawDottedLInePaint.setStrokeWidth(6);
        drawDottedLInePaint.setAlpha(255);
        drawDottedLInePaint.setDither(true);
        drawDottedLInePaint.setAntiAlias(true);
        drawDottedLInePaint.setColor(getContext().getResources().getColor(R.color.app_theme_background_0000ec));

        //绘制关闭线
        drawCloseLinePaint = new Paint();
        drawCloseLinePaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        drawCloseLinePaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        drawCloseLinePaint.setStrokeCap(Paint.Cap.ROUND);
        drawCloseLinePaint.setPathEffect(new DashPathEffect(new float[]{1, 2, 6, 15}, 1));
        drawCloseLinePaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        drawCloseLinePaint.setStrokeWidth(6);
        drawCloseLinePaint.setAlpha(255);
        drawCloseLinePaint.setDither(true);
        drawCloseLinePaint.setAntiAlias(true);

        //绘制引导关闭线
        drawGuideCloseLinePaint = new Paint();
        drawGuideCloseLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        drawGuideCloseLinePaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        drawGuideCloseLinePaint.setStrokeCap(Paint.Cap.ROUND);
        drawGuideCloseLinePaint.setPathEffect(new DashPathEffect(new float[]{1, 2, 6, 15}, 1));
        drawGuideCloseLinePaint.setColor(getContext().getResources().getColor(R.color.app_text_orangeff6203));
        drawGuideCloseLinePaint.setStrokeWidth(4);
        drawGuideCloseLinePaint.setAlpha(255);
        drawGuideCloseLinePaint.setDither(true);
        drawGuideCloseLinePaint.setAntiAlias(true);

        //绘制蓝色引导线
        drawBlueGuideCloseLinePaint = new Paint();
        drawBlueGuideCloseLinePaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        drawBlueGuideCloseLinePaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        drawBlueGuideCloseLinePaint.setStrokeCap(Paint.Cap.ROUND);
        drawBlueGuideCloseLinePaint.setPathEffect(new DashPathEffect(new float[]{1, 2, 6, 15}, 1));
        drawBlueGuideCloseLinePaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        drawBlueGuideCloseLinePaint.setStrokeWidth(6);
        drawBlueGuideCloseLinePaint.setAlpha(255);
        drawBlueGuideCloseLinePaint.setDither(true);
        drawBlueGuideCloseLinePaint.setAntiAlias(true);

        drawRectPaint = new Paint();
        drawRectPaint.setColor(getContext().getResources().getColor(R.color.app_theme_background_76EE00));

        drawCirclePaint = new Paint();
        drawCirclePaint.setAntiAlias(true);
        drawCirclePaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        drawCirclePaint.setStrokeWidth(6);
        drawCirclePaint.setStyle(Paint.Style.STROKE);

        //绘制参考线
        selectReferenceLinePaint = new Paint();
        selectReferenceLinePaint.setAntiAlias(true);//消除锯齿
        selectReferenceLinePaint.setDither(true);//防抖动
        selectReferenceLinePaint.setStrokeJoin(Paint.Join.ROUND);
        selectReferenceLinePaint.setStrokeCap(Paint.Cap.ROUND);
        selectReferenceLinePaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        selectReferenceLinePaint.setStrokeWidth(6);
        selectReferenceLinePaint.setPathEffect(new DashPathEffect(new float[]{1, 2, 6, 15}, 1));

        referenceLinePaint = new Paint();
        referenceLinePaint.setAntiAlias(true);//消除锯齿
        referenceLinePaint.setDither(true);//防抖动
        referenceLinePaint.setStrokeJoin(Paint.Join.ROUND);
        referenceLinePaint.setStrokeCap(Paint.Cap.ROUND);
        referenceLinePaint.setColor(getContext().getResources().getColor(R.color.red_FF00FF));
        referenceLinePaint.setStrokeWidth(6);
        referenceLinePaint.setPathEffect(new DashPathEffect(new float[]{1, 2, 6, 15}, 1));

        //参考点
        drawWheelRedCirclePaint = new Paint();
        drawWheelRedCirclePaint.setAntiAlias(true);
        drawWheelRedCirclePaint.setColor(getContext().getResources().getColor(R.color.app_theme_background_e73e00));
        drawWheelRedCirclePaint.setStrokeWidth(6);
        drawWheelRedCirclePaint.setStyle(Paint.Style.FILL);

        // The listener is read at this point, so mSimpleOnRotateGestureListener must be assigned
        // before initPaint is called.
        mRotateGestureDetector = new RotateGestureDetector(getContext(), mSimpleOnRotateGestureListener);

        //绘制石轮路径
        drawWheelPathPaint = new Paint();
        drawWheelPathPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        drawWheelPathPaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        drawWheelPathPaint.setStrokeCap(Paint.Cap.ROUND);
        drawWheelPathPaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        drawWheelPathPaint.setAlpha(255);
        drawWheelPathPaint.setDither(true);
        drawWheelPathPaint.setAntiAlias(true);

        //绘制白色
        whiteWheelDashPaint = new Paint();
        whiteWheelDashPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        whiteWheelDashPaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        whiteWheelDashPaint.setStrokeCap(Paint.Cap.ROUND);
        whiteWheelDashPaint.setColor(getContext().getResources().getColor(R.color.white));
        whiteWheelDashPaint.setAlpha(255);
        whiteWheelDashPaint.setDither(true);
        whiteWheelDashPaint.setAntiAlias(true);
        whiteWheelDashPaint.setStrokeCap(Paint.Cap.ROUND);
        // 2 px on, 30 px off (a 32 px period). A phase of 30 starts inside the gap, so the first
        // dash appears 2 px along the path.
        whiteWheelDashPaint.setPathEffect(new DashPathEffect(new float[]{2, 30}, 30));

        //绘制断开线短虚线
        lineBreakShortDotPaint = new Paint();
        lineBreakShortDotPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        lineBreakShortDotPaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        lineBreakShortDotPaint.setStrokeCap(Paint.Cap.ROUND);
        lineBreakShortDotPaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        lineBreakShortDotPaint.setAlpha(255);
        lineBreakShortDotPaint.setDither(true);
        lineBreakShortDotPaint.setAntiAlias(true);
        lineBreakShortDotPaint.setStrokeCap(Paint.Cap.ROUND);


        //绘制断开线长虚线
        lineBreakLongDotPaint = new Paint();
        lineBreakLongDotPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        lineBreakLongDotPaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        lineBreakLongDotPaint.setStrokeCap(Paint.Cap.ROUND);
        lineBreakLongDotPaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        lineBreakLongDotPaint.setAlpha(255);
        lineBreakLongDotPaint.setDither(true);
        lineBreakLongDotPaint.setAntiAlias(true);
        lineBreakLongDotPaint.setStrokeCap(Paint.Cap.ROUND);
        // Same 2-on, 30-off pattern as the white fill line, so the long-dot break line lines up
        // with it.
        lineBreakLongDotPaint.setPathEffect(new DashPathEffect(new float[]{2, 30}, 30));

        //绘制断开线实线
        lineBreakLinePaint = new Paint();
        lineBreakLinePaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        lineBreakLinePaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        lineBreakLinePaint.setStrokeCap(Paint.Cap.ROUND);
        lineBreakLinePaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        lineBreakLinePaint.setAlpha(255);
        lineBreakLinePaint.setDither(true);
        lineBreakLinePaint.setAntiAlias(true);
        lineBreakLinePaint.setStrokeCap(Paint.Cap.ROUND);


        drawWheelGuidePaint = new Paint();
        drawWheelGuidePaint.setAntiAlias(true);


        paint.setAntiAlias(true);
        /**画笔风格**/
        paint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        paint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setStrokeWidth(2);
        paint.setColor(getContext().getResources().getColor(R.color.app_theme_background_e8e8e8));

        widgetPaint.setAntiAlias(true);
        widgetPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        widgetPaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        widgetPaint.setStrokeCap(Paint.Cap.ROUND);
        widgetPaint.setDither(true);
        widgetPaint.setStrokeWidth(6);
        widgetPaint.setColor(getContext().getResources().getColor(R.color.blue_13366C));

        widgetSelectPaint.setAntiAlias(true);
        widgetSelectPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        widgetSelectPaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        widgetSelectPaint.setStrokeCap(Paint.Cap.ROUND);
        widgetSelectPaint.setDither(true);
        widgetSelectPaint.setStrokeWidth(6);
        widgetSelectPaint.setColor(getContext().getResources().getColor(R.color.blue_5000efec));

        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(6);
        // Text size is in pixels, not scaled for screen density.
        textPaint.setTextSize(31);
        textPaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));

        widgetAreaPaint.setStyle(Paint.Style.FILL);
        widgetAreaPaint.setColor(getContext().getResources().getColor(R.color.blue_5000efec));
        // setColor also sets alpha, so this line must come after it. 255 * 0.08 = 20.4, which is
        // truncated to 20.
        widgetAreaPaint.setAlpha((int) (255 * 0.08));

        path.reset();
        /*************************************************背景画笔*************************************************/
        bgLinePaint.setAntiAlias(true);
        /**画笔风格**/
        bgLinePaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        bgLinePaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        bgLinePaint.setStrokeCap(Paint.Cap.ROUND);
        bgLinePaint.setDither(true);
        bgLinePaint.setStrokeWidth(2);
        bgLinePaint.setColor(getContext().getResources().getColor(R.color.app_theme_background_e8e8e8));

        //边线
        bgRectLinePaint.setAntiAlias(true);
        bgRectLinePaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        bgRectLinePaint.setStrokeJoin(Paint.Join.ROUND); // 定义path的连接处为圆滑点
        bgRectLinePaint.setStrokeCap(Paint.Cap.ROUND);
        bgRectLinePaint.setDither(true);
        bgRectLinePaint.setStrokeWidth(10);
        bgRectLinePaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
    }

    /**
     * Queues the rotation-angle job only while isCalRotation is false. synchronized makes callers
     * of this method take turns on that check. The pool and the runnable must both be assigned
     * before this is called.
     */
    private synchronized void calShareRotationAngle() {
        if (!isCalRotation) cachedThreadPool.execute(calShareRotationAngle);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.v("onSizeChanged", "onSizeChangedh:" + h + "oldh:" + oldh + "hasBg:" + hasBackground);
        // Runs only while the width field is still 0. Config keeps the size captured then, and
        // getWidth()/2 uses integer division (1081 gives 540). MixBgX is width * 0.2 / 60, so a
        // width of 1080 gives 3.6.
        if (width == 0) {
            setRealWidth(getWidth());
            SmartWheelConfig.getInstance().setViewWidth(getRealWidth());
            SmartWheelConfig.getInstance().setMixBgX(getWidth() * Constans.DEFAULT_PIXEL_TO_M / Constans.DEFAULT_PIXEL);
            SmartWheelConfig.getInstance().setCenterX(getWidth() / 2);
        }
        // Same rule as the width branch, for height, CenterY and MixBgY.
        if (height == 0) {
            setRealHeight(getHeight());
            SmartWheelConfig.getInstance().setViewHeight(getRealHeight());
            SmartWheelConfig.getInstance().setCenterY(getHeight() / 2);
            SmartWheelConfig.getInstance().setMixBgY(getRealHeight() * Constans.DEFAULT_PIXEL_TO_M / Constans.DEFAULT_PIXEL);
        }
        // The four view corners, clockwise from top-left. They are refreshed on every size change,
        // unlike the config values above.
        deviceBg1.setX(0);
        deviceBg1.setY(0);
        deviceBg2.setX(getWidth());
        deviceBg2.setY(0);
        deviceBg3.setX(getWidth());
        deviceBg3.setY(getHeight());
        deviceBg4.setX(0);
        deviceBg4.setY(getHeight());

        getLocationInWindow(location);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setCanvasType(int canvasType) {
        this.canvasType = canvasType;
        // Only type 2 selects motion mode 2. Every other value, including the initial -1, selects
        // mode 1.
        if (canvasType == 2) {
            motionEventType = 2;
        } else {
            motionEventType = 1;
        }
    }

    public float getZoomeRate() {
        return SmartWheelConfig.getInstance().getZoomeRate();
    }

    /**
     * Creates a note at the last touch-up point. It is broadcast, stored in Realm and added to the
     * in-memory list, then the view is redrawn.
     */
    public void addNote() {
        downTime = new Date().getTime();
        NoteModel noteModel = new NoteModel();
        noteModel.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
        // Moves the point into wheel coordinates with the view centre as origin. It removes both
        // drag offsets and half the view size. Example: width 1080, up_x 600, dragX 20, wheelDragX
        // 10 gives 600 - 20 - 10 - 540 = 30 before the distance conversion.
        Point notePoint = DrawUtils.pointToDistance(new Point(up_x - dragX - wheelDragX - getRealWidth() / 2, up_y - dragY - wheelDragY - getRealHeight() / 2));
        // A random UUID gives each note a unique id, so addOrUpdateRealmObject adds a new record
        // rather than replacing an existing one.
        noteModel.setId(UUID.randomUUID().toString());
        noteModel.setX(notePoint.getX());
        noteModel.setY(notePoint.getY());
        noteModel.setUpdate_time(new Date().getTime());
        Messenger.getDefault().send(noteModel, "ADD_NOTE");
        DaoUtils.addOrUpdateRealmObject(noteModel, Realm.getDefaultInstance());
        SmartWheelConfig.getInstance().getNoteModels().add(noteModel);
        invalidate();
    }

    //touch event
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The rotate detector only sees multi-touch events, and not while a path is being drawn or
        // a mark is being edited.
        if (event.getPointerCount() > 1 && !isStartDrawPath && !isMarkEditMode) {
            mRotateGestureDetector.onTouchEvent(event);
        }
        if (!isMarkEditMode) {
            // Two-finger zoom only applies for canvasType -1 or 2, with no arrow selected and the
            // wheel guide off.
            if (canvasType == -1 || canvasType == 2) {
                if (event.getPointerCount() > 1 && !isArrowSelect && !SmartWheelConfig.getInstance().isWheelGuide()) {
                    // ACTION_MASK strips the pointer index bits, so ACTION_POINTER_DOWN and
                    // ACTION_POINTER_UP match whichever finger caused them.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            if (Constans.CURRENT_MODE != 2) {
                                unResectPath();
                            }
                            // longDownTime uses the event clock so it can be compared with
                            // getEventTime(). downTime uses the wall clock and is not comparable
                            // with it.
                            longDownTime = event.getEventTime();
                            downTime = new Date().getTime();
                            down_x1 = event.getX(0);
                            down_y1 = event.getY(0);
                            down_x2 = event.getX(1);
                            down_y2 = event.getY(1);
                            // Baseline spread of the two fingers, used to decide between scale,
                            // rotate and move.
                            twoFingerDis = (int) DistanceUtil.getDistance(new Point(event.getX(0), event.getY(0)), new Point(event.getX(1), event.getY(1)));
                            lastTwoFingerMoveDis = twoFingerDis;
                            lockDownX = event.getX(0);
                            // getY() reads pointer index 0, the same finger as getX(0).
                            lockDownY = event.getY();
                            DrawUtils.resetSelsectModel();
                            removeMenu();
                            // The config scale is a live preview that is relative to the start of
                            // this pinch. It is reset to 1 here and folded into the stored zoom
                            // rate on ACTION_POINTER_UP.
                            SmartWheelConfig.getInstance().setScale(1.0f);
                            isHasWidgetLock();
                            mutilEvent = true;
                            Constans.updateScaleValue();
                            Constans.updateShareValue();
                            zoomeFirstDistance = calculateDistance(event);
                            scale = 1f;
                            preScale = 1f;
                            lastLockZoomeRate = lockZoomeRate;
                            scaleEvent = event;
                            // Allows the gesture to be classified once per pinch. The first branch
                            // taken below clears it, and BG_MODE then keeps that value until the
                            // next ACTION_POINTER_DOWN.
                            sureBgMode = true;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            scaleEvent = event;
                            float temp = calculateDistance(event);
                            // The ratio is start spread over current spread, so spreading the
                            // fingers makes it smaller. For example, 200 px growing to 400 px
                            // gives 0.5, and currentZoomeRate becomes half of the stored zoom
                            // rate.
                            scale = zoomeFirstDistance / temp;
                            float zoome = zoomeFirstDistance / temp;
                            scale = preScale * scale;
                            currentZoomeRate = (SmartWheelConfig.getInstance().getZoomeRate() * zoome);
                            float x1 = event.getX(0);
                            float y1 = event.getY(0);
                            float x2 = event.getX(1);
                            float y2 = event.getY(1);
                            int newTwoFingerDis = (int) DistanceUtil.getDistance(new Point(x1, y1), new Point(x2, y2));

                            int firstPonintMove = (int) DistanceUtil.getDistance(new Point(x1, y1), new Point(down_x1, down_y1));
                            int scendPonintMove = (int) DistanceUtil.getDistance(new Point(x2, y2), new Point(down_x2, down_y2));
                            lastTwoFingerMoveDis = newTwoFingerDis;
                            if (firstPonintMove > BG_MOVE_OFF || scendPonintMove > BG_MOVE_OFF) {

                                if (sureBgMode) {
                                    // getDownTime() is the first finger's down time.
                                    // Classification only happens between 100 and 500 ms into the
                                    // gesture; outside that window BG_MODE keeps its previous
                                    // value.
                                    if (event.getEventTime() - event.getDownTime() >= 100 && event.getEventTime() - event.getDownTime() <= 500) {
                                        // Scale if the spread changed by more than 70 px. Rotate
                                        // if exactly one finger moved 70 px or more. Move if both
                                        // fingers moved but the spread changed by less than 70.
                                        // For example, finger moves of 100 and 30 px with a spread
                                        // change of 50 give rotate.
                                        if (Math.abs(newTwoFingerDis - twoFingerDis) > BG_MOVE_OFF) {
                                            BG_MODE = BG_MODE_SCALE;
                                            sureBgMode = false;
                                        } else if (firstPonintMove < BG_MOVE_OFF && scendPonintMove >= BG_MOVE_OFF || scendPonintMove < BG_MOVE_OFF && firstPonintMove >= BG_MOVE_OFF) {
                                            BG_MODE = BG_MODE_ROTATE;
                                            sureBgMode = false;
                                        } else if (Math.abs(newTwoFingerDis - twoFingerDis) < BG_MOVE_OFF && firstPonintMove > BG_MOVE_OFF && scendPonintMove > BG_MOVE_OFF) {
                                            BG_MODE = BG_MODE_MOVE;
                                            sureBgMode = false;
                                        }

                                    }
                                }
                            }
                            if (isEditBgModel) {
                                if (BG_MODE == BG_MODE_SCALE && !sureBgMode) {
                                    // The shorter side is divided by the zoom and floored at 0.2,
                                    // and the other side follows the image's aspect ratio. For
                                    // example, length 4 and height 2 at zoom 0.5 give height 4 and
                                    // width 8. At zoom 20 the height is clamped to 0.2 and the
                                    // width becomes 0.4.
                                    if (photoBg.getLength() >= photoBg.getHeight()) {
                                        if (photoBg.getHeight() / zoome <= 0.2f) {
                                            backGroundHeight = 0.2f;
                                        } else {
                                            backGroundHeight = photoBg.getHeight() / zoome;
                                        }
                                        backGroundWidth = backGroundHeight * photoBg.getLength() / photoBg.getHeight();
                                    } else {
                                        if (photoBg.getLength() / zoome <= 0.2f) {
                                            backGroundWidth = 0.2f;
                                        } else {
                                            backGroundWidth = photoBg.getLength() / zoome;
                                        }
                                        backGroundHeight = backGroundWidth * photoBg.getHeight() / photoBg.getLength();
                                    }
                                } else if (BG_MODE == BG_MODE_MOVE && !sureBgMode) {

                                } else if (BG_MODE == BG_MODE_ROTATE && !sureBgMode) {

                                }
                            } else {
                                // Keeps the effective zoom rate between 0.04 and getBgMixScale()
                                // while a background is shown. For example, with zoom rate 1,
                                // limit 5 and a ratio of 8, the ratio becomes 5. The lower clamp
                                // is checked second, so it wins if both apply. currentZoomeRate
                                // itself is not re-clamped.
                                if (hasBackground && currentZoomeRate >= SmartWheelConfig.getInstance().getBgMixScale()) {
                                    zoome = SmartWheelConfig.getInstance().getBgMixScale() / SmartWheelConfig.getInstance().getZoomeRate();
                                }
                                if (hasBackground && currentZoomeRate <= 0.04f) {
                                    zoome = 0.04f / SmartWheelConfig.getInstance().getZoomeRate();
                                }
                                if (hasBackground) {
                                    backGroundWidth = photoBg.getLength() / zoome;
                                    backGroundHeight = photoBg.getHeight() / zoome;
                                }
                                // Preview only. The stored zoom rate changes on ACTION_POINTER_UP.
                                SmartWheelConfig.getInstance().setScale(zoome);
                                Messenger.getDefault().sendNoMsg("UPDATE_ZOOME_RATE");
                            }
                            postInvalidate();
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            // 监听缩放比例
                            if (isEditBgModel) {
                                if (BG_MODE == BG_MODE_SCALE) {
                                    scale = 1f;
                                    preScale = 1f;
                                    lastLockZoomeRate = lockZoomeRate;
                                    // Commits the previewed background size. scaleAll must read
                                    // the config scale before it is reset to 1 on the next line.
                                    photoBg.setLength(backGroundWidth);
                                    photoBg.setHeight(backGroundHeight);
                                    DrawUtils.scaleAll(SmartWheelConfig.getInstance().getScale());
                                    SmartWheelConfig.getInstance().setScale(1f);
                                    invalidate();
                                }

                            } else {
                                scale = 1f;
                                preScale = 1f;
                                lastLockZoomeRate = lockZoomeRate;
                                this.backGroundWidth = 0;
                                this.backGroundHeight = 0;
                                // Folds the preview into the stored zoom rate, so the next pinch
                                // starts from the new rate with scale 1.
                                setZoomeRate(SmartWheelConfig.getInstance().getScale() * SmartWheelConfig.getInstance().getZoomeRate());
                                SmartWheelConfig.getInstance().setScale(1f);
                            }
                            invalidate();
                            break;
                        default:
                            break;
                    }
                }

            }
        }
        //如果是两指操作 取消长按
        if (event.getPointerCount() > 1) {
            //取消长按
            if (timer != null) {
                subscriber.dispose();
            }
            subscriber = null;
            timer = null;
        }

        //通过兴趣点记录触摸位置 放大镜时需要
        magnifyingClassX = event.getX();
        magnifyingClassY = event.getY();
        int action = event.getAction();
        // This switch runs for every event, after the two-finger block above.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isHasWidgetLock();
                isWidgetOrPathSelect();//判断是否点击的管道 控制待打点式的放大镜
                Constans.updateScaleValue();
                Constans.updateShareValue();
                longDownTime = event.getEventTime();
                downTime = new Date().getTime();
                down_x = event.getX();
                down_y = event.getY();
                last_x = event.getX();
                last_y = event.getY();
                dragDown_x = event.getX();
                dragDown_y = event.getY();

                lockWheelDownX = event.getX();
                lockWheelDownY = event.getY();

                lockDownX = event.getX();
                lockDownY = event.getY();

                // While mode is 9 (set by ACTION_POINTER_DOWN) the hit tests and long-press arming
                // are skipped.
                if (mode != MULTI_FINGER_MODE) {
                    addDownCustomData();
                    touchIsArrowSelect(event);
                    touchIsMarkEditRect(event);
                    touchIsEditMark(event);
                    checkIsInWidget(event);
                    touchIsWidgetPoint(event);
                    touchIsInLineBreakEndPoint(event);


                    // A long press is only armed in draw mode, outside line-break mode, and when
                    // no timer is pending.
                    if (isDrawType && timer == null && subscriber == null && !isLineBreakMode) {

                        // long press fires after 800 ms unless cancelled by movement or a second finger
                        timer = Flowable.timer(800L, TimeUnit.MILLISECONDS);

                        subscriber = new DisposableSubscriber<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }

                            // Flowable.timer emits on RxJava's computation scheduler, so this runs
                            // off the main thread. That is why the popup below is posted through
                            // AndroidSchedulers.mainThread().
                            @Override
                            public void onComplete() {


                                vibrator.vibrate(200);

                                if (isMarkEditMode()) {
                                    isTouchInWheelPath = false;

                                    // Finds the first mark within reach of the down point,
                                    // skipping marks already in edit. The break only leaves the
                                    // inner loop, so isTouchInWheelPath also stops the outer loop.
                                    for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
                                        for (MarkModel mark : SmartWheelConfig.getInstance().getTotalMarks().get(i)) {
                                            if (mark.isInEditModel()) {
                                                Log.v("TEST1", " 1:" + mark.isInEditModel());
                                                continue;
                                            } else {
                                                if (DrawUtils.isWithinTheScopeOf(DrawUtils.distanceToPoint(new Point(mark.getX(), mark.getY()), dragX, dragY), new Point(down_x, down_y))) {
                                                    longLickMark = mark;
                                                    mode = LONG_PRESS_MARK_MODE;
                                                    isTouchInWheelPath = true;
                                                    Messenger.getDefault().sendNoMsg("LONG_CLICK_MARK");
                                                    break;
                                                }
                                            }
                                        }
                                        if (isTouchInWheelPath) {
                                            break;
                                        }
                                    }
                                } else {
                                    // A single unlocked selected widget under the finger takes
                                    // mode 14, and the magnifier is not shown.
                                    if (dragWidgetIndex != -1 && SmartWheelConfig.getInstance().getSelectWidgetModels().size() == 1) {
                                        if (!SmartWheelConfig.getInstance().getSelectWidgetModels().get(0).getWidgetModel().isLock()) {
                                            mode = MOVE_WIDGET_POINT;
                                            return;
                                        }
                                    }
                                    showMagnifying = true;
                                    // For canvasType 6 the long press only turns the magnifier on
                                    // and leaves the mode unchanged.
                                    if (canvasType != 6) {
                                        Observable.just(1)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(integer -> {
                                                    if (isPopShow) {
                                                        fontInfoPop.showPop(1);
                                                    }
                                                });

                                        // While the popup is showing, the long press leaves the
                                        // mode unchanged.
                                        if (!isPopShow) {
                                            if (dragMark != null) {
                                                mode = MOVE_MARK_MODE;
                                                return;
                                            } else {
                                                if (arrowRect != null) {
                                                    // Hit areas are widened by 40 px on every side. For
                                                    // example, a rect from 100 to 150 accepts x from 60
                                                    // to 190.
                                                    boolean isInX = down_x >= (arrowRect.left - 40) && down_x <= (arrowRect.right + 40);
                                                    boolean isInY = down_y >= (arrowRect.top - 40) && down_y <= (arrowRect.bottom + 40);
                                                    if (isInX && isInY) {
                                                        mode = MOVE_ARROW_MODE;
                                                        return;
                                                    }
                                                }
                                            }
                                            if (rotateIv != null && rotateIv.isAttachedToWindow() && rotateIv.getVisibility() == View.VISIBLE) {
                                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rotateIv.getLayoutParams();
                                                float x = layoutParams.leftMargin;
                                                float y = layoutParams.topMargin;
                                                // A non-zero translationX means the handle has been
                                                // repositioned by translation, and both coordinates
                                                // are then taken from translation instead of the
                                                // layout margins.
                                                if (rotateIv.getTranslationX() != 0) {
                                                    x = rotateIv.getTranslationX();
                                                    y = rotateIv.getTranslationY();
                                                }
                                                boolean isInX = down_x >= (x - 40) && down_x <= (x + rotateIv.getWidth() + 40);
                                                boolean isInY = down_y >= (y - 40) && down_y <= (y + rotateIv.getHeight() + 40);
                                                if (isInX && isInY) {
                                                    showMagnifying = false;
                                                    // The rotate handle gives mode 11 when a path is
                                                    // selected and mode 12 otherwise. Both modes later
                                                    // block the switch to move mode.
                                                    if (isSelectPath) {
                                                        mode = ROTATION_PATH;
                                                    } else {
                                                        mode = ROTATION_WIDGET;
                                                    }
                                                    return;
                                                }
                                            }
                                            if (scaleIv != null && scaleIv.isAttachedToWindow() && scaleIv.getVisibility() == View.VISIBLE) {
                                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scaleIv.getLayoutParams();
                                                float x = layoutParams.leftMargin;
                                                float y = layoutParams.topMargin;
                                                if (scaleIv.getTranslationX() != 0) {
                                                    x = scaleIv.getTranslationX();
                                                    y = scaleIv.getTranslationY();
                                                }
                                                boolean isInX = down_x >= (x - 40) && down_x <= (x + scaleIv.getWidth() + 40);
                                                boolean isInY = down_y >= (y - 40) && down_y <= (y + scaleIv.getHeight() + 40);
                                                if (isInX && isInY) {
                                                    mode = SCALE_WIDGET;
                                                    showMagnifying = false;
                                                    calPoint();
                                                    return;
                                                }
                                            }
                                            if (dragNote != null) {
                                                mode = MOVE_NOTE_MODE;
                                            }
                                            if (dragNote == null) {
                                                mode = LONG_PRESS_MODE;
                                                // The guide message is sent only while the
                                                // CARTA_GUIDE preference is true, which is also its
                                                // default.
                                                if (SharedUtil.getPreferBool(SharedKey.CARTA_GUIDE, true))
                                                    Messenger.getDefault().sendNoMsg("LONG_PRESS_MODE");
                                            }
                                        }
                                    }

                                }
                            }
                        };
                        timer.subscribe(subscriber);

                    }

                    invalidate();
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Mode 9 marks a multi-finger gesture. Single-finger move handling is then
                // ignored, and ACTION_UP only resets.
                mode = MULTI_FINGER_MODE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                Log.v("ACTION_MOVE ", ":model:" + mode);
                if (mode == MULTI_FINGER_MODE) {
                    return true;
                }
                motionEventType = MotionEvent.ACTION_MOVE;
                if (SmartWheelConfig.getInstance().isWheelGuide()) {
                    return true;
                }
                move_x = event.getX();
                move_y = event.getY();

                float dx = Math.abs(move_x - down_x);
                float dy = Math.abs(move_y - down_y);
                // Measured from the event clock of ACTION_DOWN.
                float moveTime = Math.abs(event.getEventTime() - longDownTime);


                if (lineBreakMark == null && dragEditMark == null && !ismarkEditRectTouch) {
                    if (mode != ROTATION_PATH && mode != ROTATION_WIDGET) {
                        // Moving 20 px or more on either axis within 800 ms cancels the long press
                        // and enters move mode (15 if the photo background is selected). After 800
                        // ms the long press has already set its mode, and that mode is kept.
                        if (!(dx < 20 && dy < 20)) {
                            if (moveTime >= 0 && moveTime <= 800) {
                                if (timer != null) {
                                    subscriber.dispose();
                                }
                                mode = TRANSLATION_MODE; //默认移动模式
                                if (photoBg != null && photoBg.isSelect()) {
                                    mode = TRANSLATION_BG_MODE;
                                }
                                isMove = true;
                            }
                        }
                    }

                }
                // The magnifier shader timer is released unless both axes have moved more than 20
                // px.
                if (dx > 20 && dy > 20) {
                } else {
                    //移动绘制时释放定时器
                    if (bitmapShaderSubscriber != null) {
                        bitmapShaderSubscriber.dispose();
                    }

                }
                if (isMarkEditMode) {
                    // In mark-edit mode the long press is cancelled by movement even while a mark
                    // or line break is being dragged.
                    if (dx >= 20 || dy >= 20) {
                        if (moveTime >= 0 && moveTime <= 800) {
                            if (timer != null) {
                                subscriber.dispose();
                            }
                        }
                    }
                }


                // Every move that gets this far is passed to all of these handlers in this order.
                moveLineBreakEndPoint(event);

                moveMarkEditAddBitmap(event);

                checkMarkEditAddInWheelPath(event);

                moveMarkEdit(event);

                checkMarkEditInWheelPath(event);

                moveBg(event);

                rotationPath();

                rotateWidget();

                //移动指针
                moveArrow();

                //锁
                calLockMoveOffset();

                //背景移动偏移量
                calBgMoveOffset();
                // 管道移动
                calMoveOffset();


                moveSelectView();

                moveNote(event);

                moveMoveWidgetPoint(event);


                // Scaling the selection waits for the same 20 px slop as dragging.
                if (dx >= 20 || dy >= 20) {
                    scaleSelectView();
                }

                // For canvasType 6, dragging in move mode keeps the magnifier on and redraws the
                // custom widget.
                if (mode == TRANSLATION_MODE && canvasType == 6) {
                    showMagnifying = true;
                    drawCustomWidget();
                    postInvalidate();
                }
                if (showMagnifying) {
                    getBitmapShader();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Runs before the mode 9 check, so it also runs at the end of a pinch.
                saveLineBreak();

                Log.v("ACTION_UP ", ":model:" + mode);
                afterTouchSaveData = false;
                motionEventType = MotionEvent.ACTION_UP;
                up_x = event.getX();
                up_y = event.getY();

                newStartX = event.getX();
                newStartY = event.getY();
                // At the end of a multi-finger gesture, the click, save and selection handling
                // below is skipped.
                if (mode == MULTI_FINGER_MODE) {

                    resetValues();
                    invalidate();
                    return true;
                }
                updateMeasureListData();
                eventUpCheckMarkEditAddInWheelPath(event);
                eventUpCheckDragMarkEditAddInWheelPath(event);
                eventUpMarkEditAdd(event);
                if (isArrowSelect) {
                    lastArrowPoint.setX(startArrowPoint.getX());
                    lastArrowPoint.setY(startArrowPoint.getY());
                }
                addUpCustomData();

                saveRotatePath();

                float ux = Math.abs(event.getX() - down_x);
                float uy = Math.abs(event.getY() - down_y);
                float utime = Math.abs(event.getEventTime() - longDownTime);
                // A tap is at most 10 px of travel within 300 ms. Mode 6 is set after
                // addUpCustomData and saveRotatePath, so only the handlers after this point see
                // it.
                if (isDrawType) {
                    if (ux <= 10 && uy <= 10
                            && utime >= 0 && utime <= 300) {
                        mode = CLICK_MODE;
                    }
                }
                // Mode 4 is what the long press sets on empty canvas, so releasing it without a
                // note or mark under the finger requests adding an item.
                if (isDrawType && dragNote == null && dragMark == null && mode == LONG_PRESS_MODE) {
                    //添加元件
                    Messenger.getDefault().sendNoMsg("ADD_ITEM_LAYOUT");
                    isCustomWidgetAdsorption = false;
                }

                clickWidgetEditOrLength();

                checkIsArrowSelect(event);

                checkTouchInWheelPath(event);

                achorMove();

                MotionEventUp(event);

                isAnchorClick(event);

                bgClick(event);

                moveWheelPath();

                saveLockData();
                tmpSaveMoveBgData();

                checkMarkSelectInEditMarkModel(event);

                checkIsTouchInEditMark(event);
                checkPointIsSelectInLineBreak(event);
            // ACTION_UP has no break and falls through here. Every up, cancel or unhandled action
            // therefore resets the state and cancels the pending long press.
            default:
                resetValues();
                if (timer != null) {
                    subscriber.dispose();
                }
                invalidate(); //刷新画布
                break;
        }
        // Always consumes the event so that the rest of the gesture keeps arriving here.
        return true;

    }

    /**
     * Acts only in mark edit mode with mode 6 and no mark selected. The first mark under the touch
     * has its click and edit flags toggled. A touch that hits no mark clears both flags on every
     * mark.
     */
    private void checkIsTouchInEditMark(MotionEvent event) {
        if (isMarkEditMode && mode == CLICK_MODE && !isSelectMark) {
            //检测是否选中当前的标记点
            Point cPoint = new Point(event.getX(), event.getY());
            MarkModel selectMark = null;
            for (MarkModel markModel : addMarks) {
                //计算该点在当前画布上的位置
                Point currentPoint = new Point(markModel.getX(), markModel.getY());
                Point point = DrawUtils.distanceToPoint(currentPoint, dragX, dragY);
                if (DrawUtils.isWithinTheScopeOf(point, cPoint)) {
                    selectMark = markModel;
                    //选中标记点
                    markModel.setCanClick(!markModel.isCanClick());
                    markModel.setInEditModel(!markModel.isInEditModel());
                    break;
                }
            }
            if (selectMark == null) {
                for (MarkModel markModel : addMarks) {
                    markModel.setCanClick(false);
                    markModel.setInEditModel(false);
                }
            }
        }
    }

    /**
     * Pans by the delta since the previous move, not since the down event. For example, a down at
     * x=100 and a move to 130 adds 30 to lockDragX, and the next move is measured from 130.
     */
    private void moveBg(MotionEvent event) {
        if (mode == TRANSLATION_BG_MODE) {
            move_x = event.getX();
            move_y = event.getY();
            lastLockDragX = move_x - lockDownX;
            lastLockDragY = move_y - lockDownY;
            lockDragX += lastLockDragX;
            lockDragY += lastLockDragY;
            // This resets the reference point so the same movement is not added twice on the next
            // event.
            lockDownX = move_x;
            lockDownY = move_y;
            postInvalidate();
        }
    }

    /**
     * Sends the line-break notification only if the gesture actually became a line-break drag.
     */
    private void upLineBreakEndPoint() {
        if (mode == TRANSLATION_LINE_BREAK_POINT && isLineBreakMode) {
            Messenger.getDefault().sendNoMsg("LINE_BREAK_ACTION");
        }
    }

    /**
     * Stores the summed point distances of both segments on the marks. The lower path_index
     * segment goes to lineBreakMark and the higher one to lineBreakEndMark. Nothing is stored
     * unless mode is 18 and both marks and both paths are set.
     */
    private void saveLineBreak() {
        if (!isLineBreakMode() || mode != TRANSLATION_LINE_BREAK_POINT) {
            return;
        }
        //如果无标记则不处理
        if (lineBreakMark == null) {
            return;
        }
        //如果没有添加线段也不处理
        if (lineBreakPathModel == null || correlationLineBreakPathModel == null || lineBreakEndMark == null) {
            return;
        }
        int pathIndex1 = lineBreakPathModel.getPath_index();
        int pathIndex2 = correlationLineBreakPathModel.getPath_index();

        double lineBreakLeft = 0, lineBreakRight = 0;
        //保存标记点歪折点距离数据
        if (pathIndex1 < pathIndex2) {
            for (STWheelCommonPoint point : lineBreakPathModel.getStWheelCommonPoints()) {
                lineBreakLeft += point.getDistance();
            }
            for (STWheelCommonPoint point : correlationLineBreakPathModel.getStWheelCommonPoints()) {
                lineBreakRight += point.getDistance();
            }
        } else {
            for (STWheelCommonPoint point : lineBreakPathModel.getStWheelCommonPoints()) {
                lineBreakRight += point.getDistance();
            }
            for (STWheelCommonPoint point : correlationLineBreakPathModel.getStWheelCommonPoints()) {
                lineBreakLeft += point.getDistance();
            }
        }
        lineBreakMark.setDistance(lineBreakLeft);
        lineBreakEndMark.setDistance(lineBreakRight);

    }

    /**
     * A drag only becomes a line-break drag (mode 18) if it starts within 500 ms of the down event
     * and moves at least 20 px on both axes. Until then, moves only update move_x/move_y.
     */
    private synchronized void moveLineBreakEndPoint(MotionEvent event) {
        if (isLineBreakMode) {
            move_x = event.getX();
            move_y = event.getY();
            if (lineBreakMark != null && mode != TRANSLATION_LINE_BREAK_POINT) {
                if (event.getEventTime() - downTime <= 500) {
                    if (Math.abs(move_x - down_x) >= 20 && Math.abs(move_y - down_y) >= 20) {
                        mode = TRANSLATION_LINE_BREAK_POINT;
                    }
                }
            }
            if (mode == TRANSLATION_LINE_BREAK_POINT) {

                STWheelCommonPoint tmpPoint = getNearestLineBreakPoint(stPoints, new Point(event.getX(), event.getY()), lastLineBreakPoint);
                Log.v("linebreakMove1", "tmpPoint index:" + tmpPoint.getIndex());
                Log.v("linebreakMove1", "lastLineBreakPoint index:" + tmpPoint.getIndex());
                Log.v("linebreakMove1", "lineBreakStartMark index:" + lineBreakStartMark.getPointIndex());
                Log.v("linebreakMove1", "lineBreakEndMark index:" + lineBreakEndMark.getPointIndex());
                if (tmpPoint == null) {
                    return;
                }
                if (tmpPoint.getIndex() == lastLineBreakPoint.getIndex()) {
                    return;
                }
                // The break point must stay strictly between the start and end marks and must
                // differ from the last accepted point. Otherwise the segments are left as they
                // are.
                if (tmpPoint.getIndex() <= lineBreakStartMark.getPointIndex()) {
                    return;
                }
                if (tmpPoint.getIndex() >= lineBreakEndMark.getPointIndex()) {
                    return;
                }
                lineBreakMark.setPointIndex(tmpPoint.getIndex());
                lineBreakMark.setX(tmpPoint.getRawData().getX());
                lineBreakMark.setY(tmpPoint.getRawData().getY());

                // This splits stPoints at the new break point. lists1 holds indices from the start
                // mark up to and including the break. lists2 holds indices from just after the
                // break up to the end mark. With start 10, break 25 and end 40, lists1 gets 10..25
                // and lists2 gets 26..40.
                List<STWheelCommonPoint> lists1 = new ArrayList<>();
                List<STWheelCommonPoint> lists2 = new ArrayList<>();
                moveLineBreakDis = 0;
                for (STWheelCommonPoint point : stPoints) {
                    if (point.getIndex() >= lineBreakStartMark.getPointIndex() && point.getIndex() <= tmpPoint.getIndex()) {
                        lists1.add(point);
                        //移动中拿到这线的距离
                        moveLineBreakDis += point.getDistance();
                    }
                    if (point.getIndex() <= lineBreakEndMark.getPointIndex() && point.getIndex() > tmpPoint.getIndex()) {
                        lists2.add(point);
                    }
                }
                // The path with the lower path_index always receives the first half. saveLineBreak
                // relies on the same ordering.
                if (lineBreakPathModel.getPath_index() < correlationLineBreakPathModel.getPath_index()) {
                    lineBreakPathModel.getStWheelCommonPoints().clear();
                    lineBreakPathModel.getStWheelCommonPoints().addAll(lists1);

                    correlationLineBreakPathModel.getStWheelCommonPoints().clear();
                    correlationLineBreakPathModel.getStWheelCommonPoints().addAll(lists2);
                } else {

                    correlationLineBreakPathModel.getStWheelCommonPoints().clear();
                    correlationLineBreakPathModel.getStWheelCommonPoints().addAll(lists1);

                    lineBreakPathModel.getStWheelCommonPoints().clear();
                    lineBreakPathModel.getStWheelCommonPoints().addAll(lists2);
                }

                Log.v("linebreak1", "lineBreakPathModel size:" + lineBreakPathModel.getTmpStWheelCommonPoints().size());
                Log.v("linebreak1", "correlationLineBreakPathModel size:" + correlationLineBreakPathModel.getTmpStWheelCommonPoints().size());
                Log.v("linebreak1", "lineBreakPathModel size:" + lineBreakPathModel.getStWheelCommonPoints().size());
                Log.v("linebreak1", "correlationLineBreakPathModel size:" + correlationLineBreakPathModel.getStWheelCommonPoints().size());
                Log.v("linebreak1", "total size:" + stPoints.size());

                lastLineBreakPoint = tmpPoint;
                postInvalidate();
            }
        }
    }


    /**
     * Dragging the add-mark bitmap starts (mode 16) only after moving at least 40 px on both axes
     * within 500 ms. A notification is sent once, on the switch.
     */
    private void moveMarkEditAddBitmap(MotionEvent event) {
        if (ismarkEditRectTouch) {
            move_x = event.getX();
            move_y = event.getY();
            if (mode != TRANSLATION_MARK_EDIT_ADD_BITMAP) {
                if (event.getEventTime() - downTime <= 500) {
                    if (Math.abs(move_x - down_x) >= 40 && Math.abs(move_y - down_y) >= 40) {
                        Messenger.getDefault().send(true, "MARK_EDIT_ADD_SHOW");
                        mode = TRANSLATION_MARK_EDIT_ADD_BITMAP;
                    }
                }
            }
            if (mode == TRANSLATION_MARK_EDIT_ADD_BITMAP) {
                // This centres the rectangle on the finger. Integer halves mean an odd width such
                // as 81 becomes a rectangle 80 wide.
                markEditRect.left = (int) (move_x - markEditRectWidth / 2);
                markEditRect.right = (int) (move_x + markEditRectWidth / 2);
                markEditRect.top = (int) (move_y - markEditRectHeight / 2);
                markEditRect.bottom = (int) (move_y + markEditRectHeight / 2);
                postInvalidate();
            }
        }
    }

    /**
     * Dragging an existing mark starts (mode 17) after at least 10 px on both axes within 500 ms.
     * After that the mark follows every move.
     */
    private void moveMarkEdit(MotionEvent event) {
        if (dragEditMark != null) {
            move_x = event.getX();
            move_y = event.getY();
            if (mode != TRANSLATION_MARK_EDIT) {
                if (event.getEventTime() - downTime <= 500) {
                    if (Math.abs(move_x - down_x) >= 10 && Math.abs(move_y - down_y) >= 10) {
                        mode = TRANSLATION_MARK_EDIT;
                    }
                }
            }
            if (mode == TRANSLATION_MARK_EDIT) {
                // The pan offset and half the view size are removed before conversion, so the
                // mark's coordinates are relative to the view centre.
                Point tmpPoint = DrawUtils.pointToDistance(new Point(move_x - dragX - getRealWidth() / 2, move_y - dragY - getRealHeight() / 2));
                dragEditMark.setX(tmpPoint.getX());
                dragEditMark.setY(tmpPoint.getY());
                postInvalidate();
            }
        }
    }

    /**
     * While a new mark is dragged (mode 16), this snaps the preview rectangle onto the first track
     * point within 60 px on both axes. Screen positions include the lockWheelDrag offset.
     */
    private void checkMarkEditAddInWheelPath(MotionEvent event) {
        int totalIndex = 0;
        Log.v("checkMarkEditAddInWheelPath", " isTouchInWheelPath:" + 0);
        if (mode == TRANSLATION_MARK_EDIT_ADD_BITMAP) {
            tmpEditMark = null;
            Log.v("checkMarkEditAddInWheelPath", " isTouchInWheelPath:" + 1);
            isTouchInWheelPath = false;
            // The label lets the first hit leave all three loops, so only one point per event is
            // used.
            z:
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                CopyOnWriteArrayList<WheelPathModel> path_surround_lists = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                // totalIndex restarts for each ring and counts points across all paths of that
                // ring. getPathIndexOfMark depends on this.
                totalIndex = 0;
                for (WheelPathModel path : path_surround_lists) {
                    CopyOnWriteArrayList<STWheelCommonPoint> list = path.getStWheelCommonPoints();
                    for (int j = 0; j < list.size(); j++, totalIndex++) {
                        //检索是否有点在该标记下，如果有，找到所在的轨的哪个位置，将标记吸附上去。
                        STWheelCommonPoint wheelCommonPoint = list.get(j);
                        //点坐标转换
                        Point point = DrawUtils.distanceToPoint(wheelCommonPoint.getRawData(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                        boolean hitX = false;
                        boolean hitY = false;
                        if (point.getX() - 60 < event.getX() && point.getX() + 60 > event.getX()) {
                            hitX = true;
                        }
                        if (point.getY() - 60 < event.getY() && point.getY() + 60 > event.getY()) {
                            hitY = true;
                        }
                        if (hitX && hitY && !isTouchInWheelPath) {
                            NearestPoint nearestPoint = getNearestPoint(list, new Point(event.getX(), event.getY()), point, wheelCommonPoint.getRawData(), totalIndex);
                            if (tmpEditMark == null) {
                                tmpEditMark = new MarkModel();
                                tmpEditMark.getPathIndexList().clear();
                                tmpEditMark.getPathIndexList().addAll(getPathIndexOfMark(path_surround_lists, totalIndex));
                                tmpEditMark.setTrack_index(path.getTrack_index());

                                tmpEditMark.setPointIndex(nearestPoint.getPointIndex());
                                tmpEditMark.setX(nearestPoint.getPoint().x);
                                tmpEditMark.setY(nearestPoint.getPoint().y);
                                tmpEditMark.setTmpX(nearestPoint.getPoint().x);
                                tmpEditMark.setTmpY(nearestPoint.getPoint().y);
                            }
                            point = DrawUtils.distanceToPoint(nearestPoint.getPoint(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                            //将此时的标记图，放在轨道附近上
                            float dx = markEditRect.centerX() - point.x;
                            float dy = markEditRect.centerY() - point.y;
                            markEditRect.left -= dx;
                            markEditRect.right -= dx;
                            markEditRect.top -= dy;
                            markEditRect.bottom -= dy;
                            isTouchInWheelPath = true;
                            break z;
                        }
                    }
                }
            }
        }
    }


    /**
     * Maps a point's running index within one ring to the path_index values it lies on. Index 0
     * gives [0]. With path sizes 10 and 8, index 5 gives the first path, index 10 sits on the
     * boundary and gives both, index 12 gives the second path, and an index past the end gives an
     * empty list.
     */
    private List<Integer> getPathIndexOfMark(CopyOnWriteArrayList<WheelPathModel> path_surround_lists, int totalIndex) {
        List<Integer> pathIndex_lists = new ArrayList<>();
        int size = 0;
        if (totalIndex == 0) {
            pathIndex_lists.add(0);
            return pathIndex_lists;
        }
        for (int i = 0; i < path_surround_lists.size(); i++) {
            WheelPathModel path = path_surround_lists.get(i);
            if (totalIndex > size && totalIndex < size + path.getStWheelCommonPoints().size()) {
                pathIndex_lists.add(path.getPath_index());
                break;
            }
            // On a boundary the following path (path_index + 1) is listed before the current one.
            // The strict ">" above leaves the boundary case to this branch.
            if (totalIndex == size + path.getStWheelCommonPoints().size()) {
                //落在两段轨道的交界处，两段都记录
                pathIndex_lists.add(path.getPath_index() + 1);
                pathIndex_lists.add(path.getPath_index());
                break;
            }
            size += path.getStWheelCommonPoints().size();
        }
        return pathIndex_lists;
    }


    /**
     * Requires dragEditMark to be non-null when mode is 17. The outOfPath flag ends true only if
     * the mark snapped to a track point in this event.
     */
    private void checkMarkEditInWheelPath(MotionEvent event) {
        if(mode!=TRANSLATION_MARK_EDIT){
            return;
        }
        dragEditMark.setOutOfPath(false);
        int totalIndex = 0;
        isTouchInWheelPath = false;
        z:
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
            CopyOnWriteArrayList<WheelPathModel> path_surround_lists = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            totalIndex = 0;
            for (WheelPathModel path : path_surround_lists) {
                CopyOnWriteArrayList<STWheelCommonPoint> list = path.getStWheelCommonPoints();
                for (int j = 0; j < list.size(); j++, totalIndex++) {
                    //检索是否有点在该标记下，如果有，找到所在的轨的哪个位置，将标记吸附上去。
                    STWheelCommonPoint wheelCommonPoint = list.get(j);
                    //点坐标转换
                    Point point = DrawUtils.distanceToPoint(wheelCommonPoint.getRawData(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                    boolean hitX = false;
                    boolean hitY = false;
                    if (point.getX() - 60 < event.getX() && point.getX() + 60 > event.getX()) {
                        hitX = true;
                    }
                    if (point.getY() - 60 < event.getY() && point.getY() + 60 > event.getY()) {
                        hitY = true;
                    }
                    if (hitX && hitY && !isTouchInWheelPath&&dragEditMark!=null) {
                        Log.v("checkMarkEditInWheelPath", " ::   touchIn");
                        NearestPoint nearestPoint = getNearestPoint(list, new Point(event.getX(), event.getY()), point, wheelCommonPoint.getRawData(), totalIndex);
                        //只改变他的轨道坐标，而不是像素坐标
                        dragEditMark.setX(nearestPoint.getPoint().x);
                        dragEditMark.setY(nearestPoint.getPoint().y);

                        dragEditMark.getPathIndexList().clear();
                        dragEditMark.getPathIndexList().addAll(getPathIndexOfMark(path_surround_lists, totalIndex));
                        dragEditMark.setTrack_index(path.getTrack_index());
                        dragEditMark.setPointIndex(nearestPoint.getPointIndex());
                        dragEditMark.setOutOfPath(true);
                        isTouchInWheelPath = true;
                        break z;
                    }
                }
            }
        }
        dragEditMark.setOutOfPath(isTouchInWheelPath);
    }

    /**
     * Scans list positions startIndex to startIndex + 50 inclusive and keeps the closest point
     * whose screen position is within 60 px of the touch on both axes. If none qualifies, the
     * result keeps the fallback raw point "size" and startIndex.
     */
    private NearestPoint getNearestPoint(List<STWheelCommonPoint> list, Point point, Point tmpPoint, Point size, int startIndex) {
        NearestPoint nearestPoint = new NearestPoint();
        nearestPoint.getPoint().setX(size.getX());
        nearestPoint.getPoint().setY(size.getY());
        nearestPoint.setPointIndex(startIndex);
        double d1 = 0;
        int range = 50;
        int endIndex = startIndex + range;
        for (int i = 0; i < list.size(); i++) {
            if (i < startIndex){
                continue;
            }
            if (i > endIndex){
                break;
            }
            STWheelCommonPoint wheelCommonPoint = list.get(i);
            Point originPoint = DrawUtils.distanceToPoint(wheelCommonPoint.getRawData(), dragX, dragY);
            boolean hitX = false;
            boolean hitY = false;
            if (point.getX() - 60 < originPoint.getX() && point.getX() + 60 > originPoint.getX()) {
                hitX = true;
            }
            if (point.getY() - 60 < originPoint.getY() && point.getY() + 60 > originPoint.getY()) {
                hitY = true;
            }
            double distance = DistanceUtil.getDistance(originPoint, point);

            // d1 starts as the first scanned distance, so a later in-box point with an equal or
            // smaller distance replaces the current best. On a tie the later point wins.
            if (d1==0){
                d1 = distance;
            }

            if (hitX && hitY && distance<=d1) {
                nearestPoint.getPoint().setX(list.get(i).getRawData().getX());
                nearestPoint.getPoint().setY(list.get(i).getRawData().getY());
                nearestPoint.setPointIndex(i);
                d1 = distance;
            }
        }
        Log.v("getNearestPoint:", "startIndex:" + startIndex + "currentPoint.x:" + tmpPoint.x);
        return nearestPoint;
    }


    /**
     * Preconditions: list is non-empty and sorted by ascending index, and lastPoint is not null.
     * The window is lastPoint's index ±50, clamped to the first and last index in the list. If no
     * point falls in the window, lastPoint itself is returned.
     */
    private STWheelCommonPoint getNearestLineBreakPoint(List<STWheelCommonPoint> list, Point point, STWheelCommonPoint lastPoint) {
        STWheelCommonPoint tmpPoint = lastPoint;
        int range = 50;
        int minIndex = (tmpPoint.getIndex() - range);
        int maxIndex = (tmpPoint.getIndex() + range);
        if (minIndex < list.get(0).getIndex()) {
            minIndex = list.get(0).getIndex();
        }
        if (maxIndex > list.get(list.size() - 1).getIndex()) {
            maxIndex = list.get(list.size() - 1).getIndex();
        }
        double d1 = 0;
        for (STWheelCommonPoint stWheelCommonPoint : list) {
            if (stWheelCommonPoint.getIndex() < minIndex) {
                continue;
            }
            if (stWheelCommonPoint.getIndex() > maxIndex) {
                continue;
            }
            Point originPoint = DrawUtils.distanceToPoint(stWheelCommonPoint.getRawData(), dragX, dragY);

            double distance = DistanceUtil.getDistance(originPoint, point);
            try {
                if (d1 == 0) {
                    // A clone is returned, so later changes to the result never touch the point
                    // held in stPoints.
                    tmpPoint = (STWheelCommonPoint) stWheelCommonPoint.clone();
                    d1 = distance;
                }
                if (!(distance < d1)) {
                    continue;
                }
                tmpPoint = (STWheelCommonPoint) stWheelCommonPoint.clone();
            } catch (CloneNotSupportedException e) {
            }
            d1 = distance;
        }
        if (tmpPoint != null) {
            Log.v("moveLineBreak0:", " result index  :" + tmpPoint.getIndex());
        }
        return tmpPoint;
    }


    /**
     * On release in mode 16, a mark is added only if the finger is over a track point. Otherwise
     * nothing is added, and the bitmap flag and the message stay unchanged.
     */
    private void eventUpCheckMarkEditAddInWheelPath(MotionEvent event) {
        int totalIndex = 0;

        if (mode == TRANSLATION_MARK_EDIT_ADD_BITMAP) {
            isTouchInWheelPath = false;
            z:
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                CopyOnWriteArrayList<WheelPathModel> path_surround_lists = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                totalIndex = 0;
                for (WheelPathModel path : path_surround_lists) {
                    CopyOnWriteArrayList<STWheelCommonPoint> list = path.getStWheelCommonPoints();
                    for (int j = 0; j < list.size(); j++, totalIndex++) {
                        //检索是否有点在该标记下，如果有，找到所在的轨的哪个位置，将标记吸附上去。
                        STWheelCommonPoint wheelCommonPoint = list.get(j);
                        //点坐标转换
                        Point point = DrawUtils.distanceToPoint(wheelCommonPoint.getRawData(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                        boolean hitX = false;
                        boolean hitY = false;
                        if (point.getX() - 60 < event.getX() && point.getX() + 60 > event.getX()) {
                            hitX = true;
                        }
                        if (point.getY() - 60 < event.getY() && point.getY() + 60 > event.getY()) {
                            hitY = true;
                        }
                        if (hitX && hitY && !isTouchInWheelPath) {

                            isTouchInWheelPath = true;
                            MarkModel templateEditMark = new MarkModel();
                            templateEditMark.setStyle(path.getStyle());
                            templateEditMark.setTrack_index(path.getTrack_index());
                            templateEditMark.getPathIndexList().clear();
                            templateEditMark.getPathIndexList().addAll(getPathIndexOfMark(path_surround_lists, totalIndex));
                            NearestPoint nearestPoint = getNearestPoint(list, new Point(event.getX(), event.getY()), point, wheelCommonPoint.getRawData(), totalIndex);
                            templateEditMark.setX(nearestPoint.getPoint().x);
                            templateEditMark.setY(nearestPoint.getPoint().y);
                            templateEditMark.setTmpX(nearestPoint.getPoint().x);
                            templateEditMark.setTmpY(nearestPoint.getPoint().y);
                            templateEditMark.setPointIndex(nearestPoint.getPointIndex());
                            addMarkToList(templateEditMark);
                            showMarkEditBitmap = false;
                            Messenger.getDefault().send(true, "MARK_EDIT_ADD_SHOW");
                            break z;
                        }
                    }
                }
            }
        }
    }

    private void eventUpCheckDragMarkEditAddInWheelPath(MotionEvent event) {
        //标绘新增
        if (mode == TRANSLATION_MARK_EDIT) {
            dragEditMark.setOutOfPath(false);
            isTouchInWheelPath = false;
            //检查是否触碰到天线结构上
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                CopyOnWriteArrayList<WheelPathModel> wheelLines = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                int wheelLineIndex = 0;
                for (WheelPathModel line : wheelLines) {
                    CopyOnWriteArrayList<STWheelCommonPoint> points = line.getStWheelCommonPoints();
                    for (int j = 0; j < points.size(); j++) {
                        STWheelCommonPoint wheelPoint = points.get(j);
                        //换算为屏幕坐标
                        Point distance = DrawUtils.distanceToPoint(
                                wheelPoint.getRawData(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                        boolean isMatchX = false;
                        boolean isMatchY = false;
                        // The hit test is a square of side 120 px around the point, strict on each
                        // edge. A point at x 100 matches a touch x strictly between 40 and 160.
                        if (distance.getX() - 60.0F < event.getX() &&
                                distance.getX() + 60.0F > event.getX()) {
                            isMatchX = true;
                        }
                        if (distance.getY() - 60.0F < event.getY() &&
                                distance.getY() + 60.0F > event.getY()) {
                            isMatchY = true;
                        }

                        if ((!isMatchX) || (!isMatchY) || (isTouchInWheelPath) || (dragEditMark == null)) {
                            wheelLineIndex++;
                        } else {
                            dragEditMark.setOutOfPath(true);
                            isTouchInWheelPath = true;
                            //设置点相关信息
                            dragEditMark.setTrack_index(line.getTrack_index());
                            dragEditMark.getPathIndexList().clear();
                            dragEditMark.getPathIndexList().addAll(getPathIndexOfMark(wheelLines, wheelLineIndex));
                            //最临近点
                            NearestPoint nearestPoint = getNearestPoint(
                                    points, new Point(event.getX(), event.getY()),
                                    distance, wheelPoint.getRawData(), wheelLineIndex);
                            // Writing the tmp coordinates as well means a later drop that misses
                            // every path restores the mark to this snapped position.
                            dragEditMark.setX(nearestPoint.getPoint().x);
                            dragEditMark.setY(nearestPoint.getPoint().y);
                            dragEditMark.setTmpX(nearestPoint.getPoint().x);
                            dragEditMark.setTmpY(nearestPoint.getPoint().y);
                            dragEditMark.setPointIndex(nearestPoint.getPointIndex());
                            break;
                        }
                    }
                    // 已触碰到路径时结束查找
                    if (isTouchInWheelPath) {
                        break;
                    }
                }
                // Each break leaves only one loop, so these checks stop the line and track loops
                // at the first hit.
                if (isTouchInWheelPath) {
                    break;
                }
            }
            //如果没有触碰到路径，重置拖动的标绘点
            if (!isTouchInWheelPath && (dragEditMark != null)) {
                // No path point was near the touch, so the mark goes back to its last saved tmp
                // position.
                dragEditMark.setOutOfPath(true);
                dragEditMark.setX(dragEditMark.getTmpX());
                dragEditMark.setY(dragEditMark.getTmpY());
            }
        }
    }

    private void eventUpMarkEditAdd(MotionEvent event) {
        if (mode == TRANSLATION_MARK_EDIT_ADD_BITMAP && showMarkEditBitmap) {
            ValueAnimator anim = new ValueAnimator();
            anim.setDuration(300);
            // 从1到0
            anim.setFloatValues(1f, 0f);
            // 动画值改变监听
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 获取当前点值
                    float value = (Float) animation.getAnimatedValue();
                    // The animation runs the rect from the touch point back to its initial spot.
                    // With init 100, touch 300 and value 0.5, the centre is at 200.
                    float tmpX = initMarkEditBitmapX + (event.getX() - initMarkEditBitmapX) * value;
                    float tmpY = initMarkEditBitmapY + (event.getY() - initMarkEditBitmapY) * value;
                    Log.v("onAnimationUpdate", "tmpX:" + tmpX + "initMarkEditBitmapX:" + initMarkEditBitmapX);
                    Log.v("onAnimationUpdate1", "tmpY:" + tmpY + "initMarkEditBitmapY:" + initMarkEditBitmapY);
                    //设置当前点值
                    markEditRect.left = (int) (tmpX - markEditRectWidth / 2);
                    // The halves use integer division: a width of 101 gives 50 on each side, so
                    // the rect becomes 100 wide.
                    markEditRect.right = (int) (tmpX + markEditRectWidth / 2);
                    markEditRect.top = (int) (tmpY - markEditRectHeight / 2);
                    markEditRect.bottom = (int) (tmpY + markEditRectHeight / 2);
                    postInvalidate();
                }
            });

            // 动画监听器
            anim.addListener(new Animator.AnimatorListener() {
                // 当动画结束后，会更新信息
                @Override
                public void onAnimationEnd(Animator arg0) {
                    // End and cancel both send false, so the add-mark image is hidden however the
                    // animation stops.
                    Messenger.getDefault().send(Boolean.valueOf(false), "MARK_EDIT_ADD_SHOW");
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                    Messenger.getDefault().send(Boolean.valueOf(false), "MARK_EDIT_ADD_SHOW");
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationStart(Animator arg0) {
                }
            });
            anim.start();
        }
    }

    private void updateMeasureListData() {
        // Only modes 13 and 14 refresh the measurement list.
        if (mode == SCALE_WIDGET || mode == MOVE_WIDGET_POINT) {
            Messenger.getDefault().sendNoMsg("UPDATE_MEASUREMENTS_DATA");
        }
    }

    private void drawCustomWidget() {
        if (canvasType != 6) {
            return;
        }
        if (customWidget.size() >= 3) {
            // Snapping is checked only once three points exist. With fewer points, the flag keeps
            // its previous value.
            if (DrawUtils.isWithinTheScopeOf(new Point(move_x, move_y), customWidget.get(0))) {
                isCustomWidgetAdsorption = true;
            } else {
                isCustomWidgetAdsorption = false;
            }
        }
        this.invalidate();
    }

    private void addUpCustomData() {
        if (canvasType != 6) {
            return;
        } else {
            if (isCustomWidgetAdsorption) {
                // This appends the first Point instance itself to close the outline, so the first
                // and last entries are the same object.
                customWidget.add(customWidget.get(0));
                Messenger.getDefault().sendNoMsg("AUTO_END_CUSTOM_WIDGET");
            } else {
                customWidget.add(new Point(up_x, up_y));
            }
        }
    }


    /**
     * 保存天线结构每根线路
     */
    private void saveRotatePath() {
        // selectWheelIndex must be a valid track index here.
        if (mode == ROTATION_PATH) {
            CopyOnWriteArrayList<WheelPathModel> wheelLines =
                    SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex);
            for (int i = 0; i <= wheelLines.size() - 1; i++) {
                WheelPathModel wheelLine = wheelLines.get(i);
                CopyOnWriteArrayList<STWheelCommonPoint> wheelPoints = wheelLine.getStWheelCommonPoints();
                // Lines with no points are not saved.
                if ((wheelPoints != null) && (wheelPoints.size() >= 1)) {
                    wheelLine.save();
                }
            }
        }
    }

    private void addDownCustomData() {
        if ((!isMarkEditMode) && (!isLineBreakMode)) {
            if (canvasType == 6) {
                // Only the first vertex comes from a down event; later vertices are added on up by
                // addUpCustomData.
                if (customWidget.size() == 0) {
                    customWidget.add(new Point(down_x, down_y));
                }
            }
        }
    }


    private void drawTmpCustomWidget(Canvas canvas) {
        // The path is reset every frame so the previous frame's segments do not pile up.
        tmpWidgetPath.reset();
        if (canvasType == 6) {
            for (int i = 0; i < customWidget.size(); i++) {
                Point point = customWidget.get(i);
                if (i == 0) {
                    tmpWidgetPath.moveTo(point.getX(), point.getY());
                } else {
                    tmpWidgetPath.lineTo(point.getX(), point.getY());
                }
                canvas.drawCircle(point.getX(), point.getY(), 10, drawGuideCloseLinePaint);
            }
            // This draws a rubber-band segment from the last vertex to the finger, or back to the
            // first vertex when snapping.
            if (motionEventType == MotionEvent.ACTION_MOVE) {
                if (isCustomWidgetAdsorption) {
                    tmpWidgetPath.lineTo(customWidget.get(0).getX(), customWidget.get(0).getY());
                } else {
                    tmpWidgetPath.lineTo(move_x, move_y);
                }
            }
            canvas.drawPath(tmpWidgetPath, bgRectLinePaint);
            for (int i = 0; i < customWidget.size(); i++) {
                Point point = customWidget.get(i);
                canvas.drawCircle(point.getX(), point.getY(), 10, drawGuideCloseLinePaint);
            }
            if (motionEventType == MotionEvent.ACTION_MOVE) {
                if (isCustomWidgetAdsorption) {
                    canvas.drawCircle(customWidget.get(0).getX(), customWidget.get(0).getY(), 10, drawGuideCloseLinePaint);
                } else {
                    canvas.drawCircle(move_x, move_y, 10, drawGuideCloseLinePaint);
                }
            }
            // 绘制矩形框代表当前线段的长度
            for (int i = 0; i < customWidget.size(); i++) {
                Point point = customWidget.get(i);
                canvas.drawCircle(point.getX(), point.getY(), 10, drawGuideCloseLinePaint);
                if (i >= 1) {
                    Point point1 = customWidget.get(i - 1);
                    Point centerPoint = new Point((point1.getX() + point.getX()) / 2,
                            (point1.getY() + point.getY()) / 2);
                    String distance = DistanceUtil.getDistanceMFeetYadWithoutUnit(DistanceUtil.getMUnitDistance(point1, point));
                    // The label box is 20 px wide per character and 40 px tall, centred on the
                    // midpoint. "12.5" gives an 80 x 40 box.
                    monolateralRect.set(
                            (int) (centerPoint.getX() - distance.length() * 10),
                            (int) (centerPoint.getY() - 20.0F),
                            (int) (centerPoint.getX() + distance.length() * 10),
                            (int) (centerPoint.getY() + 20.0F));
                    // 绘制标注信息
                    paint.setColor(Color.WHITE);
                    // The paint is shared, so style, colour and text size are set again before
                    // every label.
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(monolateralRect, 10, 10, paint);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(Color.BLACK);
                    paint.setStrokeWidth(1);
                    paint.setTextSize(31.0F);
                    Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                    // This centres the text vertically. Because top is negative, top -33 and
                    // bottom 9 put the baseline 12 px below centerY.
                    float baseline = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
                    canvas.drawText(distance, monolateralRect.centerX(), baseline, paint);
                }
            }
            // 绘制当前移动的的那一条线段的距离信息
            if (motionEventType == MotionEvent.ACTION_MOVE) {
                if (customWidget.size() >= 1) {
                    Point endPoint = new Point();
                    Point startPoint = new Point();
                    // Both branches pick the last vertex.
                    if (customWidget.size() == 1) {
                        startPoint = customWidget.get(0);
                    } else {
                        startPoint = customWidget.get(customWidget.size() - 1);
                    }
                    if (isCustomWidgetAdsorption) {
                        endPoint.setX(customWidget.get(0).getX());
                        endPoint.setY(customWidget.get(0).getY());
                    } else {
                        endPoint.setX(move_x);
                        endPoint.setY(move_y);
                    }
                    // 绘制当前绘制线段的距离
                    // 计算中间点
                    tmpCenterPoint = new Point((startPoint.getX() + endPoint.getX()) / 2,
                            (startPoint.getY() + endPoint.getY()) / 2);
                    String distance = DistanceUtil.getDistanceMFeetYadWithoutUnit(DistanceUtil.getMUnitDistance(startPoint, endPoint));
                    monolateralRect.set(
                            (int) (tmpCenterPoint.getX() - distance.length() * 10),
                            (int) (tmpCenterPoint.getY() - 20.0F),
                            (int) (tmpCenterPoint.getX() + distance.length() * 10),
                            (int) (tmpCenterPoint.getY() + 20.0F));
                    // 绘制标注信息
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(monolateralRect, 10, 10, paint);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(Color.BLACK);
                    paint.setStrokeWidth(1);
                    paint.setTextSize(31.0F);
                    Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                    float baseline = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
                    canvas.drawText(distance, monolateralRect.centerX(), baseline, paint);
                }
            }
        }
    }

    private void calPoint() {
        CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        // Runs only when exactly one widget is selected.
        if (selectWidgetModels != null && selectWidgetModels.size() == 1) {
            downPoint.setX(down_x);
            downPoint.setY(down_y);

            WidgetModel widgetModel = selectWidgetModels.get(0).getWidgetModel();
            widgetModel.init();
            List<Point> widgetPoints = DrawUtils.distanceToPoint(widgetModel.getWidgetPoints(), dragX, dragY);
            // Despite the names, the first holds the minimum corner and the second the maximum.
            // Their midpoint is the box centre.
            Point centerPoint = DrawUtils.getRectMinPoint(widgetPoints);
            Point startPoint = DrawUtils.getRectMaxPoint(widgetPoints);
            oriLineStartPoint.setX(widgetModel.getCenter_x());
            oriLineStartPoint.setY(widgetModel.getCenter_y());
            lineStartPoint.setX((centerPoint.getX() + startPoint.getX()) / 2);
            lineStartPoint.setY((centerPoint.getY() + startPoint.getY()) / 2);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scaleIv.getLayoutParams();
            float x = layoutParams.leftMargin;
            float y = layoutParams.topMargin;
            // The handle position comes from its translation when translationX is nonzero,
            // otherwise from its layout margins; translationY alone is not checked.
            if (scaleIv.getTranslationX() != 0f) {
                x = scaleIv.getTranslationX();
                y = scaleIv.getTranslationY();
            }
            lineEndPoint.setX(x);
            lineEndPoint.setY(y);
            // The down point is projected onto the line from the box centre to the handle, and
            // originLength is its distance from that centre.
            downPoint = MathUtils.getProjectivePoint(lineStartPoint, lineEndPoint, downPoint);
            originLength = DistanceUtil.getDefaultMUnitDistance(lineStartPoint, downPoint);
            // Cleared so the next move starts without a previous point.
            lastMovePoint = null;
        }
    }

    private void moveArrow() {
        //箭头显示调整
        if (!Constans.IS_START_DRAW_PATH) {
            // In mode 10 the arrow moves even when it is neither touched nor selected.
            if (tempArrowPoint != null &&
                    ((isArrowTouch && isArrowSelect && (mode == TRANSLATION_MODE)) || (mode == MOVE_ARROW_MODE))) {
                if (Constans.CURRENT_MODE == 1) {
                    isArrowMove = true;
                    showMagnifying = true;
                    Point mLastArrowPointX = new Point(lastArrowPoint.getX(), lastArrowPoint.getY());
                    Point mLastArrowPointY = new Point(lastArrowPoint.getX(), lastArrowPoint.getY());
                    // Offsets are measured from the down point and applied to the saved
                    // lastArrowPoint, so each move sets an absolute position instead of adding to
                    // the previous one. lastArrowPoint itself is passed to neither call.
                    startArrowPoint = DrawUtils.moveDistancePoint(mLastArrowPointX, move_x - down_x, move_y - down_y);
                    tempArrowPoint = DrawUtils.moveDistancePoint(mLastArrowPointY, move_x - down_x, move_y - down_y);
                    this.invalidate();
                }
            }
        }
    }

    private void moveLockWheelPath(float x, float y) {
        for (CopyOnWriteArrayList<WheelPathModel> wheelLines : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            // 只看每条轨迹的第一根线路是否锁定
            Iterator<WheelPathModel> iterator = wheelLines.iterator();
            // Tracks with no lines are skipped.
            if (iterator.hasNext()) {
                WheelPathModel line = iterator.next();
                if (line.isLock()) {
                    DrawUtils.dragMovePath(x, y, line.getTrack_index());
                    for (AreaModel areaModel : areaModels) {
                        if (areaModel.getSelectTrackIndex() == line.getTrack_index()) {
                            if (areaModel != null && areaModel.getMaxPoint() != null && areaModel.getMinPoint() != null) {
                                // Unlike moveWheelPath, areas here shift by the raw offsets passed
                                // in.
                                areaModel.getMaxPoint().setX(areaModel.getMaxPoint().getX() + x);
                                areaModel.getMaxPoint().setY(areaModel.getMaxPoint().getY() + y);
                                areaModel.getMinPoint().setX(areaModel.getMinPoint().getX() + x);
                                areaModel.getMinPoint().setY(areaModel.getMinPoint().getY() + y);
                            }
                        }
                    }
                }
            }
        }
    }

    private void moveWheelPath() {
        if ((!(lockWheelDragX == 0 && lockWheelDragY == 0)) && (!isMarkEditMode)) {
            if ((mode == ROTATION_PATH) || (mode == ROTATION_WIDGET) || (isSelectWheelLock())) {
                // Returns before the reset below, so in these modes, or with a locked track, the
                // accumulated drag offsets are kept rather than cleared.
                return;
            }
            if (selectWheelIndex != -1) {
                Log.v("movePath", "selectWheelIndex:" + selectWheelIndex);
                //比例锁放大系数
                float scaleX = lockWheelDragX / 60.0F * 0.2F * SmartWheelConfig.getInstance().getZoomeRate();
                float scaleY = lockWheelDragY / 60.0F * 0.2F * SmartWheelConfig.getInstance().getZoomeRate();

                DrawUtils.dragMovePath(lockWheelDragX, lockWheelDragY, selectWheelIndex);
                Point point = DrawUtils.moveDistancePoint(new Point(), lockWheelDragX, lockWheelDragY);
                CopyOnWriteArrayList<WheelPathModel> wheelLines = SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex);

                for (NoteModel model : SmartWheelConfig.getInstance().getNoteModels()) {
                    // Notes bound to a line of the dragged track move with it, and each note moves
                    // at most once.
                    if (StrUtil.isNotBlank(model.getBond_track_id())) {
                        for (WheelPathModel path : wheelLines) {
                            if (path.getId().equals(model.getBond_track_id())) {
                                model.setX(model.getX() + point.getX());
                                model.setY(model.getY() + point.getY());
                                break;
                            }
                        }
                    }
                }
                moveSelectMenu(new Point(Constans.POINT_DISTANCE * scaleX, Constans.POINT_DISTANCE * scaleY));
                for (AreaModel areaModel : areaModels) {
                    if (areaModel.getSelectTrackIndex() == selectWheelIndex) {
                        if (areaModel != null && areaModel.getMaxPoint() != null && areaModel.getMinPoint() != null) {
                            areaModel.getMaxPoint().setX(areaModel.getMaxPoint().getX() + scaleX);
                            areaModel.getMaxPoint().setY(areaModel.getMaxPoint().getY() + scaleY);
                            areaModel.getMinPoint().setX(areaModel.getMinPoint().getX() + scaleX);
                            areaModel.getMinPoint().setY(areaModel.getMinPoint().getY() + scaleY);
                        }
                    }
                }
            }
            // Consumes the accumulated wheel drag so the next gesture starts from zero. This also
            // runs when no track is selected, so such a drag is dropped.
            lockWheelDragX = 0;
            lockWheelDragY = 0;
            lockWheelDownX = 0;
            lockWheelDownY = 0;
            lastLockWheelDragX = 0;
            lastLockWheelDragY = 0;
        }
    }

    private void calLockMoveOffset() {
        if (!Constans.IS_START_DRAW_PATH) {
            //箭头被选中拖动时不处理
            if (isArrowTouch && isArrowSelect) {
                return;
            }
            if (mode == ROTATION_PATH || mode == ROTATION_WIDGET || mode == LONG_PRESS_MODE) {
                return;
            }
            //触碰到控件时不处理
            if (isTouchInWidget) {
                return;
            }

            // 锁点显示区域调整
            if (mode == TRANSLATION_MODE) {
                //当前如果锁定的控件
                if (isCurrentSelectLock()
                        || (isHasWidgetLock() && !isWidgetOrPathSelect())) {
                    Log.v("draw_1", " 1_");
                    // Each move adds only the step since the last call, then the current position
                    // becomes the new reference. Down at 100 and moves to 110 and 125 give steps
                    // of 10 and 15, a total of 25.
                    lastLockDragX = move_x - lockDownX;
                    lastLockDragY = move_y - lockDownY;
                    lockDragX = lockDragX + lastLockDragX;
                    lockDragY = lockDragY + lastLockDragY;
                    lockDownX = move_x;
                    lockDownY = move_y;
                    // The menu follows only when the selection itself is not locked, and the step
                    // goes through pointToDis first.
                    if (isHasSelect && !isCurrentSelectLock()) {
                        moveSelectMenu(DrawUtils.pointToDis(new Point(lastLockDragX, lastLockDragY)));
                    }
                    this.invalidate();
                } else {
                    if (selectWheelIndex != -1) {
                        Log.v("draw_1", " 2_");
                        // Same step-and-accumulate pattern for the selected track; moveWheelPath
                        // applies the total and then clears it.
                        lastLockWheelDragX = move_x - lockWheelDownX;
                        lastLockWheelDragY = move_y - lockWheelDownY;
                        lockWheelDragX = lockWheelDragX + lastLockWheelDragX;
                        lockWheelDragY = lockWheelDragY + lastLockWheelDragY;
                        lockWheelDownX = move_x;
                        lockWheelDownY = move_y;
                        moveSelectMenu(DrawUtils.pointToDis(new Point(lastLockWheelDragX, lastLockWheelDragY)));
                        this.invalidate();
                    }
                }
            }
        }
    }

    private void moveSelectView() {
        if (!Constans.IS_START_DRAW_PATH) {
            if (mode == TRANSLATION_MODE && isTouchInWidget && canvasType == -1) {
                // A run of moveRunnable is queued 300 ms later on every qualifying move event.
                postDelayed(moveRunnable, 300);
                if (SmartWheelConfig.getInstance().hasWidgetSelect()) {
                    if (isTouchInWidget) {
                        dragSelectX = move_x - dragDown_x;
                        dragSelectY = move_y - dragDown_y;
                        dragDown_x = move_x;
                        dragDown_y = move_y;
                        DrawUtils.dragSelectView(dragX, dragY, dragSelectX, dragSelectY, hasBackground);
                        afterTouchSaveData = true;
                        invalidate();
                    }
                }
            }
        }
    }

    /**
     * 计算拖动背景偏移量
     */
    private void calBgMoveOffset() {
        //原位置的偏移距离（屏幕像素）
        if (!Constans.IS_START_DRAW_PATH) {
            // Canvas types 0, 1, 5 and 6 never pan here.
            boolean isBgCanvas = canvasType == 0 ||
                    canvasType == 1 || canvasType == 6
                    || canvasType == 5;
            // Panning the background is blocked by a selected wheel path only when that path is
            // not locked; calMoveOffset blocks on any selection or lock.
            if ((isArrowTouch && isArrowSelect) || //移动箭头时
                    mode != TRANSLATION_MODE ||
                    isBgCanvas ||
                    isTouchInWidget || //触摸到了控件时
                    (selectWheelIndex != -1 && !isCurrentSelectLock()
                    )) {
                return;
            }
            // Unlike calMoveOffset, this is the total offset from the press point, recomputed on
            // every move and not accumulated.
            moveBgLineX = move_x - down_x;
            moveBgLineY = move_y - down_y;
            invalidate();
            Log.v("onTouchMove", "3");
        }
    }

    private void calMoveOffset() {
        if (!Constans.IS_START_DRAW_PATH) {
            //原位置的偏移距离（屏幕像素）
            boolean isBgCanvas = canvasType == 0 ||
                    canvasType == 1 || canvasType == 6
                    || canvasType == 5;
            if ((isArrowTouch && isArrowSelect) || //移动箭头时
                    mode != TRANSLATION_MODE ||
                    isBgCanvas ||
                    isTouchInWidget || //触摸到了控件时
                    selectWheelIndex != -1 ||
                    isHasLock || //锁定时
                    (isSelectWheelLock() && selectWheelIndex != -1)
            ) {
                return;
            }
            // Incremental pan: each step is added to dragX/dragY and the reference moves on.
            // Example: dragX 0, dragDown_x 100, move_x 130 makes dragX 30 and dragDown_x 130.
            dragMoveX = move_x - dragDown_x;
            dragMoveY = move_y - dragDown_y;
            dragX += dragMoveX;
            dragY += dragMoveY;
            dragDown_x = move_x;
            dragDown_y = move_y;
            invalidate();
            Log.v("onTouchMove", "4：dragX：" + dragX + "dragY：" + dragY);
        }
    }

    private void checkIsInWidget(MotionEvent event) {
        if (!isDrawType || isLineBreakMode || isMarkEditMode) {
            return;
        }
        // The scan runs at once on this thread, while the event is still valid, so isPopShow,
        // isTouchInWidget, dragNote and dragNoteIndex are set before the next event is handled.
        Observable.just(1).subscribe(i -> {
            for (DottedLine dottedLine : dottedLineList) {
                boolean xClick = false;
                boolean yClick = false;
                // Hit box is a square ±80 px around the control point with open bounds. The first
                // matching dotted line wins.
                if (dottedLine.getControlPoint().getX() - 80.0F < event.getX()
                        && dottedLine.getControlPoint().getX() + 80.0F > event.getX()) {
                    xClick = true;
                }
                if (dottedLine.getControlPoint().getY() - 80.0F < event.getY()
                        && dottedLine.getControlPoint().getY() + 80.0F > event.getY()) {
                    yClick = true;
                }
                if (xClick && yClick) {
                    String distanceWithCurrentUnit = DistanceUtil.getPointDistanceWithCurrentUnit(dottedLine.getStartPoint(), dottedLine.getEndPoint());
                    fontInfoPop.setWarnInfo(distanceWithCurrentUnit, (int) event.getX(), (int) event.getY(), dottedLine.getFlag());
                    isPopShow = true;
                    break;
                }
            }
            for (SelectWidgetModel selectWidget : SmartWheelConfig.getInstance().getSelectWidgetModels()) {
                //遍历每个点，以全局变量dragX、dragY为偏移基数，计算点击点是否在某控件的点上
                if (DrawUtils.checkWidgetClick(selectWidget.getWidgetModel(), down_x, down_y, dragX, dragY)) {
                    isTouchInWidget = true;
                    break;
                }
            }
            CopyOnWriteArrayList<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
            for (int j = 0; j < noteModels.size(); j++) {
                NoteModel noteModel = noteModels.get(j);
                Point mark = DrawUtils.distanceToPoint(new Point(noteModel.getX(), noteModel.getY()), dragX, dragY);
                Point upLeft = new Point();
                Point rightBottom = new Point();
                Point downLeft = new Point();
                Point downRight = new Point();
                // The note icon is anchored at its bottom centre. Example: a 40×60 icon at (200,
                // 300) covers (180, 240) to (220, 300).
                upLeft = new Point(mark.getX() - noteBitmap.getWidth() / 2, mark.getY() - noteBitmap.getHeight());
                rightBottom = new Point(mark.getX() + noteBitmap.getWidth() / 2, mark.getY());
                if (DrawUtils.isWithinTheScopeOf(event.getX(), event.getY(), upLeft, rightBottom)) {
                    dragNote = noteModel;
                    dragNoteIndex = j;
                    break;
                }
            }
        });
    }

    private void clickWidgetEditOrLength() {
        if (mode != CLICK_MODE || isMarkEditMode || fileType == 2) {
            return;
        }

        Observable.just(1).observeOn(Schedulers.io()).subscribe(i -> {
            if (SmartWheelConfig.getInstance().hasWidgetSelect()) {
                for (SelectWidgetModel selectWidgetModel : SmartWheelConfig.getInstance().getSelectWidgetModels()) {
                    WidgetModel widgetModel = selectWidgetModel.getWidgetModel();
                    if (!widgetModel.getValid()) {
                        continue;
                    }
                    // Only widget types 1, 3, 4 and 5 respond, and only once monolateralRect
                    // exists. One event is sent for each matching selected widget.
                    if (monolateralRect != null && (widgetModel.getWidget_type() == Constans.WIDGET_CUSTOM ||
                            widgetModel.getWidget_type() == Constans.WIDGET_RECTANGLE ||
                            widgetModel.getWidget_type() == Constans.WIDGET_REFERENCE ||
                            widgetModel.getWidget_type() == Constans.WIDGET_PHOTO)) {
                        Point startPoint = new Point(monolateralRect.left, monolateralRect.top);
                        Point endPoint = new Point(monolateralRect.right, monolateralRect.bottom);
                        if (DrawUtils.isWithinTheScopeOf(down_x, down_y, startPoint, endPoint)) {
                            if (actionLinstener != null) {
                                actionLinstener.actionListener(new CommonEvent<Double>("command_modify_monolateral",
                                        monolateralLength));
                            }
                        }
                    }
                }
            }
        });
    }
    public void resetValues() {
        lineBreakPathModel = null;
        correlationLineBreakPathModel = null;
        lineBreakStartMark = null;
        lineBreakEndMark = null;
        lineBreakMark = null;
        stPoints.clear();
        lastLineBreakPoint = null;
        isSelectMark = false;
        tmpEditMark = null;
        dragEditMark = null;
        dragWidgetIndex = -1;
        showMagnifying = false;
        mode = NULL_MODE;
        // The subscription is disposed before the timer and subscriber are nulled further down, so
        // a running tick sequence stops.
        if (timer != null) {
            subscriber.dispose();
        }
        if (fontInfoPop != null) {
            fontInfoPop.dismiss();
        }
        isArrowTouch = false;
        lockDownX = 0;
        lockDownY = 0;
        isMove = false;
        isTouchInWidget = false;
        Log.v("selectWidget2", "isTouchWidget:" + isTouchInWidget);
        isPopShow = false;
        longDownTime = 0;
        timer = null;
        subscriber = null;
        adsorbModelList.clear();
        adsorbPoints.clear();
        isZoome = false;
        move_x = 0;
        move_y = 0;
        dragNote = null;
        dragNoteIndex = -1;
        dragMark = null;
        showMagnifying = false;
        showTipCross = false;
        lockDragX = 0;
        lockDragY = 0;
        SmartWheelConfig.getInstance().setDragMark(null);
    }

    /**
     * 点击背景图时切换其选中状态
     */
    private void bgClick(MotionEvent event) {
        if (mode == CLICK_MODE && !isMarkEditMode && isEditBgModel && photoBg != null) {
            // A selected widget or path takes priority and clears the background selection.
            if (isWidgetOrPathSelect()) {
                photoBg.setSelect(false);
                return;
            }
            if (isEditBgModel && photoBg.getImage() != null && mode == CLICK_MODE && bgRect != null) {
                // 背景四个角（首尾闭合），按背景旋转角度旋转后判断点击点是否在其中
                List<Point> bgCorners = new ArrayList<>();
                bgCorners.add(new Point(bgRect.left, bgRect.top));
                bgCorners.add(new Point(bgRect.right, bgRect.top));
                bgCorners.add(new Point(bgRect.right, bgRect.bottom));
                bgCorners.add(new Point(bgRect.left, bgRect.bottom));
                bgCorners.add(new Point(bgRect.left, bgRect.top));
                List<Point> rotatedCorners = CoordinateUtil.coordinateRotationAngle(bgCorners,
                        new Point(bgRect.centerX(), bgRect.centerY()), photoBg.getRotateAngle() % 360.0F);
                boolean isInBg = DistanceUtil.checkIsPtInPoly(new Point(event.getX(), event.getY()), rotatedCorners);
                // A tap selects the background only inside its rotated outline. When it is already
                // selected, any tap clears it, inside or out.
                if (!photoBg.isSelect()) {
                    if (isInBg) {
                        photoBg.setSelect(true);
                    }
                } else {
                    photoBg.setSelect(false);
                }
                invalidate();
            }
        }
    }

    public void noteClick() {
        for (NoteModel noteModel : SmartWheelConfig.getInstance().getNoteModels()) {
            // Here notes are offset by both the canvas drag and the wheel drag. checkIsInWidget
            // uses the canvas drag alone.
            Point mark = DrawUtils.distanceToPoint(new Point(noteModel.getX(), noteModel.getY()), dragX + wheelDragX,
                    dragY + wheelDragY);
            Point upLeft = new Point(mark.getX() - noteBitmap.getWidth() / 2, mark.getY() - noteBitmap.getHeight());
            Point rightBottom = new Point(mark.getX() + noteBitmap.getWidth() / 2, mark.getY());
            if (!DrawUtils.isWithinTheScopeOf(up_x, up_y, upLeft, rightBottom)) {
                continue;
            }
            // Outside mode 2 a tap opens the first hit note and stops. In mode 2 there is no
            // break, so every note under the tap toggles.
            if (Constans.CURRENT_MODE != 2) {
                Messenger.getDefault().send(noteModel, "SHOW_NOTE");
                break;
            }
            // 已选中的批注再次点击则取消选中，否则加入选中列表
            boolean isRemoved = false;
            // Removing while iterating is allowed on a CopyOnWriteArrayList because the loop walks
            // a snapshot. Every entry with this id is removed.
            for (MarkModel selectMark : selectMarkModels) {
                if (selectMark.isNote() && selectMark.getId() == noteModel.getId()) {
                    selectMarkModels.remove(selectMark);
                    Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM");
                    invalidate();
                    isRemoved = true;
                }
            }
            if (!isRemoved) {
                MarkModel noteMark = new MarkModel();
                noteMark.setNote(true);
                noteMark.setDistance(getNoteDistance(noteModel));
                noteMark.setTmpDistance(getNoteGuideDistance(noteModel));
                noteMark.setId(noteModel.getId());
                noteMark.setX(noteModel.getX());
                noteMark.setY(noteModel.getY());
                selectMarkModels.add(noteMark);
                Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM");
                invalidate();
            }
        }
    }

    public void moveNote(MotionEvent event) {
        // Notes move only in mode 7 with drawing enabled, outside path recording and while no zoom
        // gesture is active. moveTime records the last move handled.
        if (!Constans.IS_START_DRAW_PATH && mode == MOVE_NOTE_MODE && isDrawType && event.getPointerCount() >= 1 && !isZoome) {
            moveTime = new Date().getTime();
            if (canvasType != 2) {
                dragSelectX = move_x - dragDown_x;
                dragSelectY = move_y - dragDown_y;
                dragDown_x = move_x;
                dragDown_y = move_y;
                if (dragNote != null) {
                    Point offset = DrawUtils.moveDistancePoint(new Point(), dragSelectX, dragSelectY);
                    dragNote.setX(dragNote.getX() + offset.getX());
                    dragNote.setY(dragNote.getY() + offset.getY());
                    // Written back by the index recorded when the note was hit, so the list must
                    // not be reordered between press and move.
                    SmartWheelConfig.getInstance().getNoteModels().set(dragNoteIndex, dragNote);
                    invalidate();
                }
            }
        }
    }

    public void moveMoveWidgetPoint(MotionEvent event) {
        if (!Constans.IS_START_DRAW_PATH && mode == MOVE_WIDGET_POINT && isDrawType && selectWheelIndex == -1
                && event.getPointerCount() >= 1 && !isZoome) {
            moveTime = new Date().getTime();
            if (canvasType != 2) {
                // Delta since the previous move event, not since the press, because dragDown_x/y
                // are advanced each time. Example: press at x=100, moves to 110 then 125 give
                // steps of 10 and 15.
                dragSelectX = move_x - dragDown_x;
                dragSelectY = move_y - dragDown_y;
                dragDown_x = move_x;
                dragDown_y = move_y;
                if (dragWidgetIndex != -1) {
                    Point offset = DrawUtils.moveDistancePoint(new Point(), dragSelectX, dragSelectY);
                    // Only the first selected widget is edited, so at least one widget must be
                    // selected while dragWidgetIndex is not -1.
                    WidgetModel widgetModel = SmartWheelConfig.getInstance()
                            .getSelectWidgetModels().get(0).getWidgetModel();
                    CopyOnWriteArrayList<WidgetPoint> widgetPoints = widgetModel.getWidgetPoints();
                    WidgetPoint dragPoint = widgetPoints.get(dragWidgetIndex);
                    WidgetPoint prevPoint;
                    // The widget's points are treated as a closed ring: index 0's previous point
                    // is the last one, and the last one's next point is index 0.
                    if (dragWidgetIndex == 0) {
                        prevPoint = widgetPoints.get(widgetPoints.size() - 1);
                    } else {
                        prevPoint = widgetPoints.get(dragWidgetIndex - 1);
                    }
                    WidgetPoint nextPoint;
                    if (dragWidgetIndex == widgetPoints.size() - 1) {
                        nextPoint = widgetPoints.get(0);
                    } else {
                        nextPoint = widgetPoints.get(dragWidgetIndex + 1);
                    }
                    // Taken before the dragged point moves, so the horizontal-edge test below sees
                    // the edge as it was before this move step.
                    float nextDeltaY = nextPoint.getY() - dragPoint.getY();
                    dragPoint.setX(dragPoint.getX() + offset.getX());
                    dragPoint.setY(dragPoint.getY() + offset.getY());
                    // π/2 rounded to float: sin gives 1 and cos a tiny value near -4.4e-8, so each
                    // product keeps one axis of the offset and drops the other. Example: offset
                    // (5, 3) with a horizontal next edge moves the previous point by about (5, 0)
                    // and the next point by about (0, 3).
                    double rightAngle = 1.5707964F;
                    float sin = (float) Math.sin(rightAngle);
                    float cos = (float) Math.cos(rightAngle);
                    // 控件类型为1时，相邻两点按所在边的方向跟随拖动点移动
                    if (widgetModel.getWidget_type() == Constans.WIDGET_RECTANGLE) {
                        // If the edge to the next point is horizontal (|Δy| < 0.1), the next point
                        // follows only the vertical offset and the previous point only the
                        // horizontal one; otherwise the roles swap. An edge that was horizontal or
                        // vertical stays so.
                        if (Math.abs(nextDeltaY) < 0.1) {
                            prevPoint.setX(prevPoint.getX() + offset.getX() * sin);
                            prevPoint.setY(prevPoint.getY() + offset.getY() * cos);
                            nextPoint.setX(nextPoint.getX() + offset.getX() * cos);
                            nextPoint.setY(nextPoint.getY() + offset.getY() * sin);
                        } else {
                            prevPoint.setX(prevPoint.getX() + offset.getX() * cos);
                            prevPoint.setY(prevPoint.getY() + offset.getY() * sin);
                            nextPoint.setX(nextPoint.getX() + offset.getX() * sin);
                            nextPoint.setY(nextPoint.getY() + offset.getY() * cos);
                        }
                    }
                    changeMenuPos();
                    cachedThreadPool.execute(calWidgetArea);
                    invalidate();
                }
            }
        }
    }

    public void addBgClean() {
        dragX = 0f;
        dragY = 0f;
        invalidate();
    }

    public void clearDrag() {
        isTouchInWheelPath = false;
        wheelMovex = 0f;
        wheelMovey = 0f;
        oldWheelMoveX = 0f;
        oldWheelMoveY = 0f;
        angleList.clear();
        angleDatas.clear();
        // Both out-of-background flags are set back to true together with the cleared angle
        // queues.
        isFirstOutBg = true;
        isConfirmOutBg = true;
        invalidate();
    }

    public void duplcatetheSelect(int mode, View btnView) {
        DrawUtils.duplcateTheSelect(mode);
    }

    public void setNewStartHere(boolean newStartHere) {
        isNewStartHere = newStartHere;
        if (newStartHere) {
            latestPoint = new Point(newStartX, newStartY);
            addMark();
            invalidate();
        }
    }

    public void setIsStart(boolean isStart) {
        // Set on both start and stop, so either change asks for a location update.
        isNeedUpdateLocation = true;
        isStartDrawPath = isStart;
    }

    public boolean isStartDrawPath() {
        return isStartDrawPath;
    }

    public void clearWheelData() {
        lastArrowPoint = null;
        tempArrowPoint = null;
        areaModels.clear();
        cleaGpsPath();
    }

    public void initArrowBitmap() {
        this.isArrowTouch = false;
        this.isArrowSelect = false;
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_miletus_arrow);
    }

    public void deletePath() {
        this.selectWheelIndex = -1;
        this.rotationPoint = null;
        this.rotationRect = null;
    }

    /**
     * The flag is stored before the area task is queued on the pool.
     */
    public void calWheelArea(boolean isClickStop) {
        this.isClickStop = isClickStop;
        cachedThreadPool.execute(calWheelArea);
    }
    public void createTestData(boolean create) {
        // With no path model neither branch runs, so a call with false leaves any open writer as
        // it is.
        if (pathModel == null) {
            return;
        }
        if (create) {
            // /path_file/文件名/路径名.txt
            File pathFile = new File(FileUtil.CACHE_FILE_PATH, "path_file/");
            if (!pathFile.exists()) {
                // mkdir creates one level only, so FileUtil.CACHE_FILE_PATH must already exist.
                pathFile.mkdir();
            }
            File fileModelFile = new File(pathFile , SmartWheelConfig.getInstance().getFileModel().getName());
            if (!fileModelFile.exists()) {
                fileModelFile.mkdir();
            }

            saveTestData = new File(fileModelFile, String.format("%s.txt",pathModel.getName()));
            if (!saveTestData.exists()) {
                try {
                    saveTestData.createNewFile();
                } catch (IOException e) {
                    // Failure to create the file or writer is rethrown unchecked. Failure on close
                    // is only printed.
                    throw new RuntimeException(e);
                }
            }
            try {
                // FileWriter without append truncates an existing file, so each start overwrites
                // that path's earlier data.
                testDataWriter = new BufferedWriter(new FileWriter(saveTestData));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            if (testDataWriter != null) {
                try {
                    testDataWriter.flush();
                    testDataWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            saveTestData = null;
        }

    }
    public void stopWheel() {
        createTestData(false);
        // The wheel's travel is converted to pixels and folded into the canvas offset before the
        // wheel drag offsets are zeroed.
        dragX -= DistanceUtil.distanceToPx(-wheelMovex);
        dragY -= DistanceUtil.distanceToPx(-wheelMovey);
        wheelDragX = 0f;
        wheelDragY = 0f;
        arrowRect = null;
    }


    public void clearRotateAngleWhenAddNewPath() {
        rotateAngle = 0f;
        rotateArrowAngle = 0f;
    }
    public void setGuideAngel() {
        // The current heading becomes the azimuth, and the arrow is drawn at its negative.
        // Example: heading 30 gives drawArrowAngle -30.
        azimuthAngle = heading;
        drawArrowAngle = -azimuthAngle;
    }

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
            wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(SmartWheelConfig.getInstance().getTotalWheelPaths().size() - 1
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
                        CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(i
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
            if (mode == CLICK_MODE) {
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
        if (!angleList.offer(curveX)) {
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

    /**
     * 按偏移量移动选择菜单各按键的位置
     */
    public void moveSelectMenu(Point point) {

        // Only adds the offset to the stored points. The icons move on screen when drawSelectMenu
        // next runs.
        if (fileType != 2) {
            return;
        }

        if (!addMenuEnd)
            return;

        float x = point.getX();
        float y = point.getY();
        Log.v("lp_4", "crossIv:" + crossIv);
        Log.v("lp_4", "crossIvPoint:" + crossIvPoint);
        if (null != crossIv && null != crossIvPoint) {
            crossIvPoint.setX(crossIvPoint.getX() + x);
            crossIvPoint.setY(crossIvPoint.getY() + y);
        }
        if (null != scaleIv && null != scaleIvPoint) {
            scaleIvPoint.setX(scaleIvPoint.getX() + x);
            scaleIvPoint.setY(scaleIvPoint.getY() + y);
        }
        if (null != rotateIv && null != rotateIvPoint) {
            rotateIvPoint.setX(rotateIvPoint.getX() + x);
            rotateIvPoint.setY(rotateIvPoint.getY() + y);
        }
        if (null != lockIv && null != lockIvPoint) {
            lockIvPoint.setX(lockIvPoint.getX() + x);
            lockIvPoint.setY(lockIvPoint.getY() + y);
        }

    }


    public void drawDottedLine(Canvas canvas, Paint paint, Point point1,
                               Point point2, boolean moveLockSelcet, boolean thickLine) {
        // 画实线
        paint.setStyle(Paint.Style.STROKE);

        Path path = new Path();

        if (moveLockSelcet) {
            // Width priority is move-lock select at 12 px, then thick at 4, then 2. The caller's
            // paint is changed to stroke style with that width.
            paint.setStrokeWidth(12);// 设置线宽

        } else if (thickLine) {
            paint.setStrokeWidth(4);
        } else {
            paint.setStrokeWidth(2);//设置线宽
        }

        path.moveTo(point1.getX(), point1.getY());
        path.lineTo(point2.getX(), point2.getY());

        canvas.drawPath(path, paint);

    }

    /**
     * Order matters: each step paints over the ones before it, so the line-break distance label
     * comes last and stays on top. The select menu is repositioned before painting, and the white
     * fill and background lines are drawn even when the data has not finished loading.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Log.v(TAG, "onDraw");
        super.onDraw(canvas);

        updateLineWidth();

        Constans.updateScaleValue();
        Constans.updateShareValue();

        drawSelectMenu();

        canvas.drawColor(Color.WHITE);

        drawBgLine(canvas);

        if (!loadDataComplete) {
            return;
        }

        drawBg(canvas);

        drawTmpCustomWidget(canvas);

        showTrajectory(canvas);

        drawMoveWidget(canvas);

        drawRedCross(canvas);

        getGuideLine(canvas);

        drawMagnifyingClass(canvas);

        updateWheelPathHasEditMark();

        drawWheelPathArea(canvas);

        drawCartaPath(canvas);

        drawMarkDistance(canvas);

        drawCurrentWheelPath(canvas);

        drawMiletusArrow(canvas);

        drawGuideArrow(canvas);

        drawCloseGuildLine(canvas);

        drawMarkIndex(canvas);

        drawMarkEditAddBitmap(canvas);

        drawTempAddMark(canvas);

        drawEditMarkValue(canvas);

        drawGuide(canvas);

        //删除线段时的提示
        drawMoveLineBreakDis(canvas);
    }

    /**
     * 当删除线段时在点的位置绘制线段提示信息
     *
     * @param canvas
     */
    private void drawMoveLineBreakDis(Canvas canvas) {
        // Only in mode 18, which requires lineBreakMark and lineBreakStartMark to be set.
        if (mode == TRANSLATION_LINE_BREAK_POINT) {
            String moveLineBreakDisStr = DistanceUtil.getDistanceMFeetYadWithoutUnit(moveLineBreakDis);

            // The label sits at the midpoint of the two marks. For example, x values of 10 and 30
            // give 5 + 15 = 20.
            Point point = DrawUtils.scaleDistanceToPoint(new Point((lineBreakMark.getX() / 2) + (lineBreakStartMark.getX() / 2),
                    (lineBreakMark.getY() / 2) + (lineBreakStartMark.getY() / 2)), dragX, dragY);



            Paint mPaint = new Paint();
            mPaint.setTextSize(31);//文本大小
            mPaint.setStrokeWidth(2);
            mPaint.setPathEffect(null);
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setStyle(FILL);
            mPaint.setColor(getContext().getResources().getColor(R.color.white));
            mPaint.setAntiAlias(true);//让画出来的图形是抗锯齿的
            mPaint.getTextBounds(moveLineBreakDisStr, 0, moveLineBreakDisStr.length(), textRect);
            // Moves the label 100 px to the left of the midpoint.
            point.x -= 100;
            //绘制背景
            RectF rectf1 = new RectF(point.getX() - textRect.width() / 2 - 20, point.getY() - 25, point.getX() + 20 + textRect.width() / 2, point.getY() + 25);// 设置个新的长方形  
            mPaint.setStyle(FILL);
            mPaint.setColor(getContext().getResources().getColor(R.color.white));
            canvas.drawRoundRect(rectf1, 25, 25, mPaint);

            //绘制边框
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRoundRect(rectf1, 25, 25, mPaint);

            //绘制字体
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(FILL);
            // Adding half the text height to the center makes the baseline roughly center the
            // glyphs vertically.
            canvas.drawText(moveLineBreakDisStr, rectf1.centerX() - textRect.width() / 2, rectf1.centerY() + textRect.height() / 2, mPaint);
        }
    }

    public void drawTempAddMark(Canvas canvas) {

        for (MarkModel markModel : addMarks) {
            // Marks that came from existing marks and were deleted are not drawn. Clickable marks
            // get a larger highlighted circle (radius 65 against 30).
            if (markModel.isDel() && markModel.isFromMark()) {
                continue;
            }
            paint.setStyle(FILL);
            Point p = DrawUtils.distanceToPoint(markModel.getX(),
                    markModel.getY(), dragX, dragY);
            if (markModel.isCanClick()) {
                // 选中时填充色
                paint.setColor(getContext().getColor(R.color.app_theme_background_169CC4));
                canvas.drawCircle(p.getX(), p.getY(), 65, paint);
            } else {
                paint.setColor(getContext().getColor(R.color.blue_3367A0));
                canvas.drawCircle(p.getX(), p.getY(), 30, paint);
            }
        }

    }


    public void initMarkEditData(ImageView imageView, boolean showMarkEditBitmap) {
        this.showMarkEditBitmap = showMarkEditBitmap;
        if (null != imageView) {
            // The bitmap is drawn 1.4 times the size of the image view.
            int width = (int) (imageView.getWidth() * 1.4);
            int height = (int) (imageView.getHeight() * 1.4);
            // Decoded only once, so later calls with a different view size reuse the first bitmap.
            if (null == markEditBitmap) {
                markEditBitmap = BitmapUtils.decodeBitmapRes(
                        R.drawable.mark_edit_start_add,
                        width, height
                );
            }

            int[] imageLocation = new int[2];
            int[] localLocation = new int[2];
            // The difference of the two screen locations gives the image view's position inside
            // this view.
            imageView.getLocationOnScreen(imageLocation);
            getLocationOnScreen(localLocation);

            markEditRect.top = imageLocation[1] - localLocation[1] + (imageView.getWidth() / 2) - width / 2;
            markEditRect.left = imageLocation[0] - localLocation[0] + (imageView.getHeight() / 2) - height / 2;
            markEditRect.right = markEditRect.left + width;
            markEditRect.bottom = markEditRect.top + height;


            // The initial center and size are kept so the edit bitmap can later be measured
            // against where it started.
            initMarkEditBitmapX = markEditRect.centerX();
            initMarkEditBitmapY = markEditRect.centerY();

            markEditRectWidth = markEditRect.width();
            markEditRectHeight = markEditRect.height();
        }
        // Repaints even when imageView is null, so a change of showMarkEditBitmap alone still
        // shows up. postInvalidate may also be called off the UI thread.
        postInvalidate();
    }

    private void drawMarkEditAddBitmap(Canvas canvas) {
        if (null != markEditBitmap && showMarkEditBitmap) {
            if (null != markEditRect) {
                canvas.drawBitmap(markEditBitmap, null, markEditRect, paint);
            }
        }
    }


    private void drawMarkIndex(MarkModel markModel, int markIndex,
                               Canvas canvas) {
        // No index is drawn for marks on closed tracks.
        if (markModel.isTrack_closed()) {
            return;
        }

        Point p = new Point(markModel.getX(), markModel.getY());
        // The selected track also gets lockWheelDrag. Locked marks, or a selected background, skip
        // lockDrag, so they do not follow the lock drag.
        if (selectWheelIndex == markModel.getTrack_index()) {

            if (markModel.isLock() || bgSelect()) {
                p = DrawUtils.scaleDistanceToPoint(p,
                        dragX + lockWheelDragX + wheelDragX + scaleDragX,
                        dragY + lockWheelDragY + wheelDragY + scaleDragY);
            } else {
                p = DrawUtils.scaleDistanceToPoint(p, dragX + lockWheelDragX
                                + wheelDragX + lockDragX + scaleDragX,
                        dragY + lockWheelDragY + wheelDragY + lockDragY
                                + scaleDragY);
            }

        } else {

            if (markModel.isLock() || bgSelect()) {

                p = DrawUtils.scaleDistanceToPoint(p, dragX + wheelDragX
                                + scaleDragX,
                        dragY + wheelDragY + scaleDragY);
            } else {
                p = DrawUtils.scaleDistanceToPoint(p, dragX + wheelDragX
                                + lockDragX + scaleDragX,
                        dragY + wheelDragY + lockDragY + scaleDragY);
            }

        }

        Rect rect = new Rect((int) p.getX() - 40, (int) p.getY() - 40,
                (int) p.getX() + 40, (int) p.getY() + 40);


        drawWheelGuidePaint.setColor(Color.WHITE);
        drawWheelGuidePaint.setTextAlign(Paint.Align.CENTER);
        drawWheelGuidePaint.setTextSize(textSize);
        drawWheelGuidePaint.setStrokeWidth(1);
        drawWheelGuidePaint.setPathEffect(null);
        Paint.FontMetricsInt fontMetrics = drawWheelGuidePaint.getFontMetricsInt();
        // Centers the glyphs vertically in the 80 px box. For example, top 60, bottom 140, fm.top
        // -10 and fm.bottom 3 give (200 - 3 + 10) / 2 = 103.
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;

        canvas.drawText(markIndex + "", rect.centerX(), baseline, drawWheelGuidePaint);
    }


    public void drawSelectMenu() {
        if (fileType != 2) {
            return;
        }
        if (!addMenuEnd) {
            return;
        }

        // Icons are repositioned only in these modes, or once after isNeedUpdateLocation was set,
        // which is cleared right away.
        if (!(mode == MULTI_FINGER_MODE
                || mode == TRANSLATION_MODE
                || isStartDrawPath || isNeedUpdateLocation
                || mode == ROTATION_WIDGET
                || mode == ROTATION_PATH || mode == MOVE_WIDGET_POINT)) {
            return;
        }
        isNeedUpdateLocation = false;

        new Point();

        if (null != crossIv && null != crossIvPoint) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) crossIv.getLayoutParams();
            // Handle points are stored in distance space. They are converted with the canvas and
            // wheel drag, and widgetWidth is subtracted from both margins to place the icon
            // relative to that point.
            Point crossPoint = DrawUtils.distanceToPoint(crossIvPoint, dragX + wheelDragX, dragY + wheelDragY);
            lp.leftMargin = (int) (crossPoint.getX() - widgetWidth);
            lp.topMargin = (int) (crossPoint.getY() - widgetWidth);
            crossIv.setLayoutParams(lp);
            // Clears any translation so the margins alone decide where the cross icon sits.
            crossIv.setTranslationX(0);
            crossIv.setTranslationY(0);
        }


        if (null != scaleIv && null != scaleIvPoint) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) scaleIv.getLayoutParams();
            Point scalePoint = DrawUtils.distanceToPoint(scaleIvPoint, dragX + wheelDragX, dragY + wheelDragY);
            lp.leftMargin = (int) (scalePoint.getX() - widgetWidth);
            lp.topMargin = (int) (scalePoint.getY() - widgetWidth);
            scaleIv.setLayoutParams(lp);
        }

        if (null != rotateIv && null != rotateIvPoint) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rotateIv.getLayoutParams();
            Point rotatePoint = DrawUtils.distanceToPoint(
                    rotateIvPoint, dragX + wheelDragX,
                    dragY + wheelDragY);
            lp.leftMargin = (int) (rotatePoint.getX() - widgetWidth);
            lp.topMargin = (int) (rotatePoint.getY() - widgetWidth);
            rotateIv.setLayoutParams(lp);
        }
        if (null != lockIv && null != lockIvPoint) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lockIv
                    .getLayoutParams();
            Log.v("lp1_4", "x:" + lockIvPoint.getX() + "y:" + lockIvPoint.getY());
            Log.v("lp1_40", "x:" + dragX + "y:" + dragY);
            // The lock icon follows only the canvas drag, not the wheel drag.
            Point lockPoint = DrawUtils.distanceToPoint(
                    lockIvPoint, dragX, dragY);

            Log.v("lp1_41", "x:" + lockPoint.getX() + "y:" + lockPoint.getY());
            lp.leftMargin = (int) (lockPoint.getX() - widgetWidth);
            lp.topMargin = (int) (lockPoint.getY() - widgetWidth);
            lockIv.setLayoutParams(lp);
        }

    }


    /**
     * 按比例缩放小部件
     */
    public void scaleSelectView() {
        if (fileType != 2) {
            return;
        }

        if (mode != SCALE_WIDGET) {
            return;
        }

        movePoint.setX(move_x);
        movePoint.setY(move_y);

        // Projects the finger position onto the line from lineStartPoint to lineEndPoint, so only
        // movement along that line changes the scale.
        movePoint = MathUtils.getProjectivePoint(lineStartPoint, lineEndPoint, movePoint);

        // On the first event there is no previous point, so the ratio below comes out as 1 and
        // nothing grows or shrinks.
        if (lastMovePoint == null) {
            lastMovePoint = new Point(movePoint.getX(), movePoint.getY());
        }

        //移动距离
        DistanceUtil.getDefaultMUnitDistance(movePoint, lastMovePoint);

        // Incremental factor is the new distance from the line start divided by the previous one.
        // For example, 3.0 / 2.0 gives 1.5 for this event only.
        float scaleD = DistanceUtil.getDefaultMUnitDistance(lineStartPoint, movePoint) / DistanceUtil.getDefaultMUnitDistance(lineStartPoint, lastMovePoint);

        Log.v("off1", ":distance： " + scaleD);

        //缩放功能

        if (SmartWheelConfig.getInstance().getSelectWidgetModels() != null && SmartWheelConfig
                .getInstance().getSelectWidgetModels().size() == 1) {

            WidgetModel widgetModel = SmartWheelConfig.getInstance().getSelectWidgetModels()
                    .get(0).getWidgetModel();
            // Forces the next drawSelectMenu to reposition the icons even outside its usual modes.
            isNeedUpdateLocation = true;

            Point offsetPoint = null;
            if (null != crossIvPoint) {
                // Each handle point moves from oriLineStartPoint by the same factor as the widget,
                // so the icons stay on its outline.
                offsetPoint = MathUtils.pointMoveDistance(oriLineStartPoint, crossIvPoint, scaleD);

                crossIvPoint.setX(offsetPoint.getX());
                crossIvPoint.setY(offsetPoint.getY());
            }


            if (null != scaleIvPoint) {

                offsetPoint = MathUtils.pointMoveDistance(oriLineStartPoint, scaleIvPoint, scaleD);

                scaleIvPoint.setX(offsetPoint.getX());
                scaleIvPoint.setY(offsetPoint.getY());
            }
            if (null != rotateIvPoint) {
                offsetPoint = MathUtils.pointMoveDistance(oriLineStartPoint, rotateIvPoint, scaleD);

                rotateIvPoint.setX(offsetPoint.getX());
                rotateIvPoint.setY(offsetPoint.getY());
            }
            if (null != lockIvPoint) {
                offsetPoint = MathUtils.pointMoveDistance(oriLineStartPoint, lockIvPoint, scaleD);

                lockIvPoint.setX(offsetPoint.getX());
                lockIvPoint.setY(offsetPoint.getY());
            }

            DrawUtils.scaleSelectView(widgetModel,scaleD);

            widgetModel.updateArea();

        }
        // Updated even when nothing was scaled, so the next ratio is measured from this event.
        lastMovePoint.setX(movePoint.getX());
        lastMovePoint.setY(movePoint.getY());

        invalidate();
    }

    private void drawWheelPathArea(Canvas canvas) {
        for (AreaModel areaModel : areaModels) {
            if (areaModel.isHide()) {
                continue;
            }

            // Only areas of the selected track that have both bounds are labelled. Hidden areas
            // are skipped.
            if (areaModel != null && areaModel.getSelectTrackIndex() == selectWheelIndex && areaModel != null && areaModel.getMinPoint() != null && areaModel.getMaxPoint() != null) {
                Point minP = DrawUtils.distanceToPoint(areaModel.getMinPoint(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                Point maxP = DrawUtils.distanceToPoint(areaModel.getMaxPoint(), dragX + lockWheelDragX, dragY + lockWheelDragY);

                // The label is centered between the screen positions of the min and max points.
                Point centerP = new Point((minP.getX() + maxP.getX()) / 2, (minP.getY() + maxP.getY()) / 2);

                //绘制面积
                Paint mPaint = new Paint();
                mPaint.setTextSize(31);//文本大小
                mPaint.setStrokeWidth(1);
                mPaint.setPathEffect(null);
                mPaint.setTextAlign(Paint.Align.LEFT);
                mPaint.setStyle(FILL);
                mPaint.setColor(getContext().getResources().getColor(R.color.grey_717173));
                mPaint.setAntiAlias(true);//让画出来的图形是抗锯齿的
                String areaValue = DistanceUtil.getAreaWithMFeetYardUnit("" + areaModel.getArea());
                mPaint.getTextBounds(areaValue, 0, areaValue.length(), textRect);
                // A 60 px tall grey box with the white area text 12 px below its center.
                RectF rectf1 = new RectF(centerP.getX() - textRect.width() / 2 - 20, centerP.getY() - 30, centerP.getX() + textRect.width() / 2 + 20, centerP.getY() + 30);// 设置个新的长方形
                canvas.drawRoundRect(rectf1, 20, 15, mPaint);

                mPaint.setColor(Color.WHITE);
                canvas.drawText(areaValue, centerP.getX() - textRect.width() / 2, centerP.getY() + 12, mPaint);

                // Sent on every draw while the area belongs to the current path, always as a
                // positive value.
                if (null != pathModel && pathModel.getIndex() == areaModel.getSelectTrackIndex()) {
                    Messenger.getDefault().send(Double.valueOf(Math.abs(areaModel.getArea())), "CAL_AREA");
                }
            }
        }
    }

    private void drawCartaPath(Canvas canvas) {//绘制调校线
        cartaPath.reset();


        for (int index_line = 0; index_line < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); index_line++) {//遍历每条线


            CopyOnWriteArrayList<WheelPathModel> line = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index_line);
            cartaPath.reset();

            for (int index = 0; index < line.size(); index++) {
                WheelPathModel model = line.get(index);

                // This is break, not continue: a hidden segment also hides every later segment of
                // the same line.
                if (model.isHide()) break;
                // In CURRENT_MODE 2 only the selected track is drawn; any other line stops at its
                // first segment.
                if (selectWheelIndex != model.getTrack_index()&&Constans.CURRENT_MODE==2){
                    break;
                }
                CopyOnWriteArrayList<STWheelCommonPoint> copyOnWriteArrayList = model.getStWheelCommonPoints();

                // Empty segments are skipped without touching the path, so the next segment still
                // joins the previous end point.
                if (CheckUtils.isNullOrEmpty(copyOnWriteArrayList)) continue;

                //更换颜色
                if (v2.utils.StrUtil.isEmpty(model.getColorHex())) {   //默认cartapath
                    drawCloseLinePaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
                    drawWheelPathPaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
                } else {
                    drawCloseLinePaint.setColor(Color.parseColor(DeviceUtil.getColor(model.getColorHex())));
                    drawWheelPathPaint.setColor(Color.parseColor(DeviceUtil.getColor(model.getColorHex())));

                }
                if (selectWheelIndex == model.getTrack_index()) {
                    // setAlpha must follow setColor, because setColor replaces the alpha too. The
                    // selected track, or every track when nothing is selected (-1), is drawn
                    // opaque; other tracks are dimmed to alpha 100.
                    drawWheelPathPaint.setAlpha(255);

                } else if (selectWheelIndex == -1) {
                    drawWheelPathPaint.setAlpha(255);
                } else {
                    drawWheelPathPaint.setAlpha(100);

                }


                //draw close line.
                if (index == line.size() - 1 && model.isFake()) {

                    cartaPathPaint = drawCloseLinePaint;
                    for (int path_index = 0; path_index < copyOnWriteArrayList.size(); path_index++) {
                        if (model != null && model.getTrack_index() == selectWheelIndex) {
                            if (model.isLock() || bgSelect()) {
                                // The selected track adds lockWheelDrag, and locked models or
                                // bgSelect() leave out lockDrag. The same four offset combinations
                                // recur for the ordinary segments below.
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, copyOnWriteArrayList.get(path_index).getRawData(),
                                        dragX + this.lockWheelDragX + this.wheelDragX, dragY + this.lockWheelDragY + this.wheelDragY);

                            } else {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, copyOnWriteArrayList.get(path_index).getRawData(),
                                        dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX, dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY);

                            }

                        } else {
                            if (model.isLock() || bgSelect()) {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, copyOnWriteArrayList.get(path_index).getRawData(),
                                        dragX + this.wheelDragX, dragY + this.wheelDragY);

                            } else {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, copyOnWriteArrayList.get(path_index).getRawData(),
                                        dragX + this.wheelDragX + this.lockDragX, dragY + this.wheelDragY + this.lockDragY);

                            }

                        }
                        Log.v("drawCloseLine", "-x:" + startDrawWheelPoint.x + "-y:" + startDrawWheelPoint.y);
                        // The closing line opens its own contour at its first point instead of
                        // joining the previous segment.
                        if (path_index == 0) {
                            cartaPath.moveTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());

                        } else {
                            cartaPath.lineTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());
                        }
                    }
                    // The closing segment always uses the default or colorHex color, never a
                    // break-style or edit paint, and it is not dimmed by the selection alpha.
                    canvas.drawPath(cartaPath, cartaPathPaint);

                } else {


                    if (isMarkEditMode && isWheelPathHasEditMark(model)) {
                        cartaPathPaint = whiteWheelDashPaint;
                    } else {
                        if (model.getStyle() != 0) {
                            // If the style matches none of the three cases, cartaPathPaint keeps
                            // the paint chosen for the previous segment.
                            switch (LineBreakStyle.getBreakStyle(model.getStyle())) {
                                case LineBreakStyleLine:
                                    Log.v("drawCartaPath", ":LineBreakStyleLine");
                                    cartaPathPaint = lineBreakLinePaint;
                                    break;
                                case LineBreakStyleShortDot:
                                    Log.v("drawCartaPath", ":LineBreakStyleShortDot");
                                    cartaPathPaint = lineBreakShortDotPaint;
                                    break;
                                case LineBreakStyleLongDot:
                                    Log.v("drawCartaPath", ":LineBreakStyleLongDot");
                                    cartaPathPaint = lineBreakLongDotPaint;
                                    break;

                            }
                            if (model.isSelect()) {
                                cartaPathPaint.setColor(getContext().getResources().getColor(R.color.red_ef6051));
                            } else {

                                // getColor includes the alpha, so break-style paints inherit the
                                // dimming of non-selected tracks.
                                cartaPathPaint.setColor(drawWheelPathPaint.getColor());

                            }

                        } else {//正常颜色
                            cartaPathPaint = drawWheelPathPaint;
                        }


                    }
                    for (int sIndex = 0; sIndex < copyOnWriteArrayList.size(); sIndex++) {
                        STWheelCommonPoint point = copyOnWriteArrayList.get(sIndex);
                        if (model != null && model.getTrack_index() == selectWheelIndex) {
                            if (model.isLock() || bgSelect()) {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, point.getRawData(),
                                        dragX + this.lockWheelDragX + this.wheelDragX, dragY + this.lockWheelDragY + this.wheelDragY);

                            } else {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, point.getRawData(),
                                        dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX, dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY);

                            }

                        } else {
                            if (model.isLock() || bgSelect()) {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, point.getRawData(),
                                        dragX + this.wheelDragX, dragY + this.wheelDragY);

                            } else {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, point.getRawData(),
                                        dragX + this.wheelDragX + this.lockDragX, dragY + this.wheelDragY + this.lockDragY);

                            }

                        }


                        lastDrawWheelPoint.setX(startDrawWheelPoint.getX());
                        lastDrawWheelPoint.setY(startDrawWheelPoint.getY());
                        if (sIndex == 0) {
                            // A non-empty path here holds the end point left by the previous
                            // segment, so lineTo joins the two without a gap. An empty path starts
                            // a fresh contour.
                            if (cartaPath.isEmpty()) {
                                cartaPath.reset();
                                cartaPath.moveTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());
                            } else {
                                cartaPath.lineTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());
                            }

                        } else {
                            cartaPath.lineTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());
                        }


                    }
                    // Each segment is stroked separately so it can use its own paint. The path
                    // then restarts at the segment's end point so the next segment continues from
                    // there.
                    canvas.drawPath(cartaPath, cartaPathPaint);
                    cartaPath.reset();
                    cartaPath.moveTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());

                }


            }


        }

    }


    /**
     * 绘制断线起止点标记，按两点连线方向旋转；withFrame 时再绘制外框
     */
    private void drawLineBreakStartAndEndPoint(boolean withFrame, Point fromPoint, Point markPoint, Canvas canvas) {
        // Rotating by -angle turns the bar by the line's direction minus 90 degrees, so it stands
        // across the line. For a line going right, atan2 gives 0, angle is 90, and the -90
        // rotation turns the 28 by 8 px bar vertical.
        float angle = 90.0f - (float) Math.toDegrees((float) Math.atan2(markPoint.getY() - fromPoint.getY(), markPoint.getX() - fromPoint.getX()));
        Log.v("angle0", ":" + angle);
        lineBreakRectF.set(markPoint.x - markSize, markPoint.y - lineWidth / 2, markPoint.x + markSize, markPoint.y + lineWidth / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        canvas.save();
        canvas.rotate(-angle, markPoint.x, markPoint.y);
        canvas.drawRoundRect(lineBreakRectF, 15, 15, paint);
        // The frame is a stroked 56 by 28 px outline plus a filled 47.6 by 19.6 px box, both
        // centered on markPoint. After this, paint keeps stroke width 4.
        if (withFrame) {
            paint.setStrokeWidth(lineWidth / 2);
            paint.setStyle(Paint.Style.STROKE);
            lineBreakRectF.set(markPoint.x - markSize * 2, markPoint.y - markSize, markPoint.x + markSize * 2, markPoint.y + markSize);
            canvas.drawRoundRect(lineBreakRectF, 10, 10, paint);
            paint.setStyle(Paint.Style.FILL);
            lineBreakRectF.set((float) (markPoint.x - markSize * 1.7), (float) (markPoint.y - markSize * 0.7),
                    (float) (markPoint.x + markSize * 1.7), (float) (markPoint.y + markSize * 0.7));
            canvas.drawRoundRect(lineBreakRectF, 10, 10, paint);
        }
        canvas.restore();
    }




    /**
     * 绘制mark 的 数字对齐旋转
     *
     * @param canvas
     */


    private void drawMarkDistance(Canvas canvas) {

        rotationRect = null;
        for (int index = 0; index < SmartWheelConfig.getInstance().getTotalMarks().size(); index++
        ) {
            // totalMarks and totalWheelPaths are read with the same index, so both must hold an
            // entry for every track.
            CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(index);
            CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);


            // Marks are walked from last to first. Each break below ends the whole track, so one
            // hidden or out-of-range mark also skips every earlier mark.
            for (int i = markModels.size(); i > 0; i--) {
                final int index_pivot = i;
                MarkModel model = markModels.get(index_pivot - 1);
                if (model.isHide()) break;

                if (model.getMark_index() == 0) break;

                // mark_index is 1-based: mark n labels wheel path n - 1, and a mark beyond the
                // path list stops the track.
                if (wheelPathModels.size() < model.getMark_index()) break;
                if (selectWheelIndex != model.getTrack_index()&&Constans.CURRENT_MODE == 2) break;

                // Reading index_pivot - 2 requires the first mark of each track to have mark_index
                // 0. That way the mark_index check above breaks out before i reaches 1, and
                // get(-1) is never reached.
                MarkModel preMarkModel = markModels.get(index_pivot - 2);


                String text = "i:" + i + "mark size:" + markModels.size() + "markIndex:" + model.getMark_index() + "x:" + model.getX() + "y:" + model.getY();
                List<STWheelCommonPoint> wheelPathModelPoints = wheelPathModels.get(model.getMark_index() - 1).getStWheelCommonPoints();
                Point lastPoint = new Point(model.getX(), model.getY());
                Point point_mark = new Point(preMarkModel.getX(), preMarkModel.getY());
                Point markMiddlePoint = null;
                String markDistanceText = "";

                // With more than two points, the label sits on point size/2 - 1, e.g. index 2 of 6
                // points. Otherwise it sits halfway between this mark and the previous one. Both
                // are raw coordinates, projected below.
                if (wheelPathModelPoints != null && wheelPathModelPoints.size() > 2) {
                    STWheelCommonPoint stWheelPathModel2 = wheelPathModelPoints.get((wheelPathModelPoints.size() / 2) - 1);
                    markMiddlePoint = new Point(stWheelPathModel2.getRawData().getX(), stWheelPathModel2.getRawData().getY());
                } else {
                    markMiddlePoint = new Point((lastPoint.getX() + point_mark.getX()) / 2.0f, (lastPoint.getY() + point_mark.getY()) / 2.0f);
                }


                if (selectWheelIndex == model.getTrack_index()) {

                    // Unlike the path drawing, the mark offsets also add scaleDrag.
                    if (!model.isLock() && !bgSelect()) {

                        lastPoint = DrawUtils.scaleDistanceToPoint(lastPoint, dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY + scaleDragY);
                        point_mark = DrawUtils.scaleDistanceToPoint(point_mark, dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY + scaleDragY);
                        markMiddlePoint = DrawUtils.scaleDistanceToPoint(markMiddlePoint, dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY + scaleDragY);

                    } else {
                        lastPoint = DrawUtils.scaleDistanceToPoint(lastPoint, dragX + this.lockWheelDragX + this.wheelDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + scaleDragY);
                        point_mark = DrawUtils.scaleDistanceToPoint(point_mark, dragX + this.lockWheelDragX + this.wheelDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + scaleDragY);
                        markMiddlePoint = DrawUtils.scaleDistanceToPoint(markMiddlePoint, dragX + this.lockWheelDragX + this.wheelDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + scaleDragY);

                    }
                } else {
                    if (!model.isLock() && !bgSelect()) {

                        lastPoint = DrawUtils.scaleDistanceToPoint(lastPoint, dragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.wheelDragY + this.lockDragY + scaleDragY);
                        point_mark = DrawUtils.scaleDistanceToPoint(point_mark, dragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.wheelDragY + this.lockDragY + scaleDragY);
                        markMiddlePoint = DrawUtils.scaleDistanceToPoint(markMiddlePoint, dragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.wheelDragY + this.lockDragY + scaleDragY);

                    } else {
                        lastPoint = DrawUtils.scaleDistanceToPoint(lastPoint, dragX + this.wheelDragX + scaleDragX, dragY + this.wheelDragY + scaleDragY);
                        point_mark = DrawUtils.scaleDistanceToPoint(point_mark, dragX + this.wheelDragX + scaleDragX, dragY + this.wheelDragY + scaleDragY);
                        markMiddlePoint = DrawUtils.scaleDistanceToPoint(markMiddlePoint, dragX + this.wheelDragX + scaleDragX, dragY + this.wheelDragY + scaleDragY);

                    }
                }


                // Zero-distance marks get no label, and only the selected track shows labels.
                if (model.getDistance() == 0) continue;
                if (model.getTrack_index() == selectWheelIndex) {
                    markDistanceText = v2.utils.DistanceUtil.getDistanceMFeetYadWithoutUnit("" + model.getDistance());

                    Paint textPaint = new Paint();

                    textPaint.setTextSize(31);
                    textPaint.setStrokeWidth(2);
                    textPaint.setPathEffect(null);
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setColor(getContext().getResources().getColor(R.color.white));
                    textPaint.setAntiAlias(true);
                    textPaint.getTextBounds(markDistanceText, 0, markDistanceText.length(), textRect);


                    // Screen y grows downward, so y is negated to get a math angle in (-180, 180).
                    // The branches below turn it into a canvas rotation folded into [-90, 90], so
                    // the text never reads upside down. For example, a segment going 10 right and
                    // 10 down gives -45, which becomes a 45 degree clockwise rotation. The same
                    // line walked up-left gives 135, which also folds to 45.
                    double angle = (int) (Math.toDegrees(Math.atan2(-model.getY() - -preMarkModel.getY(), model.getX() - preMarkModel.getX())) % 180);


                    if (angle < -90) {
                        angle = Math.abs(angle + 180);
                        angle = -angle;
                    } else if (angle > 90) {
                        angle = Math.abs(180 - angle);

                    } else if (angle < 0 && angle >= -90) {

                        angle = Math.abs(angle);

                    } else if (angle > 0 && angle <= 90) {

                        angle = -angle;

                    }

                    Point pixelsExp = new Point(markMiddlePoint.getX(), markMiddlePoint.getY());
                    canvas.save();
                    canvas.rotate((float) angle, pixelsExp.getX(), pixelsExp.getY());

                    // Scaling after the rotation and around the same anchor enlarges the label in
                    // place; restore undoes both.
                    if (model.isDisSelect()) {

                        canvas.scale(1.5f, 1.5f, pixelsExp.getX(), pixelsExp.getY());

                    }
                    // The pill is 20 px wider than the text on each side and 50 px tall. The 25 px
                    // radius makes its ends fully round.
                    RectF a = new RectF(pixelsExp.getX() - textRect.width() / 2 - 20, pixelsExp.getY() - 25,
                            pixelsExp.getX() + textRect.width() / 2 + 20, pixelsExp.getY() + 25);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setColor(getContext().getResources().getColor(R.color.white));
                    canvas.drawRoundRect(a, 25, 25, textPaint);
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setColor(Color.BLACK);
                    canvas.drawRoundRect(a, 25, 25, textPaint);
                    textPaint.setColor(Color.BLACK);
                    textPaint.setStyle(Paint.Style.FILL);

                    // The 12 px baseline shift roughly centers the 31 px text in the pill.
                    canvas.drawText(markDistanceText, pixelsExp.getX() - textRect.width() / 2, pixelsExp.getY() + 12, textPaint);

                    canvas.restore();
                }

            }
        }
    }


    private void drawLineBreakDisPoint(Canvas canvas) {


        // Break labels are drawn for every track in line break mode, otherwise only for the
        // selected track.
        if (isLineBreakMode || selectWheelIndex != -1) {


            List<STWheelCommonPoint> points = new ArrayList<>();
            STWheelCommonPoint tempPoint = null;
            // breakStyleCount, tempPoint and distance live outside the track loop, so notch parity
            // carries over from one track into the next. Pairs stay aligned only while every drawn
            // track holds an even number of notches.
            int breakStyleCount = 0;
            double distance = 0;

            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                if (!isLineBreakMode) {
                    if (isLineBreakMode) continue;
                    if (selectWheelIndex == -1) {
                        continue;
                    }
                    if (selectWheelIndex != i) {
                        continue;
                    }
                }
                points.clear();
                // All segments of the track are flattened into one point list, so a break may
                // start and end in different segments.
                for (WheelPathModel model : SmartWheelConfig.getInstance().getTotalWheelPaths().get(i)) {
                    points.addAll(model.getStWheelCommonPoints());
                }

                for (int m = 0; m < points.size(); m++) {
                    STWheelCommonPoint point = points.get(m);
                    if (point.isNotch()) breakStyleCount++;
                    // Notches pair up by the parity of breakStyleCount. An odd count opens a break
                    // at tempPoint and clears distance. Later points and the closing notch add
                    // their distance, and the even count draws the label. For example, with
                    // notches at flattened indexes 2 and 5, the label shows the summed distances
                    // of points 3, 4 and 5.
                    if ((point.isNotch() && breakStyleCount % 2 == 1)) {
                        tempPoint = point;
                        distance = 0;

                    } else if (!point.isNotch() && breakStyleCount % 2 == 1 || (point.isNotch() && breakStyleCount % 2 == 0)) {
                        distance += point.getDistance();
                    }
                    if (point.isNotch() && breakStyleCount % 2 == 0&&breakStyleCount>0) {

                        Point endTempPoint = DrawUtils.scaleDistanceToPoint(tempPoint.getRawData(), dragX, dragY);
                        Point endBreakPoint = DrawUtils.scaleDistanceToPoint(point.getRawData(), dragX, dragY);

                        if (selectWheelIndex == i) {

                            endTempPoint = DrawUtils.scaleDistanceToPoint(tempPoint.getRawData(), (dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX + scaleDragX), (dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY + scaleDragY));
                            endBreakPoint = DrawUtils.scaleDistanceToPoint(point.getRawData(), (dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX + scaleDragX), (dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY + scaleDragY));

                        } else {
                            endTempPoint = DrawUtils.scaleDistanceToPoint(tempPoint.getRawData(), dragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.wheelDragY + this.lockDragY + scaleDragY);
                            endBreakPoint = DrawUtils.scaleDistanceToPoint(point.getRawData(), dragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.wheelDragY + this.lockDragY + scaleDragY);

                        }
                        Point point1 = new Point((endTempPoint.getX() + endBreakPoint.x) / 2.0f, (endTempPoint.getY() + endBreakPoint.y) / 2.0f);
                        Point perpendicular = getDistancePoint(endBreakPoint, point1, 50.0f);
                        double angle = 0;

                        // This uses the same folding as the mark labels, computed from the raw
                        // notch coordinates.
                        angle = (int) (Math.toDegrees(Math.atan2(-tempPoint.getRawData().getY() - -point.getRawData().getY(), tempPoint.getRawData().getX() - point.getRawData().getX())) % 180);

                        if (angle < -90) {
                            angle = Math.abs(angle + 180);
                            angle = -angle;
                        } else if (angle > 90) {
                            angle = Math.abs(180 - angle);

                        } else if (angle < 0 && angle >= -90) {

                            angle = Math.abs(angle);

                        } else if (angle > 0 && angle <= 90) {

                            angle = -angle;
                        }
                        canvas.save();

                        canvas.rotate((float) angle, perpendicular.getX(), perpendicular.getY());


                        String textSize = v2.utils.DistanceUtil.getDistanceMFeetYadWithoutUnit(distance);

                        // The width grows 20 px per character, e.g. "12.5" gives 80 by 40 px. Half
                        // the height as radius gives round ends.
                        monolateralRect.set((int) (perpendicular.getX() - textSize.length() * 10), (int) (perpendicular.getY() - 20),
                                (int) (perpendicular.getX() + textSize.length() * 10), (int) (perpendicular.getY() + 20));
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.FILL);

                        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);

                        paint.setStrokeWidth(3);
                        paint.setColor(Color.BLACK);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);
                        // The shared paint keeps CENTER alignment, text size 30 and stroke width 3
                        // after this method returns.
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setColor(Color.BLACK);
                        paint.setStrokeWidth(3);
                        paint.setTextSize(30);
                        paint.setStyle(Paint.Style.FILL);

                        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

                        float baseLine = monolateralRect.centerY();

                        int top = fontMetrics.bottom + fontMetrics.top;
                        int bottom = top / 2;
                        // 文字垂直居中的基线
                        float baseline = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
                        // fontMetrics.top is negative. For example, top -29 and bottom 8 give -21
                        // / 2 = -10 in integer division, so the baseline sits 10 px below the
                        // center.
                        canvas.drawText(textSize, monolateralRect.centerX(), baseline, paint);
                        canvas.restore();
                    }


                }
            }
        }
    }

    public void drawBg(Canvas canvas) {

        photoBg = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();//背景bitmap

        if (photoBg != null && photoBg.getImage_bitmap() != null) {
            hasBackground = true;
            float bgRectWidth;
            float bgRectHeight;
            bgRectWidth = (float) photoBg.getLength();
            bgRectHeight = (float) photoBg.getHeight();
            // The override applies only when both sizes are nonzero; otherwise the model's length
            // and height are used.
            if (backGroundWidth != 0 && backGroundHeight != 0) {
                bgRectWidth = (float) backGroundWidth;
                bgRectHeight = (float) backGroundHeight;
            }
            // The rectangle is centered on the origin before the offset is applied. For example, a
            // 400 x 300 background gives corners (-200, -150) and (200, 150).
            bgMinDistancePoint = new Point(-bgRectWidth / 2, -bgRectHeight / 2);
            bgMaxDistancePoint = new Point(bgRectWidth / 2, bgRectHeight / 2);

            Point bgMinPoint = DrawUtils.bgDistanceToPoint(bgMinDistancePoint, (dragX + lockDragX + scaleDragX + moveBgX), (dragY + lockDragY + scaleDragY + moveBgY));
            Point bgMaxPoint = DrawUtils.bgDistanceToPoint(bgMaxDistancePoint, (dragX + lockDragX + scaleDragX + moveBgX), (dragY + lockDragY + scaleDragY + moveBgY));
            // The rectangle is reused across frames instead of being allocated on every draw.
            if (bgRect == null) {
                bgRect = new Rect((int) bgMinPoint.getX(), (int) bgMinPoint.getY(), (int) bgMaxPoint.getX(), (int) bgMaxPoint.getY());
            } else {
                bgRect.top = (int) bgMinPoint.getY();
                bgRect.bottom = (int) bgMaxPoint.getY();
                bgRect.left = (int) bgMinPoint.getX();
                bgRect.right = (int) bgMaxPoint.getX();
            }
            // These corners are taken before the canvas rotation, so they are the unrotated
            // rectangle.
            pointBg1 = new Point(bgRect.left, bgRect.top);//背景图坐标
            pointBg2 = new Point(bgRect.right, bgRect.top);
            pointBg3 = new Point(bgRect.right, bgRect.bottom);
            pointBg4 = new Point(bgRect.left, bgRect.bottom);
            canvas.save();
            // The rotations are summed and reduced with % 360. For example, 300 + 90 = 390 becomes
            // 30. A negative sum stays negative.
            canvas.rotate((photoBg.getRotateAngle() + clickRotateAngle + bgFinalRotateAngle) % 360, bgRect.centerX(), bgRect.centerY());
            canvas.drawBitmap(photoBg.getImage_bitmap(), null, bgRect, paint);
            if (photoBg.isSelect() && isEditBgModel) {//背景边框
                canvas.drawRect(bgRect, widgetAreaPaint);
            }
            // Restoring here keeps the background rotation from affecting anything drawn later.
            canvas.restore();
        } else {
            // When there is no background, bgRect is cleared so stale bounds are not reused.
            bgRect = null;
            hasBackground = false;
        }
        Log.v("CHECK_PATH2", "mode：" + mode);

        // The overlay covers the whole view, so it dims everything drawn before this call.
        if (isMarkEditMode) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getContext().getResources().getColor(R.color.app_theme_background_000000_aphla_30));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    private void drawMarkIndex(Canvas canvas) {
        for (int k = 0; k < SmartWheelConfig.getInstance().getTotalMarks().size(); k++) {
            // In mode 2 only the selected track is drawn; in any other mode every track is drawn.
            if (selectWheelIndex == k || (Constans.CURRENT_MODE != 2)) {//只绘制当前轨道或者非编辑模式  2：编辑模式
                CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(k);
                CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(k);
                // This counts earlier marks skipped because they are being edited. It is
                // subtracted from the label, so a mark with mark_index 4 after one skipped mark is
                // shown as 4.
                int indexi = 0;//编辑中的标记不计入序号
                Point point_firstChongDie = null;
                MarkModel firstMarkModel = null;

                for (int i = 0; i < markModels.size(); i++) {
                    // A hidden mark stops drawing for itself and for every later mark in this
                    // track.
                    if (markModels.get(i).isHide()) {
                        break;
                    }
                    if (!(isMarkEditMode && markModels.get(i).isInEditModel())) {
                        // When the last wheel path is fake, the mark whose mark_index equals the
                        // mark count minus one is not drawn.
                        if (!(wheelPathModels != null && wheelPathModels.size() >= 1 && wheelPathModels.get(wheelPathModels.size() - 1).isFake() && markModels.get(i).getMark_index() == markModels.size() - 1)) {
                            Point point;
                            Point pointTemp = new Point(markModels.get(i).getX(), markModels.get(i).getY());
                            // Marks on the selected track also follow lockWheelDrag. Locked marks,
                            // or any mark while the background is selected, ignore lockDrag.
                            if (selectWheelIndex == markModels.get(i).getTrack_index()) {
                                if (markModels.get(i).isLock() || bgSelect()) {
                                    point = DrawUtils.scaleDistanceToPoint(pointTemp, (dragX + lockWheelDragX + wheelDragX), (dragY + lockWheelDragY + wheelDragY));
                                } else {
                                    point = DrawUtils.scaleDistanceToPoint(pointTemp, (dragX + lockWheelDragX + wheelDragX + lockDragX), (dragY + lockWheelDragY + wheelDragY + lockDragY));
                                }
                            } else {
                                if (markModels.get(i).isLock() || bgSelect()) {
                                    point = DrawUtils.scaleDistanceToPoint(pointTemp, (dragX + wheelDragX), (dragY + wheelDragY));
                                } else {
                                    point = DrawUtils.scaleDistanceToPoint(pointTemp, (dragX + wheelDragX + lockDragX), (dragY + wheelDragY + lockDragY));
                                }
                            }

                            // The first mark is drawn red; all other marks are drawn blue.
                            if (markModels.get(i).getMark_index() == 0) {
                                point_firstChongDie = point;
                                firstMarkModel = markModels.get(i);
                            }
                            if (markModels.get(i).getMark_index() == 0) {
                                drawWheelRedCirclePaint.setColor(getContext().getResources().getColor(R.color.app_theme_background_e73e00));
                            } else {
                                drawWheelRedCirclePaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
                            }
                            DrawUtils.drawMark(new Point(point.x, point.y), drawWheelRedCirclePaint, markSize, markModels.get(i).getShape(), canvas);
                            if (!(isMarkEditMode && markModels.get(i).isInEditModel())) {
                                // In mode 2, marks in selectMarkModels get no number label.
                                if (!selectMarkModels.contains(markModels.get(i)) || Constans.CURRENT_MODE != 2) {
                                    drawMarkIndex(markModels.get(i), markModels.get(i).getMark_index() + 1 - indexi, canvas);
                                }
                            }
                            // After the last mark, the first mark is drawn again with label 1 so
                            // it stays on top where the two overlap. This happens only when the
                            // last mark itself reaches this branch.
                            if (i == markModels.size() - 1 && point_firstChongDie != null && firstMarkModel != null) {//在最后一个点再画以此第一个点
                                drawWheelRedCirclePaint.setColor(getContext().getResources().getColor(R.color.app_theme_background_e73e00));
                                DrawUtils.drawMark(new Point(point_firstChongDie.x, point_firstChongDie.y), drawWheelRedCirclePaint, markSize, firstMarkModel.getShape(), canvas);
                                drawMarkIndex(firstMarkModel, 1, canvas);
                            }
                        }
                    } else {
                        indexi++;
                    }
                }
            }
        }
    }



    /**
     * 绘制油滴箭头
     */

    private void drawMiletusArrow(Canvas canvas) {
        if (tempArrowPoint != null) {
            // No marks yet means a fresh path, so the arrow shows at once; otherwise it shows only
            // while isStartDrawPath is set.
            boolean isStartDraw = SmartWheelConfig.getInstance().getMarkModels().size() == 0;//每次进来，需要判断轨迹点的总数，保证当前点数是从0开始。
            if (isStartDraw || (!isStartDraw && isStartDrawPath)) {
                // The bitmap is decoded once and kept for later frames.
                if (arrowBitmap == null)
                    arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_miletus_arrow);
                if (arrowRect == null)
                    arrowRect = new Rect();
                Point point = DrawUtils.scaleDistanceToPoint(tempArrowPoint, (dragX + lockWheelDragX + wheelDragX + lockDragX), (dragY + lockWheelDragY + wheelDragY + lockDragY));
                tmpSecArrowPoint = point;
                if (point != null) {
                    // The rectangle places the arrow's bottom center on the point. For example, a
                    // 40 x 60 bitmap at (100, 200) gives (80, 140, 120, 200).
                    int arrowLeft = (int) point.getX() - arrowBitmap.getWidth() / 2;
                    int arrowTop = (int) (tmpSecArrowPoint.getY() - arrowBitmap.getHeight());
                    int arrowRight = (int) (tmpSecArrowPoint.getX() + arrowBitmap.getWidth() / 2);
                    int arrowBottom = (int) (tmpSecArrowPoint.getY());
                    arrowRect.set(arrowLeft, arrowTop, arrowRight, arrowBottom);
                }
                if (arrowRect != null && tmpSecArrowPoint != null) {
                    canvas.save();
                    // Rotating about the point keeps the arrow tip fixed while the body turns.
                    canvas.rotate((-drawArrowAngle + rotateAngle) % 360, tmpSecArrowPoint.getX(), tmpSecArrowPoint.getY());
                    canvas.drawBitmap(arrowBitmap, null, arrowRect, new Paint());
                    canvas.restore();
                }
            }
        }
    }

    /**
     * 绘制引导时的箭头效果
     */
    private void drawGuideArrow(Canvas canvas) {
        // The guide arrow needs guide mode and at least two temporary coordinates.
        if (SmartWheelConfig.getInstance().getTempCoordinates() != null && SmartWheelConfig.getInstance().getTempCoordinates().size() > 1 && Constans.WHEEL_GUIDE) {
            if (guideArrowBitmap == null) {
                guideArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_miletus_guide_arrow);
                // The height keeps the bitmap's aspect ratio for the current
                // guideArrowBitmapWidth. For example, width 48 with a 96 x 144 bitmap gives 72. It
                // is computed only at decode time.
                guideArrowBitmapHeight = guideArrowBitmapWidth * guideArrowBitmap.getHeight() / guideArrowBitmap.getWidth();
            }
            if (guideArrowRect == null)
                guideArrowRect = new Rect();
            //引导箭头位于最新的临时坐标点
            STWheelCommonPoint stWheelCommonPoint = SmartWheelConfig.getInstance().getTempCoordinates().get(SmartWheelConfig.getInstance().getTempCoordinates().size() - 1);
            // Unlike the mark arrow, this uses only the dragX/lockWheelDragX offsets and
            // distanceToPoint.
            Point point = DrawUtils.distanceToPoint(stWheelCommonPoint.getRawData(), (dragX + lockWheelDragX), (dragY + lockWheelDragY));

            // As with the mark arrow, the tip (bottom center) sits on the latest point.
            int arrowLeft = (int) (point.getX() - guideArrowBitmapWidth / 2.0f);
            int arrowTop = (int) (point.getY() - guideArrowBitmapHeight);

            int arrowRight = (int) (point.getX() + guideArrowBitmapWidth / 2.0f);
            int arrowBottom = (int) (point.getY());
            guideArrowRect.set(arrowLeft, arrowTop, arrowRight, arrowBottom);
            if (guideArrowRect != null && point != null) {
                canvas.save();
                canvas.rotate((-drawArrowAngle + rotateAngle) % 360, point.getX(), point.getY());
                canvas.drawBitmap(guideArrowBitmap, null, guideArrowRect, new Paint());
                canvas.restore();
            }
        }
    }

    private void drawBgLine(Canvas canvas) {//背景栅格线
        // Grid spacing scales with zoom. The offset is the pan modulo the spacing, so the grid
        // slides without drifting. For example, scale 1.5 gives spacing 90, and moveBgLineY 200
        // gives an offset of 20.
        float space = 60 * this.scale;
        // getHeight() / 2 is integer division, so an odd size drops the half pixel.
        float verticalPixel = getHeight() / 2;
        float horizontalPixel = getWidth() / 2;
        float offsetVerticalScreenDistance = this.moveBgLineY % space;
        float offsetHorizontalScreenDistance = this.moveBgLineX % space;

        canvas.drawLine(0, verticalPixel + offsetVerticalScreenDistance, getWidth(), verticalPixel + offsetVerticalScreenDistance, this.bgLinePaint);
        canvas.drawLine(horizontalPixel + offsetHorizontalScreenDistance, 0, horizontalPixel + offsetHorizontalScreenDistance, getHeight(), this.bgLinePaint);


        // Lines are drawn in pairs outward from the center. The loop runs ceil(half / space)
        // times, so the outermost line may fall outside the view.
        for (int i = 0; i < verticalPixel / space; i++) {
            canvas.drawLine(0, verticalPixel - (i + 1) * space + offsetVerticalScreenDistance, getWidth(), verticalPixel - (i + 1) * space + offsetVerticalScreenDistance, this.bgLinePaint);
            canvas.drawLine(0, verticalPixel + (i + 1) * space + offsetVerticalScreenDistance, getWidth(), verticalPixel + (i + 1) * space + offsetVerticalScreenDistance, this.bgLinePaint);
        }
        for (int i = 0; i < horizontalPixel / space; i++) {
            canvas.drawLine(horizontalPixel - (i + 1) * space + offsetHorizontalScreenDistance, 0, horizontalPixel - (i + 1) * space + offsetHorizontalScreenDistance, getHeight(), this.bgLinePaint);
            canvas.drawLine(horizontalPixel + (i + 1) * space + offsetHorizontalScreenDistance, 0, horizontalPixel + (i + 1) * space + offsetHorizontalScreenDistance, getHeight(), this.bgLinePaint);
        }
    }

    private void drawMoveWidget(Canvas canvas) {//插入/移动模式
        this.paint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        this.paint.setStrokeWidth(6);
        // Gesture previews and snap guides are drawn only in mode 3. The preview also needs the
        // touch-down point to lie inside the device quadrilateral.
        if (mode == TRANSLATION_MODE) {
            if (DrawUtils.isWithinTheScopeOf(down_x, down_y, deviceBg1, deviceBg2,deviceBg3,deviceBg4)) {//点击区域在设备范围内
                // canvasType 0 draws a rectangle outline between the down and move points, 1 draws
                // a straight line, and 5 draws an axis-locked dotted reference line.
                if (canvasType == 0) {

                    Log.v("drawMoveWidget","drawMoveWidget");
                    canvas.drawLine(move_x, down_y, down_x, down_y, this.paint);
                    canvas.drawLine(move_x, down_y, move_x, move_y, this.paint);
                    canvas.drawLine(move_x, move_y, down_x, move_y, this.paint);
                    canvas.drawLine(down_x, down_y, down_x, move_y, this.paint);
                }
                if (canvasType == 1) {
                    canvas.drawLine(down_x, down_y, move_x, move_y, this.paint);
                }
                if (canvasType == 5) {
                    // This snaps to the dominant axis and overwrites the stored move point. For
                    // example, down (100, 100) and move (180, 130) give dx 80 >= dy 30, so move_y
                    // becomes 100.
                    if (Math.abs(move_x - down_x) >= Math.abs(move_y - down_y)) {
                        move_y = down_y;
                    } else {
                        move_x = down_x;
                    }
                    this.drawDottedLine(canvas, referenceLinePaint, new Point(down_x, down_y), new Point(move_x, move_y), false, true);
                }
            }
            for (AdsorbModel adsorbModel : adsorbModelList) {

                // A model with circles draws radius-40 circles; otherwise its rectangle outlines
                // are drawn. Dotted lines are drawn in both cases.
                if (adsorbModel.getCircleList() != null && adsorbModel.getCircleList().size() >= 1) {
                    for (PointAbsorb pointAbsorb : adsorbModel.getCircleList()) {
                        canvas.drawCircle(pointAbsorb.getCirclePoint().getX(), pointAbsorb.getCirclePoint().getY(), 40, drawCirclePaint);
                    }
                } else {
                    for (DottedLine dottedLine : adsorbModel.getRectModel()) {
                        Point startPoint = dottedLine.getStartPoint();
                        Point endPoint = dottedLine.getEndPoint();
                        canvas.drawRect(new Rect((int) startPoint.getX(), (int) startPoint.getY(), (int) endPoint.getX(), (int) endPoint.getY()), drawRectPaint);
                    }
                }
                for (DottedLine dottedLine : adsorbModel.getDottedLineList()) {
                    this.drawDottedLine(canvas, drawDottedLInePaint, dottedLine.getStartPoint(), dottedLine.getEndPoint(), false, false);
                }
            }
        }
    }

    /**
     * 绘制当前实时轨迹
     */

    private void drawCurrentWheelPath(Canvas canvas) {
        STWheelCommonPoint stWheelCommonPoint;
        if (SmartWheelConfig.getInstance().getTempCoordinates().size() > 0) {
            CopyOnWriteArrayList<STWheelCommonPoint> coordinates = SmartWheelConfig.getInstance().getTempCoordinates();
            // The path color comes from pathModel only outside guide mode. Only that branch also
            // recolors paint and drawCloseLinePaint.
            if (!Constans.WHEEL_GUIDE && pathModel != null && !v2.utils.StrUtil.isEmpty(pathModel.getColor())) {

                paint.setColor(Color.parseColor(DeviceUtil.getColor(pathModel.getColor())));

                drawCloseLinePaint.setColor(Color.parseColor(DeviceUtil.getColor(pathModel.getColor())));

                drawWheelPathPaint.setColor(Color.parseColor(DeviceUtil.getColor(pathModel.getColor())));

            } else if (Constans.WHEEL_GUIDE) {
                drawWheelPathPaint.setColor(getContext().getResources().getColor(R.color.app_text_orangeff6203));
            } else {
                drawWheelPathPaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
            }
            // cartaPathPaint aliases drawWheelPathPaint. A nonzero style swaps in a break-style
            // paint and forces red. If no case matches, drawWheelPathPaint itself is turned red.
            this.cartaPathPaint = this.drawWheelPathPaint;
            if (coordinates != null && coordinates.size() >= 1) {
                // The latest raw point becomes tempArrowPoint, which drawMiletusArrow uses to
                // place the arrow. It keeps this value after the list empties.
                tempArrowPoint = coordinates.get(coordinates.size() - 1).getRawData();//记录当前最新点
            }
            if (wheelPathModel.getStyle() != 0) {
                switch (LineBreakStyle.getBreakStyle(wheelPathModel.getStyle())) {
                    case LineBreakStyleShortDot:
                        cartaPathPaint = this.lineBreakShortDotPaint;
                        break;
                    case LineBreakStyleLongDot:
                        cartaPathPaint = this.lineBreakLongDotPaint;
                        break;
                    case LineBreakStyleLine:
                        cartaPathPaint = this.lineBreakLinePaint;
                        break;
                }
                cartaPathPaint.setColor(getContext().getResources().getColor(R.color.red_ef6051));
            }

            //绘制新增轨迹片段
            for (int i = 0; i < coordinates.size(); i++) {
                stWheelCommonPoint = coordinates.get(i);
                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, stWheelCommonPoint.getRawData(), dragX + wheelDragX + scaleDragX + lockDragX, dragY + wheelDragY + lockDragY + scaleDragY);
                if (i == 0) {//记录当前起点
                    lastDrawWheelPoint.setX(startDrawWheelPoint.getX());
                    lastDrawWheelPoint.setY(startDrawWheelPoint.getY());
                }
                // After the loop this holds the screen position of the newest coordinate.
                lastDrawWheelPoint.setX(startDrawWheelPoint.getX());
                lastDrawWheelPoint.setY(startDrawWheelPoint.getY());
                if (i == 0) {
                    // The path is reset on the first point, so it is rebuilt from every coordinate
                    // on each frame.
                    cartaPath.reset();
                    cartaPath.moveTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());
                } else
                    cartaPath.lineTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());

            }
            canvas.drawPath(cartaPath, cartaPathPaint);
        }

    }

    private void drawRedCross(Canvas canvas) {//绘制校准时，参考红十字
        if (showTipCross) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.RED);
            float widthReal = getRealWidth();
            float heightReal = getRealHeight();
            float widthCenter = (float) (widthReal * 0.5);
            float heightCenter = (float) (heightReal * 0.5);
            canvas.drawLine(widthCenter - 10, heightCenter, widthCenter + 10,
                    heightCenter, paint);
            canvas.drawLine(widthCenter, heightCenter - 10, widthCenter,
                    heightCenter + 10, paint);
        }
    }

    private void drawMagnifyingClass(Canvas canvas) {
        Log.v("drawMagnifyingClass", ":" + showMagnifying);
        if (showMagnifying) {
            float bottom = getBottom();
            float cY = 0;
            // The lens (radius 120) is drawn 200 px above the touch (80 gap + 120). For example, Y
            // 500 gives 300. If that would go above the top, it flips below: Y 150 gives 350. A
            // touch at or past getBottom() is clamped to getBottom() - 200.
            if (magnifyingClassY - 80 - 120 < 0) {
                cY = magnifyingClassY + 80 + 120;//翻转显示到背景边缘Y~~要加上放大镜的高
            } else {
                if (magnifyingClassY >= bottom)
                    cY = bottom - 80 - 120;
                else
                    cY = magnifyingClassY - 80 - 120;//BG屏幕像素坐标向上移动
            }
            if (magnifyingBitMap != null) {
                Rect rect = new Rect((int) (magnifyingClassX - 120), (int) (cY - 120), (int) (magnifyingClassX + 120), (int) (cY + 120));
                RectF rectF = new RectF((int) (magnifyingClassX - 120), (int) (cY - 120), (int) (magnifyingClassX + 120), (int) (cY + 120));
                // A separate layer lets SRC_IN clip the snapshot to the circle just drawn, without
                // erasing pixels already on the canvas.
                int count = canvas.saveLayer(rectF, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(12);
                paint.setColor(getContext().getResources().getColor(R.color.app_theme_background_dadada));
                canvas.drawCircle(magnifyingClassX, cY, 120, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(magnifyingBitMap, null, rect, paint);
                // The xfermode is cleared because paint is shared with later drawing.
                paint.setXfermode(null);
                canvas.restoreToCount(count);

                // The ring is drawn after the layer is restored, so it is not clipped by SRC_IN.
                paint.setStyle(Paint.Style.STROKE);//空心样式
                paint.setStrokeWidth(12);
                paint.setColor(getContext().getResources().getColor(R.color.app_theme_background_dadada));
                canvas.drawCircle(magnifyingClassX, cY, 120, paint);

                //十字

                paint.setStrokeWidth(4);
                paint.setColor(Color.RED);

                canvas.drawLine(magnifyingClassX, cY + 15, magnifyingClassX, cY - 15, paint);
                canvas.drawLine(magnifyingClassX + 15, cY, magnifyingClassX - 15, cY, paint);

            }
        }
    }

    /*************************导航标尺的对齐**************************/

    public void getSelectWidgetSide() {
        if (SmartWheelConfig.getInstance().getSelectWidgetModels().size() == 0) {
            adsorbPoints.clear();
            lineModels.clear();
            CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
            for (int i = 0; i < selectWidgetModels.size(); i++) {
                WidgetModel widgetModel = selectWidgetModels.get(i).getWidgetModel();
                if (widgetModel.getValid()) {
                    CopyOnWriteArrayList<WidgetPoint> currentPoints = widgetModel.getWidgetPoints();
                    if (CheckUtils.isNotNullOrEmpty(currentPoints)) {
                        WidgetPoint startPoint = currentPoints.get(0);
                        int level = DrawUtils.recursionDepth(widgetModel);
                        collectAdsorbPoints(startPoint, level);
                        adsorbPoints.add(startPoint);
                    }


                }
            }


        }


    }


    /**
     * Anchor lines are built only outside fileType 2 and only when a background exists; each call
     * replaces dottedLineList with a new list.
     */
    public void getGuideLine(Canvas canvas) {
        if (fileType != 2) {
            if (hasBackground) {
                dottedLineList.clear();
                dottedLineList = DrawUtils.getAnchorPoints(canvas, paint, pointBg1, pointBg3, this, 1, dragX, dragY, true, false);

            }
        }
    }


    /**
     * Walks the point graph from a widget's start point, at most level edges deep. Every edge
     * visited adds its end point to adsorbPoints and a LineModel in screen space (drag applied). A
     * point reached along two paths is added once per path, so the lists can hold duplicates.
     */
    public void collectAdsorbPoints(WidgetPoint point, int level) {
        if (level > 0) {
            List points = point.getNextPoints();
            if (CheckUtils.isNotNullOrEmpty(points)) {
                for (int i = 0; i < points.size(); i++) {
                    WidgetPoint selectPoint = point.getNextPoints().get(i);
                    adsorbPoints.add(selectPoint);
                    lineModels.add(new LineModel(DrawUtils.distanceToPoint(point, dragX, dragY), DrawUtils.distanceToPoint(selectPoint, dragX, dragY)));
                    collectAdsorbPoints(selectPoint, level - 1);
                }
            }
        }
    }

    public synchronized void showTrajectory(Canvas canvas) {


        //显示标注
        for (NoteModel model : SmartWheelConfig.getInstance().getNoteModels()) {
            if (!model.isHide()) {
                Point tempPoint = new Point(model.getX(), model.getY());
                boolean isLock = false;
                boolean nodeInWidget = false;
                for (List<WheelPathModel> list : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
                    if (list != null) {
                        // Only the first entry of each list carries the lock state that is
                        // compared. Null lists are skipped, and the first match ends the search.
                        if (list.size() >= 1 && list.get(0).isLock() && list.get(0).getId().equals(model.getBond_track_id())) {
                            isLock = list.get(0).isLock();
                            break;
                        }
                    }
                }
                // -1 means no wheel is selected. A match in the selected list overrides isLock
                // from the loop above and marks the note as belonging to that wheel.
                if (selectWheelIndex != -1 && !v2.utils.StrUtil.isEmpty(model.getBond_track_id())) {
                    for (Object item : (List) SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex)) {
                        WheelPathModel wheelPathModel = (WheelPathModel) item;
                        if (wheelPathModel.getId().equals(model.getBond_track_id())) {
                            isLock = wheelPathModel.isLock();
                            nodeInWidget = true;
                            break;
                        }
                    }
                }


                // Offset precedence for a note. A note bound to a track in the selected wheel list
                // follows the wheel drag plus the lock wheel drag. A locked track, or a selected
                // background, ignores the lock drag. Every other note gets the lock drag. Check
                // nodeInWidget first, or a selected track falls into the lock branch.
                if (nodeInWidget) {
                    tempPoint = DrawUtils.scaleDistanceToPoint(tempPoint, dragX + wheelDragX + lockWheelDragX, dragY + wheelDragY + lockWheelDragY);
                    Log.v("draw2_", "1_");
                } else if (isLock || bgSelect()) {
                    tempPoint = DrawUtils.scaleDistanceToPoint(tempPoint, dragX + wheelDragX, dragY + wheelDragY);
                    Log.v("draw2_", "2_");
                } else {
                    tempPoint = DrawUtils.scaleDistanceToPoint(tempPoint, dragX + wheelDragX + lockDragX, dragY + wheelDragY + lockDragY);
                    Log.v("draw2_", "3_");
                }
                // Off-screen notes are skipped before tinting, so no bitmap is built for them.
                if (DrawUtils.isOutView(tempPoint)) {
                    continue;
                }
                // hideBitmap is replaced for every note, tinted with that note's colour.
                hideBitmap = DrawUtils.setBitmapTintColor(
                        Color.parseColor(DeviceUtil.getColor(model.getColor_hex())),
                        noteBitmap
                );
                Rect rect = new Rect();
                notePaint.setAlpha(255);
                // The icon's bottom-centre sits on the note point. Example: a 40×60 icon at
                // (100,200) gives left 80, top 140, right 120, bottom 200. The half-width uses
                // integer division, so a 41 px icon is offset by 20.
                rect.left = (int) (tempPoint.getX() - hideBitmap.getWidth() / 2);
                rect.top = (int) (tempPoint.getY() - hideBitmap.getHeight());
                rect.right = (int) (tempPoint.getX() + hideBitmap.getWidth() / 2);
                rect.bottom = (int) (tempPoint.getY());
                canvas.drawBitmap(hideBitmap, null, rect, notePaint);
            }
        }
        // In wheel guide mode only the notes are drawn.
        if (isInWheelGuideModel()) {
            return;
        }
        CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        CopyOnWriteArrayList<WidgetModel> models = SmartWheelConfig.getInstance().getWidgetModels();
        for (int j = 0; j < models.size(); j++) {
            WidgetModel widgetModel = models.get(j);
            Log.v("getAchorPoints0:", "id: " + widgetModel.getId() + " type:" + widgetModel.getWidget_type() + " angel:" + widgetModel.getRotateAngle());
            if (widgetModel.getValid()) {
                CopyOnWriteArrayList<WidgetPoint> currentPoints = widgetModel.getWidgetPoints();
                if (CheckUtils.isNullOrEmpty(currentPoints)) {
                    continue;
                }
                List<Point> showPoints;
                // Locked widgets, and all widgets while the background is selected, ignore the
                // lock drag. The scale drag always applies.
                if (widgetModel.isLock() || bgSelect()) {
                    showPoints = DrawUtils.distanceScaleToPoint(currentPoints, dragX + scaleDragX, dragY + scaleDragY);
                } else {
                    showPoints = DrawUtils.distanceScaleToPoint(currentPoints, dragX + lockDragX + scaleDragX, dragY + lockDragY + scaleDragY);
                }
                Point start = DrawUtils.getRectMinPoint(showPoints);
                Point end = DrawUtils.getRectMaxPoint(showPoints);
                Point p = new Point((start.getX() + end.getX()) / 2, (start.getY() + end.getY()) / 2);


                tmpCenterPoint.setY((start.getY() + end.getY()) / 2);

                //是否在其中
                if (DrawUtils.isWidgetOutView(start, end)) {
                    continue;
                }
                if (widgetModel.isBold()) {
                    widgetPaint.setStrokeWidth(10);
                } else {
                    widgetPaint.setStrokeWidth(6);
                }
                // Types 1, 3 and 5 are polylines. Type 1 in fileType 2 is drawn with rounded
                // corners; the others get straight segments.
                if (widgetModel.getWidget_type() == Constans.WIDGET_RECTANGLE || widgetModel.getWidget_type() == Constans.WIDGET_CUSTOM || widgetModel.getWidget_type() == Constans.WIDGET_PHOTO) {
                    Path path = new Path();
                    if (widgetModel.getWidget_type() == Constans.WIDGET_RECTANGLE && fileType == 2) {
                        // Rounded-corner outline. Side i→i+1 is trimmed by line_off at both ends,
                        // then a quadratic curve with its control at vertex i+1 turns onto the
                        // next side. Indices wrap, so the last vertex uses points 0 and 1. At
                        // least two points are needed, because the last step always reads index 1.
                        for (int i = 0; i < showPoints.size(); i++) {
                            Point pointFromCurrent = showPoints.get(i);
                            Point pointToCurrent, pointToNext;
                            if (i == showPoints.size() - 1) {
                                pointToCurrent = showPoints.get(0);
                                pointToNext = showPoints.get(1);
                            } else {
                                pointToCurrent = showPoints.get(i + 1);
                                if (i + 1 == showPoints.size() - 1) {
                                    pointToNext = showPoints.get(0);
                                } else {
                                    pointToNext = showPoints.get(i + 2);
                                }

                            }
                            Point disPointFromCurrent = new Point(pointToCurrent.getX() - pointFromCurrent.getX(), pointToCurrent.getY() - pointFromCurrent.getY());
                            Point startPoint = MathUtil.alongVector(pointFromCurrent, disPointFromCurrent, line_off);
                            Point disPointToCurrent = new Point(pointFromCurrent.getX() - pointToCurrent.getX(), pointFromCurrent.getY() - pointToCurrent.getY());
                            Point endPoint = MathUtil.alongVector(pointToCurrent, disPointToCurrent, line_off);
                            Point disPointToNext = new Point(pointToNext.getX() - pointToCurrent.getX(), pointToNext.getY() - pointToCurrent.getY());
                            Point lastEndPoint = MathUtil.alongVector(pointToCurrent, disPointToNext, line_off);
                            // The path starts only once. The last curve ends line_off along side
                            // 0→1, which is this same start point, so the outline closes without a
                            // separate close call.
                            if (i == 0) {
                                path.moveTo(startPoint.getX(), startPoint.getY());
                            }
                            path.lineTo(endPoint.getX(), endPoint.getY());
                            path.quadTo(pointToCurrent.getX(), pointToCurrent.getY(), lastEndPoint.getX(), lastEndPoint.getY());
                        }
                    } else {
                        // The side back to the first point is added only when the widget is
                        // closed.
                        for (int i = 0; i < showPoints.size(); i++) {
                            Point pointFromCurrent = showPoints.get(i);
                            Log.v("widgetModel", "x:" + pointFromCurrent.getX() + "y:" + pointFromCurrent.getY());
                            if (i == 0) {
                                path.moveTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                            } else if (i == currentPoints.size() - 1) {
                                Point closePoint = new Point(showPoints.get(0).getX(), showPoints.get(0).getY());
                                path.lineTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                                if (widgetModel.isClose()) {
                                    path.lineTo(closePoint.getX(), closePoint.getY());
                                }
                            } else {
                                path.lineTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                            }
                        }
                    }
                    if (widgetModel.isSelected()) {
                        canvas.drawPath(path, widgetSelectPaint);
                    } else {
                        canvas.drawPath(path, widgetPaint);
                    }


                    // The type 5 bitmap is stretched to the bounding box of its points.
                    if (widgetModel.getWidget_type() == Constans.WIDGET_PHOTO) {
                        if (CheckUtils.isNotNullOrEmpty(currentPoints) && widgetModel.getBack_foreground_bitmap() != null) {
                            Rect rect = new Rect();
                            rect.set((int) start.getX(), (int) start.getY(), (int) end.getX(), (int) end.getY());
                            canvas.drawBitmap(widgetModel.getBack_foreground_bitmap(), null, rect, paint);
                        }
                    }
                    // selectIndexLengthOfSide == -1 means the whole widget is selected rather than
                    // one side, so the area fill is laid over the outline.
                    if (widgetModel.getSelectIndexLengthOfSide() == -1 && widgetModel.isSelected()) {
                        canvas.drawPath(path, widgetAreaPaint);
                    }


                    // Selected type 1 and 3 widgets in fileType 2 show vertex handles, side
                    // lengths and, when closed, the area.
                    if ((widgetModel.getWidget_type() == Constans.WIDGET_RECTANGLE || widgetModel.getWidget_type() == Constans.WIDGET_CUSTOM) && fileType == 2 && widgetModel.isSelected()) {


                        for (int i = 0; i < showPoints.size(); i++) {
                            Point point = showPoints.get(i);
                            canvas.drawCircle(point.getX(), point.getY(), 10, drawGuideCloseLinePaint);

                            // The label for side (i-1)→i is drawn at vertex i. The closing side
                            // last→first is labelled only for type 1, or for type 3 when closed.
                            if (i >= 1) {

                                Point from = showPoints.get(i - 1);
                                Point p1 = new Point((from.getX() + point.getX()) / 2, (from.getY() + point.getY()) / 2);
                                String tmpDis = DistanceUtil.getDistanceMFeetYadWithoutUnit(DistanceUtil.getMUnitDistance(from, point));
                                Log.v("tmpDis", ":" + tmpDis);
                                // The box grows 10 px per character on each side and is 40 px
                                // tall. Example: "12.5" gives an 80×40 box around the side
                                // midpoint.
                                monolateralRect = new RectF(
                                        (int) (p1.getX() - tmpDis.length() * 10),
                                        (int) (p1.getY() - 20),
                                        (int) (p1.getX() + tmpDis.length() * 10),
                                        (int) (p1.getY() + 20)
                                );
                                paint.setColor(Color.WHITE);
                                paint.setStyle(Paint.Style.FILL);
                                canvas.drawRoundRect(monolateralRect, 10, 10, paint);
                                paint.setTextAlign(Paint.Align.CENTER);
                                paint.setColor(Color.BLACK);
                                paint.setStrokeWidth(1f);
                                paint.setTextSize(31);
                                // 获取字体指标
                                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                                // 绘制标尺线段的文字
                                // 计算baseline
                                float baseline1 = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
                                canvas.drawText(tmpDis, monolateralRect.centerX(), baseline1, paint);


                                if ((i == showPoints.size() - 1 && widgetModel.getWidget_type() == Constans.WIDGET_RECTANGLE) || (i == showPoints.size() - 1 && widgetModel.getWidget_type() == Constans.WIDGET_CUSTOM && widgetModel.isClose())) {
                                    Point ePoint = showPoints.get(0);
                                    Point fromPoint = new Point((ePoint.getX() + point.getX()) / 2, (ePoint.getY() + point.getY()) / 2);
                                    String tmpDis2 = DistanceUtil.getDistanceMFeetYadWithoutUnit(DistanceUtil.getMUnitDistance(ePoint, point));
                                    monolateralRect = new RectF(
                                            (int) (fromPoint.getX() - tmpDis2.length() * 10),
                                            (int) (fromPoint.getY() - 20),
                                            (int) (fromPoint.getX() + tmpDis2.length() * 10),
                                            (int) (fromPoint.getY() + 20)
                                    );
                                    paint.setColor(Color.WHITE);
                                    paint.setStyle(Paint.Style.FILL);
                                    canvas.drawRoundRect(monolateralRect, 10, 10, paint);
                                    paint.setTextAlign(Paint.Align.CENTER);
                                    paint.setColor(Color.BLACK);
                                    paint.setStrokeWidth(1f);
                                    paint.setTextSize(31);
                                    // 获取字体指标
                                    Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
                                    // 绘制标尺线段的文字
                                    // 计算baseline
                                    float baseline2 = monolateralRect.centerY() - (fontMetrics2.bottom + fontMetrics2.top) / 2;
                                    canvas.drawText(tmpDis2, monolateralRect.centerX(), baseline2, paint);

                                }
                            }
                            // The area label is drawn once, on the last vertex. It uses the stored
                            // centre, shifted by drag and the lock drag only; the scale drag is
                            // not applied.
                            if (i == showPoints.size() - 1 && widgetModel.isClose()) {
                                String area_size = DistanceUtil.getAreaWithCurrentUnit(widgetModel.getArea());
                                Point tempPoint2 = new Point(widgetModel.getCenter_x(), widgetModel.getCenter_y());

                                if (widgetModel.isLock() || bgSelect()) {
                                    tempPoint2 = DrawUtils.scaleDistanceToPoint(tempPoint2, dragX, dragY);
                                } else {
                                    tempPoint2 = DrawUtils.scaleDistanceToPoint(tempPoint2, dragX + lockDragX, dragY + lockDragY);
                                }

                                // 获取字体指标
                                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                                // 绘制居中文本
                                monolateralRect = new RectF(
                                        (int) (tempPoint2.getX() - area_size.length() * 10),
                                        (int) (tempPoint2.getY() - 20),
                                        (int) (tempPoint2.getX() + area_size.length() * 10),
                                        (int) (tempPoint2.getY() + 20)
                                );
                                paint.setColor(Color.WHITE);
                                paint.setStyle(Paint.Style.FILL);
                                canvas.drawRoundRect(monolateralRect, 10, 10, paint);
                                paint.setTextAlign(Paint.Align.CENTER);
                                paint.setColor(Color.BLACK);
                                paint.setStrokeWidth(1f);
                                paint.setTextSize(31);
                                // 计算baseline
                                float baseline = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
                                canvas.drawText(area_size, monolateralRect.centerX(), baseline, paint);
                            }

                        }

                    }
                } else if (widgetModel.getWidget_type() == Constans.WIDGET_LINE) {
                    // 闭合多边形
                    Path path = new Path();
                    for (int i = 0; i < showPoints.size(); i++) {
                        Point pointFromCurrent = showPoints.get(i);
                        if (i == 0) {
                            path.moveTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                        } else if (i == currentPoints.size() - 1) {
                            Point closePoint = new Point(showPoints.get(0).getX(), showPoints.get(0).getY());
                            path.lineTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                            path.lineTo(closePoint.getX(), closePoint.getY());
                        } else {
                            path.lineTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                        }
                    }
                    // The selection paint is used only when the whole widget is selected, not a
                    // single side.
                    if (widgetModel.getSelectIndexLengthOfSide() == -1 && widgetModel.isSelected()) {
                        canvas.drawPath(path, widgetSelectPaint);
                    } else {
                        canvas.drawPath(path, widgetPaint);
                    }
                }
                // Type 4 is a dotted reference line between its first two points, so it needs at
                // least two points.
                if (widgetModel.getWidget_type() == Constans.WIDGET_REFERENCE) {
                    if (widgetModel.isSelected() && widgetModel.getSelectIndexLengthOfSide() == -1) {
                        drawDottedLine(canvas, selectReferenceLinePaint, showPoints.get(0), showPoints.get(1), widgetModel.isBold(), true);

                    } else {
                        drawDottedLine(canvas, referenceLinePaint, showPoints.get(0), showPoints.get(1), widgetModel.isBold(), true);
                    }

                }
            }

        }
        // Ruler for a selected side. Side k runs from point k to point k+1, and the last side
        // wraps to point 0.
        for (int i = 0; i < selectWidgetModels.size(); i++) {
            WidgetModel widgetModel = selectWidgetModels.get(i).getWidgetModel();
            if (widgetModel.getSelectIndexLengthOfSide() != -1) {
                CopyOnWriteArrayList<WidgetPoint> currentPoints = widgetModel.getWidgetPoints();
                Point tempCurrentPoint;
                Point tempNextPoint;
                tempCurrentPoint = currentPoints.get(widgetModel.getSelectIndexLengthOfSide());
                if (widgetModel.getSelectIndexLengthOfSide() == currentPoints.size() - 1) {
                    tempNextPoint = currentPoints.get(0);
                } else {
                    tempNextPoint = currentPoints.get(widgetModel.getSelectIndexLengthOfSide() + 1);
                }
                // The length is measured on model coordinates, so the label does not change with
                // zoom or drag.
                monolateralLength = DistanceUtil.getDefaultMUnitDistance(tempCurrentPoint, tempNextPoint);
                // Endpoints are shifted by drag only, with no lock or scale drag.
                Point selectPoint1 = DrawUtils.distanceToPoint(tempCurrentPoint, dragX, dragY);
                Point selectPoint2 = DrawUtils.distanceToPoint(tempNextPoint, dragX, dragY);
                if (widgetModel.isBold()) {
                    paint.setStrokeWidth(10);
                } else {
                    paint.setStrokeWidth(6);
                }


                // 计算线段的中点
                Point midPoint = new Point((selectPoint1.getX() + selectPoint2.getX()) / 2, (selectPoint1.getY() + selectPoint2.getY()) / 2);
                // paint is shared with the other labels, so its path effect, alignment and style
                // are reset before this side is drawn.
                paint.setPathEffect(null);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);

                paint.setAntiAlias(true);

                paint.setColor(getContext().getResources().getColor(R.color.blue_00A6F1));

                // Type 4 already has its dotted line drawn, so only the endpoints and the label
                // are added.
                if (widgetModel.getWidget_type() != Constans.WIDGET_REFERENCE) {
                    canvas.drawLine(selectPoint1.getX(), selectPoint1.getY(), selectPoint2.getX(), selectPoint2.getY(), paint);
                }
                paint.setColor(getContext().getResources().getColor(R.color.yellow_E9C343));
                canvas.drawCircle(selectPoint1.getX(), selectPoint1.getY(), 8, paint);
                canvas.drawCircle(selectPoint2.getX(), selectPoint2.getY(), 8, paint);

                String d1 = DistanceUtil.getPointDistanceWithCurrentUnit(selectPoint1, selectPoint2);
                String d2 = DistanceUtil.getDistanceWithCurrentUnit(monolateralLength);
                Log.v("distance:", "d1:" + d2 + "d2:" + d1);
                monolateralRect = new RectF(
                        (int) (midPoint.getX() - d2.length() * 10),
                        (int) (midPoint.getY() - 20),
                        (int) (midPoint.getX() + d2.length() * 10),
                        (int) (midPoint.getY() + 20)
                );
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(monolateralRect, 10, 10, paint);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(1f);
                paint.setTextSize(31);
                // 获取字体指标
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // 绘制标尺线段的文字
                // 计算baseline
                float baseline1 = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
                canvas.drawText(d2, monolateralRect.centerX(), baseline1, paint);
            }
        }


        // Two widgets selected with the AR widget mask still pending (and the background step not
        // complete) ends that tutorial step. The step runs only on AR-capable devices. Clearing
        // the flag makes it run once, and MASK_ALIGN tells listeners to start the next step.
        if (selectWidgetModels.size() == 2 && SharedUtil.getPreferBool("MASK_AR_WIDGET", true) && !SharedUtil.getPreferBool("MASK_AR_BG_COMPLETE", true)) {
            if (showcaseView != null) {
                if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
                    showcaseView.removeFromWindow();
                    SharedUtil.setPreferBool("MASK_AR_WIDGET", false);
                    Messenger.getDefault().sendNoMsg("MASK_ALIGN");
                }
            }


        }


    }

    //绘制闭合曲线
    public void drawClosePath(WheelPathModel pathModel, Canvas canvas, CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints) {
        //点的数量为2时，在两点之间连线
        if (stWheelCommonPoints.size() == 2) {
            // Only a path of exactly two points gets a connecting line. The selected track adds
            // lockWheelDrag, and lockDrag is added only when the path is unlocked and the
            // background is not selected.
            if ((pathModel != null && pathModel.getTrack_index() == selectWheelIndex)) {
                if (!pathModel.isLock() && !bgSelect()) {
                    firstClosePoint = DrawUtils.scaleDistanceToPoint( firstClosePoint, stWheelCommonPoints.get(0).getRawData(), dragX + lockWheelDragX + wheelDragX + lockDragX, dragY + lockWheelDragY + wheelDragY + lockDragY);
                    sectClosePoint = DrawUtils.scaleDistanceToPoint(sectClosePoint, stWheelCommonPoints.get(1).getRawData(), dragX + lockWheelDragX + wheelDragX + lockDragX, dragY + lockWheelDragY + wheelDragY + lockDragY);

                } else {
                    firstClosePoint = DrawUtils.scaleDistanceToPoint(firstClosePoint, stWheelCommonPoints.get(0).getRawData(), dragX + lockWheelDragX + wheelDragX, dragY + lockWheelDragY + wheelDragY);
                    sectClosePoint = DrawUtils.scaleDistanceToPoint( sectClosePoint,stWheelCommonPoints.get(1).getRawData(), dragX + lockWheelDragX + wheelDragX, dragY + lockWheelDragY + wheelDragY);

                }
            }else {
                if (!pathModel.isLock() && !bgSelect()) {
                    firstClosePoint = DrawUtils.scaleDistanceToPoint(stWheelCommonPoints.get(0).getRawData(), dragX + wheelDragX + lockDragX, dragY + wheelDragY + lockDragY);
                    sectClosePoint = DrawUtils.scaleDistanceToPoint( sectClosePoint,stWheelCommonPoints.get(1).getRawData(), dragX + wheelDragX + lockDragX, dragY + wheelDragY + lockDragY);
                } else {
                    firstClosePoint = DrawUtils.scaleDistanceToPoint(stWheelCommonPoints.get(0).getRawData(), dragX + wheelDragX, dragY + wheelDragY);
                    sectClosePoint = DrawUtils.scaleDistanceToPoint( sectClosePoint,stWheelCommonPoints.get(1).getRawData(), dragX + wheelDragX, dragY + wheelDragY);
                }
            }
            // The stroke width follows lineWidth on every draw.
            drawCloseLinePaint.setStrokeWidth(lineWidth);
            drawCloseLinePath.reset();
            drawCloseLinePath.moveTo(firstClosePoint.getX(), firstClosePoint.getY());
            drawCloseLinePath.lineTo(sectClosePoint.getX(), sectClosePoint.getY());
            canvas.drawPath(drawCloseLinePath, drawCloseLinePaint);
        }
    }
    //绘制路径
    public void drawPath(boolean dash, WheelPathModel wheelPathModel, Canvas canvas, Paint mPaint, Point currentPoint, CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints) {
        // Nothing is drawn for a null or empty list. drawWheelPath, lastWheelPoint and
        // currentPoint keep their earlier values.
        if (CheckUtils.isNullOrEmpty(stWheelCommonPoints)) {
            return;
        }
        for (int i = 0; i < stWheelCommonPoints.size(); i++) {
            STWheelCommonPoint stWheelCommonPoint = stWheelCommonPoints.get(i);
            wheelPathPoint.setX(stWheelCommonPoint.getRawData().getX());
            wheelPathPoint.setY(stWheelCommonPoint.getRawData().getY());
            if (i < stWheelCommonPoints.size() - 1) {
                // 1.拖动 2.在拖动位置基础上进行缩放
                if (wheelPathModel != null && !dash && selectWheelIndex == wheelPathModel.getTrack_index()) {
                    // The selected track, when not dashed, adds lockWheelDrag. lockDrag is added
                    // only when the path is unlocked and the background is not selected.
                    if (!wheelPathModel.isLock() && !bgSelect()) {
                        wheelPathPoint = DrawUtils.scaleDistanceToPoint(wheelPathPoint, dragX + lockWheelDragX + wheelDragX + lockDragX + scaleDragX, dragY + lockWheelDragY + wheelDragY + lockDragY + scaleDragY);
                    } else {
                        wheelPathPoint = DrawUtils.scaleDistanceToPoint(wheelPathPoint, dragX + lockWheelDragX + wheelDragX + scaleDragX, dragY + lockWheelDragY + wheelDragY + scaleDragY);
                    }
                } else if (wheelPathModel != null && (wheelPathModel.isLock() || bgSelect())) {
                    // Locked paths, and any path while the background is selected, leave out
                    // lockDrag.
                    wheelPathPoint = DrawUtils.scaleDistanceToPoint(wheelPathPoint, dragX + wheelDragX + scaleDragX, dragY + wheelDragY + scaleDragY);
                } else {
                    wheelPathPoint = DrawUtils.scaleDistanceToPoint(wheelPathPoint, dragX + wheelDragX + scaleDragX + lockDragX, dragY + wheelDragY + lockDragY + scaleDragY);
                }
            } else {
                if (wheelPathModel != null && !dash && selectWheelIndex == wheelPathModel.getTrack_index()) {
                    if (!wheelPathModel.isLock() && !bgSelect()) {
                        wheelPathPoint = DrawUtils.scaleDistanceToPoint(wheelPathPoint, dragX + lockWheelDragX + wheelDragX + lockDragX + scaleDragX, dragY + lockWheelDragY + wheelDragY + lockDragY + scaleDragY);
                    } else {
                        wheelPathPoint = DrawUtils.scaleDistanceToPoint(wheelPathPoint, dragX + lockWheelDragX + wheelDragX + scaleDragX, dragY + lockWheelDragY + wheelDragY + scaleDragY);
                    }
                } else if (wheelPathModel != null && (wheelPathModel.isLock() || bgSelect())) {
                    wheelPathPoint = DrawUtils.scaleDistanceToPoint(wheelPathPoint, dragX + wheelDragX + scaleDragX, dragY + wheelDragY + scaleDragY);
                } else {
                    wheelPathPoint = DrawUtils.scaleDistanceToPoint(wheelPathPoint, dragX + wheelDragX + scaleDragX + lockDragX, dragY + wheelDragY + lockDragY + scaleDragY);
                }
            }
            // The first point resets the shared Path, so the Path holds only this model's points.
            if (i == 0) {
                drawWheelPath.reset();
                drawWheelPath.moveTo(wheelPathPoint.x, wheelPathPoint.y);
            } else {
                drawWheelPath.lineTo(wheelPathPoint.x, wheelPathPoint.y);
            }
            lastWheelPoint.setX(wheelPathPoint.getX());
            lastWheelPoint.setY(wheelPathPoint.getY());
            isFirstWheelPoint = false;
            if (dash && Constans.WHEEL_GUIDE) {
                mPaint.setColor(getContext().getResources().getColor(R.color.app_text_orangeff6203));
            }
            // currentPoint is written on every step and ends at the last transformed point for the
            // caller.
            currentPoint.setX(wheelPathPoint.getX());
            currentPoint.setY(wheelPathPoint.getY());
        }
        mPaint.setStrokeWidth(lineWidth);
        // In mark edit mode, a path with an editable mark is drawn white and dashed: 2 px on, 30
        // px off, phase 30.
        if (isMarkEditMode && isWheelPathHasEditMark(wheelPathModel)) {
            whiteWheelDashPaint.setPathEffect(new DashPathEffect(new float[]{2, 30}, 30));
            whiteWheelDashPaint.setStrokeWidth(lineWidth);
            canvas.drawPath(drawWheelPath, whiteWheelDashPaint);
        } else {
            //路径末点超出背景图范围
            if (Constans.CURRENT_MODE != 2 && hasBackground && !DrawUtils.isWithinTheScopeOf(wheelPathPoint.getX(), wheelPathPoint.getY(), pointBg1, pointBg2, pointBg3, pointBg4)) {
                // isFirstOutBg is cleared once the end point falls outside the four background
                // corners.
                if (isFirstOutBg) {
                    isFirstOutBg = false;
                }
                // The dash effect is removed so the path is drawn solid.
                mPaint.setPathEffect(null);
                canvas.drawPath(drawWheelPath, mPaint);
            } else {
                mPaint.setPathEffect(null);
                canvas.drawPath(drawWheelPath, mPaint);
            }
        }

    }

    public void showTipCross(boolean showTipCross) {
        this.showTipCross = showTipCross;
        invalidate();
    }

    /**
     * Keeps the background covering the view when the zoom is at or below the background minimum
     * scale. It is skipped when there is no background or when CURRENT_MODE is 1.
     */
    public void checkScale() {
        if (getZoomeRate() <= SmartWheelConfig.getInstance().getBgMixScale() && hasBackground && Constans.CURRENT_MODE != 1) {
            // At exactly the minimum scale the drag offset is set to zero instead of being
            // clamped.
            if (getZoomeRate() == SmartWheelConfig.getInstance().getBgMixScale()) {
                dragX = 0;
                dragY = 0;
                return;
            }
            // The corners are taken from the drag offset before any change below, so each axis is
            // corrected on its own.
            float dragX1 = dragX;
            float dragY1 = dragY;
            Point tempMinPoint = new Point();
            Point tempMaxPoint = new Point();
            // With canvasType 2 the corners are computed without the current drag offset.
            if (canvasType == 2) {
                tempMinPoint = DrawUtils.bgDistanceToPoint(bgMinDistancePoint, 0, 0);
                tempMaxPoint = DrawUtils.bgDistanceToPoint(bgMaxDistancePoint, 0, 0);
            } else {
                tempMinPoint = DrawUtils.bgDistanceToPoint(bgMinDistancePoint, dragX1, dragY1);
                tempMaxPoint = DrawUtils.bgDistanceToPoint(bgMaxDistancePoint, dragX1, dragY1);
            }
            // A left edge at or right of 0 leaves a gap. For example, a left edge at 15 shifts
            // dragX by -15.
            if (tempMinPoint.getX() >= 0) {
                dragX -= tempMinPoint.getX();
            }
            if (tempMaxPoint.getX() <= getWidth()) {
                dragX = dragX + getRealWidth() - tempMaxPoint.getX();
            }
            if (tempMinPoint.getY() >= 0) {
                dragY = dragY - tempMinPoint.getY();
            }
            // In the same way, a bottom edge above the view height moves the content down by the
            // size of the gap.
            if (tempMaxPoint.getY() <= getRealHeight()) {
                dragY = dragY + getRealHeight() - tempMaxPoint.getY();
            }
        }
    }

    /**
     * Runs only in mode 8 with a dragged mark and when CURRENT_MODE is 1. The move itself runs on
     * cachedThreadPool.
     */
    private synchronized void moveMark(){
        if (mode != MOVE_MARK_MODE || dragMark == null) {
            return;
        }
        if(Constans.CURRENT_MODE == 1){
            cachedThreadPool.execute(moveMarkRunnable);
        }

    }



    /**
     * Runs only in mode 11. No new rotation job is queued while a mark is moving or a rotation is
     * being calculated.
     */
    private synchronized void rotationPath(){
        if(mode != ROTATION_PATH){
            return;
        }
        if(!isMoveMark){
            if (!isCalRotation) {
                cachedThreadPool.execute(calRotationAngle);
            }
        }
    }

    /**
     * Rotates the one selected widget around its pivot, together with its anchors, reference
     * anchor and handle icons. It acts only in mode 12 with fileType 2.
     */
    private void rotateWidget(){
        if(mode!= ROTATION_WIDGET){
            return;
        }
        if(fileType ==2){
            CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
            if(selectWidgetModels != null && selectWidgetModels.size() == 1 ){
                WidgetModel selectWidgetModel = selectWidgetModels.get(0).getWidgetModel();
                Point widgetPoint = new Point();
                widgetPoint.setX(selectWidgetModel.getCenter_x());
                widgetPoint.setY(selectWidgetModel.getCenter_y());
                CopyOnWriteArrayList<WidgetPoint> widgetPoints = selectWidgetModel.getWidgetPoints();
                //控件类型为2时以首点为旋转中心，否则以中心点为旋转中心
                Point startSC =(selectWidgetModel.getWidget_type() == Constans.WIDGET_LINE )? widgetPoints.get(0):widgetPoint;
                // The pivot is shifted by the drag offsets so it is in the same screen space as
                // move_x and last_x.
                Point lastP = DrawUtils.distanceToPoint(startSC, dragX + lockWheelDragX + wheelDragX, dragY + lockWheelDragY + wheelDragY);
                // This is the angle in radians swept around the pivot from the last touch to the
                // current one.
                double a = Math.atan2((move_y - lastP.getY()), (move_x - lastP.getX()));
                double b = Math.atan2(last_y - lastP.getY(), last_x- lastP.getX());
                float tempAngle = (float) (a - b);
                float angle = tempAngle;
                // The angle is moved into the range 0 to 2π, so -π/2 becomes 3π/2.
                if(tempAngle < 0){
                    tempAngle =(float)(tempAngle + 2* Math.PI);
                    angle = tempAngle;
                }
                // These values are computed once and shared by every point, anchor and handle
                // rotated below.
                double sinA = Math.sin(tempAngle);
                double cosA = Math.cos(tempAngle);
                Point point;
                for(WidgetPoint comPoint: widgetPoints){
                    point = new Point();
                    point.setX(comPoint.getX() );
                    point.setY(comPoint.getY() );
                    point = CoordinateUtil.coordinateRotationAngle(point, startSC, angle, sinA,cosA);
                    comPoint.setX(point.getX());
                    comPoint.setY(point.getY());
                }
                // The points list was changed in place, so its serialized form is rewritten to
                // match.
                selectWidgetModel.setPointsData(DrawUtils.serialize(widgetPoints));
                if(StrUtil.isNotBlank(selectWidgetModel.getAnchorsJson())){
                    // Anchors are kept only as JSON, so they are parsed, rotated and written back.
                    CopyOnWriteArrayList<Point> anchorPoints = new CopyOnWriteArrayList<>(JSON.parseArray(selectWidgetModel.getAnchorsJson(), Point.class));
                    for(int k = 0 ; k < anchorPoints.size(); k++){
                        point =anchorPoints.get(k);
                        point = CoordinateUtil.coordinateRotationAngle(point, startSC, angle, sinA,cosA);
                        anchorPoints.set(k, point);
                    }
                    selectWidgetModel.setAnchorsJson(JSON.toJSONString(anchorPoints));
                }
                point = new Point();
                point.setX(selectWidgetModel.getReference_anchor_x() );
                point.setY(selectWidgetModel.getReference_anchor_y() );
                point = CoordinateUtil.coordinateRotationAngle(point, startSC, angle, sinA,cosA);
                selectWidgetModel.setReference_anchor_x(point.getX());
                selectWidgetModel.setReference_anchor_y(point.getY());
                if(crossIvPoint != null){
                    crossIvPoint = CoordinateUtil.coordinateRotationAngle(crossIvPoint, startSC, angle, sinA,cosA);
                }
                if(rotateIvPoint != null){
                    rotateIvPoint = CoordinateUtil.coordinateRotationAngle(rotateIvPoint, startSC, angle, sinA,cosA);
                }
                if(scaleIvPoint != null){
                    scaleIvPoint = CoordinateUtil.coordinateRotationAngle(scaleIvPoint, startSC, angle, sinA,cosA);
                }
                if(lockIvPoint != null){
                    lockIvPoint = CoordinateUtil.coordinateRotationAngle(lockIvPoint, startSC, angle, sinA,cosA);
                }
                // The reference touch moves forward so the next move rotates only by the new step,
                // not by the whole sweep since touch down.
                last_x = move_x;
                last_y = move_y;
                // rotateAngle grows by the normalised step, so each call adds a value in the range
                // 0 to 2π.
                selectWidgetModel.setRotateAngle(selectWidgetModel.getRotateAngle() + angle);
            }
            // This redraw runs 20 ms later whenever fileType is 2, even when the selection is not
            // a single widget.
            postInvalidateDelayed(20);
        }
    }

    private boolean isInWheelGuideModel(){
        return Constans.CURRENT_MODE == 2;
    }

    /**
     * Tap selection, used only in mode 6. It is skipped in guide mode, mark edit mode and line
     * break mode, while the background is selected, and while a path is being drawn.
     */
    private void checkTouchInWheelPath(MotionEvent event){
        if(Constans.CURRENT_MODE == 2 || isMarkEditMode || isLineBreakMode){
            return;
        }
        if(photoBg != null && photoBg.isSelect()){
            return;
        }

        if(isStartDrawPath){
            return;
        }
        if(mode == CLICK_MODE) {
            Point pointFirstPoint = new Point();
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                CopyOnWriteArrayList<WheelPathModel> wheelPathModelSet = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                for (final WheelPathModel wheelPathModel : wheelPathModelSet) {
                    CopyOnWriteArrayList<STWheelCommonPoint> stWheelFirstCommonPoints = wheelPathModel.getStWheelCommonPoints();
                    for (STWheelCommonPoint stWheelCommonPoint : stWheelFirstCommonPoints) {
                        Point currentPoint = stWheelCommonPoint.getRawData();
                        pointFirstPoint = DrawUtils.distanceToPoint(currentPoint, dragX + lockWheelDragX, dragY + lockWheelDragY);
                        // The hit area is an open 120 by 120 px square centred on each point,
                        // after the point is shifted by dragX plus lockWheelDragX.
                        boolean isTouchInX = pointFirstPoint.getX() - 60 < down_x && pointFirstPoint.getX() + 60 > down_x;
                        boolean isTouchInY = pointFirstPoint.getY() - 60 < down_y && pointFirstPoint.getY() + 60 > down_y;
                        if (isTouchInX && isTouchInY) {
                            isTouchInWheelPath = true;
                            Log.v("CHECK_PATH0", "点击事件：index：" + i);
                            //300毫秒内再次点击同一路径视为双击，进入标记编辑模式
                            if ((Math.abs(event.getEventTime() - touchPathTime) <= 300 && !isEditBgModel)) {
                                if (disposable != null) {
                                    disposable.dispose();
                                    disposable = null;
                                }
                                if (i == wheelIndex) {
                                    removeMenu();
                                    selectWheelIndex = -1;
                                    wheelIndex = -1;
                                    isMarkEditMode = true;
                                    Messenger.getDefault().send(true, "MARK_EDIT");
                                    postInvalidate();
                                    break;
                                }
                            }
                            Log.v("CHECK_PATH3", "");
                            // Records this path index and the tap time for the double-tap check.
                            wheelIndex = i;
                            touchPathTime = event.getEventTime();
                            if (disposable == null) {
                                // The single-tap action waits 300 ms on the main thread so that a
                                // double tap can cancel it. A new timer starts only when none is
                                // pending.
                                disposable = ObservableTimer.timer(300, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                Log.v("CHECK_PATH3", "发送单次点击事件");
                                                // Tapping the track that is already selected sets
                                                // the selection back to -1. The track index comes
                                                // from the path that was hit when the timer was
                                                // started.
                                                if (selectWheelIndex != wheelPathModel.getTrack_index()) {
                                                    selectWheelIndex = wheelPathModel.getTrack_index();
                                                } else {
                                                    selectWheelIndex = -1;
                                                }
                                                removeMenu();
                                                addMenu();
                                                Messenger.getDefault().send( selectWheelIndex,"SELECT_INDEX");
                                                if (selectWheelIndex == -1) {
                                                    wheelIndex = -1;
                                                }
                                                Messenger.getDefault().send(wheelIndex, "SELECT_WHEEL_INDEX");
                                                disposable = null;
                                                postInvalidate();
                                            }
                                        });
                            }
                            // This break only leaves the point loop. The two checks below carry
                            // the hit out of the path loop and the group loop.
                            break;
                        } else {
                            // The flag is reset on every miss, so a tap that hits no point leaves
                            // it false.
                            isTouchInWheelPath = false;
                        }
                    }
                    if (isTouchInWheelPath) {
                        break;
                    }
                }
                if (isTouchInWheelPath) {
                    break;
                }
            }
            Log.v("isTouchInWheelPath:", "isTouchInWheelPath:" + isTouchInWheelPath + "selectWheelIndex:" + selectWheelIndex);
            postInvalidate();
        }
    }

    /**
     * Clears both selection indexes and tells listeners that the wheel index is -1.
     */
    public void unResectPath() {
        //重置
        selectWheelIndex = -1;
        wheelIndex = -1;
        Messenger.getDefault().send(wheelIndex, "SELECT_WHEEL_INDEX");
    }

    /**
     * Starts guidance at the first selected mark, so selectMarkModels must not be empty.
     */
    public void startGuide(boolean isWheelGuide) {
        this.isWheelPathGuide = isWheelGuide;
        //取第一个标记的点的位置
        wheelGuideIndex = 1;
        markModels = null;
        currentPointMark.setX(selectMarkModels.get(wheelGuideIndex - 1).getX());
        currentPointMark.setY(selectMarkModels.get(wheelGuideIndex - 1).getY());
        startArrowPoint.setX(selectMarkModels.get(wheelGuideIndex - 1).getX());
        startArrowPoint.setY(selectMarkModels.get(wheelGuideIndex - 1).getY());
        Messenger.getDefault().send(selectMarkModels.size(), "START_WHEEL_GUILD_NUM");
        invalidate();
    }
    /**
     * Drives vibration and buzzer feedback from the distance between the latest recorded point and
     * the current guide mark. wheelGuideIndex is 1-based, so the mark is at wheelGuideIndex - 1.
     */
    public void setGuideWheelPathDistance(double guideWheelPathDistance){
        if(wheelGuideIndex > selectMarkModels.size()){
            return;
        }
        if( selectMarkModels.get(wheelGuideIndex - 1) == null ){
            return;
        }
        // Uses the last temporary coordinate, so that list must not be empty.
        STWheelCommonPoint currentPoint = SmartWheelConfig.getInstance().getTempCoordinates().get(SmartWheelConfig.getInstance().getTempCoordinates().size() - 1);
        Point tempPoint = currentPoint.getRawData();
        double distance = DistanceUtil.getDefaultMUnitDistance(currentPointMark, tempPoint);
        this.guideWheelPathDistance = guideWheelPathDistance;
        double markDistance = (selectMarkModels.get(wheelGuideIndex - 1).getDistance());
        // b is the distance as a percentage of the mark's distance: 0.15 against 2 gives 7.5. A
        // mark distance of 0 makes b infinite or NaN.
        double b = (distance * 100 / markDistance);
        Log.v("vibrator0", "0:"+ current_time);
        Log.v("WheelPathDistance", "markDistance:" + markDistance +   "distance:" + distance);
        // For marks at distance 2 or more, near means within 10 percent and above 0.05. For
        // shorter marks the near band is a fixed 0.2, set below.
        if(markDistance >= 2 ){
            if( distance > 0.05 && b <= 10){
                // current_time holds the feedback state, 1500 for near and 500 for arrived.
                // Repeated calls in the same band therefore do not restart the vibration or
                // buzzer.
                if(current_time!= 1500){
                    Log.v("vibrator", "1"+current_time);
                    current_time = 1500;
                    vibrator(current_time);
                    SWS_BUZZER(1);
                }

            }else if(distance<= 0.05){
                if(current_time!= 500){
                    Log.v("vibrator", "5:"+current_time);
                    current_time = 500;
                    vibrator(current_time);
                    SWS_BUZZER(3);
                }
            }else{
                // Buzzer 0 is sent only when current_time is not already 0.
                if(current_time != 0){
                    SWS_BUZZER(0);
                }
                Log.v("vibrator", "3"+current_time);
                disVibrator();
            }

        }else if(markDistance<2){
            if(distance <= 0.2 && distance > 0.05){
                if(current_time!= 1500){
                    current_time = 1500;
                    SWS_BUZZER(1);
                    Log.v("vibrator", "4"+current_time);
                    vibrator(current_time);
                }

            }else if(distance <= 0.05){
                if(current_time != 500){
                    SWS_BUZZER(3);
                    Log.v("vibrator", "5:"+current_time);
                    current_time = 500;
                    vibrator(current_time);
                }
            }else {
                if(current_time != 0) {
                    SWS_BUZZER(0);
                }
                Log.v("vibrator", "6");
                disVibrator();
            }

        }
        Log.v("vibrator0", "01:"+ current_time);
        postInvalidate();
    }

    public void disVibrator() {
        current_time = 0;
        if (timer != null) {
            // The timer reference is only cleared when a subscriber exists, because both are
            // always set together in vibrator().
            if (subscriber != null) {
                subscriber.dispose();
                timer = null;
                subscriber = null;
            }
        }
    }

    private void vibrator(long time) {
        if (timer != null) {
            if (subscriber != null) {
                subscriber.dispose();
                timer = null;
                subscriber = null;
            }
        }

        // Any earlier subscription is disposed first, so only one repeating buzz runs at a time.
        // Each tick after the interval vibrates for 200 ms on the main thread until disVibrator or
        // nexClear disposes it.
        timer = Flowable.interval(time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());

        timer.subscribe(subscriber = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long tick) {
                vibrator.vibrate(200);
                Log.v("vibrator", "onNext" + current_time);
            }

            @Override
            public void onError(Throwable t) {
                Log.v("vibrator", "onError");
            }

            @Override
            public void onComplete() {
                Log.v("vibrator", "onComplete" + current_time);

                vibrator.vibrate(100);
            }

        });

    }

    public void nexClear() {
        current_time = 0;
        if (timer != null) {
            if (subscriber != null) {
                subscriber.dispose();
                timer = null;
                subscriber = null;
            }
        }
    }

    public void exitWheelGuide(boolean isGuide) {
        disVibrator();
        canvasType = -1;
        currentWheelDistance = 0.0;
        guideWheelPathDistance = 0.0;
        lastWheelPathDistance = 0.0;
        this.isWheelPathGuide = isGuide;
        selectMarkModels.clear();
        wheelGuideIndex = 1;
        maxMarkIndex = 0;

        // In mode 2 the recorded guide coordinates are replaced with a new empty list, so the next
        // addGuideIndex starts again from the first point.
        if (Constans.CURRENT_MODE == 2) {
            SmartWheelConfig.getInstance().setTempCoordinates(new CopyOnWriteArrayList<STWheelCommonPoint>());
        }
        invalidate();
        // The count sent here is always 0, since the selection was cleared above.
        Messenger.getDefault().send(selectMarkModels.size(), "START_WHEEL_GUILD_NUM");
    }

    /**
     * 判断多选点是否在轮路径点的范围内
     */
    private synchronized void checkMarkSelectInEditMarkModel(MotionEvent event) {
        if (isMarkEditMode) {
            if(mode != CLICK_MODE){
             return;
            }
            isSelectMark = false;
            for (List<MarkModel> markModel : SmartWheelConfig.getInstance().getTotalMarks()) {
                for (int i = 0; i < markModel.size(); i++) {
                    MarkModel mark = markModel.get(i);
                    // The first and last mark of each track are never picked for editing. The
                    // second-to-last mark is also skipped when the track's wheel path ends with a
                    // fake entry.
                    if (mark.getMark_index() != 0 && mark.getMark_index() != markModel.size() - 1) {
                        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = null;
                        for (CopyOnWriteArrayList<WheelPathModel> wheelPathModel : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
                            // A track's wheel path list is matched by the track index of its first
                            // element, so empty lists are never matched.
                            if (wheelPathModel.size() > 0 && wheelPathModel.get(0).getTrack_index() == mark.getTrack_index()) {
                                wheelPathModels = wheelPathModel;
                                break;
                            }
                        }
                        if (wheelPathModels != null && wheelPathModels.get(wheelPathModels.size() - 1).isFake() && mark.getMark_index() == markModel.size() - 2) {
                            continue;
                        }
                        if(mark.isInEditModel()){

                         continue;
                        }
                        Point markPoint = new Point(mark.getX(), mark.getY());
                        Point touchPoint = new Point(event.getX(), event.getY());
                        // This hit test offsets marks by dragX and dragY only, without the wheel
                        // drag terms that isAnchorClick adds.
                        if (DrawUtils.isWithinTheScopeOf(DrawUtils.distanceToPoint(markPoint, dragX, dragY), touchPoint)) {
                            //设置flag固定住
                            mark.setInEditModel(true);
                            MarkModel markModelTmp = new MarkModel();
                            markModelTmp.setShape(mark.getShape());
                            markModelTmp.setFromMark(true);
                            markModelTmp.setId(mark.getId());
                            markModelTmp.setTrack_index(mark.getTrack_index());
                            markModelTmp.setPointIndex(mark.getPointIndex());
                            markModelTmp.setX(mark.getX());
                            markModelTmp.setLatitude(mark.getLatitude());
                            markModelTmp.setLongitude(mark.getLongitude());
                            markModelTmp.setHeading(mark.getHeading());
                            // The style is taken from the wheel path entry at the mark's index
                            // only when that entry exists.
                            if (wheelPathModels != null && wheelPathModels.size() > mark.getMark_index()) {
                                markModelTmp.setStyle(wheelPathModels.get(mark.getMark_index()).getStyle());
                            }
                            markModelTmp.setY(mark.getY());
                            if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                                markModelTmp.getPathIndexList().clear();
                                markModelTmp.getPathIndexList().addAll(getPathIndexOfMark(wheelPathModels, mark.getPointIndex()));
                            }
                            // A copy is added rather than the mark itself. The original only gets
                            // the in-edit flag, which makes later touches skip it.
                            addMarkToList(markModelTmp);

                            isSelectMark = true;
                            // Only the first hit across all tracks is taken per touch, and the
                            // outer loop breaks as well.
                            break;
                        }
                    }
                }
                if (isSelectMark) {
                    break;
                }
            }

            if (isSelectMark) {
                postInvalidate();
            }
        }
    }

    private void addMarkToList(MarkModel mark) {
        boolean contain = false;

        // Duplicates are judged by the pair of track index and point index, not by object
        // identity.
        for (MarkModel markModel : addMarks) {
            if (markModel.getTrack_index() == mark.getTrack_index()) {
                if (markModel.getPointIndex() == mark.getPointIndex()) {
                    contain = true;
                    break;
                }
            }
        }
        if (!contain) {
            addMarks.add(mark);
        }
    }

    /**
     * 判断纵点的x,y 是否在屏幕上点击管道的位置内，收集标点
     */
    synchronized private void isAnchorClick(MotionEvent event) {
        if (Constans.CURRENT_MODE != 2) return;
        if (mode != CLICK_MODE) return;
        if (isMarkEditMode) return;
        if (isWheelPathGuide) {  //如果驻车引导
            return;
        }
        markModels =SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex);
        Point touchPoint = new Point(event.getX(), event.getY());
        MarkModel finalMarkModel = null;
        MarkModel previousMark = null;
        for (MarkModel markModel : markModels) {
            if(markModel.getMark_index()==0){
                //第一个点不参与
                continue;
            }
            Point position= new Point(markModel.getX(), markModel.getY());
            // Marks are hit-tested with the full wheel offset (dragX plus lockWheelDrag plus
            // wheelDrag), the same offset drawCloseGuildLine uses for the arrow points.
            Point markPoint = DrawUtils.distanceToPoint(position, dragX+lockWheelDragX+wheelDragX, dragY+lockWheelDragY+wheelDragY);
            if (DrawUtils.isWithinTheScopeOf(markPoint, touchPoint)&&selectMarkModels!=null&&selectMarkModels.size()>=1) {
                // Tapping a mark that is already selected removes it and stops here, so one tap
                // either adds or removes a mark, never both.
                if (selectMarkModels.contains(markModel)) {
                    finalMarkModel = markModel;
                    selectMarkModels.remove(finalMarkModel);
                    Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM"); //点击取消，数量减一
                    invalidate();
                    return;
                }
                if(markModel.getMark_index()<getSelectMarkIndex()){
                    previousMark=markModel;
                    continue;
                }
            } else if (!DrawUtils.isWithinTheScopeOf(markPoint, touchPoint) || (selectMarkModels != null && selectMarkModels.size() != 0)) {
                continue;
            }
            finalMarkModel = markModel;
            break;

        }
        if(finalMarkModel==null){
            finalMarkModel=previousMark;
        }
        if (finalMarkModel != null)
            if (selectMarkModels != null && selectMarkModels.size() >= 1)
                if (!selectMarkModels.contains(finalMarkModel) && finalMarkModel.getMark_index() < getSelectMarkIndex()) {
                    return;
            }

        if (finalMarkModel != null && !selectMarkModels.contains(finalMarkModel)) {
            Map<String, String> parameter = new HashMap<>();
            parameter.put("clickMarkPoint", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Guide Mode Buttons", parameter);
            // tmpDistance sums the per-mark distances since the last selection. Example with mark
            // distances 0, 3, 5, 2 for indices 0 to 3: tapping index 3 with nothing selected gives
            // 0+3+5+2 = 10. If getSelectMarkIndex() is 1, the same tap gives 5+2 = 7.
            double distance = 0;
            for (MarkModel model : markModels) {
                if(selectMarkModels.size()>=1){
                   if(model.getMark_index()>getSelectMarkIndex()&&model.getMark_index()<=finalMarkModel.getMark_index()){
                       distance+=model.getDistance();
                   }
                }else {
                    if(model.getMark_index()<=finalMarkModel.getMark_index()){
                        distance+=model.getDistance();
                    }
                }
            }
            finalMarkModel.setTmpDistance(distance);
            selectMarkModels.add(finalMarkModel);
            Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM");
            invalidate();

        }
    }

    /**
     * @param isSelect 是否是全选
     */
    public void selectAllMark(boolean isSelect) {
        if(isWheelPathGuide)return;
        if(!isSelect){
            selectMarkModels.clear();
            Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM"); //点击取消，数量减一
            invalidate();
            return;
        }
        selectMarkModels.clear();
        markModels = SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex);
        for (MarkModel markModel : markModels) {
            if(markModel.getMark_index()==0){
               continue;
            }
            // Marks with zero distance are left out of select-all. Each added mark's tmpDistance
            // is its own distance, because consecutive marks have no gap between them.
            if(markModel.getDistance()==0){
                continue;
            }
            if(markModel==null){
                continue;
            }
            if(selectMarkModels.contains(markModel)){
                continue;
            }
            markModel.setTmpDistance(markModel.getDistance());
            selectMarkModels.add(markModel);
            // The count is sent once for each mark added, so listeners see it rise step by step.
            Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM");
            invalidate();
        }
    }
    private void drawGuide(Canvas canvas) {
      if (selectMarkModels == null||selectMarkModels.size()<1) return;
        int index=0;
        for (MarkModel markModel : selectMarkModels) {
            Point position = new Point(markModel.getX(), markModel.getY());
            Point markPoint=null;
            if(markModel.isNote()){
                // Note marks use only the plain drag offset. Other marks use the scaled wheel
                // offset.
                markPoint = DrawUtils.distanceToPoint(position, dragX, dragY);
            }else {
                markPoint = DrawUtils.scaleDistanceToPoint(position, dragX + lockWheelDragX, dragY + lockWheelDragY);
            }
            Rect rect = new Rect((int) markPoint.getX() - 40, (int) markPoint.getY() - 40, (int) markPoint.getX() + 40, (int) markPoint.getY() + 40);
            index++;
            drawWheelGuidePaint.setStyle(Paint.Style.FILL);//均匀的填充
            // The index is 1-based, to match wheelGuideIndex. The current target is orange only
            // while guiding, passed marks are grey, and the rest are purple.
            if (wheelGuideIndex == index && isWheelPathGuide) {
                if (Constans.WHEEL_GUIDE) {
                    Log.v("drawOval0","x:"+markPoint.getX()+"y:"+markPoint.getY());
                    // This message goes out on every redraw while the current target is shown.
                    Messenger.getDefault().send(new Point(markPoint.getX(),markPoint.getY()),"FLASH_UPDATE");
                }
                drawWheelGuidePaint.setColor(getContext().getResources().getColor(R.color.app_text_orangeff6203));
            }
            else if (index < wheelGuideIndex) {
                drawWheelGuidePaint.setColor(getContext().getResources().getColor(R.color.app_text_blackb6b6b6));
            } else {
                drawWheelGuidePaint.setColor(getContext().getResources().getColor(R.color.app_text_purplea123b9));    //画出未走过或者未选中的点
            }
            DrawUtils.drawMark(markPoint, drawWheelGuidePaint,  markSize, markModel.getShape(), canvas);
            drawWheelGuidePaint.setColor(Color.WHITE);
            drawWheelGuidePaint.setTextAlign(Paint.Align.CENTER);
            drawWheelGuidePaint.setTextSize(textSize);
            drawWheelGuidePaint.setStrokeWidth(1);
            drawWheelGuidePaint.setPathEffect(null);
            Paint.FontMetricsInt fontMetrics = drawWheelGuidePaint.getFontMetricsInt();
            // This centres the text vertically in the 80-pixel box. Example: with top 60, bottom
            // 140, font top -9 and bottom 2, the baseline is (200 - 2 + 9) / 2 = 103.
            int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(index + "", rect.centerX(), baseline, drawWheelGuidePaint);

        }
    }
    public List<MarkModel>getSelectMarkModels(){
      return selectMarkModels;
    }
    /**
     * wheelGuideIndex is 1-based and -1 means guiding has finished. It must be at least 1 here, as
     * exitWheelGuide and clearGuideData set it. latestPoint, currentPointMark and startArrowPoint
     * must already be non-null.
     */
    public void addGuideIndex() {
        if (wheelGuideIndex == -1) {
            return;
        }
        // Stepping past the last selected mark ends the guide by setting -1, and later calls
        // return at once.
        if (wheelGuideIndex + 1 > selectMarkModels.size()) {
            wheelGuideIndex=-1;
            return;

        }
        if (wheelGuideIndex + 1 <= selectMarkModels.size()) {
            STWheelCommonPoint startPoint = new STWheelCommonPoint();
            Point point = new Point();
            point.setX(selectMarkModels.get(wheelGuideIndex - 1).getX());
            point.setY(selectMarkModels.get(wheelGuideIndex - 1).getY());
            startPoint.setRawData(point);
            // On the first step the configured first point is stored ahead of the reached mark, so
            // the recorded path starts from that point. latestPoint is only fetched from the
            // config on this first step.
            if (SmartWheelConfig.getInstance().getTempCoordinates().size() == 0) {
                latestPoint = SmartWheelConfig.getInstance().getLatestPoint();
                Point point0 = new Point();
                point0.setX(SmartWheelConfig.getInstance().getFirstPoint().getX());
                point0.setY(SmartWheelConfig.getInstance().getFirstPoint().getY());
                STWheelCommonPoint startPoint0 = new STWheelCommonPoint();
                startPoint0.setRawData(point0);
                SmartWheelConfig.getInstance().getTempCoordinates().add(SmartWheelConfig.getInstance().getTempCoordinates().size(), startPoint0);
                SmartWheelConfig.getInstance().getTempCoordinates().add(SmartWheelConfig.getInstance().getTempCoordinates().size(), startPoint);
            } else {
                SmartWheelConfig.getInstance().getTempCoordinates().add(SmartWheelConfig.getInstance().getTempCoordinates().size(), startPoint);
            }
            latestPoint.setX(point.getX());
            latestPoint.setY(point.getY());
            // The distance of the mark just reached is folded into the finished total, and the
            // distance of the current leg starts again from zero.
            lastWheelPathDistance += selectMarkModels.get(wheelGuideIndex - 1).getDistance();
            guideWheelPathDistance = 0;
            // The post-increment reads the next target at the old 1-based index. The following
            // lines use wheelGuideIndex - 1, which is that same mark. Example with 3 selected
            // marks and wheelGuideIndex 1: mark 0 is recorded, its distance is added, the index
            // becomes 2, and mark 1 becomes the target.
            currentPointMark.setX(selectMarkModels.get(wheelGuideIndex++).getX());
            currentPointMark.setY(selectMarkModels.get(wheelGuideIndex - 1).getY());
            startArrowPoint.setX(selectMarkModels.get(wheelGuideIndex - 1).getX());
            startArrowPoint.setY(selectMarkModels.get(wheelGuideIndex - 1).getY());
        }
        invalidate();

    }
    /**
     * 清除离线驻车记录的有关点
     */
    public void clearGuideData() {
        currentWheelDistance=0;
        guideWheelPathDistance=0;
        lastWheelPathDistance=0;
        wheelGuideIndex=1;
        selectMarkModels.clear();
        invalidate();
     }
    public boolean isWheelPathGuide() {
        return isWheelPathGuide;
    }
   private synchronized void  drawCloseGuildLine(Canvas canvas) {
       // Nothing is drawn without recorded guide coordinates, except while path drawing has
       // started and wheel path models exist. Even then, canvasType must be 2.
       if(Constans.IS_START_DRAW_PATH&&SmartWheelConfig.getInstance().getTempCoordinates().size()<1&& SmartWheelConfig.getInstance().getWheelPathModels().size()<1){
           return;
       }
       if(!Constans.IS_START_DRAW_PATH&&SmartWheelConfig.getInstance().getTempCoordinates().size()<1 ){
           return;
       }
        if (canvasType != 2) {
            return;
        }
        if (startArrowPoint == null || tempArrowPoint == null) return;
         drawCloseLinePath.reset();
        tmpFirstArrowPoint = DrawUtils.scaleDistanceToPoint(startArrowPoint, dragX + lockWheelDragX + wheelDragX, dragY + lockWheelDragY + wheelDragY);
        tmpSecArrowPoint = DrawUtils.scaleDistanceToPoint(tempArrowPoint, dragX +lockWheelDragX+  wheelDragX, dragY +lockWheelDragY+ wheelDragY);
        drawCloseLinePath.moveTo(tmpFirstArrowPoint.getX(), tmpFirstArrowPoint.getY());
        drawCloseLinePath.lineTo(tmpSecArrowPoint.getX(), tmpSecArrowPoint.getY());
        if( Constans.WHEEL_GUIDE){
            canvas.drawPath(drawCloseLinePath, drawGuideCloseLinePaint);
        }else {
            canvas.drawPath(drawCloseLinePath, drawBlueGuideCloseLinePaint);
        }
        // 计算中点坐标
        Point centerPoint = new Point((tmpFirstArrowPoint.getX() + tmpSecArrowPoint.getX()) / 2.0f, (tmpFirstArrowPoint.getY() + tmpSecArrowPoint.getY()) / 2.0f);
        Paint tempPaint = new Paint();
        //设置字体大小
        tempPaint.setTextSize(31);
        //画笔宽度
        tempPaint.setStrokeWidth(1);
        tempPaint.setPathEffect(null);
        //设置对齐方式
        tempPaint.setTextAlign(Paint.Align.LEFT);
        tempPaint.setStyle(Paint.Style.FILL);
        tempPaint.setColor(getContext().getResources().getColor(R.color.grey_717173));
        tempPaint.setAntiAlias(true);
        {
            String distance = DistanceUtil.getPointDistanceWithMFeetWithoutUnit(tmpFirstArrowPoint, tmpSecArrowPoint);
            int leng = distance.length();
            // The label box grows by 10 pixels on each side per character and is 60 pixels high.
            // Example: "12.5" has 4 characters, giving an 80-wide box, and the text starts 30
            // pixels left of centre.
            canvas.drawRoundRect(new RectF(centerPoint.getX() - leng * 10, centerPoint.getY() - 30, centerPoint.getX() + leng * 10, centerPoint.getY() + 30), 20, 15, tempPaint);
            tempPaint.setColor(Color.WHITE);
            canvas.drawText(distance, centerPoint.getX() - (leng - 1) * 10, centerPoint.getY() + 12, tempPaint);
        }

    }
    private void tmpSaveMoveBgData() {
        // The locked drag is folded into the background offset only in mode 15.
        if (mode == TRANSLATION_BG_MODE) {
            moveBgX += lockDragX;
            moveBgY += lockDragY;
        }
    }
    /**
     * Unlike setViewDrawType, this also resets DrawUtils' selection and redraws.
     */
    public void  setDrawType(boolean drawLine) {
           this.isDrawType=drawLine;
       DrawUtils.resetSelsectModel();
        invalidate();
   }

  public void  setViewDrawType(boolean type){
      this.isDrawType=type;
  }

    public void setOpenNote(boolean openNote) {
        this.openNote = openNote;
        if(actionLinstener!=null){
            actionLinstener.actionListener(new CommonEvent("command_update_open_iv", openNote));
        }
        // The listener is told before the notes change. Every note's visibility then follows
        // openNote, and the animation runs last.
        for (NoteModel swsNote : SmartWheelConfig.getInstance().getNoteModels()) {
            swsNote.setNeedShow(openNote);
        }
        noteAni(openNote);
    }

    public void setSwsData(SwsData swsData) {
        this.swsData = swsData;
    }

    public int getRegulateMode() {
        return regulateMode;
    }

    public void setRegulateMode(int regulateMode) {
        this.regulateMode = regulateMode;
    }

    public void setMarkDistance(double markDistance) {
        this.markDistance = markDistance;
    }

    public float getMinZoomeRate() {
        return minZoomeRate;
    }
    public void setPointLinstener(SmartWheelConfigDelegate linstener) {
        this.pointLinstener = linstener;
    }

    public void setActionLinstener(ViewOfActionLinstener linstener) {
        this.actionLinstener = linstener;
    }

    public int getRealHeight() {
        return height;
    }

    public int getRealWidth() {
        return width;
    }

    public void setRealHeight(int height) {
        this.height = height;
    }

    public void setRealWidth(int width) {
        this.width = width;
    }
    public void getBitmapShader() {
        if (magnifyingBitMap == null)
            magnifyingBitMap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Log.v("getBitMap", ":1");
        // This copies a 100x100 window area around location plus the move offset into a 60x60
        // bitmap, so the content is scaled down. The bitmap is allocated once and reused. location
        // must be set, and the context must be an Activity. The result arrives asynchronously on
        // the main looper.
        PixelCopy.request(((Activity)getContext()).getWindow(),
                new Rect((int)(location[0]+move_x-50),(int) (location[1]+move_y-50),(int)(location[0]+move_x+50),(int)(location[1]+move_y+50)),
                magnifyingBitMap,
                result -> {},
                new Handler(Looper.getMainLooper()));
    }

    public boolean isHasBackground() {
        return hasBackground;
    }

    public void setHasBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
    }

    public void saveLockData() {
        isTouchInWheelPath = false;
        // Nothing is committed for an identity lock transform (zoom 1, no drag), when no lock is
        // active, or while the selected background is being edited. isTouchInWheelPath is cleared
        // even on these early returns.
        if ((lockZoomeRate == 1 && lockDragX == 0 && lockDragY == 0) || !isHasLock
                || (bgSelect() && isEditBgModel)) {
            return;
        }


        Point cDaT;

        cDaT = new Point();

        cDaT = DrawUtils.moveDistancePoint(cDaT, lockDragX, lockDragY);

        // The pending lock drag is applied to all stored geometry with the opposite sign. The
        // select menu gets the same negated offset so it stays aligned with the shapes.
        DrawUtils.dragAll(-cDaT.getX(), -cDaT.getY(), false);
        moveSelectMenu(new Point(-cDaT.getX(), -cDaT.getY()));

        if (photoBg != null && lockZoomeRate != 1) {
            // minimum background size
            float width = 0.04f * SmartWheelConfig.getInstance().getViewWidth() * Constans.DEFAULT_PIXEL_TO_M / Constans.DEFAULT_PIXEL;
            float height = 0.04f * SmartWheelConfig.getInstance().getViewHeight() * Constans.DEFAULT_PIXEL_TO_M / Constans.DEFAULT_PIXEL;
            photoBg.getLength();
            photoBg.getHeight();

            if (backGroundWidth < width) {
                backGroundWidth = width;
            }
            if (backGroundHeight < height) {
                backGroundHeight = height;
            }
            photoBg.setHeight(backGroundHeight);
            photoBg.setLength(backGroundWidth);

            // The background is stored in Realm before the config copy is updated, and the
            // instance is closed once the lock data is saved.
            Realm realm = Realm.getDefaultInstance();
            DaoUtils.addOrUpdateRealmObject(photoBg, realm);
            SmartWheelConfig.getInstance().setDrawingBackgroundImageModel(photoBg);

            SmartWheelConfig.getInstance().saveLockData();

            if (realm != null) {
                realm.close();
            }

        }

        // The wheel area is recalculated before the lock drag is folded into dragX/dragY. The lock
        // state is then reset to identity (zoom 1, offsets 0) so the next gesture starts from
        // zero.
        calWheelArea(false);
        dragX += lockDragX;
        dragY += lockDragY;

        lockDragX = 0;
        lockDragY = 0;
        lockZoomeRate = 1;
        lastZoomeRate = 1;
        lastLockDragX = 0;
        lastLockDragY = 0;
        backGroundWidth = 0;
        backGroundHeight = 0;
        isTouchInWheelPath = false;
        invalidate();
    }

    public void saveLockDataInBgEditModel() {
        // Returns early when the background was not moved in background edit mode.
        if (moveBgX == 0 && moveBgY == 0) {
            return;
        }

        Point cDaT;
        cDaT = new Point();
        cDaT = DrawUtils.moveDistancePoint(cDaT, moveBgX, moveBgY);

        // The true flag marks this as a background edit move, unlike the false passed by
        // saveLockData.
        DrawUtils.dragAll(-cDaT.getX(), -cDaT.getY(), true);
        if (photoBg != null) {
            Realm realm = Realm.getDefaultInstance();
            DaoUtils.addOrUpdateRealmObject(photoBg, realm);
            SmartWheelConfig.getInstance().setDrawingBackgroundImageModel(photoBg);

            SmartWheelConfig.getInstance().saveLockData();

            if (realm != null) {
                realm.close();
            }

        }

        calWheelArea(false);
        dragX += lockDragX;
        dragY += lockDragY;

        lockDragX = 0;
        lockDragY = 0;
        lockZoomeRate = 1;
        lastZoomeRate = 1;
        lastLockDragX = 0;
        lastLockDragY = 0;
        backGroundWidth = 0;
        backGroundHeight = 0;
        isTouchInWheelPath = false;
        invalidate();
    }

    public void confirmOutBg() {
        isConfirmOutBg = true;
    }

    private void checkIsArrowSelect(MotionEvent event) {
        // Only handled in mode 6, outside path drawing and mark editing.
        if (mode == CLICK_MODE && !isStartDrawPath && !isMarkEditMode) {
            boolean xflg = false;
            boolean yflg = false;
            Log.v("onRotate2", "isArrowSelect0:" + (arrowRect == null));

            // Acts as a toggle. A touch within 40 px of an unselected arrow selects it, and any
            // other touch (including one while already selected) deselects it.
            if (arrowRect != null && !isArrowSelect) {

                xflg = (event.getX() >= arrowRect.left - 40 && event.getX() <= arrowRect.right + 40) ? true : false;
                yflg = (event.getY() >= arrowRect.top - 40 && event.getY() <= arrowRect.bottom + 40) ? true : false;
                if (xflg && yflg) {
                    isArrowSelect = true;
                    Log.v("onRotate2", "isArrowSelect1:" + isArrowSelect);
                }

            } else {
                isArrowSelect = false;
            }
            if (isArrowSelect) {
                // The arrow bitmap is decoded again on every call to match the selection state.
                arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_miletus_arrow_select);

            } else {
                arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_miletus_arrow);
            }
        }
    }

    private void touchIsArrowSelect(MotionEvent event) {
        boolean xflg;
        boolean yflg;
        // Sets isArrowTouch only to true, never false. The hit box is the arrow rect grown by 40
        // px on each side.
        if (!isMarkEditMode && !isLineBreakMode && isArrowSelect && arrowRect != null) {

            xflg = (event.getX() >= arrowRect.left - 40 && event.getX() <= arrowRect.right + 40) ? true : false;
            yflg = (event.getY() >= arrowRect.top - 40 && event.getY() <= arrowRect.bottom + 40) ? true : false;
            if (xflg && yflg) {
                isArrowTouch = true;
            }
        }
    }

    private void touchIsMarkEditRect(MotionEvent event) {
        boolean xflg;
        boolean yflg;
        // Cleared on every touch so a stale hit never carries over.
        ismarkEditRectTouch = false;
        if (isMarkEditMode && showMarkEditBitmap && markEditRect != null) {

            xflg = (event.getX() >= markEditRect.left - 20 && event.getX() <= markEditRect.right + 20) ? true : false;
            yflg = (event.getY() >= markEditRect.top - 20 && event.getY() <= markEditRect.bottom + 20) ? true : false;
            if (xflg && yflg) {
                ismarkEditRectTouch = true;
            }
        }
    }

    private void touchIsEditMark(MotionEvent event) {
        if (!isMarkEditMode || isSelectMark) {
            return;
        }
        if (addMarks.size() == 0) {
            return;
        }
        // Does not stop at the first hit: the last clickable mark within 65 px of the touch
        // becomes dragEditMark. Its tmp coordinates keep the position from before the drag.
        for (MarkModel mark : addMarks) {
            boolean xflg;
            boolean yflg;
            Point cDaT = DrawUtils.distanceToPoint(mark.getX(), mark.getY(), dragX, dragY);


            xflg = (event.getX() >= cDaT.getX() - 65 && event.getX() <= cDaT.getX() + 65) ? true : false;
            yflg = (event.getY() >= cDaT.getY() - 65 && event.getY() <= cDaT.getY() + 65) ? true : false;
            if (xflg && yflg) {
                if (mark.isCanClick()) {
                    dragEditMark = mark;
                    dragEditMark.setTmpX(mark.getX());
                    dragEditMark.setTmpY(mark.getY());
                }

            }
        }
    }

    private void touchIsInLineBreakEndPoint(MotionEvent event) {
        if (!isDrawType) {
            return;
        }
        boolean xflg = false;
        boolean yflg = false;
        if (!isLineBreakMode) {
            return;
        }
        lineBreakMark = null;
        isTouchInWheelPath = false;
        List<STWheelCommonPoint> finalPaths = new ArrayList<>();
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
            stPoints.clear();
            // Wheel paths and marks are parallel lists indexed by the same i.
            CopyOnWriteArrayList<WheelPathModel> paths = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            CopyOnWriteArrayList<MarkModel> marks = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            finalPaths.clear();
            for (WheelPathModel path : paths) {
                finalPaths.addAll(path.getStWheelCommonPoints());
                // Only selected paths with a non-zero style are tested. Once a hit is found, later
                // paths are skipped.
                if (path.getStyle() == 0 || !path.isSelect() || finalPaths.isEmpty() || isTouchInWheelPath) {
                    continue;
                }


                for (MarkModel mark1 : marks) {
                    // The last mark has no following mark, so stopping here keeps marks.get(index
                    // + 1) in range.
                    if (mark1.getMark_index() == marks.size() - 1) {
                        break;
                    }
                    // A mark belongs to this path when its index equals the path index (the path's
                    // start) or the path index + 1 (its end).
                    if (mark1.getMark_index() != path.getPath_index() &&
                            mark1.getMark_index() - 1 != path.getPath_index()) {
                        continue;
                    }
                    Point cDaT2 = DrawUtils.distanceToPoint(new Point(mark1.getX(), mark1.getY()), dragX + lockWheelDragX, dragY + lockWheelDragY);
                    xflg = (cDaT2.getX() - 60 < event.getX() && cDaT2.getX() + 60 > event.getX()) ? true : false;
                    yflg = (cDaT2.getY() - 60 < event.getY() && cDaT2.getY() + 60 > event.getY()) ? true : false;
                    if (xflg && yflg) {
                        isTouchInWheelPath = true;
                        lineBreakMark = mark1;
                        lineBreakStartMark = marks.get(mark1.getMark_index() - 1);
                        lineBreakEndMark = marks.get(mark1.getMark_index() + 1);

                        lineBreakPathModel = path;
                        stPoints.clear();

                        Log.v("linebreakMove", "mark_point index:" + mark1.getPointIndex());
                        Log.v("linebreakMove", "mark_index:" + mark1.getMark_index());
                        Log.v("linebreakMove", "finalPaths.size:" + paths.size() + "mark_index:" + lineBreakPathModel.getPath_index());
                        // the touched mark joins this path with its previous or next path
                        if (lineBreakMark.getMark_index() == lineBreakPathModel.getPath_index()) {
                            correlationLineBreakPathModel = paths.get(lineBreakPathModel.getPath_index() - 1);
                            stPoints.addAll(correlationLineBreakPathModel.getStWheelCommonPoints());
                            stPoints.addAll(lineBreakPathModel.getStWheelCommonPoints());
                        } else {
                            correlationLineBreakPathModel = paths.get(lineBreakPathModel.getPath_index() + 1);
                            stPoints.addAll(lineBreakPathModel.getStWheelCommonPoints());
                            stPoints.addAll(correlationLineBreakPathModel.getStWheelCommonPoints());
                        }
                        lastLineBreakPoint = new STWheelCommonPoint();
                        lastLineBreakPoint.setRawData(new Point(lineBreakMark.getX(), lineBreakMark.getY()));
                        lastLineBreakPoint.setIndex(lineBreakMark.getPointIndex());

                        isTouchInWheelPath = true;

                        Messenger.getDefault().sendNoMsg("LINE_BREAK_ACTION");

                        // Current coordinates of the mark and both joined paths are saved so the
                        // line break move has a base to work from.
                        lineBreakMark.saveTempCoordinates();
                        lineBreakPathModel.saveTempCoordinates();
                        correlationLineBreakPathModel.saveTempCoordinates();
                    }
                }
            }
            if (isTouchInWheelPath) {
                return;
            }
        }


    }

    private void touchIsWidgetPoint(MotionEvent event) {
        boolean xflg = false;
        boolean yflg = false;
        if (!isDrawType) {
            return;
        }
        if (isLineBreakMode) {
            return;
        }

        if (isMarkEditMode) {
            return;
        }

        // Point dragging needs exactly one selected widget of type 1 or 3. The first point within
        // 40 px wins, and dragWidgetIndex is left unchanged when none is hit.
        if (SmartWheelConfig.getInstance().getSelectWidgetModels().size() != 1) {
            return;
        }
        if ((SmartWheelConfig.getInstance().getSelectWidgetModels().get(0).getWidgetModel().getWidget_type() == Constans.WIDGET_CUSTOM ||
                SmartWheelConfig.getInstance().getSelectWidgetModels().get(0).getWidgetModel().getWidget_type() == Constans.WIDGET_RECTANGLE)) {
            CopyOnWriteArrayList<WidgetPoint> widgetPoints = SmartWheelConfig.getInstance().getSelectWidgetModels().get(0).getWidgetModel().getWidgetPoints();
            for (int i = 0; i < widgetPoints.size(); i++) {
                Point cDaT2 = DrawUtils.distanceToPoint(new Point(widgetPoints.get(i).getX(), widgetPoints.get(i).getY()),
                        dragX, dragY);
                xflg = (cDaT2.getX() - 40 < event.getX() && cDaT2.getX() + 40 > event.getX()) ? true : false;
                yflg = (cDaT2.getY() - 40 < event.getY() && cDaT2.getY() + 40 > event.getY()) ? true : false;
                if (xflg && yflg) {
                    dragWidgetIndex = i;
                    break;
                }
            }
        }


    }

    /**
     * Needs at least two pointers, since MotionEvent rejects pointer index 1 otherwise. The anchor
     * is their midpoint: (100,200) and (300,400) give (200,300).
     */
    private void initScaleOriPoint(MotionEvent event) {
        scaleDragY = 0;
        scaleDragX = 0;
        Point origin = new Point(event.getX(0), event.getY(0));
        Point center = new Point(event.getX(1), event.getY(1));
        oriPoint.setX(origin.getX() / 2 + center.getX() / 2);
        oriPoint.setY(origin.getY() / 2 + center.getY() / 2);
        float x = oriPoint.getX() - dragX - SmartWheelConfig.getInstance().getCenterX();
        float y = oriPoint.getY() - dragY - SmartWheelConfig.getInstance().getCenterY();
        // The anchor is stored in model distance relative to the view center and current pan, so
        // it can be mapped back after the zoom changes.
        oriDisPoint = DrawUtils.pointToDistance(new Point(x, y));

        latOffPoint.setX(oriPoint.getX());
        latOffPoint.setY(oriPoint.getY());

    }

    /**
     * Folds the pinch correction into the permanent pan once the pinch ends.
     */
    private void endCalculateScaleOriPoint() {
        dragX += scaleDragX;
        dragY += scaleDragY;
        scaleDragY = 0;
        scaleDragX = 0;
    }

    /**
     * Maps the stored anchor back to the screen at the new zoom. scaleDrag is the shift that keeps
     * it under the fingers.
     */
    private void calculateScaleOriPoint() {
        Point cDaT = DrawUtils.distanceToPoint(oriDisPoint, dragX, dragY);

        latOffPoint.setX(cDaT.getX());
        latOffPoint.setY(cDaT.getY());

        scaleDragX = -latOffPoint.getX() + oriPoint.getX();
        scaleDragY = -latOffPoint.getY() + oriPoint.getY();
        Log.v("calculateScaleOriPoint", "x:" + scaleDragX + "y:" + scaleDragY);
    }

    /**
     * Distance between the first two pointers: (0,0) and (3,4) give 5.
     */
    private float calculateDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 获得吸附线信息
     */
    private List<AdsorbModel> getAdsordLine() {
        List<AdsorbModel> tempAdsorbModelList = new ArrayList<>();
        //是否编辑和绘图
        if (isMove && isDrawType && !Constans.IS_START_DRAW_PATH) {
            // Cleared first so guides from the previous drag frame are not drawn again; entries
            // are rebuilt for each selected widget.
            adsorbModelList.clear();
            List<SelectWidgetModel> selectWidgetModelList = SmartWheelConfig.getInstance().getSelectWidgetModels();
            List<WidgetModel> widgetModelList = SmartWheelConfig.getInstance().getWidgetModels();
            //遍历所有需要绘制的组件,因为可能选中多个组件
            for (SelectWidgetModel selectWidgetModel : selectWidgetModelList) {
                //后边这个组件绘制满足吸附线关系的轮廓
                //找出本次绘制的组件的边框集合
                CopyOnWriteArrayList<WidgetPoint> drawWidgetPointList = selectWidgetModel.getWidgetModel().getWidgetPoints();
                // Both the dragged rectangle and every target rectangle are shifted by the same
                // dragX/dragY, so all distances compare points in one coordinate space.
                Point drawRectMinPoint = DrawUtils.distanceToPoint(DrawUtils.getRectMinPoint(drawWidgetPointList), dragX, dragY);
                Point drawRectMaxPoint = DrawUtils.distanceToPoint(DrawUtils.getRectMaxPoint(drawWidgetPointList), dragX, dragY);
                Point drawCenterPoint = DrawUtils.distanceToPoint(new Point(selectWidgetModel.getWidgetModel().getCenter_x(), selectWidgetModel.getWidgetModel().getCenter_y()), dragX, dragY);
                List<DottedLine> dottedLineListtemp = new ArrayList<>();
                List<PointAbsorb> pointAbsorbList = new ArrayList<>();
                List<MoveModel> moveModelListX = new ArrayList<>();
                List<DottedLine> rectList = new ArrayList<>();
                List<MoveModel> moveModelListY = new ArrayList<>();
                AdsorbModel adsorbModel = new AdsorbModel();
                adsorbModel.setWidgetModel(selectWidgetModel.getWidgetModel());
                // Corner order is min, (maxX,minY), (minX,maxY), max; the edge list below is top,
                // right, bottom, left.
                List<Point> drawPointList = new ArrayList<>();
                drawPointList.add(drawRectMinPoint);
                drawPointList.add(new Point(drawRectMaxPoint.getX(), drawRectMinPoint.getY()));
                drawPointList.add(new Point(drawRectMinPoint.getX(), drawRectMaxPoint.getY()));
                drawPointList.add(drawRectMaxPoint);
                List<LineModel> drawLineModelList = new ArrayList<>();
                drawLineModelList.add(new LineModel(drawRectMinPoint, new Point(drawRectMaxPoint.getX(), drawRectMinPoint.getY())));
                drawLineModelList.add(new LineModel(new Point(drawRectMaxPoint.getX(), drawRectMinPoint.getY()), drawRectMaxPoint));
                drawLineModelList.add(new LineModel(new Point(drawRectMinPoint.getX(), drawRectMaxPoint.getY()), drawRectMaxPoint));
                drawLineModelList.add(new LineModel(drawRectMinPoint, new Point(drawRectMinPoint.getX(), drawRectMaxPoint.getY())));


                //此处为遍历所有组件，判断是否满足吸附线规则
                for (WidgetModel widgetModel : widgetModelList) {//查找能提供吸附线的组件
                    int widgetType = widgetModel.getWidget_type();
                    // Only unselected widgets of type 1, 2, 4 or 5 act as snap targets, so a
                    // selected widget never snaps to itself or to another selected one.
                    if (!widgetModel.isSelected() && (widgetType == Constans.WIDGET_RECTANGLE || widgetType == Constans.WIDGET_LINE || widgetType == Constans.WIDGET_REFERENCE || widgetType == Constans.WIDGET_PHOTO)) {
                        //找出最小包围矩形的左右坐标
                        CopyOnWriteArrayList<WidgetPoint> pointList = widgetModel.getWidgetPoints();
                        Point rectMinPoint = DrawUtils.distanceToPoint(DrawUtils.getRectMinPoint(pointList), dragX, dragY);
                        Point rectMaxPoint = DrawUtils.distanceToPoint(DrawUtils.getRectMaxPoint(pointList), dragX, dragY);
                        Point centerPoint = DrawUtils.distanceToPoint(new Point(widgetModel.getCenter_x(), widgetModel.getCenter_y()), dragX, dragY);
                        //oldPoint
                        List<Point> oldPointList = new ArrayList<>();
                        oldPointList.add(rectMinPoint);
                        oldPointList.add(new Point(rectMaxPoint.getX(), rectMinPoint.getY()));
                        oldPointList.add(new Point(rectMinPoint.getX(), rectMaxPoint.getY()));
                        oldPointList.add(rectMaxPoint);
                        //oldLine
                        List<LineModel> lineModelList = new ArrayList<>();
                        lineModelList.add(new LineModel(rectMinPoint, new Point(rectMaxPoint.getX(), rectMinPoint.getY())));
                        lineModelList.add(new LineModel(new Point(rectMaxPoint.getX(), rectMinPoint.getY()), rectMaxPoint));
                        lineModelList.add(new LineModel(new Point(rectMinPoint.getX(), rectMaxPoint.getY()), rectMaxPoint));
                        lineModelList.add(new LineModel(rectMinPoint, new Point(rectMinPoint.getX(), rectMaxPoint.getY())));
                        for (Point point : drawPointList) {//比较所有当前变形组件的最小包围矩形的四个点
                            for (Point rectPountModel : oldPointList) {
                                // Corners already at the same spot need no snap and get no circle
                                // marker.
                                if (point.sameLocation(rectPountModel)) {
                                    continue;
                                }
                                //点到矩形的距离如果够小则显示圆点表示
                                if (Math.abs(point.getY() - rectPountModel.getY()) <= 40.0F &&
                                        Math.abs(point.getX() - rectPountModel.getX()) <= 40.0F) {
                                    // Corner snap needs both axes within 40. A MoveModel holds
                                    // (distance, signed offset that moves the dragged corner onto
                                    // the target); e.g. y 100 to target y 130 gives (30, 30).
                                    pointAbsorbList.add(new PointAbsorb(point, rectPountModel));
                                    moveModelListY.add(new MoveModel(Math.abs(point.getY() - rectPountModel.getY()), rectPountModel.getY() - point.getY()));
                                    moveModelListX.add(new MoveModel(Math.abs(point.getX() - rectPountModel.getX()), rectPountModel.getX() - point.getX()));
                                }
                            }
                        }

                        // The move lists are shared across all targets of this selected widget.
                        // Edge matching runs only while no offset at all has been found yet, so
                        // one earlier match skips edge checks for every later target.
                        if (moveModelListY.size() == 0 && moveModelListX.size() == 0) {
                            //判断边框吻合满足吸附线（边框为实线）
                            for (LineModel drawLineModel : drawLineModelList) {
                                for (LineModel rectLineModel : lineModelList) {
                                    DottedLine dottedLine = DrawUtils.getAdsorbRect(drawLineModel, rectLineModel);
                                    if (dottedLine != null) {
                                        rectList.add(dottedLine);
                                        // Flag 0 yields a vertical offset, flag 1 a horizontal
                                        // one; other flags add only the rectangle marker.
                                        if (dottedLine.getFlag() == 0) {
                                            moveModelListY.add(new MoveModel(Math.abs(dottedLine.getOffY()), dottedLine.getOffY()));
                                        } else if (dottedLine.getFlag() == 1) {
                                            moveModelListX.add(new MoveModel(Math.abs(dottedLine.getOffX()), dottedLine.getOffX()));
                                        }
                                    }
                                }
                            }
                        }


                        // Dragged top lies at most 40 below the target bottom. The offset is
                        // negative and moves it up to touch; e.g. bottom 200, top 220 gives -20.
                        // The guide spans the full view width.
                        if (Math.abs(rectMaxPoint.getY() - drawRectMinPoint.getY()) <= 40.0F && drawRectMinPoint.getY() > rectMaxPoint.getY()) {
                            //画线注意事项:获取整个屏幕的范围
                            Point fp = new Point(0, rectMaxPoint.getY());
                            Point lp = new Point(getRealWidth(), rectMaxPoint.getY());
                            dottedLineListtemp.add(new DottedLine(fp, lp, 0));
                            moveModelListY.add(new MoveModel(Math.abs(drawRectMinPoint.getY() - rectMaxPoint.getY()), rectMaxPoint.getY() - drawRectMinPoint.getY()));
                        }
                        // Dragged bottom lies at most 40 above the target top; the offset is
                        // positive and moves it down to touch.
                        if (Math.abs(drawRectMaxPoint.getY() - rectMinPoint.getY()) <= 40.0F && drawRectMaxPoint.getY() < rectMinPoint.getY()) {
                            Point fp = new Point(0, rectMinPoint.getY());
                            Point lp = new Point(getRealWidth(), rectMinPoint.getY());
                            dottedLineListtemp.add(new DottedLine(fp, lp, 0));
                            moveModelListY.add(new MoveModel(Math.abs(drawRectMaxPoint.getY() - rectMinPoint.getY()), rectMinPoint.getY() - drawRectMaxPoint.getY()));
                        }
                        // Center alignment has no direction condition, so it can add an offset
                        // together with an edge rule for the same target.
                        if (Math.abs(drawCenterPoint.getY() - centerPoint.getY()) <= 40.0F) {
                            Point fp = new Point(0, centerPoint.getY());
                            Point lp = new Point(getRealWidth(), centerPoint.getY());
                            dottedLineListtemp.add(new DottedLine(fp, lp, 0));
                            moveModelListY.add(new MoveModel(Math.abs(drawCenterPoint.getY() - centerPoint.getY()), centerPoint.getY() - drawCenterPoint.getY()));
                        }
                        // The vertical guides below are also created with flag 0, the same as the
                        // horizontal ones.
                        if (Math.abs(drawRectMinPoint.getX() - rectMaxPoint.getX()) <= 40.0F && drawRectMinPoint.getX() > rectMaxPoint.getX()) {
                            Point fp = new Point(rectMaxPoint.getX(), 0);
                            Point lp = new Point(rectMaxPoint.getX(), getRealHeight());
                            dottedLineListtemp.add(new DottedLine(fp, lp, 0));
                            moveModelListX.add(new MoveModel(Math.abs(drawRectMinPoint.getX() - rectMaxPoint.getX()), rectMaxPoint.getX() - drawRectMinPoint.getX()));
                        }
                        if (Math.abs(drawRectMaxPoint.getX() - rectMinPoint.getX()) <= 40.0F && drawRectMaxPoint.getX() < rectMinPoint.getX()) {
                            Point fp = new Point(rectMinPoint.getX(), 0);
                            Point lp = new Point(rectMinPoint.getX(), getRealHeight());
                            dottedLineListtemp.add(new DottedLine(fp, lp, 0));
                            moveModelListX.add(new MoveModel(Math.abs(drawRectMaxPoint.getX() - rectMinPoint.getX()), rectMinPoint.getX() - drawRectMaxPoint.getX()));
                        }
                        if (Math.abs(drawCenterPoint.getX() - centerPoint.getX()) <= 40.0F) {
                            Point fp = new Point(centerPoint.getX(), 0);
                            Point lp = new Point(centerPoint.getX(), getRealHeight());
                            dottedLineListtemp.add(new DottedLine(fp, lp, 0));
                            moveModelListX.add(new MoveModel(Math.abs(drawCenterPoint.getX() - centerPoint.getX()), centerPoint.getX() - drawCenterPoint.getX()));
                        }
                    }
                }
                adsorbModel.setDottedLineList(dottedLineListtemp);
                // Only the first recorded offset per axis is applied, not the smallest. Order is
                // corner matches, then edge matches, then the gap and center rules, following
                // widgetModelList order.
                if (moveModelListX.size() > 0) {
                    adsorbModel.setMoveX(moveModelListX.get(0).getDrag());
                }
                if (moveModelListY.size() > 0) {
                    adsorbModel.setMoveY(moveModelListY.get(0).getDrag());
                }
                adsorbModel.setRectModel(rectList);
                adsorbModel.setCircleList(pointAbsorbList);
                adsorbModel.setSelectIndex(selectWidgetModel.getSelectIndex());
                tempAdsorbModelList.add(adsorbModel);
                adsorbModelList.addAll(tempAdsorbModelList);
            }

            // One redraw after every selected widget has been processed.
            invalidate();  //重新绘制
        }
        return tempAdsorbModelList;
    }


    public void setLocatin(int[] location) {
        this.location = location;
    }


    /**
     * Animates noteScale 0→1 to show notes or 1→0 to hide them over 200 ms, redrawing on every
     * frame.
     */
    private void noteAni(boolean isShow) {
        Log.v("show", "noteScale1:" + noteScale);
        ValueAnimator valueAnimator;
        if (isShow) {
            valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            valueAnimator = ValueAnimator.ofFloat(1, 0);
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {


                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Note flags are cleared only when the hide animation ends, so notes stay
                    // drawn while they shrink.
                    List<NoteModel> noteModelList = SmartWheelConfig.getInstance().getNoteModels();
                    for (NoteModel noteModel : noteModelList) {
                        noteModel.setNeedShow(false);
                        noteModel.setInRange(false);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.v("show", "noteScale2:" + noteScale);
                noteScale = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.start();
    }

    //蜂鸣器
    private void SWS_BUZZER(int suration) {
        // Queues a characteristic write with the buzzer command; the result is reported through
        // bleWriteResponse.
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(
                bleWriteResponse, BleCommand.SWS_BUZZER(suration)));
    }


    /**
     * Sets both the rotation and the arrow angle to the same value; no redraw is requested here.
     */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        this.rotateArrowAngle = rotateAngle;
    }

    public int getSelectWheelIndex() {
        return selectWheelIndex;
    }

    /**
     * -1 means no wheel path is selected, as changeMenuPos checks.
     */
    public void setSelectWheelIndex(int selectWheelIndex) {

        this.selectWheelIndex = selectWheelIndex;
        invalidate();
    }


    public int getWheelGuideIndex() {
        return wheelGuideIndex;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.v(TAG, "OnMeasure");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.v(TAG, "onLayout");
    }


    public float getDragX() {
        return dragX;
    }

    /**
     * No redraw here; getAdsordLine and changeMenuPos read this offset on their next call.
     */
    public void setDragX(float tempDragX) {
        this.dragX = tempDragX;
    }

    public float getDragY() {
        return dragY;
    }

    public void setDragY(float tempDragY) {
        this.dragY = tempDragY;
    }

    /**
     * 移除菜单
     */
    public void removeMenu() {
        // Icons are removed only if at least one is visible. When all are hidden or null, the
        // references are kept.
        boolean haveCrossIv = crossIv != null && crossIv.getVisibility() == VISIBLE;
        boolean haveRotateIv = rotateIv != null && rotateIv.getVisibility() == VISIBLE;
        boolean haveScaleIv = scaleIv != null && scaleIv.getVisibility() == VISIBLE;
        boolean haveLockIv = lockIv != null && lockIv.getVisibility() == VISIBLE;
        if (haveCrossIv || haveRotateIv || haveScaleIv || haveLockIv) {
            ((ViewGroup) getParent()).removeView(crossIv);
            ((ViewGroup) getParent()).removeView(rotateIv);
            ((ViewGroup) getParent()).removeView(scaleIv);
            ((ViewGroup) getParent()).removeView(lockIv);
            // Nulled so later visibility checks treat the menu as absent.
            crossIv = null;
            rotateIv = null;
            scaleIv = null;
            lockIv = null;
        }
    }

    public void changeMenuPos() {
        // Menu positions are updated only when fileType is 2 and at least one of cross, rotate or
        // scale is visible.
        if (fileType == 2) {
            boolean haveCrossIv = crossIv != null && crossIv.getVisibility() == VISIBLE;
            boolean haveRotateIv = rotateIv != null && rotateIv.getVisibility() == VISIBLE;
            boolean haveScaleIv = scaleIv != null && scaleIv.getVisibility() == VISIBLE;
            if (haveCrossIv || haveRotateIv || haveScaleIv) {
                CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
                // Needs exactly one selected widget or a selected wheel path. When both hold, the
                // path block runs last and overwrites the rectangle and isSelectPath.
                if ((selectWidgetModels != null && selectWidgetModels.size() == 1) || (selectWheelIndex != -1)) {

                    Point rectMinPoint = new Point();
                    Point rectMaxPoint = new Point();
                    if (selectWidgetModels != null && selectWidgetModels.size() == 1) {
                        isSelectPath = false;
                        WidgetModel widgetModel = selectWidgetModels.get(0).getWidgetModel();
                        isWigetLock = widgetModel.isLock();
                        List<Point> instanceList = DrawUtils.distanceToPoint(widgetModel.getWidgetPoints(), dragX, dragY);
                        rectMinPoint = DrawUtils.getRectMinPoint(instanceList);
                        rectMaxPoint = DrawUtils.getRectMaxPoint(instanceList);
                    }

                    if (selectWheelIndex != -1) {
                        isSelectPath = true;
                        CopyOnWriteArrayList<MarkModel> markModelList = SmartWheelConfig.getInstance().getTotalMarks().get(
                                selectWheelIndex);
                        CopyOnWriteArrayList<WheelPathModel> wheelPathModelList = SmartWheelConfig.getInstance().getTotalWheelPaths().get(
                                selectWheelIndex);
                        if (wheelPathModelList != null && wheelPathModelList.size() >= 1) {
                            isWigetLock = wheelPathModelList.get(0).isLock();
                        }
                        // A selected wheel must have at least one mark. Min and max are the same
                        // mark point, so the menu centers on it.
                        MarkModel markModel = markModelList.get(0);
                        Point point = new Point(markModel.getX(), markModel.getY());
                        rectMinPoint = DrawUtils.distanceToPoint(point, dragX, dragY);
                        rectMaxPoint = DrawUtils.distanceToPoint(point, dragX, dragY);
                    }

                    //菜单以最小包围矩形的中心为圆心，沿上方半圆排列
                    Point crossPoint = new Point((rectMinPoint.getX() + rectMaxPoint.getX()) / 2, (rectMinPoint.getY() + rectMaxPoint.getY()) / 2);
                    // Radius is the gap from the rectangle center to widgetWidth*2 above its top;
                    // e.g. y 100..300 with widgetWidth 50 gives center 200, start 0, radius 200.
                    Point starPoint = new Point(crossPoint.getX(), (rectMinPoint.getY() - widgetWidth * 2));
                    int raxis0 = (int) Math.abs(crossPoint.getY() - starPoint.getY());
                    List<ImageView> imageViewList = new ArrayList<>();
                    // The list order fixes each icon's angle slot, and the index switch below must
                    // follow the same order.
                    if (isSelectPath) {
                        imageViewList.add(lockIv);
                        imageViewList.add(rotateIv);
                        imageViewList.add(crossIv);
                    } else {
                        imageViewList.add(scaleIv);
                        imageViewList.add(lockIv);
                        imageViewList.add(rotateIv);
                        imageViewList.add(crossIv);
                    }
                    for (int i = 0; i < imageViewList.size(); i++) {
                        double rad;
                        Point point = new Point();
                        // Four icons sit at 0, π/3, 2π/3 and π, from right over the top to left.
                        // Three sit at π/4, π/2 and 3π/4; a single icon would sit at angle 0.
                        if (imageViewList.size() == 4) {
                            rad = (Math.PI / (imageViewList.size() - 1)) * i;
                        } else if (imageViewList.size() == 3 || imageViewList.size() == 2) {
                            rad = (Math.PI / (imageViewList.size() + 1)) + (Math.PI / (imageViewList.size() + 1)) * i;
                        } else {
                            rad = 0.0;
                        }
                        float x = (float) Math.cos(rad) * raxis0;
                        // Sine is negated because screen y grows downward, so the icons land above
                        // the center.
                        float y = (float) -Math.sin(rad) * raxis0;
                        point.setX(x + crossPoint.getX());
                        point.setY(y + crossPoint.getY());

                        Point tempPoint = new Point();
                        // Converts the screen point back by removing the drag offset and the
                        // config center before pointToDistance. The tmp copies keep a separate
                        // Point with the same start position.
                        tempPoint.setX(point.getX() - dragX - SmartWheelConfig.getInstance().getCenterX());
                        tempPoint.setY(point.getY() - dragY - SmartWheelConfig.getInstance().getCenterY());
                        Point startPoint = DrawUtils.pointToDistance(tempPoint);
                        if (isSelectPath) {
                            switch (i) {
                                case 0:
                                    lockIvPoint = startPoint;
                                    tmpLockIvPoint = new Point(startPoint.getX(), startPoint.getY());
                                    break;
                                case 1:
                                    rotateIvPoint = startPoint;
                                    tmpRotateIvPoint = new Point(startPoint.getX(), startPoint.getY());
                                    break;
                                case 2:
                                    crossIvPoint = startPoint;
                                    tmpCrossIvPoint = new Point(startPoint.getX(), startPoint.getY());
                                    break;
                                default:
                                    break;

                            }
                        } else {
                            switch (i) {
                                case 0:
                                    scaleIvPoint = startPoint;
                                    tmpScaleIvPoint = new Point(startPoint.getX(), startPoint.getY());
                                    break;
                                case 1:
                                    lockIvPoint = startPoint;
                                    tmpLockIvPoint = new Point(startPoint.getX(), startPoint.getY());
                                    break;
                                case 2:
                                    rotateIvPoint = startPoint;
                                    tmpRotateIvPoint = new Point(startPoint.getX(), startPoint.getY());
                                    break;
                                case 3:
                                    crossIvPoint = startPoint;
                                    tmpCrossIvPoint = new Point(startPoint.getX(), startPoint.getY());
                                    break;
                                default:
                                    break;
                            }
                        }

                    }
                }
            }
        }

    }

    public void del() {
        // The menu is removed before deleting, since the selection it surrounds goes away. Paths
        // are deleted through the "DEL_PATH" message and widgets directly; the measurement list
        // update is sent in both cases.
        removeMenu();
        if (isSelectPath) {
            Messenger.getDefault().sendNoMsg("DEL_PATH");
        } else {
            deleteSelsect();
        }
        Messenger.getDefault().sendNoMsg("UPDATE_MEASUREMENT_DIALOG_LIST");
    }

    public void addMenu() {

        // Only fileType 2 shows this menu.
        if (fileType != 2) {
            return;
        }

        boolean isShow = (crossIv != null && crossIv.getVisibility() == View.VISIBLE);
        boolean isShow2 = (rotateIv != null && rotateIv.getVisibility() == View.VISIBLE);
        boolean isShow3 = (scaleIv != null && scaleIv.getVisibility() == View.VISIBLE);


        // If any of these buttons is showing, the menu counts as open and this call closes it
        // instead of opening it.
        if (isShow || isShow2 || isShow3) {
            ((ViewGroup) this.getParent()).removeView(crossIv);
            ((ViewGroup) this.getParent()).removeView(rotateIv);
            ((ViewGroup) this.getParent()).removeView(scaleIv);
            this.crossIv = null;
            this.rotateIv = null;
            this.scaleIv = null;
            this.lockIv = null;
            return;
        }


        addMenuEnd = false;


        CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();

        // The menu opens only when exactly one widget is selected or a wheel is selected.
        if ((selectWidgetModels == null || selectWidgetModels.size() != 1) && selectWheelIndex == -1) {
            return;
        }
        if (crossIv == null) {
            crossIv = new ImageView(context);
            crossIv.setScaleType(ImageView.ScaleType.FIT_XY);
            crossIv.setImageResource(R.drawable.cross);
        }

        if (scaleIv == null) {
            scaleIv = new ImageView(context);
            scaleIv.setScaleType(ImageView.ScaleType.FIT_XY);
            scaleIv.setImageResource(R.drawable.scale);
        }


        if (rotateIv == null) {
            rotateIv = new ImageView(context);
            rotateIv.setScaleType(ImageView.ScaleType.FIT_XY);
            rotateIv.setImageResource(R.drawable.rotate);
        }

        if (lockIv == null) {
            lockIv = new ImageView(context);
            lockIv.setScaleType(ImageView.ScaleType.FIT_XY);
            lockIv.setImageResource(R.drawable.widget_unlock);
        }


        Point tmpPoint = new Point();
        Point sourcePoint = new Point();

        isSelectPath = false;

        isWigetLock = false;

        if (selectWidgetModels != null && selectWidgetModels.size() == 1) {
            //关闭路点的标记
            isSelectPath = false;
            rotateAngel = 0;
            WidgetModel widgetModel = selectWidgetModels.get(0).getWidgetModel();
            isWigetLock = widgetModel.isLock();

            List<Point> tmpPoints = DrawUtils.distanceToPoint(widgetModel.getWidgetPoints(), dragX, dragY);

            tmpPoint = DrawUtils.getRectMinPoint(tmpPoints);
            Point minPoint = DrawUtils.getRectMaxPoint(tmpPoints);

            sourcePoint = new Point((tmpPoint.getX() + minPoint.getX()) / 2, (tmpPoint.getY() + minPoint.getY()) / 2);

            // The radius is the distance from the box centre to a point 2 * widgetWidth above the
            // box top. For example, a centre at y 300, a top at y 200 and widgetWidth 40 give y
            // 120 and a radius of 180.
            tmpPoint = new Point(sourcePoint.getX(), tmpPoint.getY() - widgetWidth * 2);


        }

        // This guards the index used for both lists below. With selectWheelIndex at -1 the size is
        // never below 0, so the check passes.
        if (SmartWheelConfig.getInstance().getTotalMarks().size() < selectWheelIndex + 1) {
            return;
        }

        // A selected wheel overrides anything set for a widget above, including the centre, radius
        // point and lock state.
        if (selectWheelIndex != -1) {
            isSelectPath = true;
            CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex);
            CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex);

            if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                isWigetLock = wheelPathModels.get(0).isLock();
            }

            List<Point> arrowPoints = new ArrayList<>();

            List<STWheelCommonPoint> stWheelCommonPoints = new ArrayList<>();
            for (WheelPathModel wheelPathModel : wheelPathModels) {
                stWheelCommonPoints.addAll(wheelPathModel.getStWheelCommonPoints());
            }
            //路点
            MarkModel markModel = markModels.get(0);


            Point pokPoint = stWheelCommonPoints.get(0).getRawData();
            Point[] points = DrawUtils.getWheelPoint(stWheelCommonPoints);
            // If the first raw point lies inside the wheel box, the menu sits above the box
            // unrotated. Otherwise it is centred on the mark and turned toward the box top.
            boolean inP = DrawUtils.IsPtInPoly(pokPoint.getX(), pokPoint.getY(), points[0], points[1]);
            Point mTopPoint = new Point((points[0].getX() + points[1].getX()) / 2, (points[0].getY() + points[1].getY()) / 2);
            if (!inP) {
                //计算路点坐标
                sourcePoint = new Point(markModel.getX(), markModel.getY());

                //俩圆心相连水平夹角
                float radian = (float) Math.atan((mTopPoint.getY() - markModel.getY()) / (mTopPoint.getX() - markModel.getX()));
                if (mTopPoint.getX() > markModel.getX()) {

                    rotateAngel = (float) (radian + Math.PI * 3 / 2);
                } else {
                    rotateAngel = (float) (radian + Math.PI / 2);
                }
            } else {
                rotateAngel = 0;
                sourcePoint = new Point((points[1].getX() + points[0].getX()) / 2, points[0].getY());
            }
            Point tPoint = DrawUtils.distanceToPoint(sourcePoint, dragX, dragY);
            Point minPoint = DrawUtils.distanceToPoint(sourcePoint, dragX, dragY);

            sourcePoint = new Point((tPoint.getX() + minPoint.getX()) / 2, (tPoint.getY() + minPoint.getY()) / 2);

            // For a wheel the radius point sits 3 * widgetWidth above the centre's y.
            tmpPoint = new Point(sourcePoint.getX(), tPoint.getY() - widgetWidth * 3);
        }


        int distance = (int) DistanceUtil.getDistance(sourcePoint, tmpPoint);

        // Each button is a 2 * widgetWidth square. Margins are shifted by -widgetWidth below so
        // the square is centred on its point.
        FrameLayout.LayoutParams crossParams = new FrameLayout.LayoutParams(widgetWidth * 2, widgetWidth * 2);
        FrameLayout.LayoutParams rotateParams = new FrameLayout.LayoutParams(widgetWidth * 2, widgetWidth * 2);
        FrameLayout.LayoutParams scaleParams = new FrameLayout.LayoutParams(widgetWidth * 2, widgetWidth * 2);
        FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams(widgetWidth * 2, widgetWidth * 2);

        // Buttons are added to the parent only once and made visible again on later calls.
        if (!crossIv.isAttachedToWindow()) {
            ((ViewGroup) this.getParent()).addView(crossIv, crossParams);
        } else {
            crossIv.setVisibility(View.VISIBLE);
        }

        if (!rotateIv.isAttachedToWindow()) {
            ((ViewGroup) this.getParent()).addView(rotateIv, rotateParams);
        } else {
            rotateIv.setVisibility(View.VISIBLE);
        }
        if (!scaleIv.isAttachedToWindow()) {
            ((ViewGroup) this.getParent()).addView(scaleIv, scaleParams);
        } else {
            scaleIv.setVisibility(View.VISIBLE);
        }
        if (!lockIv.isAttachedToWindow()) {
            ((ViewGroup) this.getParent()).addView(lockIv, lockParams);
        } else {
            lockIv.setVisibility(View.VISIBLE);
        }


        // Each listener removes itself on the first layout pass and does nothing else.
        crossIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (crossIv != null && crossIv.getViewTreeObserver() != null) {
                    crossIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        rotateIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rotateIv != null && rotateIv.getViewTreeObserver() != null) {
                    rotateIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        scaleIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (scaleIv != null && scaleIv.getViewTreeObserver() != null) {
                    scaleIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        lockIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (lockIv != null && lockIv.getViewTreeObserver() != null) {
                    lockIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // A locked item shows only the lock button.
        if (isWigetLock) {


            lockIv.setImageDrawable(getContext().getDrawable(R.drawable.widget_lock));
            rotateIv.setVisibility(View.GONE);
            scaleIv.setVisibility(View.GONE);
            crossIv.setVisibility(View.GONE);
        } else {
            lockIv.setImageDrawable(getContext().getDrawable(R.drawable.widget_unlock));
        }


        crossIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                Messenger.getDefault().sendNoMsg("SHOW_DEL_MSG");
            }
        });


        lockIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A wheel's paths and marks are flipped one by one, so they stay in step only if
                // they start in the same state. isWigetLock ends with the last path's state.
                if (isSelectPath) {
                    CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex);
                    CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex);

                    //路点标记必会和路径同时锁定、解锁
                    for (WheelPathModel wheelPathModel : wheelPathModels) {
                        wheelPathModel.setLock(!wheelPathModel.isLock());
                        isWigetLock = wheelPathModel.isLock();
                    }

                    for (MarkModel markModel : markModels) {
                        markModel.setLock(!markModel.isLock());
                    }
                } else {
                    CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
                    if (selectWidgetModels != null && selectWidgetModels.size() == 1) {
                        WidgetModel widgetModel = selectWidgetModels.get(0).getWidgetModel();
                        widgetModel.setLock(!widgetModel.isLock());
                        isWigetLock = widgetModel.isLock();
                    }
                }

                if (isWigetLock) {
                    lockIv.setImageDrawable(getContext().getDrawable(R.drawable.widget_lock));
                    rotateIv.setVisibility(View.GONE);
                    scaleIv.setVisibility(View.GONE);
                    crossIv.setVisibility(View.GONE);
                } else {
                    lockIv.setImageDrawable(getContext().getDrawable(R.drawable.widget_unlock));

                    // In wheel mode the scale button never comes back.
                    if (isSelectPath) {
                        rotateIv.setVisibility(View.VISIBLE);
                        crossIv.setVisibility(View.VISIBLE);
                    } else {

                        rotateIv.setVisibility(View.VISIBLE);
                        scaleIv.setVisibility(View.VISIBLE);
                        crossIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        if (isSelectPath) {

            scaleIv.setVisibility(View.GONE);
        }


        // The order of this list fixes each button's slot on the arc. The index cases in the
        // switch below must follow the same order, or click points get stored under the wrong
        // button.
        List<View> imageViews = new ArrayList<>();

        if (isSelectPath) {

            imageViews.add(lockIv);
            imageViews.add(rotateIv);
            imageViews.add(crossIv);
        } else {
            imageViews.add(scaleIv);
            imageViews.add(lockIv);
            imageViews.add(rotateIv);
            imageViews.add(crossIv);
        }


        for (int i = 0; i < imageViews.size(); i++) {
            Point point = new Point();

            //菜单按钮在半圆上的弧度
            double centerAngle;
            if (imageViews.size() == 4) {
                // Four buttons sit at 0, π/3, 2π/3 and π, so the outer two lie on the diameter.
                // Three buttons use steps of π/4 and sit at π/4, π/2 and 3π/4, never touching the
                // ends.
                centerAngle = Math.PI / (imageViews.size() - 1) * i;
            } else if (imageViews.size() == 3 || imageViews.size() == 2) {
                double stepAngle = Math.PI / (imageViews.size() + 1);
                centerAngle = stepAngle + i * stepAngle;
            } else {
                centerAngle = 0;
            }
            float cos = (float) Math.cos(centerAngle);
            float floatDistance = distance;
            point.setX(cos * floatDistance + sourcePoint.getX());
            // The sine is negated because screen y grows downward, which puts the semicircle above
            // the centre.
            point.setY((float) -Math.sin(centerAngle) * floatDistance + sourcePoint.getY());

            Point rotatePoint = CoordinateUtil.coordinateRotationAngle(point, sourcePoint, rotateAngel);
            Point clickPoint = new Point();
            // The click point is measured relative to the drag offset and the configured centre,
            // then converted by pointToDistance. The tmp copies are separate objects, kept as the
            // points used during the animation.
            clickPoint.setX(rotatePoint.getX() - dragX - SmartWheelConfig.getInstance().getCenterX());
            clickPoint.setY(rotatePoint.getY() - dragY - SmartWheelConfig.getInstance().getCenterY());

            clickPoint = DrawUtils.pointToDistance(clickPoint);

            if (isSelectPath) {
                switch (i) {
                    case 2:
                        crossIvPoint = clickPoint;
                        this.tmpCrossIvPoint = new Point(clickPoint.getX(), clickPoint.getY());

                        break;

                    case 1:
                        rotateIvPoint = clickPoint;
                        this.tmpRotateIvPoint = new Point(clickPoint.getX(), clickPoint.getY());
                        break;

                    case 0:
                        lockIvPoint = clickPoint;
                        this.tmpLockIvPoint = new Point(clickPoint.getX(), clickPoint.getY());

                        break;
                }
            } else {
                switch (i) {
                    case 3:
                        crossIvPoint = clickPoint;
                        this.tmpCrossIvPoint = new Point(clickPoint.getX(), clickPoint.getY());

                        break;

                    case 2:
                        rotateIvPoint = clickPoint;
                        this.tmpRotateIvPoint = new Point(clickPoint.getX(), clickPoint.getY());
                        break;

                    case 1:
                        lockIvPoint = clickPoint;
                        this.tmpLockIvPoint = new Point(clickPoint.getX(), clickPoint.getY());

                        break;

                    case 0:
                        scaleIvPoint = clickPoint;
                        this.tmpScaleIvPoint = new Point(clickPoint.getX(), clickPoint.getY());
                        break;
                }
            }
            ViewWrapperMargin viewWrapper = new ViewWrapperMargin(imageViews.get(i));

            // Each button slides from the menu centre out to its rotated slot over 300 ms.
            int[] tmpX = {(int) (sourcePoint.getX() - widgetWidth), (int) (rotatePoint.getX() - widgetWidth)};
            int tmpY1 = (int) (sourcePoint.getY() - widgetWidth);
            int tmpY2 = (int) (rotatePoint.getY() - widgetWidth);
            Log.v("ViewWrapperMargin:", "i:" + i + "x:" + rotatePoint.getX() + "y:" + rotatePoint.getY());

            ObjectAnimator animator_ai = ObjectAnimator.ofInt(viewWrapper, "left", tmpX);
            ObjectAnimator animator_nf = ObjectAnimator.ofInt(viewWrapper, "top", tmpY1, tmpY2);

            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new AccelerateInterpolator());    //加速
            set.setDuration(300);

            set.play(animator_ai).with(animator_nf);

            final int tmpIndex = i;
            set.addListener(new Animator.AnimatorListener() {


                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // addMenuEnd turns true only when the last button's animation ends. Earlier
                    // ends leave it false.
                    if (tmpIndex == imageViews.size() - 1) {
                        addMenuEnd = true;
                    }


                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            set.start();

        }
    }

    private boolean bgSelect() {
        if (photoBg != null && photoBg.isSelect()) {
            return true;
        }
        return false;
    }

    /**
     * 是否有控件锁定
     */
    private boolean isHasWidgetLock() {
        // The path check stops at the first locked path of any wheel. Widgets count only when
        // valid. The result is also kept in isHasLock.
        boolean isWigetLock = false;


        //控件锁定
        for (CopyOnWriteArrayList<WheelPathModel> wheelPathModels : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            for (WheelPathModel wheelPathModel : wheelPathModels) {
                if (wheelPathModel.isLock()) {
                    isWigetLock = wheelPathModel.isLock();
                    break;
                }
            }

            if (isWigetLock) {
                break;
            }
        }

        for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
            if (widgetModel.getValid() && widgetModel.isLock()) {
                isWigetLock = widgetModel.isLock();
                break;
            }
        }

        isHasLock = isWigetLock;
        return isHasLock;
    }

    private boolean isCurrentSelectLock() {
        boolean isWigetLock = false;


        // Only the first selected widget is read.
        for (SelectWidgetModel selectWidgetModel : SmartWheelConfig.getInstance().getSelectWidgetModels()) {
            isWigetLock = selectWidgetModel.getWidgetModel().isLock();
            break;
        }

        // A selected wheel takes precedence over any selected widget.
        if (selectWheelIndex != -1) {
            return isSelectWheelLock();
        }

        return isWigetLock;
    }

    /**
     * 当前是否有控件或路径被选中
     */
    private boolean isWidgetOrPathSelect() {
        isHasSelect = false;

        if (selectWheelIndex != -1) {
            isHasSelect = true;
        } else if (SmartWheelConfig.getInstance().getSelectWidgetModels() != null && SmartWheelConfig.getInstance().getSelectWidgetModels().size() >= 1) {
            isHasSelect = true;
        }

        return isHasSelect;
    }

    public boolean isSelectWheelLock() {
        boolean isHasLock = false;

        // A wheel's lock state is read from its first path. An out-of-range index or an empty list
        // reads as unlocked.
        if (selectWheelIndex != -1 && selectWheelIndex != -1 && selectWheelIndex <= SmartWheelConfig.getInstance().getTotalWheelPaths().size() - 1) {
            List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex);
            if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                isHasLock = wheelPathModels.get(0).isLock();
            }
        }

        return isHasLock;
    }

    /**
     * 是否有轮子被锁定
     */
    public boolean hasWheelLock() {

        boolean isWigetLock = false;
        //控件锁定
        for (List<WheelPathModel> wheelPathModels : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                isWigetLock = wheelPathModels.get(0).isLock();
            }

            if (isWigetLock) {
                break;
            }
        }
        return isWigetLock;
    }

    /**
     * True if any wheel's first path or any non-null widget is locked. Unlike isHasWidgetLock,
     * widget validity is not checked here.
     */
    public boolean hasLock() {

        boolean isWigetLock = false;

        boolean isPathLock = false;
        boolean isWidgetLock = false;
        //控件锁定
        for (List<WheelPathModel> wheelPathModels : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                isPathLock = wheelPathModels.get(0).isLock();
            }

            if (isPathLock) {
                isWigetLock = true;
                break;
            }
        }

        for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
            if (widgetModel != null) {
                isWidgetLock = widgetModel.isLock();
            }

            if (isWidgetLock) {
                isWigetLock = true;
                break;
            }
        }
        return isWigetLock;
    }

    /**
     * This folds the pending click and gesture angles into the stored angle, then clears them. For
     * example, 300 stored plus a 90 click gives 390 % 360 = 30. Java's % keeps the sign, so a
     * negative sum stays negative.
     */
    public void saveBgRotate() {
        if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel() != null) {
            float angel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getRotateAngle();
            SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setRotateAngle((angel + clickRotateAngle + bgFinalRotateAngle) % 360);
        }

        bgFinalRotateAngle = 0;
        bgRotateAngle = 0;
        clickRotateAngle = 0;
    }

    public void rotateBg90() {
        // Each call adds a quarter turn, wrapping 270 back to 0.
        clickRotateAngle = (clickRotateAngle + 90) % 360;
    }

    private void updateLineWidth() {
        lineWidth = DEFAULT_LINE_WIDTH;
        // 8 × 1.8 = 14.4, truncated to 14. textSize becomes 18.
        markSize = (int) (lineWidth * 1.8);
        textSize = (int) (lineWidth * 2.25);

        whiteWheelDashPaint.setStrokeWidth(lineWidth);

        drawCloseLinePaint.setStrokeWidth(lineWidth);
        drawWheelPathPaint.setStrokeWidth(lineWidth);

        lineBreakLinePaint.setStrokeWidth(lineWidth);
        lineBreakShortDotPaint.setStrokeWidth(lineWidth);
        lineBreakLongDotPaint.setStrokeWidth(lineWidth);

        drawCloseLinePaint.setPathEffect(new DashPathEffect(new float[]{lineWidth, 2 * lineWidth}, lineWidth));
        lineBreakShortDotPaint.setPathEffect(new DashPathEffect(new float[]{lineWidth / 4, 2 * lineWidth}, 10*lineWidth));
        lineBreakLongDotPaint.setPathEffect(new DashPathEffect(new float[]{lineWidth * 4, 4 * lineWidth}, 10*lineWidth));

    }

    /**
     * Returns true as soon as one track's scaled bounding box spans at most 180 on both axes.
     * Tracks with no points are skipped, and the result is always false outside edit mode.
     */
    private boolean checkPathIsMix(boolean isMarkEditMode) {
        boolean mixMark = false;
        if (isMarkEditMode) {


            for (int k = 0; k < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); k++) {

                List<STWheelCommonPoint> stWheelCommonPoints = new ArrayList<>();
                CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(k);
                for (int i = 0; i < wheelPathModels.size(); i++) {

                    if (wheelPathModels.get(i) == null || wheelPathModels.get(i).getStWheelCommonPoints() == null) {
                        continue;
                    }
                    stWheelCommonPoints.addAll(wheelPathModels.get(i).getStWheelCommonPoints());
                }

                if (stWheelCommonPoints.size() == 0) {
                    continue;
                }


                Point[] points = DrawUtils.getWheelPoint(stWheelCommonPoints);
                Point minPoint = points[0];
                Point maxPoint = points[1];

                Point smallPoint = DrawUtils.scaleDistanceToOldPoint(minPoint, 0, 0);
                Point bigPoint = DrawUtils.scaleDistanceToOldPoint(maxPoint, 0, 0);


                if (Math.abs(smallPoint.x - bigPoint.x) <= 180 &&
                        Math.abs(smallPoint.y - bigPoint.y) <= 180) {
                    mixMark = true;
                    break;
                }
            }
            Log.v("checkPathIsMix:", "checkPathIsMix:" + mixMark);


        }
        return mixMark;
    }

    /**
     * Scans from the end, returning the mark index of the last selected item that is not a note.
     * It returns 0 when there is none, which looks the same as mark 0.
     */
    private int getSelectMarkIndex() {
        int index = 0;
        for (int i = selectMarkModels.size() - 1; i >= 0; i--) {
            if (!selectMarkModels.get(i).isNote()) {
                index = selectMarkModels.get(i).getMark_index();
                break;
            }
        }
        return index;
    }


    /**
     * This is the cumulative distance of the last selected mark plus the straight line to the
     * note. It returns 0 when no starting point is found.
     */
    private Double getNoteGuideDistance(NoteModel noteModel) {

        Point note = new Point(noteModel.getX(), noteModel.getY());
        double distance = 0;

        if (selectMarkModels.size() >= 1) {

            distance += selectMarkModels.get(selectMarkModels.size() - 1).getDistance();
            distance += DistanceUtil.getDistance(new Point(selectMarkModels.get(selectMarkModels.size() - 1).getX(),
                    selectMarkModels.get(selectMarkModels.size() - 1).getY()), note);


        } else {
            //单独的便签

            Point startPoint = null;
            if (selectWheelIndex != -1) {

                for (MarkModel markModel : SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex)) {

                    if (markModel.getMark_index() == 0) {

                        startPoint = new Point(markModel.getX(), markModel.getY());
                        break;
                    }
                }


            }

            if (startPoint != null) {
                distance = DistanceUtil.getDistance(startPoint, note);
            }
        }

        return distance;
    }

    /**
     * Unlike getNoteGuideDistance, this is only the straight line from the last selected mark or
     * start mark, with no cumulative part.
     */
    private Double getNoteDistance(NoteModel noteModel) {

        Point note = new Point(noteModel.getX(), noteModel.getY());
        double distance = 0;

        if (selectMarkModels.size() >= 1) {

            distance = DistanceUtil.getDistance(new Point(selectMarkModels.get(selectMarkModels.size() - 1).getX(),
                    selectMarkModels.get(selectMarkModels.size() - 1).getY()), note);


        } else {
            //单独的便签

            Point startPoint = null;
            if (selectWheelIndex != -1) {

                for (MarkModel markModel : SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex)) {

                    if (markModel.getMark_index() == 0) {

                        startPoint = new Point(markModel.getX(), markModel.getY());
                        break;
                    }
                }


            }

            if (startPoint != null) {
                distance = DistanceUtil.getDistance(startPoint, note);
            }
        }

        return distance;
    }

    /**
     * Labels are drawn only for out-of-path marks. The temp mark is drawn last, so it sits on top.
     */
    private void drawEditMarkValue(Canvas canvas) {

        Point dragMarkPoint = new Point();
        for (MarkModel markModel : addMarks) {


            if (!markModel.isOutOfPath() || (markModel.isDel() && markModel.isFromMark())) {
                continue;
            }

            EditMark nearbyPoint = getNearbyPoint(markModel);
            // dragMarkPoint is reused and overwritten for every mark.
            dragMarkPoint.setX(markModel.getX());
            dragMarkPoint.setY(markModel.getY());
            drawEditMarkText(canvas, nearbyPoint, dragMarkPoint);

        }

        if (tmpEditMark != null) {
            EditMark nearbyPoint = getNearbyPoint(tmpEditMark);
            dragMarkPoint.setX(tmpEditMark.getX());
            dragMarkPoint.setY(tmpEditMark.getY());
            drawEditMarkText(canvas, nearbyPoint, dragMarkPoint);

        }


    }

    private void drawEditMarkText(Canvas canvas, EditMark editMark, Point dragMarkPoint) {

        Point nearbyMinPoint = new Point(editMark.getMinPoint().getX(), editMark.getMinPoint().getY());
        Point nearbyMaxPoint = new Point(editMark.getMaxPoint().getX(), editMark.getMaxPoint().getY());

        Point nearbyMinMidPoint = new Point((nearbyMinPoint.getX() + dragMarkPoint.x) / 2, (nearbyMinPoint.getY() + dragMarkPoint.y) / 2);
        Point nearbyMaxMidPoint = new Point((nearbyMaxPoint.getX() + dragMarkPoint.x) / 2, (nearbyMaxPoint.getY() + dragMarkPoint.y) / 2);

        // 转换为屏幕坐标
        Point screenMinMidPoint = DrawUtils.distanceToPoint(nearbyMinMidPoint, dragX, dragY);
        Point screenMaxMidPoint = DrawUtils.distanceToPoint(nearbyMaxMidPoint, dragX, dragY);
        Point screenDragPoint = DrawUtils.distanceToPoint(dragMarkPoint, dragX, dragY);
        Point screenMinPoint = DrawUtils.distanceToPoint(nearbyMinPoint, dragX, dragY);
        Point screenMaxPoint = DrawUtils.distanceToPoint(nearbyMaxPoint, dragX, dragY);


        // Each label sits 100 px off the segment, measured perpendicular from the midpoint between
        // the dragged mark and its neighbour.
        Point nearbyMinStartPoint = getDistancePoint(screenDragPoint, screenMinMidPoint, 100);
        Point nearbyMaxStartPoint = getDistancePoint(screenDragPoint, screenMaxMidPoint, 100);

        // The label is rotated to run along the segment from the left neighbour to the dragged
        // mark.
        double angle = Math.atan2(screenDragPoint.getY() - screenMinPoint.getY(), screenDragPoint.getX() - screenMinPoint.getX());
        Log.v("angle0", ":" + angle);

        float degrees = (float) Math.toDegrees(angle);

        // save/restore keeps this rotation from carrying over to the second label.
        canvas.save();

        canvas.rotate(degrees, nearbyMinStartPoint.getX(), nearbyMinStartPoint.getY());

        String leftDistanceText = DistanceUtil.getDistanceMFeetYadWithoutUnit(editMark.getLeftDistance());

        // The pill is 30 px per character wide and 40 px tall. For example, "12.5" gives 120 × 40.
        monolateralRect.set((int) (nearbyMinStartPoint.getX() - leftDistanceText.length() * 15)
                , (int) (nearbyMinStartPoint.getY() - 20)
         , (int) (nearbyMinStartPoint.getX() + leftDistanceText.length() * 15)
               , (int) (nearbyMinStartPoint.getY() + 20));

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);

        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3);

        paint.setTextSize(30f);
        paint.setStyle(Paint.Style.FILL);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Subtracting the midpoint of top and bottom centres the glyphs vertically on the pill.
        float baseline = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
        canvas.drawText(leftDistanceText, monolateralRect.centerX(), baseline, paint);
        canvas.restore();

        double angle1 = Math.atan2(screenMaxPoint.getY() - screenDragPoint.getY(), screenMaxPoint.getX() - screenDragPoint.getX());
        Log.v("angle0", ":" + angle1);
        float degrees1 = (float) Math.toDegrees(angle1);
        canvas.save();

        canvas.rotate(degrees1, nearbyMaxStartPoint.getX(), nearbyMaxStartPoint.getY());

        String rightDistanceText = DistanceUtil.getDistanceMFeetYadWithoutUnit(editMark.getRightDistance());

        monolateralRect.set(
                (int) (nearbyMaxStartPoint.getX() - rightDistanceText.length() * 15)
                , (int) (nearbyMaxStartPoint.getY() - 20)
                , (int) (nearbyMaxStartPoint.getX() + rightDistanceText.length() * 15)
           , (int) (nearbyMaxStartPoint.getY() + 20));



        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);


        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3);

        paint.setTextSize(30f);
        paint.setStyle(Paint.Style.FILL);
        // The font metrics from the first label still apply because the text size is 30 again.
        float baseline2 = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
        canvas.drawText(rightDistanceText, monolateralRect.centerX(), baseline2, paint);

        canvas.restore();

    }

    /**
     * Left neighbour: the mark on the same track with the highest pointIndex ≤ the dragged mark's.
     * Right neighbour: the lowest pointIndex ≥ it. On ties the later candidate wins. An equal
     * pointIndex can make one mark both neighbours.
     */
    private EditMark getNearbyPoint(MarkModel dragSelectMark) {
        EditMark editMark = new EditMark();
        MarkModel leftNearestMark = null;
        MarkModel rightNearestMark = null;

        // The pending temp mark is a candidate only for a different mark on the same track.
        if (tmpEditMark != null) {
            if (tmpEditMark != dragSelectMark) {
                if (tmpEditMark.getTrack_index() == dragSelectMark.getTrack_index()) {
                    if (tmpEditMark.getPointIndex() <= dragSelectMark.getPointIndex()) {
                        leftNearestMark = tmpEditMark;
                    }
                    if (tmpEditMark.getPointIndex() >= dragSelectMark.getPointIndex()) {
                        rightNearestMark = tmpEditMark;
                    }
                }
            }
        }

        // Only out-of-path added marks count. Deleted ones are skipped when the dragged mark came
        // from a saved mark.
        for (MarkModel markModel : addMarks) {

            if (!markModel.isOutOfPath()) {
                continue;
            }

            if (dragSelectMark.equals(markModel)) {
                continue;
            }

            if (markModel.isDel() && dragSelectMark.isFromMark()) {
                continue;
            }

            if (dragSelectMark.getTrack_index() == markModel.getTrack_index()) {

                if (markModel.getPointIndex() <= dragSelectMark.getPointIndex()) {
                    if (leftNearestMark == null) {
                        leftNearestMark = markModel;
                    } else if (leftNearestMark != null && markModel.getPointIndex() >= leftNearestMark.getPointIndex()) {
                        leftNearestMark = markModel;
                    }
                }

                if (markModel.getPointIndex() >= dragSelectMark.getPointIndex()) {
                    if (rightNearestMark == null) {
                        rightNearestMark = markModel;
                    } else if (rightNearestMark != null && markModel.getPointIndex() <= rightNearestMark.getPointIndex()) {
                        rightNearestMark = markModel;
                    }
                }


            }
        }

        // Saved marks already in edit mode are skipped, since their edited copy is among the
        // candidates above.
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
            for (MarkModel markModel : SmartWheelConfig.getInstance().getTotalMarks().get(i)) {

                if (markModel.isInEditModel()) {
                    continue;
                }

                if (dragSelectMark.equals(markModel)) {
                    continue;
                }

                if (dragSelectMark.getTrack_index() == markModel.getTrack_index()) {

                    if (markModel.getPointIndex() <= dragSelectMark.getPointIndex()) {
                        if (leftNearestMark == null) {
                            leftNearestMark = markModel;
                        } else if (leftNearestMark != null && markModel.getPointIndex() >= leftNearestMark.getPointIndex()) {
                            leftNearestMark = markModel;
                        }
                    }

                    if (markModel.getPointIndex() >= dragSelectMark.getPointIndex()) {
                        if (rightNearestMark == null) {
                            rightNearestMark = markModel;
                        } else if (rightNearestMark != null && markModel.getPointIndex() <= rightNearestMark.getPointIndex()) {
                            rightNearestMark = markModel;
                        }
                    }


                }
            }
        }

        double leftDistance = 0;
        double rightDistance = 0;
        // Only the first path group whose first segment matches the track is summed. Left covers
        // point indices [left, drag) and right covers [drag, right), so the two never overlap.
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
            List<STWheelCommonPoint> stWheelCommonPoints = new ArrayList<>();
            CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            if (wheelPathModels != null && wheelPathModels.size() > 0 && dragSelectMark.getTrack_index() == wheelPathModels.get(0).getTrack_index()) {
                for (WheelPathModel wheelPathModel : wheelPathModels) {
                    stWheelCommonPoints.addAll(wheelPathModel.getStWheelCommonPoints());

                }

                for (int j = 0; j < stWheelCommonPoints.size(); j++) {

                    if (j >= leftNearestMark.getPointIndex() && j < dragSelectMark.getPointIndex()) {

                        leftDistance += stWheelCommonPoints.get(j).getDistance();

                    }
                    if (j < rightNearestMark.getPointIndex() && j >= dragSelectMark.getPointIndex()) {
                        rightDistance += stWheelCommonPoints.get(j).getDistance();


                    }
                }

                editMark.setLeftDistance(leftDistance);
                editMark.setRightDistance(rightDistance);
                break;


            }
        }


        editMark.setMaxPoint(rightNearestMark);
        editMark.setMinPoint(leftNearestMark);

        return editMark;
    }

    /**
     * Returns the point at `distance` from presszPoint on the line through presszPoint
     * perpendicular to mid→presszPoint. Example: mid (0,0), presszPoint (3,4), distance 5 gives k2
     * = -0.75, b2 = 6.25, roots x = 7 and -1, so the result is (7,1), which is 5 from (3,4).
     */
    private Point getDistancePoint(Point mid, Point presszPoint, float distance) {
        // 计算垂线的k2和b2
        Point point = new Point();
        double k2, b2;

        // A vertical segment has a horizontal perpendicular, so the offset goes on x. This also
        // avoids the slope division below.
        if (presszPoint.x - mid.x == 0) {
            point.x = presszPoint.x + distance;
            point.y = presszPoint.y;
            return point;
        }

        // A horizontal segment has a vertical perpendicular, so the offset goes on y. This also
        // avoids dividing by zero in k2.
        if (presszPoint.y - mid.y == 0) {
            point.x = presszPoint.x;
            point.y = presszPoint.y + distance;
            return point;

        }


        double v = -1 * (presszPoint.x - mid.x);

        double v1 = 1;

        k2 = (v * v1) / (presszPoint.y - mid.y);
        b2 = presszPoint.y - k2 * presszPoint.x;

        // 一元二次方程的系数
        double a = Math.pow(k2, 2) + 1;
        double b = 2 * (k2 * (b2 - presszPoint.y) - presszPoint.x);
        double c = Math.pow(b2 - presszPoint.y, 2) + Math.pow(presszPoint.x, 2) - Math.pow(distance, 2);

        double y;
        double x1 = (-b + Math.sqrt(Math.pow(b, 2) - 4 * a * c)) / (2 * a);
        double x2 = (-b - Math.sqrt(Math.pow(b, 2) - 4 * a * c)) / (2 * a);
        // The larger x root is taken, so the label always lands on the side with greater screen x.
        if (x1 > x2) {
            // 取较大的根
        } else if (x2 > x1) {
            x1 = x2;
        } else {
            x1 = 0;
        }
        y = x1 * k2 + b2;
        point.setX((int) x1);
        point.setY((int) y);

        return point;
    }

    private boolean isWheelPathHasEditMark(WheelPathModel wheelPathModel) {

        return wheelPathModel.isWheelPathHasEditMark();
    }

    /**
     * All flags are cleared before re-marking, so a path flagged by a mark since moved elsewhere
     * does not stay flagged. Outside edit mode the flags are left untouched.
     */
    private void updateWheelPathHasEditMark() {
        if (isMarkEditMode) {
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                for (WheelPathModel wheelPathModel : SmartWheelConfig.getInstance().getTotalWheelPaths().get(i)) {
                    wheelPathModel.setWheelPathHasEditMark(false);
                }
            }
            for (MarkModel markModel : addMarks) {
                checkWheelPathHasEditMark(markModel);
            }
            if (tmpEditMark != null) {
                checkWheelPathHasEditMark(tmpEditMark);
            }
            if (dragEditMark != null) {
                checkWheelPathHasEditMark(dragEditMark);
            }
        }
    }

    /**
     * Only out-of-path marks flag segments, and only when both neighbours exist. Segments with
     * path_index in [leftMarkIndex, rightMarkIndex) are flagged.
     */
    private void checkWheelPathHasEditMark(MarkModel dragSelectMark) {
        if (dragSelectMark.isOutOfPath()) {
            MarkModel[] markModels = getNearbyMark(dragSelectMark);
            MarkModel leftNearestMark = markModels[0];
            MarkModel rightNearestMark = markModels[1];

            if (leftNearestMark != null && rightNearestMark != null) {

                int trackIndex = leftNearestMark.getTrack_index();
                int leftMarkIndex = leftNearestMark.getMark_index();
                int rightMarkIndex = rightNearestMark.getMark_index();
                for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {

                    CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);

                    if (wheelPathModels.size() >= 1 && trackIndex == wheelPathModels.get(0).getTrack_index()) {

                        for (WheelPathModel wheelPathModel : wheelPathModels) {
                            if (wheelPathModel.getPath_index() >= leftMarkIndex && wheelPathModel.getPath_index() < rightMarkIndex) {
                                wheelPathModel.setWheelPathHasEditMark(true);
                            }
                        }
                        break;

                    }
                }
            }
        }

    }

    /**
     * Same neighbour rule as getNearbyPoint, but only saved marks not in edit mode are candidates.
     * Either slot may be null.
     */
    private MarkModel[] getNearbyMark(MarkModel dragSelectMark) {
        MarkModel[] markModels = new MarkModel[2];
        MarkModel leftNearestMark = null;
        MarkModel rightNearestMark = null;

        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
            for (MarkModel markModel : SmartWheelConfig.getInstance().getTotalMarks().get(i)) {

                if (markModel.isInEditModel()) {
                    continue;
                }

                if (dragSelectMark.equals(markModel)) {
                    continue;
                }

                if (dragSelectMark.getTrack_index() == markModel.getTrack_index()) {

                    if (markModel.getPointIndex() <= dragSelectMark.getPointIndex()) {
                        if (leftNearestMark == null) {
                            leftNearestMark = markModel;
                        } else if (leftNearestMark != null && markModel.getPointIndex() >= leftNearestMark.getPointIndex()) {
                            leftNearestMark = markModel;
                        }
                    }

                    if (markModel.getPointIndex() >= dragSelectMark.getPointIndex()) {
                        if (rightNearestMark == null) {
                            rightNearestMark = markModel;
                        } else if (rightNearestMark != null && markModel.getPointIndex() <= rightNearestMark.getPointIndex()) {
                            rightNearestMark = markModel;
                        }
                    }


                }
            }
        }

        markModels[0] = leftNearestMark;
        markModels[1] = rightNearestMark;

        return markModels;
    }


    public CartaStatusListener getCartaStatusListener() {
        return cartaStatusListener;
    }

    public void setCartaStatusListener(CartaStatusListener cartaStatusListener) {
        this.cartaStatusListener = cartaStatusListener;
    }
    public void setGuideAngle() {

        azimuthAngle = heading;
        // The negated heading makes the arrow rotation cancel the device heading.
        drawArrowAngle = -azimuthAngle;
    }
    public void maxReportLatencyUs(String maxReportLatencyUs) {
        this.maxReportLatencyUs = maxReportLatencyUs;
    }

    /**
     * Style is applied only when the flag is set, and currentLineBreakStyle must be non-null then.
     * The redraw is always requested, and postInvalidate may be called off the UI thread.
     */
    public void startLineBreak(boolean lineBreakPoint) {
        if (lineBreakPoint && wheelPathModel!=null) {
            wheelPathModel.setStyle(currentLineBreakStyle.getValue());
        }

        postInvalidate();
    }

    /**
     * The style reaches the path only while a path is being drawn; the redraw is requested either
     * way.
     */
    public void changeCurrentLineBreakStyle(LineBreakStyle style) {
        if (isStartDrawPath()) {
            wheelPathModel.setStyle(style.getValue());
        }
        postInvalidate();
    }

    public void changeMarkShape(int shape) {
        if (longLickMark != null) {
            longLickMark.setShape(shape);
            if (longLickMark.isInEditModel()) {
                for (MarkModel mark : addMarks) {
                    // Matches on fromMark, track index and id; the added mark's id must not be
                    // null.
                    if (mark.isFromMark() && mark.getTrack_index() == longLickMark.getTrack_index() && mark.getId().equals(longLickMark.getId())) {
                        mark.setShape(shape);
                        break;
                    }
                }
            }
            // Clearing the long-pressed mark makes further calls no-ops until another mark is
            // long-pressed.
            longLickMark = null;
            postInvalidate();
        }
    }
    /**
     * Acts only in line-break mode with mode 6 and no lineBreakMark set; otherwise the touch
     * leaves selection unchanged.
     */
    public void checkPointIsSelectInLineBreak(MotionEvent event) {
        if (isLineBreakMode) {
            if (mode == CLICK_MODE) {
                if (lineBreakMark == null) {
                    WheelPathModel tmp = null;
                    isTouchInWheelPath = false;
                    for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); ++i) {
                        List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                        List<STWheelCommonPoint> currentLineEdge = new ArrayList<>();
                        for (WheelPathModel pathModel : wheelPathModels) {
                            // The buffer is reused for each path, so it is cleared to drop the
                            // previous path's vertices.
                            currentLineEdge.clear();
                            // Paths with style 0 carry no line break and are never selectable.
                            if (pathModel.getStyle() != 0) {
                                currentLineEdge.addAll(pathModel.getStWheelCommonPoints());
                                if (currentLineEdge.isEmpty()) {
                                    continue;
                                }
                                for (int k = 0; k < currentLineEdge.size(); ++k) {
                                    STWheelCommonPoint vertex = currentLineEdge.get(k);
                                    // Vertex data is mapped to view coordinates using the sum of
                                    // the live drag offset and the locked drag offset.
                                    Point coordinate = DrawUtils.distanceToPoint(vertex.getRawData(), this.dragX + this.lockWheelDragX, this.dragY + this.lockWheelDragY);
                                    // touch hits a vertex when it lies within 60px of it on both axes
                                    boolean isXInVertex =  (coordinate.getX() - 60 < event.getX()) && (coordinate.getX() + 60 > event.getX());
                                    boolean isYInVertex =  (coordinate.getY() - 60 < event.getY()) && (coordinate.getY() + 60 > event.getY());
                                    // Vertices styled None are never hit targets, even inside the
                                    // 60px box.
                                    if (isXInVertex && isYInVertex && vertex.getStyle() != LineBreakStyle.LineBreakStyleNone.getValue()) {
                                        isTouchInWheelPath = true;
                                        // Toggling means a touch on an already selected path
                                        // deselects it, leaving tmp null, so the pass below clears
                                        // every selection.
                                        pathModel.setSelect(!pathModel.isSelect());
                                        if (pathModel.isSelect()) {
                                            tmp = pathModel;
                                        }
                                        break;
                                    }
                                }
                                // Stop at the first hit vertex, so only one path toggles per touch
                                // even when hit boxes overlap.
                                if (isTouchInWheelPath) {
                                    break;
                                }
                            }
                        }
                        if (isTouchInWheelPath) {
                            break;
                        }
                    }

                    // Second pass keeps at most one path selected: every path except tmp is
                    // cleared, and when nothing was hit, all are cleared.
                    for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); ++i) {
                        List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                        for (WheelPathModel pathModel : wheelPathModels) {
                            if (pathModel != tmp) {
                                pathModel.setSelect(false);
                            }
                        }
                    }

                }
            }
        }
    }

    public boolean hasLineBreakSelect() {
        boolean result = false;
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); ++i) {
            List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            for (WheelPathModel pathModel : wheelPathModels) {
                if (pathModel.getStyle() != 0) {
                    if (pathModel.isSelect()) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the first selected path with a nonzero style, or null when none is selected.
     */
    public WheelPathModel getSelectLineBreakPath() {
        WheelPathModel result = null;
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); ++i) {
            List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            for (WheelPathModel pathModel : wheelPathModels) {
                if (pathModel.getStyle() != 0) {
                    if (pathModel.isSelect()) {
                        result = pathModel;
                        break;
                    }
                }
            }
            if (result != null) {
                break;
            }
        }
        return result;
    }

    public void changeLineBreakStyle(LineBreakStyle style) {
        if (isLineBreakMode) {
            if (hasLineBreakSelect()) {
                // The message goes out only when some line-break path is selected, before its
                // style changes.
                Messenger.getDefault().sendNoMsg("LINE_BREAK_ACTION");
            }
            if (null != getSelectLineBreakPath()) {
                getSelectLineBreakPath().setStyle(style.getValue());
            }
            postInvalidate();
        }
    }

    public void cleaGpsPath() {

    }

    public void delMarkEditData() {

    }

    public void exitWheelGuide() {

    }
}
