package library.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.vise.baseble.BleManager;
import com.vise.baseble.callback.BleWriteResponse;
import com.vise.baseble.request.WriteCharacteristicRequest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.messenger.Messenger;
import library.model.AdsorbModel;
import library.model.DottedLine;
import library.model.LineModel;
import library.model.MarkModel;
import library.model.MoveModel;
import library.model.NoteModel;
import library.model.Point;
import library.model.PointAbsorb;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.BleCommand;
import library.utils.Constans;
import library.utils.DrawUtils;

/**
 * Canvas view for widgets and wheel paths. While a selection is dragged it computes snap guides
 * and offsets, and it places floating menu icons around the selection.
 */
public class SmartWheelRenderView extends View {
    private static final String TAG;
    private ImageView lockIv;
    private ImageView crossIv, rotateIv, scaleIv;
    private Point tmpCrossIvPoint, crossIvPoint, lockIvPoint, tmpLockIvPoint, rotateIvPoint, scaleIvPoint, tmpRotateIvPoint, tmpScaleIvPoint;
    private float rotateArrowAngle;
    private float dragX, dragY;//拖动X轴和Y轴的距离
    private boolean isDrawType;
    private int selectWheelIndex;
    private int wheelGuideIndex;
    private boolean isMove;
    private List<AdsorbModel> adsorbModelList;
    private float rotateAngle;
    private int[] location;
    private int fileType;
    private float noteScale = 0.0F;
    int widgetWidth;
    boolean isSelectPath;
    boolean isWigetLock;
    private BleWriteResponse bleWriteResponse;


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
                    if (!widgetModel.isSelected() && (widgetType == 1 || widgetType == 2 || widgetType == 4 || widgetType == 5)) {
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

}
