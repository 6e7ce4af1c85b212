package library.view;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.baseble.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableTimer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.CheckUtils;
import library.utils.Constans;
import library.utils.CoordinateUtil;
import library.utils.DrawUtils;
import library.utils.StrUtil;
import v2.utils.DistanceUtil;

/**
 * Draws wheel paths and handles tap selection, mark moving, widget rotation and guide feedback.
 * Each drawn position adds several drag offsets, chosen by the lock and selection state.
 */
public class SmartWheelRenderView extends View {
    /**
     * Background extremes that checkScale turns into on-screen edges.
     */
    Point bgMaxDistancePoint;
    Point bgMinDistancePoint;
    private Point crossIvPoint;
    private Disposable disposable;
    private MarkModel dragMark;
    private float dragX;
    private float dragY;
    private int fileType;
    boolean hasBackground;
    boolean isSelect;
    private float lockDragX;
    private float lockDragY;
    private Point lockIvPoint;
    private float lockWheelDragX;
    private float lockWheelDragY;
    private DrawingBackgroundImageModel photoBg;
    /**
     * Corners of the background image, used to test whether the end of a path lies on it.
     */
    Point pointBg1;
    Point pointBg2;
    Point pointBg3;
    Point pointBg4;
    private Point rotateIvPoint;
    private float scaleDragX;
    private float scaleDragY;
    private Point scaleIvPoint;
    private Flowable<Long> timer;
    private Vibrator vibrator;
    private float wheelDragX;
    private float wheelDragY;
    private Paint whiteWheelDashPaint;
    /**
     * Stroke width in px for paths and closing lines.
     */
    private int lineWidth = 8;
    private float down_x = 10.0F;
    private float down_y = 10.0F;
    private float move_x = 20.0F;
    private float move_y = 20.0F;
    private float last_x = 20.0F;
    private float last_y = 20.0F;
    private Point wheelPathPoint = new Point();
    private int canvasType = -1;
    private WheelPathModel wheelPathModel = new WheelPathModel();
    private boolean isTouchInWheelPath;
    private boolean isWheelPathGuide;
    private int wheelGuideIndex;
    CopyOnWriteArrayList<MarkModel> markModels;
    private boolean isStartDrawPath;
    private Point lastWheelPoint;
    private boolean isFirstWheelPoint;
    private int selectWheelIndex;
    private int wheelIndex;
    private Point firstClosePoint;
    private Point sectClosePoint;
    private boolean showTipCross;
    private int mode;
    private boolean isMarkEditMode;
    private boolean isLineBreakMode;
    private boolean isCalRotation;
    private boolean isMoveMark;
    private Path drawWheelPath;
    private Path drawCloseLinePath;
    private Paint drawCloseLinePaint;
    private CopyOnWriteArrayList<MarkModel> selectMarkModels;
    private boolean isEditBgModel;
    private Point startArrowPoint;
    private ExecutorService cachedThreadPool;
    private boolean isFirstOutBg;
    private Point currentPointMark;
    private Runnable moveMarkRunnable;
    private Runnable calRotationAngle;
    /**
     * Event time of the last path tap, used to detect a double tap.
     */
    private long touchPathTime;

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
        if (mode != 8 || dragMark == null) {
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
        if(mode != 11){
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
        if(mode!= 12){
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
                Point startSC =(selectWidgetModel.getWidget_type() == 2 )? widgetPoints.get(0):widgetPoint;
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
        if(mode == 6) {
            Point pointFirstPoint = new Point();
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                CopyOnWriteArrayList<WheelPathModel> wheelPathModelSet = (CopyOnWriteArrayList<WheelPathModel>) (CopyOnWriteArrayList) SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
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

    private long current_time ;
    private double guideWheelPathDistance;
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
        STWheelCommonPoint currentPoint = (STWheelCommonPoint) SmartWheelConfig.getInstance().getTempCoordinates().get(SmartWheelConfig.getInstance().getTempCoordinates().size() - 1);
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
}
