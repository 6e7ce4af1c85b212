package library.view;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.View;
import com.example.baseble.R;
import io.realm.Realm;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import library.listener.multitouch.RotateGestureDetector;
import library.messenger.Messenger;
import library.model.NoteModel;
import library.model.Point;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DrawUtils;

/**
 * Canvas view for the wheel drawing. It shares its size, centre and notes with the
 * SmartWheelConfig singleton, so other users of that config see the values written here.
 */
public class SmartWheelRenderView extends View {

    private Paint bgLinePaint;

    private Paint drawDottedLInePaint;//绘制虚线拖拽线
    private Paint drawRectPaint;//绘制矩形
    private Paint drawCirclePaint;//绘制圆形
    private Paint drawCloseLinePaint;//绘制关闭点线
    private Paint drawWheelPathPaint;//绘制滚轮路径
    private Paint drawGuideCloseLinePaint;//绘制引导线
    private Paint lineBreakShortDotPaint;//绘制断开线短虚线
    private Paint lineBreakLongDotPaint;//绘制断开线长虚线
    private Paint lineBreakLinePaint;//绘制断开线实线
    private Paint drawBlueGuideCloseLinePaint;//绘制蓝色参考线
    private Paint selectReferenceLinePaint;//选择旋转参考线
    private Paint referenceLinePaint;//旋转参考线
    private Paint whiteWheelDashPaint;//滚轮空白填充线
    private Paint drawWheelGuidePaint;//滚轮引导线

    private Paint drawWheelRedCirclePaint;

    private Paint paint;
    private Paint widgetPaint;
    private Paint widgetSelectPaint;
    private Paint textPaint;
    private Paint widgetAreaPaint;
    private Paint bgRectLinePaint;

    private Path path;
    private DashPathEffect dashPathEffect;

    private float dragX;
    private float dragY;
    /**
     * Last touch-up point in view pixels. addNote converts it to a note position, so before any
     * touch it starts at 20,20.
     */
    private float up_x = 20, up_y = 20;
    private float wheelDragX;
    private float wheelDragY;
    private int width, height; // view的宽、高

    private RotateGestureDetector mRotateGestureDetector;

    private int canvasType = -1;
    long downTime;
    boolean hasBackground;
    private boolean isCalRotation;

    Point deviceBg1;
    Point deviceBg2;
    Point deviceBg3;
    Point deviceBg4;
    /**
     * Filled by getLocationInWindow, which needs an array of at least two ints.
     */
    private int[] location;
    private ExecutorService cachedThreadPool;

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

    private int motionEventType;
    private RotateGestureDetector.SimpleOnRotateGestureListener mSimpleOnRotateGestureListener;
    private Runnable calShareRotationAngle;


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.v("onSizeChanged", "onSizeChangedh:" + h + "oldh:" + oldh + "hasBg:" + hasBackground);
        // Runs only while the width field is still 0. Config keeps the size captured then, and
        // getWidth()/2 uses integer division (1081 gives 540). MixBgX is width * 0.2 / 60, so a
        // width of 1080 gives 3.6.
        if (width == 0) {
            setRealWidth(getWidth());
            SmartWheelConfig.getInstance().setViewWidth(getRealWidth());
            SmartWheelConfig.getInstance().setMixBgX(getWidth() * 0.2f / (60));
            SmartWheelConfig.getInstance().setCenterX(getWidth() / 2);
        }
        // Same rule as the width branch, for height, CenterY and MixBgY.
        if (height == 0) {
            setRealHeight(getHeight());
            SmartWheelConfig.getInstance().setViewHeight(getRealHeight());
            SmartWheelConfig.getInstance().setCenterY(getHeight() / 2);
            SmartWheelConfig.getInstance().setMixBgY(getRealHeight() * 0.2f / (60));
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


}
