package library.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.vise.baseble.utils.MathUtils;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.messenger.Messenger;
import library.model.AreaModel;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.DrawUtils;
import library.utils.StrUtil;
import v2.utils.DistanceUtil;

/*
 * 文件名：SmartWheelRenderView.java
 */
public class SmartWheelRenderView extends View {

    private ImageView scaleIv;

    // down在X轴上的坐标
    private float down_x = 10;
    // down在Y轴上的坐标
    private float down_y = 10;
    // move在X轴上的坐标
    private float move_x = 20;
    // move在Y轴上的坐标
    private float move_y = 20;
    // up在X轴上的坐标
    private float up_x = 20;
    // up在Y轴上的坐标
    private float up_y = 20;

    // 是否有要选中的图形
    private boolean isHasSelect = false;
    //绘图中控件线锁定时候当前移动点
    private float dragX;
    private float dragY;


    // 自定义控件点集合
    private List<Point> customWidget;
    private Rect markEditRect;
    // 自定义控件临时路径
    private Path tmpWidgetPath;
    // 是否吸附到初始点
    boolean isCustomWidgetAdsorption;

    // 锁定移动时按下按钮X轴坐标
    private float lockDownX = 10;
    // 锁定移动时按下按钮Y轴坐标
    private float lockDownY = 10;
    // 锁定移动时移到的X轴坐标
    private float lockDragX;
    // 锁定移动时移到的Y轴坐标
    private float lockDragY;
    //最后移动的坐标
    private float lastLockDragX;
    //最后移动的坐标
    private float lastLockDragY;
    // 锁定天线结构移动时按下按钮X轴坐标
    private float lockWheelDownX;
    // 锁定天线结构移动时按下按钮Y轴坐标
    private float lockWheelDownY;
    // 锁定天线结构移动时移到的X轴坐标
    private float lockWheelDragX;
    // 锁定天线结构移动时移到的Y轴坐标
    private float lockWheelDragY;
    //最后移动的坐标
    private float lastLockWheelDragX;
    //最后移动的坐标
    private float lastLockWheelDragY;


    // 是否再批注编辑模式
    private boolean isMarkEditMode;
    // 是否在断开连接模式
    private boolean isLineBreakMode;
    // 当前模式
    private int mode;

    private int canvasType = -1;
    //绘图类型
    private int motionEventType;

    // 当前选中的轨迹索引
    private int selectWheelIndex;

    /**
     * These points are updated through setters in calPoint, so they must be non-null before it
     * runs.
     */
    private Point downPoint;
    private Point lineStartPoint;
    private Point lineEndPoint;
    private Point oriLineStartPoint;
    private Point lastMovePoint;
    private float originLength;


    // 轨迹图区域集合
    private CopyOnWriteArrayList<AreaModel> areaModels;
    // 箭头组件平移点
    private Point tempArrowPoint;
    // 箭头组件最后保存点
    private Point startArrowPoint;
    // 箭头最后保存点
    private Point lastArrowPoint;
    // 箭头是否已移动
    private boolean isArrowMove;
    // 是否点击了箭头
    private boolean isArrowTouch;
    // 是否箭头选中
    private boolean isArrowSelect;
    private Paint paint;
    /**
     * One rect is reused for every length label.
     */
    RectF monolateralRect;
    // 当前拖动编辑的标注
    private MarkModel dragEditMark;
    // 是否显示批注编辑图片
    private boolean showMarkEditBitmap;
    // 批注初始位置x，y
    private float initMarkEditBitmapX;
    private float initMarkEditBitmapY;
    // 当前线段的中点
    Point tmpCenterPoint;
    // 批注选中的矩形框的宽度
    private int markEditRectWidth;
    // 批注选中的矩形框的高度
    private int markEditRectHeight;
    // 标绘结构移动时是否触碰到点的标志
    private boolean isTouchInWheelPath;
    // 是否触碰到控件
    private boolean isTouchInWidget;
    // 控件线绘制画笔
    private Paint bgRectLinePaint;
    // 是否显示放大镜
    private boolean showMagnifying;
    //自定义控件时吸附感应点画笔
    private Paint drawGuideCloseLinePaint;

    private void eventUpCheckDragMarkEditAddInWheelPath(MotionEvent event) {
        //标绘新增
        if (mode == 17) {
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
        if (mode == 16 && showMarkEditBitmap) {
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
        if (mode == 13 || mode == 14) {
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
        if (mode == 11) {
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
                    ((isArrowTouch && isArrowSelect && (mode == 3)) || (mode == 10))) {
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
            if ((mode == 11) || (mode == 12) || (isSelectWheelLock())) {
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
            if (mode == 11 || mode == 12 || mode == 4) {
                return;
            }
            //触碰到控件时不处理
            if (isTouchInWidget) {
                return;
            }

            // 锁点显示区域调整
            if (mode == 3) {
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
}
