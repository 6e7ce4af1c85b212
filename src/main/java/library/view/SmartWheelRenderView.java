package library.view;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.vise.baseble.callback.BleWriteResponse;
import com.vise.baseble.request.WriteCharacteristicRequest;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.BufferedWriter;
import java.io.File;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import library.dialog.FontInfoPop;
import library.listener.SmartWheelConfigDelegate;
import library.listener.ViewOfActionLinstener;
import library.listener.multitouch.RotateGestureDetector;
import library.model.AdsorbModel;
import library.model.AreaModel;
import library.model.DistanceShow;
import library.model.DottedLine;
import library.model.DrawingBackgroundImageModel;
import library.model.LineBreakStyle;
import library.model.LineModel;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.PathModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SwsData;
import library.model.WheelPathModel;
import library.weight.showcaseview.ShowcaseView;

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
    private static int BG_MODE_ROTATE = 3;
    private static int BG_MOVE_OFF = 70;
    private static final int FACTOR = 3;
    private static final int RADIUS = 120;
    /**
     * lineWidth reads DEFAULT_LINE_WIDTH and markSize reads lineWidth. Java rejects an initializer
     * that names a field declared below it, so these three lines must keep their order.
     */
    private int DEFAULT_LINE_WIDTH = 0x08;
    private int lineWidth = DEFAULT_LINE_WIDTH;
    /**
     * This value is computed once, when the object is built: 8 * 1.8 = 14.4, which the cast
     * truncates to 14. Changing lineWidth later does not update markSize; it has to be set again
     * by hand.
     */
    private int markSize = (int)(lineWidth * 1.8);
    private int textSize = 8;
    //画笔
    private Path path;
    private Paint paint;
    private Paint widgetPaint;
    private Paint widgetAreaPaint,bgLinePaint,bgRectLinePaint;
    private Paint referenceLinePaint;
    private Paint selectReferenceLinePaint;
    private Paint textPaint;
    private Paint notePaint;
    private Paint editBitmapPaint;
    private Paint drawWheelPathPaint;
    private Path markPath;
    private List<STWheelCommonPoint> stPoints;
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
    private long current_time;
    private long longDownTime;
    private long touchPathTime;
    //位置控制
    private float down_x = 10;
    private float down_y = 10;
    private float move_x = 20;
    private float move_y = 20;
    private float last_x = 20;
    private float last_y = 20;
    private float down_x1 = 10;
    private float down_y1 = 10;
    private float down_x2 = 10;
    private float down_y2 = 10;
    private float up_x = 20;
    private float up_y = 20;
    private float preScale;
    private float scale;
    private float moveBgLineX;
    private float moveBgLineY;
    private float moveBgX;
    private float moveBgY;
    private String distance;
    private float newStartX;
    private float newStartY;
    private float previousAngle;
    double monolateralLength;
    private double markDistance;
    private float azimuthAngle;
    boolean hasBackground;
    float wheelMovex, wheelMovey;
    float oldWheelMoveX, oldWheelMoveY;
    Point pointBg1, pointBg2, pointBg3, pointBg4;
    Point deviceBg1, deviceBg2, deviceBg3, deviceBg4;
    Rect bgRect;
    private double backGroundWidth, backGroundHeight;
    Point markPoint;//定点标记的点击位置
    private float dragX, dragY;
    private float scaleDragX, scaleDragY;
    private float rotateAngle;
    private float wheelDragX, wheelDragY;
    private Point rotateIvPoint;
    private Point scaleIvPoint;
    private Point lockIvPoint, crossIvPoint;
    private Point tmpScaleIvPoint;
    private Point tmpRotateIvPoint;
    private Point tmpLockIvPoint, tmpCrossIvPoint;
    private ImageView rotateIv, scaleIv, lockIv, crossIv;
    private float clickRotateAngle;
    private boolean isMove;
    private float lastAngle, curveY, curveX;
    private int motionEventType;
    private WheelPathModel wheelPathModel = new WheelPathModel();
    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so adding or removing items while drawing
     * never throws ConcurrentModificationException. Every write copies the whole backing array,
     * though, so adding points one by one costs more as the list grows.
     */
    private CopyOnWriteArrayList<WheelPathModel> wheelPathModels = new CopyOnWriteArrayList<>();
    private MarkModel longLickMark;
    private float lastLockDragX, lastLockDragY, lastLockWheelDragX, lastLockWheelDragY;
    private boolean openNote = false;
    private NoteModel dragNote;
    private float noteScale = 0;
    private float currentZoomeRate, lastZoomeRate, mRotationDegrees;
    private float dragDown_x = 10;
    private float dragDown_y = 10;
    private float lockDragX = 0;
    private float lockDragY = 0;
    private float lockWheelDownX = 0, lockWheelDownY, lockWheelDragX, lockWheelDragY;
    private float dragMoveX, dragMoveY;
    private float dragSelectX, dragSelectY;
    private boolean isHasLock = false;
    private boolean isHasSelect = false;
    private float lockZoomeRate;
    private float magnifyingClassX = 0;
    private float magnifyingClassY = 0;
    private float lastLockZoomeRate;
    boolean isSelect;
    private SwsData swsData;
    private float originLength;
    private boolean isZoome;
    private float lockDownX = 10;
    private float lockDownY = 10;
    private Point latestPoint;
    private boolean isArrowSelect;
    private boolean isArrowMove;
    private boolean isArrowTouch;
    /**
     * A DisposableSubscriber can be subscribed only once. Restarting the timer therefore needs a
     * fresh subscriber, and the old one has to be disposed, or its ticks keep arriving.
     */
    private DisposableSubscriber<Long> subscriber;
    private Flowable<Long> timer;
    private Rect textRect;
    private Point wheelPathPoint = new Point();

    PathModel pathModel;
    boolean isSelectPath;
    private Paint drawWheelRedCirclePaint, drawRectPaint, drawWheelGuidePaint;
    private DashPathEffect dashPathEffect;

    private int lastTwoFingerMoveDis;
    private int twoFingerDis;

    ViewOfActionLinstener actionLinstener;
    private boolean afterTouchSaveData;
    private float bgFinalRotateAngle;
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
    private MarkModel dragMark;
    private float drawArrowAngle;
    private Paint drawCirclePaint;
    private Paint drawDottedLInePaint;
    private int fileType;
    private FontInfoPop fontInfoPop;
    private Bitmap hideBitmap;
    private RotateGestureDetector mRotateGestureDetector;
    private float offAngle;
    private float offArrowX;
    private float offArrowY;
    private DrawingBackgroundImageModel photoBg;
    private SmartWheelConfigDelegate pointLinstener;
    private float rotateArrowAngle;
    private float lastRotateArrowAngle;
    private ShowcaseView showcaseView;
    private String unitStr;
    private Vibrator vibrator;
    private Paint whiteWheelDashPaint;
    private Bitmap widgetBitmap;
    private int canvasType = -1;
    private int regulateMode = 1;
    /**
     * This field is final with no initializer, so every constructor must assign it exactly once,
     * otherwise the class does not compile.
     */
    private final double antiShakeDegreen;
    private DistanceShow distanceShow;
    private boolean isDrawType;
    float minZoomeRate;
    Point tmpCenterPoint;
    /**
     * These collections use the same copy-on-write lists, so readers see a fixed snapshot while
     * another thread from cachedThreadPool replaces the contents.
     */
    private CopyOnWriteArrayList<Point> adsorbPoints;
    private CopyOnWriteArrayList<LineModel> lineModels;
    private int height;
    private int width;
    private int dragNoteIndex;
    private int dragWidgetIndex;
    private Bitmap magnifyingBitMap;
    private Matrix matrix;
    private boolean showMagnifying;
    RectF monolateralRect;
    List<DottedLine> dottedLineList;
    private boolean isTouchInWheelPath;
    private boolean isWheelPathGuide;
    private int wheelGuideIndex;
    private double guideWheelPathDistance;
    private double lastWheelPathDistance;
    private double currentWheelDistance;
    private boolean isTouchInWidget;
    private boolean isPopShow;
    private boolean isNewStartHere;
    private Bitmap rotationBitMap;
    private Bitmap noteBitmap;
    CopyOnWriteArrayList<MarkModel> markModels;
    private CopyOnWriteArrayList<STWheelCommonPoint> autoAddMakPoint;
    private boolean isStartDrawPath;
    private Point lastWheelPoint;
    private boolean isFirstWheelPoint;
    private List<Point> customWidget;
    private Path tmpWidgetPath;
    boolean isCustomWidgetAdsorption;
    boolean loadDataComplete;
    private int selectWheelIndex;
    private int wheelIndex;
    private Point firstClosePoint;
    private Point sectClosePoint;
    /**
     * An ArrayBlockingQueue has a fixed capacity chosen at creation. When it is full, offer
     * returns false and add throws IllegalStateException, so older entries must be polled before
     * new angles are queued.
     */
    private ArrayBlockingQueue<Float> angleList;
    private ArrayBlockingQueue<Integer> angleDatas;
    private File saveTestData;
    private BufferedWriter testDataWriter;
    private boolean showTipCross;
    private List<AdsorbModel> adsorbModelList;
    private int mode;
    private boolean isMarkEditMode;
    private boolean isLineBreakMode;
    private MarkModel lineBreakStartMark;
    private MarkModel lineBreakEndMark;
    private MarkModel lineBreakMark;
    private double moveLineBreakDis;
    private WheelPathModel lineBreakPathModel;
    private WheelPathModel correlationLineBreakPathModel;
    private STWheelCommonPoint lastLineBreakPoint;
    private LineBreakStyle currentLineBreakStyle;
    Rect rotationRect;
    Point rotationPoint;
    private boolean mutilEvent;
    private boolean isCalRotation;
    private boolean isMoveMark;
    private Path drawWheelPath;
    private Path drawCloseLinePath;
    private Paint drawCloseLinePaint;
    private Paint cartaPathPaint;
    private Paint lineBreakShortDotPaint;
    private Paint lineBreakLongDotPaint;
    private Paint lineBreakLinePaint;
    private Paint drawGuideCloseLinePaint;
    private Paint drawBlueGuideCloseLinePaint;
    private Path cartaPath;
    private RectF lineBreakRectF;
    private int lineBreakIndex;
    private CopyOnWriteArrayList<MarkModel> selectMarkModels;
    private Bitmap arrowBitmap;
    private Bitmap guideArrowBitmap;
    private float guideArrowBitmapWidth;
    private float guideArrowBitmapHeight;
    private Rect arrowRect;
    private Rect guideArrowRect;
    private float line_off;
    private float line_off_;
    private boolean isTwoFingerModel;
    private boolean isEditBgModel;
    private boolean sureBgMode;
    private int BG_MODE;
    private Rect markEditRect;
    private Bitmap markEditBitmap;
    private boolean showMarkEditBitmap;
    private boolean ismarkEditRectTouch;
    private float initMarkEditBitmapX;
    private float initMarkEditBitmapY;
    private int markEditRectWidth;
    private int markEditRectHeight;
    private List<MarkModel> addMarks;
    private MarkModel dragEditMark;
    private MarkModel tmpEditMark;
    private boolean isSelectMark;
    double latitude;
    double longitude;
    float heading;
    private int markStyle;
    private Point tempArrowPoint;
    private Point lastArrowPoint;
    private Point startArrowPoint;
    private Point tmpFirstArrowPoint;
    private Point tmpSecArrowPoint;
    private ExecutorService cachedThreadPool;
    private int maxMarkIndex;
    private boolean isFirstOutBg;
    private boolean isConfirmOutBg;
    private int[] location;
    Point oriDisPoint;
    Point oriPoint;
    Point latOffPoint;
    float zoomeFirstDistance;
    private MotionEvent scaleEvent;
    private boolean isEnterEditObject;
    private CopyOnWriteArrayList<AreaModel> areaModels;
    private Point currentPointMark;
    private Point startDrawWheelPoint;
    private Point lastDrawWheelPoint;
    int widgetWidth;
    float rotateAngel;
    boolean isWigetLock;
    private boolean addMenuEnd;
    private boolean isNeedUpdateLocation;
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
    private boolean isClickStop;
    private Runnable calWheelArea;
    private CartaStatusListener cartaStatusListener;
    public String maxReportLatencyUs;
    private Context context;
}
