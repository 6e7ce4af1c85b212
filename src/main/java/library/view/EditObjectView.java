/*
 * Draws a widget's outline fitted to the view at its real aspect ratio. The outline sits over a
 * zoomable, pannable background bitmap or, lacking one, is also drawn into a quarter-size
 * thumbnail, and anchors are overlaid with labels giving their distances to the outline's left and
 * top edges. Anchors live in two index-aligned lists: pointArrayList in model coordinates and
 * showPointArrayList in view coordinates, and each draw rebuilds the latter from the former.
 * onTouchEvent runs a mode machine in which one finger pans, two zoom, a 300 ms hold adds or drags
 * an anchor, and a short tap on a label or anchor reaches ActionLinstener. Conversions read state
 * that only a draw sets, so a draw must come first.
 */
package library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.baseble.R;
import com.vise.baseble.utils.MathUtils;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;
import library.model.AnchorModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.CheckUtils;
import library.utils.Constans;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.StrUtil;

import v2.utils.DistanceUtil;

public class EditObjectView extends View implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Gesture states held in mode; NULL_MODE makes ACTION_MOVE do nothing until the next
     * ACTION_DOWN, which always starts in TRANSLATION_MODE.
     */
    public static final int NULL_MODE = 1;
    public static final int LONG_PRESS_MODE = 4;
    public static final int CLICK_MODE = 6;
    public static final int SCALE_MODE = 2;
    public static final int TRANSLATION_MODE = 3;
    public static final int MOVE_ANCHOR_MODE = 5;
    /**
     * Upper bound, in ms between the down and up event times, for a lift to count as a tap; a tap
     * also requires at most 10 px of travel on each axis.
     */
    private static final long MAX_CLICK_TIME = 200;
    /**
     * Hold time before the long-press timer fires; also the window in which a large enough move
     * counts as a pan and cancels that timer.
     */
    private static final long MAX_LONGPRESS_TIME = 300;
    private static final long MIN_LONGPRESS_TIME = 1000;
    long longDownTime;
    private boolean isSaveBitMap = false;
    WidgetModel widgetModel;
    private Bitmap bitmap;
    Point point1;
    Point point2;
    Point point3;
    Point point4;
    Point pointCenter;

    private Vibrator vibrator;

    private Bitmap rectBitmap;
    private Rect rectBitmapRect;

    private int off = 5;
    long downTime;
    long upTime;
    long moveTime;
    private Flowable<Long> timer;
    private DisposableSubscriber<Long> subscriber;

    private int down_x;
    private int down_y;
    private int dragDown_x = 10;
    private int dragDown_y = 10;
    private int dragX;
    private int dragY;
    private int dragMoveX;
    private int dragMoveY;

    private int up_x;
    private int up_y;
    /**
     * Zoom at the start of the current pinch; zoomIn multiplies it by the ratio of finger
     * distances.
     */
    float finalZoome = 1f;
    /**
     * Current zoom applied to the background bitmap and anchors, kept by zoomIn between initZoome
     * and four times it.
     */
    float zoome = 1f;
    float initZoome = 1f;
    float zoomeFirstDistance = 0;
    private Point movePoint;

    private int mode = NULL_MODE;
    private Point startPoint;
    /**
     * Fitted on-screen width and height of the outline rectangle in pixels, set on each draw and
     * used as the scale between view and model coordinates.
     */
    double x;
    double y;
    /**
     * Pan offset of the gesture in progress, in screen pixels, measured from startPoint.
     */
    private int sx;
    private int sy;
    /**
     * Pan offset committed by earlier gestures; savePreviousResult folds sx and sy into these, and
     * checkborder keeps the sum between minus the zoomed overflow and zero.
     */
    private int oldsx;
    private int oldsy;
    /**
     * move_x and move_y hold the dragged anchor's target in content coordinates; off_x and off_y
     * hold where on the anchor it was grabbed, so it does not jump to the finger.
     */
    private float move_x;
    private float off_x;
    private float move_y;
    private float off_y;
    private boolean showBackground = true;
    /**
     * Corners of the fitted outline rectangle in view pixels, set by getShowPoint: 1 top-left, 2
     * top-right, 3 bottom-left, 4 bottom-right.
     */
    Point showPoint1;
    Point showPoint2;
    Point showPoint3;
    Point showPoint4;
    Point showPointCenter;
    /**
     * View-coordinate copy of the anchors, in the same order as pointArrayList; it is rebuilt from
     * that list on every draw, so a change here lasts only until the next draw unless it is
     * mirrored there.
     */
    CopyOnWriteArrayList<Point> showPointArrayList = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<Point> polygonShowPointArrayList = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<Point> getShowPointArrayList() {
        return showPointArrayList;
    }

    public void setShowPointArrayList(CopyOnWriteArrayList<Point> showPointArrayList) {
        this.showPointArrayList = showPointArrayList;
    }

    /**
     * Anchors in model coordinates; showTrajectory converts this list for display and
     * getPointArrayList exposes it.
     */
    CopyOnWriteArrayList<Point> pointArrayList = new CopyOnWriteArrayList<>();
    private boolean isAddPoint = false;
    DecimalFormat decimalFormat = new DecimalFormat("0.000");
    private int[] location;
    private int[] viewLocation;
    private View switchView;
    private float initDistance;
    /**
     * Index of the dragged anchor in both anchor lists, or -1; set by an ACTION_DOWN hit or by
     * adding an anchor, and cleared by resetValues.
     */
    int dragIndex = -1;
    Point dragPoint;
    /**
     * Label picked by the last tap on a distance label; setAnchorLength reads it.
     */
    private AnchorModel fixedAnchorModel;

    private boolean isEnable = true;

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    private float widthRate;
    private float heightRate;
    /**
     * Distance labels from the latest draw, two per anchor (orientation "0" horizontal, "1"
     * vertical); tap hit-testing uses these.
     */
    CopyOnWriteArrayList<AnchorModel> anchorModels = new CopyOnWriteArrayList<>();
    private ActionLinstener actionLinstener;

    /**
     * Anchor index a tap selected for deletion, set just before the listener's deleteAnchor is
     * called; -1 otherwise.
     */
    private int deleteIndex = -1;
    private ScaleGestureDetector mScaleGestureDetector = null;
    private boolean isLongPress = false;

    private boolean hasMove = false;

    private boolean isClick = false;

    private boolean isClickLength = false;
    // Adds a new anchor at the long-pressed position and starts dragging it.
    public Runnable addAnchorRunnable = new Runnable() {
        @Override
        public void run() {
            downTime = moveTime;
            // Runs only when the hold did not start on an anchor and the down point lies inside
            // the outline rectangle.
            if (dragPoint == null && DrawUtils.isWithinTheScopeOf(down_x, down_y, showPoint1, showPoint4)) {
                Log.v("addAnchor:", "down_x:" + down_x + "down_y:" + down_y+ "sx:" + sx+"oldSx:" + oldsx);
                // Maps the press into content coordinates so the anchor lands under the finger at
                // any zoom, then stores the model point and the view point at the same index.
                int tempDownX = (int) transitionXValue( down_x);
                int tempDownY = (int) transitionYValue( down_y);
                Log.v("addAnchor1:", "down_x:" + down_x + "down_y:" + down_y);
                Point tempRealPoint = showToReal(new Point(tempDownX, tempDownY));
                pointArrayList.add(tempRealPoint);
                Point tempShowPoint = new Point(tempDownX, tempDownY);
                showPointArrayList.add(tempShowPoint);
                // Makes the new anchor the drag target, so the rest of the hold moves it in
                // ACTION_MOVE.
                dragIndex = showPointArrayList.size() - 1;
                dragPoint = showPointArrayList.get(dragIndex);
                isAddPoint = true;

                invalidate();
            }
        }
    };

    /**
     * Hit test that returns true when the point lies in the 80 by 80 square centred on model, as
     * judged by DrawUtils.isWithinTheScopeOf from its top-left and bottom-right corners. The local
     * corners shadow the fields of the same names. It is used for anchors on down and up, and for
     * label midpoints on up.
     */
    public boolean onPointClick(float anchorPointX, float anchorPointY, Point model) {
        Point point1 = new Point(model.getX() - 40, model.getY() - 40);
        Point point2 = new Point(model.getX() + 40, model.getY() - 40);
        Point point3 = new Point(model.getX() - 40, model.getY() + 40);
        Point point4 = new Point(model.getX() + 40, model.getY() + 40);
        if (DrawUtils.isWithinTheScopeOf(anchorPointX, anchorPointY, point1, point4)) {
            return true;
        }
        return false;
    }

    /**
     * Tap callbacks: deleteAnchor after a tap has put an anchor's index into deleteIndex, and
     * lengthClick with the tapped distance label.
     */
    public static interface ActionLinstener {
        void deleteAnchor();

        void lengthClick(AnchorModel anchorModel);
    }

    /**
     * Removes the anchor at deleteIndex from both lists, so deleteIndex must hold a valid index
     * from a prior tap. Clearing the anchors JSON keeps showTrajectory from reloading the saved
     * anchors once the lists are empty.
     */
    public void deleteAnchor() {
        showPointArrayList.remove(deleteIndex);
        pointArrayList.remove(deleteIndex);
        widgetModel.setAnchorsJson(null);
        invalidate();
        deleteIndex = -1;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A disabled view still consumes events but ignores them.
        if (!isEnable) {
            return true;
        }
        int index;
        float dragX;
        float dragY;
        float eventMoveTime;
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts as a pan; the long-press timer or a second finger can
                // switch the mode later.
                mode = TRANSLATION_MODE;
                Log.v("onTouchTYPE", "ACTION_DOWN");
                startPoint = new Point((int) event.getX(), (int) event.getY());
                Log.v("onTouch", "ACTION_DOWN");
                longDownTime = event.getEventTime();
                downTime = (new Date()).getTime();
                down_x = (int) event.getX();
                down_y = (int) event.getY();
                dragDown_x = (int) event.getX();
                dragDown_y = (int) event.getY();
                // Finds the anchor under the finger in content coordinates; when hits overlap, the
                // highest index wins because later matches overwrite earlier ones.
                for (index = 0; index < showPointArrayList.size(); index++) {
                    Point model = showPointArrayList.get(index);
                    dragX = transitionXValue( down_x);
                    dragY = transitionYValue( down_y);
                    Log.v("test1", "anchorPointX:" + model.getX()+"anchorPointY:" + model.getY()+
                            "tempDownX:" + dragX+"tempDownY:" + dragY);

                    if (onPointClick(dragX, dragY, model)) {
                        // Offset of the finger from the anchor centre, subtracted on move so the
                        // anchor keeps its place relative to the finger. Example: touching 12 px
                        // right of an anchor at x 300 gives off_x 12, and moving the finger to
                        // content x 350 puts the anchor at 338.
                        off_x = (int) (dragX - model.getX());
                        off_y = (int) (dragY - model.getY());
                        move_x = model.getX();
                        move_y = model.getY();
                        this.dragIndex = index;
                        dragPoint = model;
                    }
                }

                // Long press: vibrate, then either drag the touched anchor or add a new one.
                if (timer == null && subscriber == null) {
                    // Only one timer is pending per gesture; resetValues nulls timer and
                    // subscriber so the next ACTION_DOWN can start a new one.
                    timer = Flowable.timer(MAX_LONGPRESS_TIME, TimeUnit.MILLISECONDS);
                    subscriber = new DisposableSubscriber<Long>() {


                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {
                            // Flowable.timer completes on RxJava's computation thread by default.
                            // For that reason the long press is handled through post, on the UI thread.
                            final DisposableSubscriber<Long> self = this;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips a stale completion: the gesture has ended if this
                                    // subscriber was disposed or a newer one replaced it.
                                    if (subscriber != self || self.isDisposed()) {
                                        return;
                                    }
                                    vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                                    vibrator.vibrate(200);
                                    // A hold that began on an anchor drags it; otherwise it adds a
                                    // new anchor at the press point.
                                    if (dragPoint != null) {
                                        mode = MOVE_ANCHOR_MODE;
                                    } else {
                                        mode = LONG_PRESS_MODE;
                                    }

                                    if (mode == LONG_PRESS_MODE) {
                                        addAnchorRunnable.run();
                                    }
                                }
                            });

                        }
                    };
                    timer.subscribe(subscriber);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.v("onTouchTYPE", "ACTION_POINTER_DOWN");
                if (timer != null) {
                    // A second finger cancels the pending long press.
                    subscriber.dispose();
                }
                mode = SCALE_MODE;
                // Records the starting finger distance and zoom as the baseline for zoomIn on
                // later moves.
                zoomeFirstDistance = calculateDistance(event);
                finalZoome = zoome;
                break;

            case MotionEvent.ACTION_MOVE:
                // After a reset, including lifting one finger of a pinch, moves are ignored until
                // the next ACTION_DOWN.
                if (mode == NULL_MODE) {
                    break;
                }
                Log.v("onTouchTYPE", "ACTION_MOVE");
                movePoint = new Point((int) event.getX(), (int) event.getY());
                moveTime = (new Date()).getTime();
                // Target for a dragged anchor in content coordinates, minus the grab offset.
                move_x = (int) (transitionXValue( event.getX()) - off_x);
                move_y = (int) (transitionYValue( event.getY()) - off_y);
                eventMoveTime = event.getEventTime();
                dragX = Math.abs(event.getX() - down_x);
                dragY = Math.abs(event.getY() - down_y);
                eventMoveTime = Math.abs(eventMoveTime - longDownTime);
                // A pan needs at least 40 px of horizontal and 10 px of vertical travel within 300
                // ms of the down event, and it cancels the long-press timer. Example: 50 by 15 px
                // after 120 ms is a pan, but the same move after 400 ms is not, so a long press
                // that already fired keeps its mode.
                boolean isPan = (dragX >= 40) && (dragY >= 10) && (eventMoveTime > 0) && (eventMoveTime < MAX_LONGPRESS_TIME);
                if (isPan) {
                    if (mode != SCALE_MODE) {
                        mode = TRANSLATION_MODE;
                    }
                    if (timer != null) {
                        Log.v("onTouch", "MOVE");
                        subscriber.dispose();
                    }
                }

                switch (mode) {
                    case SCALE_MODE:
                        Log.v("onTouch", "SCALE_MODE" + "zoome:" + zoome + "");
                        zoomIn(calculateDistance(event));
                        checkborder(event);
                        break;
                    case MOVE_ANCHOR_MODE:
                    case LONG_PRESS_MODE:
                        // Moves only while the target lies strictly inside the outline rectangle,
                        // so an anchor cannot be dragged onto or past its edges.
                        if(move_x<=showPoint1.getX()||move_y<=showPoint1.getY()||move_x>=showPoint4.getX()||move_y>=showPoint4.getY()) {
                            break;
                        }else{
                        Log.v("onTouch", "MOVE_ANCHOR_MODE");
                        if (dragPoint != null) {
                            // Updates the view point and the model point at the same index, so the
                            // next draw, which rebuilds view points from model points, keeps the
                            // new position.
                            showPointArrayList.get(this.dragIndex).setX(move_x);
                            showPointArrayList.get(this.dragIndex).setY(move_y);
                            Point floatPoint = new Point(move_x, move_y);
                            pointArrayList.set(this.dragIndex, showToReal(floatPoint));
                    }
                    }
                    break;
                    case TRANSLATION_MODE:
                        // Pan: recomputes and clamps the offset, which the draw from invalidate
                        // applies.
                        checkborder(event);
                        Log.v("onTouch", "TRANSLATION_MODE");
                        break;
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                float realUpX = Math.abs(event.getX() - down_x);
                float realUpY = Math.abs(event.getY() - down_y);
                float realEventTime = event.getEventTime();
                realEventTime = Math.abs(realEventTime-longDownTime);
                // A tap is at most 10 px of travel on each axis and at most 200 ms between the
                // down and up event times.
                if (realUpX <= 10 && realUpY <= 10
                        && realEventTime >= 0 && realEventTime <= MAX_CLICK_TIME) {
                    mode = CLICK_MODE;
                }
                if (mode == CLICK_MODE) {
                    // Taps are tested at the down position, mapped into content coordinates the
                    // same way as the drawn labels and anchors.
                    float clickX = transitionXValue( down_x);
                    float clickY = transitionYValue( down_y);

                    for (int i = 0; i < anchorModels.size(); i++) {
                        AnchorModel anchorModel = anchorModels.get(i);

                        // Each label sits at the midpoint between its anchor and its edge point,
                        // where drawDottedLine draws it.
                        Point mPoint = new Point((anchorModel.getAnchorPoint().getX() + anchorModel.getSidePoint().getX()) / 2,
                                (anchorModel.getAnchorPoint().getY() + anchorModel.getSidePoint().getY()) / 2);

                        if (onPointClick(clickX, clickY, mPoint)) {
                            fixedAnchorModel = anchorModel;
                            if (actionLinstener!=null) {
                                // A label hit with a listener present stops the anchor-deletion
                                // loop below, so a tap near both only edits the length.
                                isClickLength = true;
                                actionLinstener.lengthClick(anchorModel);
                            }
                        }
                    }
                    for (index = 0; index < showPointArrayList.size(); index++) {
                        if(isClickLength) {
                            break;
                        }
                        if (onPointClick(clickX, clickY, showPointArrayList.get(index))) {
                            deleteIndex = index;
                            if (actionLinstener != null) {
                                actionLinstener.deleteAnchor();
                            }
                        }
                    }
                }

                // Runs after the tap handling because it clears isClickLength, which the loops
                // above depend on.
                resetValues();

                if (isAddPoint) {
                    // Once any anchor has been added in this view, each lift sends MASK_ADD_ANCHOR
                    // while the MASK_ANCHOR_DONE preference (default true) is set.
                    if (isAddPoint && SharedUtil.getPreferBool(SharedKey.MASK_ANCHOR_DONE,true)){
                        Messenger.getDefault().sendNoMsg("MASK_ADD_ANCHOR");
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            // Lifting one finger of a pinch also ends the gesture, returning the view to
            // NULL_MODE.
            case MotionEvent.ACTION_POINTER_UP:
                resetValues();
                break;
        }

        return true;
    }

    /**
     * Ends a gesture: commits the pan offset first so the next gesture continues from it, disposes
     * the pending long-press timer, and returns to NULL_MODE with no drag target. fixedAnchorModel
     * and deleteIndex are left in place for the listener.
     */
    public void resetValues() {
        savePreviousResult();
        if (timer != null) {
            subscriber.dispose();
        }
        mode = NULL_MODE;
        isLongPress = false;
        timer = null;

        hasMove = false;
        isClick = false;
        subscriber = null;

        off_x = 0;
        off_y = 0;
        move_x = 0;
        move_y = 0;

        dragPoint = null;
        dragIndex = -1;
        isClickLength = false;
    }

    /**
     * Linear map from view to model coordinates: the offset from the view centre is scaled by
     * model box size over fitted pixel size, then added to the model centre. Example: model width
     * 4 centred at x 2, fitted width x = 1000 centred at 500; view x 750 gives 250 * 4 / 1000 + 2
     * = 3. Needs a prior draw.
     */
    public Point showToReal(Point showPoint) {
        Point realpoint = new Point();
        realpoint.setX((float) ((showPoint.getX() - showPointCenter.getX()) * (MathUtils.spacing(point1, point2)) / x + pointCenter.getX()));
        realpoint.setY((float) ((showPoint.getY() - showPointCenter.getY()) * (MathUtils.spacing(point1, point4)) / y + pointCenter.getY()));
        return realpoint;
    }

    /**
     * Inverse of showToReal; with the same numbers, model x 3 gives (3 - 2) * 1000 / 4 + 500 =
     * 750.
     */
    public Point realToShow(Point realPoint) {
        Point showPoint = new Point();
        showPoint.setX((float) ((realPoint.getX() - pointCenter.getX()) * x / (MathUtils.spacing(point1, point2))
                + showPointCenter.getX()));
        showPoint.setY((float) ((realPoint.getY() - pointCenter.getY()) * y / (MathUtils.spacing(point1, point4)) + showPointCenter.getY()));
        return showPoint;
    }

    /**
     * Same mapping into the thumbnail: scales the model box to rectBitmapRect's size and centres
     * it on the thumbnail bitmap's centre.
     */
    public Point realToRectBitMapShow(Point realPoint) {
        Point showPoint = new Point();
        showPoint.setX((float) ((realPoint.getX() - pointCenter.getX()) * rectBitmapRect.width() / (MathUtils.spacing(point1, point2)) + rectBitmap.getWidth() / 2));
        showPoint.setY((float) ((realPoint.getY() - pointCenter.getY()) * rectBitmapRect.height() / (MathUtils.spacing(point1, point4)) + rectBitmap.getHeight() / 2));
        return showPoint;
    }

    // Maps a touch x coordinate back through the current zoom and pan.
    public float transitionXValue(float x) {
        float x_temp = 0f;
        // Without a picture showTrajectory neither zooms nor pans the canvas, so touches map 1:1.
        if (bitmap == null) {
            return x;
        }
        // Undoes the canvas.scale about the outline's top-left corner and the translate by pan /
        // zoome done in showTrajectory. Example: zoome 2, showPoint1.x 250 and pan -100 give
        // x_temp 125, so touch 600 maps to 300 + 50 + 125 = 475, which the canvas draws back at 2
        // * 475 - 350 = 600.
        if (zoome != 1f) {
            x_temp = showPoint1.getX() - showPoint1.getX() / zoome;
        }
        return (x / zoome - (sx + oldsx) / zoome) + x_temp;
    }

    // Maps a touch y coordinate back through the current zoom and pan.
    public float transitionYValue(float y) {
        float y_temp = 0f;
        if (bitmap == null) {
            return y;
        }
        Log.v("test3", "Y:" + showPoint1.getY() + "zoome:" + zoome+"downY:"+y+"transition:"+(sy + oldsy));
        // Same inverse transform as the x axis, pivoting at the outline's top edge.
        if (zoome != 1f) {
            y_temp = showPoint1.getY() - showPoint1.getY() / zoome;
        }
        return (y / zoome - (sy + oldsy) / zoome) + y_temp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        // A new Paint each frame with blue strokes by default; showTrajectory changes its colour,
        // width and style as it draws.
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        paint.setStrokeWidth(6F);
        showTrajectory(canvas, paint, null);
    }

    /**
     * Lays out the frame from the model's points, then draws the outline, the background or
     * thumbnail, and the anchors with their labels. The layout fields written here (corners,
     * centres, x, y, lengths) are the ones the coordinate conversions and touch handling read.
     */
    public void showTrajectory(Canvas canvas, Paint paint, Path path) {
        if (!CheckUtils.isNullOrEmpty(widgetModel)) {
            // Model bounding box: point1 is the minimum, point3 the maximum, point2 (max x, min y)
            // and point4 (min x, max y).
            point1 = DrawUtils.getRectMinPoint(points);
            point3 = DrawUtils.getRectMaxPoint(points);
            point2 = new Point(point3.getX(), point1.getY());
            point4 = new Point(point1.getX(), point3.getY());
            length_h = DistanceUtil.getDefaultMUnitDistance(point1, point2);
            length_v = DistanceUtil.getDefaultMUnitDistance(point1, point4);
            // Each of x and y starts as the size that would fill the other axis at the real aspect
            // ratio; the branches keep the one that fits and centre the rectangle. Example: a 1000
            // by 500 view with lengths 4 by 1 gives y = 250 and x = 2000, so x clamps to 1000, y =
            // 250, and the rectangle spans top 125 to bottom 375.
            y = ((double) getWidth() * length_v) / length_h;
            x = ((double) getHeight() * length_h) / length_v;
            Rect destRect = new Rect();
            // Too tall, so it fills the height and centres horizontally; a square outline in a
            // 1000 by 500 view gets x = 500, from left 250 to right 750.
            if (y >= getHeight()) {
                y = getHeight();
                x = length_h * y / length_v;
                destRect = new Rect((int) ((getWidth() - x) / 2), 0, getWidth() - (int) ((getWidth() - x) / 2), getHeight());
                getShowPoint(new Point(((int) (getWidth() - x) / 2), 0), new Point(getWidth() - ((int) (getWidth() - x) / 2), getHeight()));
                Log.v("destRect1:", "top:" + destRect.top + "right:" + destRect.right + "left:" + destRect.left + "bottom:" + destRect.bottom + "getHeight():" + getMeasuredHeight());
            } else if (x >= getWidth()) {
                x = getWidth();
                y = length_v * x / length_h;
                destRect = new Rect(0, (getHeight() - (int) y) / 2, getWidth(), getHeight() - ((int) (getHeight() - y) / 2));
                getShowPoint(new Point(0, ((getHeight() - (int) y) / 2)), new Point(getWidth(), getHeight() - (int) (getHeight() - y) / 2));
                Log.v("destRect2:", "top:" + destRect.top + "right:" + destRect.right + "left:" + destRect.left + "bottom:" + destRect.bottom + "getHeight():" + getMeasuredHeight());
            } else {
                destRect = new Rect(0, 0, getWidth(), getHeight());
                getShowPoint(new Point(0, 0), new Point(getWidth(), getHeight()));
                Log.v("destRect3:", "top:" + destRect.top + "right:" + destRect.right + "left:" + destRect.left + "bottom:" + destRect.bottom + "getHeight():" + getMeasuredHeight());
            }


            // Custom widgets hide the rectangle by stroking it white on the white background and
            // draw their polygon in blue instead.
            if (widgetModel.getWidget_type() == Constans.WIDGET_CUSTOM) {
                paint.setColor(getContext().getResources().getColor(R.color.white));
            }
            canvas.drawRect(destRect,paint);

            if (widgetModel.getWidget_type() == Constans.WIDGET_CUSTOM) {
                paint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
                Path polygonPath = new Path();
                // Closes the polygon explicitly, with the last point adding a segment back to the
                // first; a single point only moves the pen and draws nothing.
                for (int i = 0; i < points.size(); i++) {
                    Point showPoint1 = realToShow(new Point(points.get(i).getX(), points.get(i).getY()));
                    if (i == 0) {
                        polygonPath.moveTo(showPoint1.getX(), showPoint1.getY());
                    } else if (i == points.size() - 1) {
                        Point showPoint2 = realToShow(new Point(points.get(0).getX(), points.get(0).getY()));
                        polygonPath.lineTo(showPoint1.getX(), showPoint1.getY());
                        polygonPath.lineTo(showPoint2.getX(), showPoint2.getY());
                    } else {
                        polygonPath.lineTo(showPoint1.getX(), showPoint1.getY());
                    }
                }
                canvas.drawPath(polygonPath, paint);
            }
            // Clipping to the outline rectangle keeps the zoomed bitmap and the anchors inside it.
            canvas.clipRect(destRect);
            canvas.save();
            if (showBackground) {
                bitmap = widgetModel.getBack_foreground_bitmap();
            } else {
                bitmap = widgetModel.getBackground_bitmap();
            }
            if (bitmap != null) {
                Rect canvasRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Zooms about the rectangle's top-left corner and pans by the committed plus
                // current offset; anchors drawn later share this transform, which transitionXValue
                // and transitionYValue invert.
                canvas.scale(zoome, zoome, destRect.left, destRect.top);
                canvas.translate((oldsx + sx) / zoome , (oldsy + sy) / zoome);
                canvas.drawBitmap(bitmap, null, destRect, paint);
            } else {
                // No background image: draw a small outline thumbnail into rectBitmap instead.
                paint.setStrokeWidth(3);
                // Recreated on every draw at a quarter of the view size per axis; off is a 5 px
                // margin.
                rectBitmap = Bitmap.createBitmap(getWidth() / 4, getHeight() / 4, Bitmap.Config.ARGB_8888);
                float rate_view = ((float) (destRect.width()) / destRect.height());
                int newWidth = rectBitmap.getWidth() - off;
                int newHeight = rectBitmap.getHeight() - off;
                float rate_small = (float) newWidth / newHeight;
                int miniLeft = 0;
                int miniTop = 0;
                int miniRight = 0;
                int miniBottom = 0;
                // Wider than the thumbnail's inner box, so it fills the width and centres
                // vertically; otherwise it fills the height and centres horizontally. Example: an
                // 800 by 400 view gives a 200 by 100 thumbnail, and a square outline (rate 1 below
                // 195/95) gets the box 52..147 by 5..90.
                if (rate_view > rate_small) {
                    miniLeft = off;
                    miniRight = (rectBitmap.getWidth() - off - 5);
                    miniTop = ((int) (rectBitmap.getHeight() / 2 - (newWidth / rate_view) / 2));
                    miniBottom = ((int) (rectBitmap.getHeight() / 2 + (newWidth / rate_view) / 2));
                } else if (rate_view <= rate_small) {
                    miniLeft = ((int) (rectBitmap.getWidth() / 2 - (rate_view * newHeight) / 2));
                    miniRight = ((int) (rectBitmap.getWidth() / 2 + ((rate_view * newHeight) / 2)));
                    miniTop = off;
                    miniBottom = (newHeight - off);
                }
                rectBitmapRect = new Rect(miniLeft, miniTop, miniRight, miniBottom);
                Canvas miniCanvas = new Canvas(rectBitmap);
                paint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
                if (widgetModel.getWidget_type() == Constans.WIDGET_CUSTOM) {
                    Path polygonPath = new Path();
                    for (int i = 0; i < points.size(); i++) {
                        Point showPoint1 = realToRectBitMapShow(new Point(points.get(i).getX(), points.get(i).getY()));
                        Log.v("objectPath", "X:" + showPoint1.getX() + "Y:" + showPoint1.getY());
                        if (i == 0) {
                            polygonPath.moveTo(showPoint1.getX(), showPoint1.getY());
                        } else if (i == points.size() - 1) {
                            Point showPoint2 = realToRectBitMapShow(new Point(points.get(0).getX(), points.get(0).getY()));
                            polygonPath.lineTo(showPoint1.getX(), showPoint1.getY());
                            polygonPath.lineTo(showPoint2.getX(), showPoint2.getY());
                        } else {
                            polygonPath.lineTo(showPoint1.getX(), showPoint1.getY());
                        }
                    }
                    miniCanvas.drawPath(polygonPath, paint);
                } else {
                    miniCanvas.drawRect(rectBitmapRect, paint);
                }
                isSaveBitMap = true;
            }
            // Saved anchors load from the model's JSON only when no view anchors exist, filling
            // both lists.
            if (CheckUtils.isNullOrEmpty(showPointArrayList) && StrUtil.isNotBlank(widgetModel.getAnchorsJson())) {
                showPointArrayList.clear();
                List<Point> tempPoints = JSON.parseArray(widgetModel.getAnchorsJson(), Point.class);

                for (Point floatPoint : tempPoints) {
                    pointArrayList.add(floatPoint);
                    showPointArrayList.add(realToShow(floatPoint));
                }

            }
            // Model points are the source of truth; view points are recomputed on each draw, so
            // they follow any resize or new layout.
            if (!CheckUtils.isNullOrEmpty(pointArrayList)) {
                showPointArrayList.clear();
                for (Point realPoint : pointArrayList) {
                    showPointArrayList.add(realToShow(realPoint));

                }
            }
            // A fresh label list on each draw; drawDottedLine adds two entries per anchor, which
            // ACTION_UP later hit-tests.
            anchorModels = new CopyOnWriteArrayList<>();
            for (int i = 0; i < showPointArrayList.size(); i++) {
                Point showPoint = showPointArrayList.get(i);
                paint.setStrokeWidth(6F);
                paint.setColor(getContext().getResources().getColor(R.color.white));
                paint.setStyle(Paint.Style.FILL);
                Log.v("test1", "X:" + showPoint.getX() + "Y:" + showPoint.getY());
                // A white 15 px disc with a black 10 px centre marks the anchor.
                canvas.drawCircle(showPoint.getX(), showPoint.getY(), 15F, paint);
                paint.setColor(getContext().getResources().getColor(R.color.black));
                canvas.drawCircle(showPoint.getX(), showPoint.getY(), 10F, paint);
                // Edge points on the rectangle's left side (same y) and top side (same x); the
                // lines to them carry the horizontal and vertical distances.
                Point heightPoint = new Point(showPoint1.getX(), showPoint.getY());
                Point widthPoint = new Point(showPoint.getX(), showPoint1.getY());
                drawDottedLine(canvas, paint, showPoint, heightPoint, 0, i);
                drawDottedLine(canvas, paint, showPoint, widthPoint, 1, i);
            }
        }
    }

    /**
     * Draws a dashed line from an anchor to an edge point as a wide white dash under a narrower
     * black one. A rounded white label at the midpoint shows the distance, and an AnchorModel is
     * recorded for it. type 0 measures along the width, type 1 along the height.
     */
    public void drawDottedLine(Canvas canvas, Paint mPaint, Point showPoint, Point mPoint, int type, int index) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(getContext().getResources().getColor(R.color.white));
        Path path = new Path();
        path.moveTo(showPoint.getX(), showPoint.getY());
        path.lineTo(mPoint.getX(), mPoint.getY());
        PathEffect effects = new DashPathEffect(new float[]{20, 10}, 0);
        mPaint.setPathEffect(effects);
        mPaint.setStrokeWidth(7F);
        canvas.drawPath(path, mPaint);


        mPaint.setColor(getContext().getResources().getColor(R.color.black));
        mPaint.setStrokeWidth(4F);
        canvas.drawPath(path, mPaint);
        String distanceText = "";
        mPaint.setTextSize(31F); //设置字体大小
        mPaint.setStrokeWidth(1F);
        mPaint.setPathEffect(null);
        double spacing = 0;
        if (type == 0) {
            // Pixel length as a fraction of the rectangle's edge, times the real edge length; zoom
            // scales both equally, so it cancels out. Example: a 250 px line on a 1000 px edge
            // with length_h 4 gives 1.0.
            spacing = (MathUtils.spacing(mPoint, showPoint)) / (MathUtils.spacing(showPoint1, showPoint2)) * length_h;

            distanceText = DistanceUtil.getDistanceWithCurrentUnit(spacing);

        } else if (type == 1) {
            spacing = (MathUtils.spacing(mPoint, showPoint)) / (MathUtils.spacing(showPoint1, showPoint3)) * length_v;
            distanceText = DistanceUtil.getDistanceWithCurrentUnit(spacing);

        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        int m = distanceText.length();
        Point centerPoint = new Point((showPoint.getX() + mPoint.getX()) / 2, (showPoint.getY() + mPoint.getY()) / 2);
        AnchorModel anchorModel = createAnchorModel(spacing, "" + type, showPoint, mPoint, index);
        anchorModels.add(anchorModel);
        // The label widens by 20 px per character of text; its height is fixed at 60 px.
        canvas.drawRoundRect(new RectF(centerPoint.getX() - m * 10, centerPoint.getY() - 30, centerPoint.getX() + m * 10, centerPoint.getY() + 30), 20, 15, mPaint);

        mPaint.setColor(Color.BLACK);
        canvas.drawText(distanceText, (showPoint.getX() + mPoint.getX()) / 2 - (m - 1) * 10, (showPoint.getY() + mPoint.getY()) / 2 + 12, mPaint);
    }

    /**
     * Bundles one label's data; orientation is the string "0" or "1", which setAnchorLength
     * compares.
     */
    public AnchorModel createAnchorModel(double length, String orientation, Point anchorPoint, Point sidePoint, int index) {

        AnchorModel anchorModel = new AnchorModel();
        anchorModel.setLength(length);
        anchorModel.setOrientation(orientation);
        anchorModel.setAnchorPoint(anchorPoint);
        anchorModel.setSidePoint(sidePoint);
        anchorModel.setIndex(index);
        return anchorModel;
    }

    private void init() {
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), this);
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Log.v("detector:", "" + detector.getScaleFactor());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }


    public EditObjectView(Context context) {
        super(context);
        init();
    }

    public EditObjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public EditObjectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Euclidean distance between the first two pointers, so the event must carry at least two.
     */
    private float calculateDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Scales the pinch-start zoom by the current over the starting finger distance, clamped to
     * [initZoome, 4 * initZoome]. Example: 200 px at the start with zoom 1.5, now 300 px, gives
     * 2.25. A starting distance of zero, with fingers now apart, gives an infinite ratio that
     * clamps to the upper bound.
     */
    public void zoomIn(float distance) {
        float scaleZoom = (distance / zoomeFirstDistance) * finalZoome;
        if (scaleZoom >= 4 * initZoome) {
            scaleZoom = 4 * initZoome;
        } else if (scaleZoom <= initZoome) {
            scaleZoom = initZoome;
        }
        this.zoome = scaleZoom;
    }

    /**
     * Moves the anchor behind the tapped label along that label's line so its distance from the
     * edge point becomes length: new = side + (anchor - side) * length / old length. Example: side
     * x 250, anchor x 500, old 1.0 and new 2.0 give x 750. Needs a label tapped first and a
     * non-zero old length.
     */
    public void setAnchorLength(double length) {
        Point anchorPoint = new Point();
        Point sidePoint = fixedAnchorModel.getSidePoint();
        if (fixedAnchorModel.getOrientation().equals("0")) {
            anchorPoint = new Point((float) (sidePoint.getX() + (fixedAnchorModel.getAnchorPoint().getX() - sidePoint.getX()) * length / fixedAnchorModel.getLength()), sidePoint.getY());
        } else {
            anchorPoint = new Point(sidePoint.getX(), (float) (sidePoint.getY() + (fixedAnchorModel.getAnchorPoint().getY() - sidePoint.getY()) * length / fixedAnchorModel.getLength()));
        }
        // Both lists change at the label's index, so the next draw keeps the move.
        pointArrayList.set(fixedAnchorModel.getIndex(), showToReal(anchorPoint));
        showPointArrayList.set(fixedAnchorModel.getIndex(), anchorPoint);
        invalidate();
    }

    double length_h;
    double length_v;

    // Clamps the pan offset so the zoomed content stays inside the view.
    public void checkborder(MotionEvent event) {
        // The current gesture's offset is the first pointer's travel since ACTION_DOWN.
        sx = (int) (movePoint.getX() - startPoint.getX());
        sy = (int) (movePoint.getY() - startPoint.getY());
        // Zoomed overflow in pixels; the total offset may range from -dx to 0. Example: x 500 at
        // zoom 2 gives dx 500, while at zoom 1 dx is 0, which locks panning. A clamped axis moves
        // the limit into oldsx or oldsy and zeroes the current offset.
        int dx = (int) (zoome * x - x);
        int dy = (int) (zoome * y - y);
        Log.v("test2", "deltax:" + dx+"deltay:" + dy);
        if (sx + oldsx >= 0) {
            Log.v("checkBorder1", "sx:" + sx+"oldsx:" + oldsx);
            oldsx = 0;
            sx = 0;
        } else if (sx + oldsx <= -dx) {
            Log.v("checkBorder2", "sx:" + sx+"oldsx:" + oldsx);
            oldsx = -dx;
            sx = 0;
        }
        if (sy + oldsy >= 0) {
            Log.v("checkBorder3", "sy:" + sx+"oldsy:" + oldsy);
            oldsy = 0;
            sy = 0;
        } else if (sy + oldsy <= -dy) {
            Log.v("checkBorder4", "sy:" + sy+"oldsx:" + oldsy);
            oldsy = -dy;
            sy = 0;
        }
    }

    /**
     * Folds the gesture's offset into the committed one, so the next gesture's sx starts at zero
     * from a new startPoint.
     */
    public void savePreviousResult() {
        oldsx += sx;
        oldsy += sy;
        sx = 0;
        sy = 0;
    }

    /**
     * Stores the fitted rectangle's corners, built from its top-left and bottom-right, and both
     * centres. The parameters shadow the fields point1 and point4, while pointCenter reads the
     * fields through this.point1 and point3.
     */
    public void getShowPoint(Point point1, Point point4) {
        showPoint1 = new Point(point1.getX(), point1.getY());
        showPoint2 = new Point(point4.getX(), point1.getY());
        showPoint4 = new Point(point4.getX(), point4.getY());
        showPoint3 = new Point(point1.getX(), point4.getY());
        showPointCenter = new Point(((showPoint1.getX() + showPoint4.getX()) / 2), ((showPoint1.getY() + showPoint4.getY()) / 2));
        pointCenter = new Point(((this.point1.getX() + point3.getX()) / 2), ((this.point1.getY() + this.point3.getY()) / 2));
    }

    public double getLength_h() {
        return length_h;
    }

    public double getLength_v() {
        return length_v;
    }


    /**
     * Reads the zoom rate from the shared SmartWheelConfig, not this view's zoome.
     */
    public float getZoomeRate() {
        return SmartWheelConfig.getInstance().getZoomeRate();
    }

    /**
     * Loads the model's outline points, which showTrajectory needs, and redraws.
     */
    public void setModel(WidgetModel widgetModel) {
        this.widgetModel = widgetModel;
        points = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
        widgetModel.setBack_foreground_image(widgetModel.getBack_foreground_image());
        widgetModel.setBackground_image(widgetModel.getBackground_image());
        invalidate();
    }

    CopyOnWriteArrayList<WidgetPoint> points;

    public Bitmap getRectBitmap() {
        return rectBitmap;
    }

    public void setRectBitmap(Bitmap rectBitmap) {
        this.rectBitmap = rectBitmap;
    }

    public List<Point> getPointArrayList() {
        return pointArrayList;
    }

    public void setSwitchView(View switchView, int[] viewLocation, int[] location) {
        this.viewLocation = viewLocation;
        this.location = location;
        this.switchView = switchView;
    }

    public void setAnchorLengthClick(ActionLinstener mActionLinstener) {
        this.actionLinstener = mActionLinstener;
    }

    /**
     * Removes all anchors; clearing the JSON stops the next draw from reloading them.
     */
    public void clearAnchor() {
        pointArrayList.clear();
        showPointArrayList.clear();
        widgetModel.setAnchorsJson(null);
        invalidate();

    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
        invalidate();
    }
}
