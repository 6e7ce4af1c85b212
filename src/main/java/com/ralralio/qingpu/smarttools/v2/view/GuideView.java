/*
 * Draws a guide-line editing canvas and turns taps and long presses on it into selections and
 * events for a host listener. Each onDraw paints a 60 px grid, the background bitmap and the
 * configured widgets, then asks DrawUtils for the dotted guide lines and rebuilds from them the
 * lists of tappable single guide lines and two-axis anchors. Touch handling hit-tests against the
 * lists and dotted lines from the last draw, so a draw must happen before touches are meaningful.
 * A quick tap toggles selection of anchors or of single guide lines, never both kinds at once by
 * tapping, and drawGuide numbers the selection in badges. A 2 s press over a dotted line's control
 * point vibrates and opens a distance popup.
 */
package com.ralralio.qingpu.smarttools.v2.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ralralio.qingpu.smarttools.R;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.base.enentbus.CommonEvent;
import library.dialog.FontInfoPop;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.BothAnchorGuideModel;
import library.model.DottedLine;
import library.model.DrawingBackgroundImageModel;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.model.SingleAnchorGuideModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.BleDeviceUtil;
import library.utils.CheckUtils;
import library.utils.Constans;
import library.utils.DrawUtils;
import library.utils.MD5Utils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.weight.showcaseview.ShowcaseView;

import v2.utils.DistanceUtil;

/**
 * 基本点显示视图
 */
public class GuideView extends View {
    /**
     * Grid paint for drawBgLine, styled once in initPopupWindow, which every constructor calls.
     */
    private Paint bgLinePaint = new Paint();
    private Paint bgRectLinePaint = new Paint();
    /**
     * Toggled by showGuide; when false, drawGuide numbers no single guide lines, and tapping one
     * still toggles it but sends no command_set_dr_unenable event.
     */
    private boolean isShowGuideLine = false;
    /**
     * Highlight position for drawGuideLine, compared with 1-based list positions; 0 matches no
     * badge, so every badge stays blue.
     */
    private int currentIndex = 0;
    Paint paint = new Paint();
    boolean isSelect = false;
    /**
     * Down point feeds isClick and checkIsInWidget; up point feeds widgetSelectionProcedure.
     */
    private float down_x = 10;
    private float down_y = 10;
    private float up_x = 20;
    private float up_y = 20;
    /**
     * Scale passed to DrawUtils.zoomPoints in getAnchorPoints; getZoomeRate reads the config
     * separately.
     */
    public float zoomeRate = 1;
    /**
     * Created on ACTION_DOWN together with subscriber and nulled with it in resetValues; both
     * being null is the condition for building a new pair.
     */
    private Flowable<Long> timer; // 延时器
    private DisposableSubscriber<Long> subscriber; // 取消订阅器
    /**
     * An up counts as a click only if it comes within this many ms of the down and has moved at
     * most 10 px on each axis.
     */
    private static final long MAX_CLICK_TIME = 200; // 最长点击时间
    /**
     * Delay after ACTION_DOWN before the long-press callback runs, unless resetValues disposes the
     * subscriber first.
     */
    private static final long MAX_LONGPRESS_TIME = 2000; // 最长长按时间
    private long longDownTime = 0; // 触摸按下时的时间
    /**
     * Within this class mode only takes NULL_MODE and CLICK_MODE: CLICK_MODE on a qualifying up,
     * back to NULL_MODE in resetValues.
     */
    private int mode = NULL_MODE;
    DecimalFormat decimalFormat = new DecimalFormat("0.000");
    /**
     * Passed to DrawUtils.getGuideAnchorPoints and getDrPoints; getAnchorPoints handles the values
     * 1 to 4.
     */
    private int direction = 1;
    /**
     * View-space box of the background bitmap, replaced by drawBackground; drawObject also uses it
     * as the showcase touch area.
     */
    Rect bgRect = new Rect();
    private ShowcaseView showcaseView;
    private ShowcaseView.Builder builder, chooseOneBuilder, chooseTwoBuilder;
    private ShowcaseView chooseTwoShowcaseView, chooseOneShowcaseView;
    /**
     * Set by checkIsInWidget when the down lands near a dotted line's control point; gates the
     * vibration, the popup and COMMAND_SHOW_WARN_INFO, and is cleared by resetValues.
     */
    private boolean isPopShow = false;
    /**
     * Guide lines from the last onDraw; null until the first draw.
     */
    private List<DottedLine> dottedLines;
    /**
     * The lists named All are rebuilt on every draw and hold every tappable guide; the two without
     * All hold the selection, survive redraws and are matched to rebuilt entries by id.
     */
    private CopyOnWriteArrayList<BothAnchorGuideModel> bothAllGuideModels = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<BothAnchorGuideModel> bothGuideModels = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<SingleAnchorGuideModel> singleAllGuideModels = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<SingleAnchorGuideModel> singleGuideModels = new CopyOnWriteArrayList<>();
    /**
     * Outline paint for widgets; drawObject only changes its stroke width per widget.
     */
    private Paint widgetPaint = new Paint();
    private Paint widgetAreaPaint = new Paint();
    /**
     * 空模式
     */
    public static final int NULL_MODE = 1;

    /**
     * 缩放模式
     */
    public static final int SCALE_MODE = 2;

    /**
     * 平移模式
     */
    public static final int TRANSLATION_MODE = 3;

    /**
     * 长按模式
     */
    public static final int LONG_PRESS_MODE = 4;

    /**
     * 移动锚点模式
     */
    public static final int MOVE_ANCHOR_MODE = 5;

    /**
     * 点击模式
     */
    public static final int CLICK_MODE = 6;

    /**
     * 移动遗嘱模式
     */
    public static final int MOVE_NOTE_MODE = 7;

    /**
     * 移动初始标记模式
     */
    public static final int MOVE_MARK_MODE = 8;
    /**
     * 多指操作模式
     */
    public static final int MULTI_FINGER_MODE = 9;

    /**
     * Each constructor ends in initPopupWindow, so paints, vibrator and popup exist before any
     * draw or touch.
     */
    public GuideView(Context context) {
        super(context);
        initPopupWindow();
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopupWindow();
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPopupWindow();
    }

    /**
     * Returns the live field rather than a copy, so changes made by a caller show up in the next
     * draw and hit test.
     */
    public CopyOnWriteArrayList<BothAnchorGuideModel> getBothGuideModels() {
        return bothGuideModels;
    }

    public CopyOnWriteArrayList<SingleAnchorGuideModel> getSingleGuideModels() {
        return singleGuideModels;
    }

    /**
     * 设置导引
     *
     * @param direction
     */
    public void setDirection(int direction) {
        // The new direction only takes effect on the redraw, where getGuideAnchorPoints rebuilds
        // the dotted lines.
        this.direction = direction;
        invalidate();

    }


    /**
     * Receives the string commands sent from touch handling and drawing; every send checks it for
     * null.
     */
    ViewOfActionLinstener actionLinstener;

    public void setActionLinstener(ViewOfActionLinstener actionLinstener) {
        this.actionLinstener = actionLinstener;
    }


    /**
     * Always returns true, so the view receives the whole gesture. DOWN arms the long press, MOVE
     * only redraws, UP classifies a click and then falls into default, so resetValues runs after
     * every up as well as on cancel and any other action.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.v("checkEvent", "event.getX:" + event.getX() + "event.getY():" + event.getY());
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Event time and down point are the baseline for the click test on ACTION_UP.
                longDownTime = event.getEventTime();
                down_x = event.getX();
                down_y = event.getY();
                // Runs synchronously, so isPopShow is settled before the long-press callback reads
                // it.
                checkIsInWidget(down_x,down_y);

                // A second down without a reset in between reuses the existing pair instead of
                // building a new one.
                if (timer == null && subscriber == null) {
                    timer = Flowable.timer(MAX_LONGPRESS_TIME, TimeUnit.MILLISECONDS);
                    subscriber = new DisposableSubscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        // Flowable.timer emits once and completes on its own scheduler rather than
                        // the main thread, which is why showing the popup is posted to the main
                        // thread below.
                        @Override
                        public void onComplete() {
                            // 长按事件触发
                            if (isPopShow) {
                                // Vibrates for 200 ms as long-press feedback.
                                vibrator.vibrate(200);
                            }

                            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> {
                                        // isPopShow is checked again on the main thread, where
                                        // resetValues may have cleared it after the first check.
                                        if (isPopShow) {
                                            Log.v("checkIsInWidget5", "checkIsInWidget5");
                                            fontInfoPop.showPop(1);
                                        }
                                    });

                        }
                    };
                }
                // Subscribing starts the countdown; disposing the subscriber in resetValues
                // cancels it.
                timer.subscribe(subscriber);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                up_x = event.getX();
                up_y = event.getY();
                // Example: a down at (100, 100) at 5000 ms and an up at (106, 95) at 5150 ms moves
                // 6 and 5 px in 150 ms, so it is a click; the same up at 5250 ms is not.
                float moveDeltaX = Math.abs(event.getX() -
                        down_x);
                float moveDeltaY = Math.abs(event.getY() -
                        down_y);
                float totalMoveTime = Math.abs(event.getEventTime() -
                        longDownTime);
                if (moveDeltaX <= 10 && moveDeltaY <= 10 && totalMoveTime >= 0 && totalMoveTime <= MAX_CLICK_TIME) {
                    // 单击事件触发
                    mode = CLICK_MODE;
                }


                // A click on a dotted line's control point asks the host to show the warning info.
                if (isPopShow && mode == CLICK_MODE) {
                    ViewOfActionLinstener actionLinstener = this.actionLinstener;
                    if (actionLinstener != null) {
                        actionLinstener.actionListener(new CommonEvent("COMMAND_SHOW_WARN_INFO", ""));
                    }
                }
                if (mode == CLICK_MODE) {
                    // Tap selection of anchors and guide lines only happens while the IS_GUIDE
                    // preference is false.
                    if (!SharedUtil.getPreferBool(SharedKey.IS_GUIDE, false)) {

                        // Both selectors run, but each returns false at once when the other kind
                        // of selection is non-empty, so one tap never selects both kinds.
                        if (isAnchorClick()) {
                            ViewOfActionLinstener actionLinstener = this.actionLinstener;
                            if (actionLinstener != null) {
                                actionLinstener.actionListener(new CommonEvent("command_set_dr_unenable", ""));
                            }
                        }
                        if (isDistancePointClick()) {
                            if (isShowGuideLine) {
                                ViewOfActionLinstener actionLinstener = this.actionLinstener;
                                if (actionLinstener != null) {
                                    actionLinstener.actionListener(new CommonEvent("command_set_dr_unenable", ""));
                                }

                            }


                        }
                    }

                }
                // Redraws so the new selection is painted; with no break after it, execution
                // continues into resetValues.
                invalidate();
            default:
                resetValues();
                break;
            case MotionEvent.ACTION_MOVE:
                // MotionEventMove has an empty body, so a move only triggers a redraw.
                MotionEventMove(event);
                invalidate();

                break;
        }
        return true;
    }

    /**
     * Toggles two-axis anchors under the down point and reports whether anything changed. It
     * returns false when any single guide line is selected or BleDeviceUtil.checkIsCubit() is
     * false. Into an empty selection the first hit is added and ends the scan; otherwise every hit
     * anchor already selected, matched by id, is removed and every other hit is added.
     */
    public boolean isAnchorClick() {
        boolean isOnClick = false;
        if (CheckUtils.isNotNullOrEmpty(singleGuideModels)) {
            return isOnClick;
        }
        if (!BleDeviceUtil.checkIsCubit()) {
            return isOnClick;
        }
        for (int i = 0; i < bothAllGuideModels.size(); i++) {
            BothAnchorGuideModel guideModel = bothAllGuideModels.get(i);
            Point centerPoint = guideModel.getAnchorPoint();
            // 判断是否落在控制点内
            if (isClick(centerPoint)) {
                // 校验是否是滑动选着
                if (CheckUtils.isNullOrEmpty(bothGuideModels)) {
                    // Select type 2 is what drawGuide checks before drawing a badge on the anchor.
                    guideModel.setSelectType(2);
                    bothGuideModels.add(guideModel);
                    isOnClick = true;
                    break;
                }
                boolean isFinded = false;
                for (int j = 0; j < bothGuideModels.size(); j++) {
                    BothAnchorGuideModel guideModelSelect = bothGuideModels.get(j);
                    if (guideModelSelect.getId().equals(guideModel.getId())) {
                        bothGuideModels.remove(j);
                        isOnClick = true;
                        isFinded = true;
                    }
                }
                if (!isFinded) {
                    guideModel.setSelectType(2);
                    bothGuideModels.add(guideModel);
                    isOnClick = true;
                }

            }
        }
        return isOnClick;
    }

    /**
     * Same toggle as isAnchorClick for single guide lines, hit-tested around each line's midpoint
     * and refused while any anchor is selected. The stored direction decides where drawGuide
     * places the badge.
     */
    public boolean isDistancePointClick() {
        boolean isOnClick = false;
        if (CheckUtils.isNotNullOrEmpty(bothGuideModels)) {
            return isOnClick;
        }
        for (int i = 0; i < singleAllGuideModels.size(); i++) {
            SingleAnchorGuideModel guideModel = singleAllGuideModels.get(i);
            Point sidePoint = guideModel.getSidePoint();
            Point anchorPoint = guideModel.getAnchorPoint();
            Point centerPoint = guideModel.getCenterPoint();
            // 判断是否落在控制点内
            if (isClick(centerPoint)) {
                // 校验是否是滑动选着
                if (CheckUtils.isNullOrEmpty(singleGuideModels)) {
                    // Example: anchor (200, 300) with side point (200, 800) shares x, so direction
                    // 2; side point (50, 300) gives direction 1.
                    if (sidePoint.getX() == anchorPoint.getX()) {
                        guideModel.setDirection(2);
                    } else {
                        guideModel.setDirection(1);
                    }
                    singleGuideModels.add(guideModel);
                    isOnClick = true;
                    break;
                }
                boolean isFinded = false;
                for (int j = 0; j < singleGuideModels.size(); j++) {
                    SingleAnchorGuideModel guideModelSelect = singleGuideModels.get(j);
                    if (guideModelSelect.getId().equals(guideModel.getId())) {
                        singleGuideModels.remove(j);
                        isOnClick = true;
                        isFinded = true;
                    }
                }
                if (!isFinded) {
                    if (sidePoint.getX() == anchorPoint.getX()) {
                        guideModel.setDirection(2);
                    } else {
                        guideModel.setDirection(1);
                    }
                    singleGuideModels.add(guideModel);
                    isOnClick = true;
                }
            }
        }
        return isOnClick;
    }

    /**
     * Tests the last down point, not the up point, against an 80 by 80 px square centred on the
     * given point, passing only its top-left and bottom-right corners. Example: centre (100, 200)
     * gives corners (60, 160) and (140, 240), so a down at (130, 235) lies inside.
     */
    public boolean isClick(Point centerPoint) {
        Point lhPoint = new Point(centerPoint.getX() - 40, centerPoint.getY() - 40);
        Point rhPoint = new Point(centerPoint.getX() + 40, centerPoint.getY() - 40);
        Point lbPoint = new Point(centerPoint.getX() - 40, centerPoint.getY() + 40);
        Point rbPoint = new Point(centerPoint.getX() + 40, centerPoint.getY() + 40);
        boolean isClick = DrawUtils.isWithinTheScopeOf(down_x, down_y, lhPoint, rbPoint);
        if (isClick) {
            return true;
        }
        return false;
    }

    public void MotionEventMove(MotionEvent event) {
    }

    /**
     * Runs widget selection only when neither an anchor nor a single guide line is selected.
     */
    public void MotionEventUp(MotionEvent event) {
        if (!CheckUtils.isNotNullOrEmpty(bothGuideModels) && (!CheckUtils.isNotNullOrEmpty(singleGuideModels))) {
            widgetSelectionProcedure();
        }
    }

    /**
     * 点击选择图形过程
     */
    public void widgetSelectionProcedure() {

        // Marks the first widget in config order that DrawUtils.checkWidgetClick hits at the up
        // point and stops. With no hit it re-enables the host's DR command, clears widget
        // selection through DrawUtils.resetSelsectModel and drops all guide state via resetGuide.
        for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
            if (DrawUtils.checkWidgetClick(widgetModel, up_x, up_y, 0, 0)) {
                widgetModel.setSelected(true);
                SmartWheelConfig.getInstance().hasSelectGraph();
                isSelect = true;
                return;
            }
        }
        ViewOfActionLinstener actionLinstener = this.actionLinstener;
        if (actionLinstener != null) {
            actionLinstener.actionListener(new CommonEvent("command_set_dr_enable", ""));
        }
        DrawUtils.resetSelsectModel();
        isSelect = false;
        resetGuide();
        invalidate();


    }

    /**
     * Clears both the rebuilt and the selected lists and the highlight; the All lists refill on
     * the next draw, the selection does not.
     */
    public void resetGuide() {
        currentIndex = 0;
        bothGuideModels.clear();
        bothAllGuideModels.clear();
        singleAllGuideModels.clear();
        singleGuideModels.clear();
        invalidate();
    }

    /**
     * Reads the background scale from the config on each call; getAnchorPoints uses the zoomeRate
     * field instead.
     */
    private float getZoomeRate() {
        return SmartWheelConfig.getInstance().getBgMixScale();
    }

    /**
     * Order matters: drawBackground refreshes pointBg1 and pointBg3 before getGuideAnchorPoints
     * reads them, and getAnchorPoint rebuilds the tappable lists from the new dotted lines before
     * drawGuide paints badges on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Constans.updateScaleValue();
        //1.绘制背景
        canvas.drawColor(Color.WHITE);
        //2.绘制直线
        drawBgLine(canvas);
        // The shared paint is reset here because drawGuideLine and drawDottedLine leave their own
        // style, colour and widths on it; the first colour and width are overwritten a few lines
        // later.
        paint.setColor(getContext().getResources().getColor(R.color.blue_00A6F1));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setStrokeWidth(1);
        paint.setColor(Static.CONTEXT.getResources().getColor(R.color.grey_f3f3f3));
        paint.setStrokeWidth(6);
        //3.绘制背景图片
        drawBackground(canvas);
        //4.绘制对象
        drawObject(canvas);


        // Receives the top-left and bottom-right background corners; the result stays in
        // dottedLines for touch hit tests until the next draw.
        dottedLines = DrawUtils.getGuideAnchorPoints(canvas, paint, pointBg1, pointBg3, this, direction, 0, 0, isShowGuideLine, true);
        //5.绘制锚点
        getAnchorPoint(dottedLines, canvas);
        //6.绘制导引线
        drawGuide(canvas);
    }

    /**
     * Paints numbered badges for the selection: single guide lines only while isShowGuideLine is
     * on, and anchors whose select type is 2. Badge numbers count drawn badges from 1, while the
     * list position i goes in as tempIndex for the highlight colour.
     */
    private void drawGuide(Canvas canvas) {
        int j = 0;
        for (int i = 1; i <= singleGuideModels.size(); i++) {
            SingleAnchorGuideModel guideModel = singleGuideModels.get(i - 1);
            if (isShowGuideLine) {
                j++;
                if (guideModel.getDirection() == 1) {
                    // Direction 1 puts the 40 px badge box 40 to 80 px below the midpoint,
                    // direction 2 puts it 60 to 100 px to the right. Example: midpoint (300, 500)
                    // gives badge centres (300, 560) and (380, 500).
                    Rect r = new Rect((int) guideModel.getCenterPoint().getX() - 20, (int) guideModel.getCenterPoint().getY() + 40
                            , (int) guideModel.getCenterPoint().getX() + 20, (int) guideModel.getCenterPoint().getY() + 40 + 40);
                    drawGuideLine(canvas, j, r, false, i);
                } else if (guideModel.getDirection() == 2) {
                    Rect r = new Rect((int) guideModel.getCenterPoint().getX() + 60, (int) guideModel.getCenterPoint().getY() - 20
                            , (int) guideModel.getCenterPoint().getX() + 60 + 40, (int) guideModel.getCenterPoint().getY() - 20 + 40);
                    drawGuideLine(canvas, j, r, false, i);

                }
            } else {
                break;
            }
        }
        int n = 0;
        for (int i = 1; i <= bothGuideModels.size(); i++) {
            BothAnchorGuideModel guideModel = bothGuideModels.get(i - 1);
            if (guideModel.getSelectType() == 2) {
                n++;
                // The 80 px box is centred on the anchor, so the radius-20 badge sits over the
                // anchor marker.
                Rect r = new Rect((int) guideModel.getAnchorPoint().getX() - 40, (int) guideModel.getAnchorPoint().getY() - 40
                        , (int) guideModel.getAnchorPoint().getX() + 40, (int) guideModel.getAnchorPoint().getY() + 40);
                drawGuideLine(canvas, n, r, true, i);
            }
        }
        // Sent on every draw, whatever the selection holds.
        ViewOfActionLinstener actionLinstener = this.actionLinstener;
        if (actionLinstener != null) {
            actionLinstener.actionListener(new CommonEvent("command_set_dr_enable", ""));
        }


    }

    /**
     * 绘制引导线
     *
     * @param canvas 画布
     * @param number
     * @param rect
     */
    public void drawGuideLine(Canvas canvas, int number, Rect rect, boolean isBothType, int tempIndex) {
        // Draws a radius-20 circle at the box centre with the number centred in it. Orange when
        // currentIndex equals tempIndex, grey when tempIndex is below it, blue otherwise;
        // currentIndex 3 gives grey for 1 and 2, orange for 3, blue from 4 on. The text settings
        // stay on the shared paint.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getResources().getColor(R.color.blue_00A6F1));

        if (currentIndex == tempIndex) {
            paint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_ff7f00));
        }
        if (currentIndex > tempIndex) {
            paint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_ddd));
        }
        Log.v("drawGuideLine", " currentIndex: " + currentIndex + "tempIndex:" + tempIndex);

        canvas.drawCircle(rect.centerX(), rect.centerY(), 20, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(31);
        paint.setStrokeWidth(1);
        paint.setPathEffect(null);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the text vertically in the box. Example: top 100, bottom 140, font top -30 and
        // bottom 8 give (240 - 8 + 30) / 2 = 131.
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText("" + number, rect.centerX(), baseline, paint);


    }


    /**
     * Maps the image's length and height, centred on the origin, into view space with
     * DrawUtils.bgDistanceToMinScalePoint and stretches the bitmap into that box. Without an image
     * it returns early, and bgRect and the corner points keep their earlier values, null for the
     * corners before any image.
     */
    public void drawBackground(Canvas canvas) {
        DrawingBackgroundImageModel imageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        if (imageModel == null || imageModel.getImage_bitmap() == null) {
            return;
        }
        float length = (float) imageModel.getLength();
        float height = (float) imageModel.getHeight();
        Point point1 = new Point(-length / 2, -height / 2);
        Point point2 = new Point(length / 2, height / 2);
        Point lastPoint1 = DrawUtils.bgDistanceToMinScalePoint(point1, 0, 0);
        Point lastPoint2 = DrawUtils.bgDistanceToMinScalePoint(point2, 0, 0);
        bgRect = new Rect((int) lastPoint1.getX(), (int) lastPoint1.getY(), (int) lastPoint2.getX(), (int) lastPoint2.getY());
        pointBg1 = new Point(bgRect.left, bgRect.top);
        pointBg2 = new Point(bgRect.right, bgRect.top);
        pointBg3 = new Point(bgRect.right, bgRect.bottom);
        pointBg4 = new Point(bgRect.left, bgRect.bottom);
        canvas.drawBitmap(imageModel.getImage_bitmap(), null, bgRect, paint);
    }


    /**
     * Draws each valid widget from SmartWheelConfig by converting its stored points to view
     * coordinates and taking their bounding box, and meanwhile gives the showcase builder one
     * target per widget until the showcase is built. What gets drawn depends on the widget type.
     */
    public void drawObject(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            if (!widgetModel.getValid()) {
                continue;
            }
            // Points are deserialised again on every draw.
            CopyOnWriteArrayList<WidgetPoint> widgetPoints = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            // 变为缩放前相对于画布左上角为原点的坐标
            List<Point> lastWidgetPoints = DrawUtils.distanceToMinScalePoint(widgetPoints, 0, 0);
            Point minPoint = DrawUtils.getRectMinPoint(lastWidgetPoints);
            Point maxPoint = DrawUtils.getRectMaxPoint(lastWidgetPoints);

            // Built once, and only while MASK_GUIDE_WIDGET is still true (its default); the cast
            // requires the view to sit in an Activity.
            if (builder == null && SharedUtil.getPreferBool("MASK_GUIDE_WIDGET", true)) {
                builder = new ShowcaseView.Builder((Activity) getContext());
            }
            // With exactly two anchors selected and both preference checks passing, the widget
            // mask is turned off, any showcase removed and MASK_CHOOSE_GUIDE sent; clearing
            // MASK_CHOOSE_TWO_GUIDE keeps this from repeating on later draws.
            if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, true) && bothGuideModels.size() == 2) {
                if (SharedUtil.getPreferBool("MASK_CHOOSE_TWO_GUIDE", true) && !SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)) {
                    SharedUtil.setPreferBool("MASK_GUIDE_WIDGET", false);
                    if (showcaseView != null) {
                        showcaseView.removeFromWindow();
                    }
                    Messenger.getDefault().sendNoMsg("MASK_CHOOSE_GUIDE");
                    SharedUtil.setPreferBool("MASK_CHOOSE_TWO_GUIDE", false);
                }
            }

            // Target boxes are shifted by the view's window position, the touch box vertically
            // only. Example: view at (0, 200) and widget box (50, 80)-(150, 180) gives target (50,
            // 280)-(150, 380).
            if (builder != null && showcaseView == null) {
                int[] location = new int[2];
                getLocationInWindow(location);
                View target = new View(getContext());
                int left = (int) minPoint.getX() + location[0];
                int right = (int) maxPoint.getX() + location[0];
                int top = (int) minPoint.getY() + location[1];
                int bottom = (int) maxPoint.getY() + location[1];
                target.setId(R.id.widgetid1);
                Rect targetRect = new Rect(left, top, right, bottom);
                Rect touchRect = new Rect(bgRect.left, bgRect.top + location[1], bgRect.right, bgRect.bottom + location[1]);
                builder.setTouchRect(touchRect);
                builder.setTargetDismiss(false);
                builder.addTarget(target, 1, targetRect);
                builder.addShowcaseTargetListener(new ShowcaseView.ShowcaseTargetListener() {
                    @Override
                    public void onDismiss(View targetView, MotionEvent motionEvent) {

                    }
                });
            }



            // Bold widgets get a 10 px outline, others 6 px.
            if (widgetModel.isBold()) {
                widgetPaint.setStrokeWidth(10);
            } else {
                widgetPaint.setStrokeWidth(6);
            }
            // 点图元绘制过程
            if (widgetModel.getWidget_type() == 5 && CheckUtils.isNotNullOrEmpty(widgetPoints) && widgetModel.getBack_foreground_bitmap() != null) {
                Rect transparentRect4 = new Rect((int) minPoint.getX(), (int) minPoint.getY(), (int) maxPoint.getX(), (int) maxPoint.getY());
                canvas.drawBitmap(widgetModel.getBack_foreground_bitmap(), null, transparentRect4, paint);
            }


            // 线图元绘制过程
            if (((widgetModel.getWidget_type() == 1
                    || widgetModel.getWidget_type() == 3
                    || (widgetModel.getWidget_type() == 5))) && !SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)) {

                Path path = new Path();
                for (int j = 0; j < lastWidgetPoints.size(); j++) {
                    Point point = lastWidgetPoints.get(j);
                    // At the last index of widgetPoints an extra lineTo back to the first point
                    // closes the outline.
                    if (j == 0) {
                        path.moveTo(point.getX(), point.getY());
                    } else if (j == widgetPoints.size() - 1) {
                        Point firstPoint = new Point(lastWidgetPoints.get(0).getX(), lastWidgetPoints.get(0).getY());
                        path.lineTo(point.getX(), point.getY());
                        path.lineTo(firstPoint.getX(), firstPoint.getY());
                    } else {
                        path.lineTo(point.getX(), point.getY());
                    }


                }
                canvas.drawPath(path, widgetPaint);
                canvas.drawPath(path, widgetAreaPaint);
            }


            // 参考线
            if (widgetModel.getWidget_type() == 4) {
                drawDottedLine(canvas, referenceLinePaint, lastWidgetPoints.get(0), lastWidgetPoints.get(1), widgetModel.isBold(), true);
            }
        }

        // Built once after the loop so it holds every widget's target; showShowcase displays it
        // later.
        if (builder != null && showcaseView == null) {
            builder.setTopContent(Static.CONTEXT.getString(R.string.showcase_info_36));
            showcaseView = builder.build();
        }
        // These branches run only when chooseTwoBuilder or chooseOneBuilder has been assigned.
        if (chooseTwoBuilder!=null && chooseTwoShowcaseView == null) {
            chooseTwoShowcaseView = builder.build();
            chooseTwoShowcaseView.show();
        }
        if ( chooseOneBuilder!=null &&chooseOneShowcaseView == null) {
            builder.setBottomContent(Static.CONTEXT.getString(R.string.lib_showcase_info_24));
            showcaseView = builder.build();
            showcaseView.setOnTouchListener(null);
            showcaseView.show();

        }

    }

    /**
     * 获取锚点
     */
    public void getAnchorPoint(List<DottedLine> dottedLines, Canvas canvas) {
        // Rebuilds the tappable lists from this draw's dotted lines and paints a white radius-15
        // marker at each end point. Every line becomes one single-guide model; lines sharing an
        // end point merge into one anchor model. Ids come from pixel coordinates, so a selection
        // keeps matching only while the guides are drawn at the same positions.
        bothAllGuideModels.clear();
        singleAllGuideModels.clear();
        Paint mPaint = new Paint();
        mPaint.setStrokeWidth(6);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        for (int i = 0; i < dottedLines.size(); i++) {
            DottedLine dottedLine = dottedLines.get(i);
            canvas.drawCircle(dottedLine.getEndPoint().getX(), dottedLine.getEndPoint().getY(), 15, mPaint);
            // Single-guide id: end then start coordinates joined as text and passed to
            // MD5Utils.getPwd.
            String pointMd5 = dottedLine.getEndPoint().getX() + "" + dottedLine.getEndPoint().getY() + "" + dottedLine.getStartPoint().getX() + "" + dottedLine.getStartPoint().getY();
            Log.v("identify b", pointMd5);
            String id = MD5Utils.getPwd(pointMd5);
            SingleAnchorGuideModel guideModel = new SingleAnchorGuideModel();
            guideModel.setAnchorPoint(dottedLine.getEndPoint());
            guideModel.setSidePoint(dottedLine.getStartPoint());
            guideModel.setCenterPoint(dottedLine.getCenterPoint());
            guideModel.setId(id);
            singleAllGuideModels.add(guideModel);

            Log.v("identify a", id);
            BothAnchorGuideModel bothAnchorGuideModel = new BothAnchorGuideModel();
            // The anchor id uses the end point alone, which is what merges lines that meet at one
            // end point.
            String endPointMd51 = MD5Utils.getPwd(dottedLine.getEndPoint().getX() + "" + dottedLine.getEndPoint().getY());

            // A model already built for this end point is taken out and reused, then added back
            // below with this line's side point filled in.
            for (int j = 0; j < bothAllGuideModels.size(); j++) {
                BothAnchorGuideModel anchorGuideModel = bothAllGuideModels.get(j);
                if (endPointMd51.equals(anchorGuideModel.getId())) {
                    bothAllGuideModels.remove(anchorGuideModel);
                    bothAnchorGuideModel = anchorGuideModel;
                }
            }
            bothAnchorGuideModel.setAnchorPoint(dottedLine.getEndPoint());
            // Flag 0 fills the horizontal side point, any other flag the vertical one.
            if (dottedLine.getFlag() == 0) {
                bothAnchorGuideModel.sethCenterPoint(dottedLine.getCenterPoint());
                bothAnchorGuideModel.sethSidePoint(dottedLine.getStartPoint());
            } else {
                bothAnchorGuideModel.sethCenterPoint(dottedLine.getCenterPoint());
                bothAnchorGuideModel.setvSidePoint(dottedLine.getStartPoint());
            }
            bothAnchorGuideModel.setId(endPointMd51);
            bothAllGuideModels.add(bothAnchorGuideModel);


        }
    }


    /**
     * Builds the tappable lists from the selected widgets of type 1 or 5 instead of from dotted
     * lines. Each anchor, or the widget centre when anchorsJson is blank or "[]", is zoomed into
     * view space and paired with its DR side points, filled up to two by projecting onto
     * background edges.
     */
    public void getAnchorPoints(Canvas canvas) {
        CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        // Declared outside the widget loop and never cleared, so each widget's pass walks earlier
        // widgets' anchors again; the id checks below keep them from being added twice.
        List<Point> points = new ArrayList<>();
        bothAllGuideModels.clear();
        singleAllGuideModels.clear();
        // 遍历所有选择的图元
        for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {
            WidgetModel widgetModel = selectWidgetModel.getWidgetModel();
            if (!(widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 5)) {
                continue;
            }
            if (StrUtil.isBlank(widgetModel.getAnchorsJson()) || widgetModel.getAnchorsJson().equals("[]")) {
                points.add(new Point(widgetModel.getCenter_x() , widgetModel.getCenter_y() ));

            } else {
                points.addAll(JSON.parseArray(widgetModel.getAnchorsJson(), Point.class));
            }
            for (int i = 0; i < points.size(); i++) {
                BothAnchorGuideModel bothAnchorGuideModel = new BothAnchorGuideModel();
                Point point = DrawUtils.zoomPoints(points.get(i), zoomeRate, 0, 0, GuideView.this);

                CopyOnWriteArrayList<Point> dRPoints = DrawUtils.getDrPoints(point, direction, GuideView.this, pointBg1, pointBg4, 0, 0);
                Point dRPoint = new Point();
                if (CheckUtils.isNotNullOrEmpty(dRPoints)) {
                    dRPoint = dRPoints.get(0);
                }
                // pointBg1 and pointBg4 both lie on bgRect.left, so every case projects
                // horizontally to the left edge; directions 1 and 4 project vertically to the
                // bottom edge, 2 and 3 to the top. Example: anchor (300, 400), direction 2, no DR
                // points gives (left, 400) and (300, top).
                if (CheckUtils.isNullOrEmpty(dRPoints) || dRPoints.size() == 1) {
                    switch (direction) {
                        case 1:
                            if (CheckUtils.isNullOrEmpty(dRPoints)) {
                                dRPoints.add(new Point(pointBg1.getX(), point.getY()));
                                dRPoints.add(new Point(point.getX(), pointBg4.getY()));
                            } else if (dRPoint.getY() == point.getY()) {
                                dRPoints.add(new Point(point.getX(), pointBg4.getY()));
                            } else if (dRPoint.getX() == point.getX()) {
                                dRPoints.add(new Point(pointBg1.getX(), point.getY()));
                            }
                            break;
                        case 2:
                            if (CheckUtils.isNullOrEmpty(dRPoints)) {
                                dRPoints.add(new Point(pointBg1.getX(), point.getY()));
                                dRPoints.add(new Point(point.getX(), pointBg1.getY()));
                            } else if (dRPoint.getY() == point.getY()) {
                                dRPoints.add(new Point(point.getX(), pointBg1.getY()));
                            } else if (dRPoint.getX() == point.getX()) {
                                dRPoints.add(new Point(pointBg1.getX(), point.getY()));
                            }
                            break;
                        case 3:
                            if (CheckUtils.isNullOrEmpty(dRPoints)) {
                                dRPoints.add(new Point(pointBg4.getX(), point.getY()));
                                dRPoints.add(new Point(point.getX(), pointBg1.getY()));
                            } else if (dRPoint.getY() == point.getY()) {
                                dRPoints.add(new Point(point.getX(), pointBg1.getY()));
                            } else if (dRPoint.getX() == point.getX()) {
                                dRPoints.add(new Point(pointBg4.getX(), point.getY()));
                            }
                            break;
                        case 4:
                            if (CheckUtils.isNullOrEmpty(dRPoints)) {
                                dRPoints.add(new Point(pointBg4.getX(), point.getY()));
                                dRPoints.add(new Point(point.getX(), pointBg4.getY()));
                            } else if (dRPoint.getY() == point.getY()) {
                                dRPoints.add(new Point(point.getX(), pointBg4.getY()));
                            } else if (dRPoint.getX() == point.getX()) {
                                dRPoints.add(new Point(pointBg4.getX(), point.getY()));
                            }
                            break;

                    }

                }
                // The anchor id starts with its own coordinates and gets each axis-aligned side
                // point appended, so one anchor with different side points gets different ids.
                String endPointMd5 = point.getX() + "" + point.getY();
                bothAnchorGuideModel.setAnchorPoint(point);
                for (Point dRPoint1 : dRPoints) {
                    String pointMd5 = point.getX() + "" + point.getY() + "" + dRPoint1.getX() + "" + dRPoint1.getY();
                    SingleAnchorGuideModel guideModel = new SingleAnchorGuideModel();
                    guideModel.setAnchorPoint(point);
                    guideModel.setSidePoint(dRPoint1);
                    // The centre is the midpoint, which isDistancePointClick hit-tests; anchor
                    // (300, 400) with side (300, 100) gives (300, 250).
                    guideModel.setCenterPoint(new Point((point.getX() + dRPoint1.getX()) / 2, (point.getY() + dRPoint1.getY()) / 2));
                    guideModel.setId(MD5Utils.getPwd(pointMd5));
                    boolean findSinglePoint = false;
                    for (int j = 0; j < singleAllGuideModels.size(); j++) {
                        SingleAnchorGuideModel model = singleAllGuideModels.get(j);
                        if (guideModel.getId().equals(model.getId())) {
                            findSinglePoint = true;
                        }
                    }
                    if (!findSinglePoint) {
                        singleAllGuideModels.add(guideModel);
                    }
                    if (CheckUtils.isNullOrEmpty(singleAllGuideModels)) {
                        singleAllGuideModels.add(guideModel);
                    }
                    // A side point sharing the anchor's y is the horizontal side, one sharing its
                    // x the vertical side.
                    if (dRPoint1.getY() == point.getY()) {
                        endPointMd5 = endPointMd5 + dRPoint1.getX() + "" + dRPoint1.getY();
                        bothAnchorGuideModel.sethSidePoint(dRPoint1);
                    } else if (dRPoint1.getX() == point.getX()) {
                        endPointMd5 = endPointMd5 + dRPoint1.getX() + "" + dRPoint1.getY();
                        bothAnchorGuideModel.setvSidePoint(dRPoint1);
                    }
                }
                bothAnchorGuideModel.setId(MD5Utils.getPwd(endPointMd5));
                boolean findBoth = false;
                for (int j = 0; j < bothAllGuideModels.size(); j++) {
                    BothAnchorGuideModel anchorGuideModel = bothAllGuideModels.get(j);
                    if (bothAnchorGuideModel.getId().equals(anchorGuideModel.getId())) {
                        findBoth = true;
                    }
                }
                if (!findBoth) {
                    bothAllGuideModels.add(bothAnchorGuideModel);
                }
                if (CheckUtils.isNullOrEmpty(bothAllGuideModels)) {

                    bothAllGuideModels.add(bothAnchorGuideModel);
                }
                // The same white marker is drawn at the anchor once per side point.
                for (Point sidePoint : dRPoints) {
                    paint.setStrokeWidth(6);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(point.getX(), point.getY(), 15, paint);
                }

            }
        }
    }

    /**
     * 画虚线
     *
     * @param canvas     画布
     * @param startPoint 开始点
     * @param endPoint   结束点
     */
    public void drawDottedLine(Canvas canvas, Point startPoint, Point endPoint, int type, boolean isShowLocation) {
        // Dashed line on the shared paint: magenta 3 px for type 1, white 2 px otherwise, 12 px
        // whenever isShowLocation is set. The intervals run 1 on, 2 off, 6 on, 15 off, starting 1
        // px into the pattern.
        paint.setStyle(Paint.Style.STROKE);

        if (type == 1) {
            paint.setColor(getContext().getResources().getColor(R.color.red_FF00FF));
        } else {
            paint.setColor(Color.WHITE);
        }

        Path path = new Path();
        if (type == 1) {
            paint.setStrokeWidth(3);
        } else {
            paint.setStrokeWidth(2);
        }
        if (isShowLocation) {
            paint.setStrokeWidth(12);
        }
        path.moveTo(startPoint.getX(), startPoint.getY());
        path.lineTo(endPoint.getX(), endPoint.getY());
        DashPathEffect effects = new DashPathEffect(new float[]{1, 2, 6, 15}, 1);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
        // Type 2 also labels the midpoint with the distance in the current unit. The rounded box
        // reaches length * 10 px each side of the midpoint and 30 px above and below, with corner
        // radii 20 and 15; a 6-character label gives a 120 by 60 box.
        if (type == 2) {
            paint.setTextSize(31);
            paint.setStrokeWidth(1);
            paint.setPathEffect(null);
            // 绘制文字
            double minScaleMUnitDistance = DistanceUtil.getMinScaleMUnitDistance(endPoint, startPoint);
            Log.v("GuideView", minScaleMUnitDistance + "");
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            String formatDistance = DistanceUtil.getDistanceWithCurrentUnit(minScaleMUnitDistance);
            int length = formatDistance.length();
            Point point = new Point((startPoint.getX() + endPoint.getX()) / 2, (startPoint.getY() + endPoint.getY()) / 2);
            float v = length * 10;
            float v1 = 30;
            float v2 = 20;
            float v3 = 15;
            canvas.drawRoundRect(new RectF(point.getX() - v, point.getY() - v1, point.getX() + v, point.getY() + v1), v2, v3, paint);
            paint.setColor(Color.BLACK);
            // The text is moved left by (length - 1) * 10 and down by 12 from the midpoint to sit
            // inside the box.
            canvas.drawText(formatDistance, (startPoint.getX() + endPoint.getX()) / 2 - (length - 1) * 10, (startPoint.getY() + endPoint.getY()) / 2 + 12, paint);
        }

    }

    /**
     * Redraws at once so the numbered single-guide badges appear or disappear.
     */
    public void showGuide(boolean isChecked) {
        isShowGuideLine = isChecked;
        invalidate();
    }

    /**
     * Dashed magenta paint for type 4 widgets; the private drawDottedLine resets its width on each
     * use.
     */
    private Paint referenceLinePaint;

    /**
     * Background corners from drawBackground: 1 top-left, 2 top-right, 3 bottom-right, 4
     * bottom-left; null until a draw with an image.
     */
    Point pointBg1, pointBg2, pointBg3, pointBg4;
    private FontInfoPop fontInfoPop;

    /**
     * Sets up paints, vibrator and popup once per view. measure(0, 0) measures the inflated
     * content with unspecified size, so its natural size is known before FontInfoPop uses it.
     */
    private void initPopupWindow() {

        bgLinePaint.setAntiAlias(true);
        bgLinePaint.setStyle(Paint.Style.STROKE);
        bgLinePaint.setStrokeJoin(Paint.Join.ROUND);
        bgLinePaint.setStrokeCap(Paint.Cap.ROUND);
        bgLinePaint.setDither(true);
        bgLinePaint.setStrokeWidth(2);
        bgLinePaint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_e8e8e8));

        bgRectLinePaint.setAntiAlias(true);
        bgRectLinePaint.setStyle(Paint.Style.STROKE);
        bgRectLinePaint.setStrokeJoin(Paint.Join.ROUND);
        bgRectLinePaint.setStrokeCap(Paint.Cap.ROUND);
        bgRectLinePaint.setDither(true);
        bgRectLinePaint.setStrokeWidth(10);
        bgRectLinePaint.setColor(Static.CONTEXT.getResources().getColor(R.color.blue_3367A0));


        referenceLinePaint = new Paint();
        referenceLinePaint.setAntiAlias(true);
        referenceLinePaint.setDither(true);
        referenceLinePaint.setStrokeJoin(Paint.Join.ROUND);
        referenceLinePaint.setStrokeCap(Paint.Cap.ROUND);
        referenceLinePaint.setColor(Static.CONTEXT.getResources().getColor(R.color.red_FF00FF));
        referenceLinePaint.setStrokeWidth(6);
        DashPathEffect effects = new DashPathEffect(new float[]{1, 2, 6, 15}, 1);
        referenceLinePaint.setPathEffect(effects);

        widgetPaint.setAntiAlias(true);
        widgetPaint.setStyle(Paint.Style.STROKE);
        widgetPaint.setStrokeJoin(Paint.Join.ROUND);
        widgetPaint.setStrokeCap(Paint.Cap.ROUND);
        widgetPaint.setDither(true);
        widgetPaint.setStrokeWidth(6);
        widgetPaint.setColor(Static.CONTEXT.getResources().getColor(R.color.blue_3367A0));
        widgetAreaPaint.setStyle(Paint.Style.FILL);
        widgetAreaPaint.setColor(Static.CONTEXT.getResources().getColor(R.color.blue_3367A0));
        // Alpha 100 of 255 makes the widget fill translucent over the background.
        widgetAreaPaint.setAlpha(100);
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_font_info, null);
        contentView.measure(0, 0);
        fontInfoPop = new FontInfoPop(this, contentView);


    }

    private Vibrator vibrator;

    /**
     * Runs the hit test on the calling thread, so isPopShow and the popup text are set before
     * ACTION_DOWN returns. It reads dottedLines from the last onDraw. The hit box is
     * strictly within 80 px of each control point on both axes, and only the first matching line
     * is used.
     */
    private void checkIsInWidget(float x, float y) {
        Observable.just(1).observeOn(Schedulers.trampoline())
                .subscribe(integer -> {
                    // dottedLines is only assigned in onDraw, so this needs a completed draw
                    // before the first touch.
                    for (DottedLine dottedLine : dottedLines) {
                        boolean xIsTure = false;
                        boolean yIsTure = false;
                        if ((dottedLine.getControlPoint().getX() - 80 < x) && ((dottedLine.getControlPoint().getX() + 80) > x)) {
                            xIsTure = true;
                        }
                        if ((dottedLine.getControlPoint().getY() - 80 < y) && ((dottedLine.getControlPoint().getY() + 80) > y)) {
                            yIsTure = true;
                        }
                        if (xIsTure && yIsTure) {
                            Point startPoint = dottedLine.getStartPoint();
                            Point endPoint = dottedLine.getEndPoint();
                            Point centerPoint = dottedLine.getCenterPoint();
                            double minScaleMUnitDistance = DistanceUtil.getMinScaleMUnitDistance(startPoint, endPoint);
                            String formatDistance = DistanceUtil.getDistanceWithCurrentUnit(minScaleMUnitDistance);
                            // Shows the matched line's start-to-end distance in the current unit
                            // at the touch point, together with the line's flag.
                            fontInfoPop.setWarnInfo(formatDistance, (int) x, (int) y, dottedLine.getFlag());
                            isPopShow = true;
                            break;
                        }
                    }

                });

    }

    /**
     * 重置数据
     */
    public void resetValues() {
        // Cancels a pending long press by disposing the subscriber, hides the popup and clears
        // click and popup state. Nulling timer and subscriber together lets the next ACTION_DOWN
        // build a fresh pair.
        if (timer != null) {
            subscriber.dispose();

        }
        if (fontInfoPop != null) {
            fontInfoPop.dismiss();
        }
        mode = NULL_MODE;
        timer = null;
        isPopShow = false;
        subscriber = null;
    }


    /**
     * Solid-path helper: 12 px when isTwoPoint, else 4 px when bold and 2 px otherwise; any dash
     * comes from the paint passed in.
     */
    private void drawDottedLine(Canvas canvas, Paint mPaint, Point startPoint, Point endPoint, boolean isTwoPoint, boolean isBold) {
        mPaint.setStyle(Paint.Style.STROKE);

        Path path = new Path();
        if (isTwoPoint) {
            mPaint.setStrokeWidth(12);
        } else {
            if (isBold) {
                mPaint.setStrokeWidth(4);
            } else {
                mPaint.setStrokeWidth(2);
            }
        }
        path.moveTo(startPoint.getX(), startPoint.getY());
        path.lineTo(endPoint.getX(), endPoint.getY());
        canvas.drawPath(path, mPaint);
    }


    /**
     * Moves the highlight to the given 1-based position and redraws the badges.
     */
    public void updateIndex(int index) {
        currentIndex = index;
        invalidate();
    }

    /**
     * Index 0 matches no badge, since positions start at 1, so every badge goes back to blue.
     */
    public void exitGuide(){
        updateIndex(0);
    }

    /**
     * Grid of 60 px squares centred on the view: both axes through the centre, then lines every 60
     * px outward. Example: height 1000 gives offsetY 500 and v about 8.33, so i runs 0 to 8 and
     * the last lines at 540 px from centre fall outside the view.
     */
    private void drawBgLine(Canvas canvas) {
        float offsetY = getHeight() / 2;
        float offsetX = getWidth() / 2;
        canvas.drawLine(0, offsetY, getWidth(), offsetY, bgLinePaint);
        canvas.drawLine(offsetX, 0, offsetX, getHeight(), bgLinePaint);
        float v = offsetY / 60;
        for (int i = 0; i < v; i++) {
            canvas.drawLine(0, offsetY - 60 * (i + 1), getWidth(), offsetY - 60 * (i + 1), bgLinePaint);
            canvas.drawLine(0, offsetY + 60 * (i + 1), getWidth(), offsetY + 60 * (i + 1), bgLinePaint);
        }
        float v2 = offsetX / 60;
        for (int i = 0; i < v2; i++) {
            canvas.drawLine(offsetX - 60 * (i + 1), 0, offsetX - 60 * (i + 1), getHeight(), bgLinePaint);
            canvas.drawLine(offsetX + 60 * (i + 1), 0, offsetX + 60 * (i + 1), getHeight(), bgLinePaint);
        }
    }

    /**
     * Does nothing until drawObject has built showcaseView, which needs a draw while the widget
     * mask was still enabled.
     */
    public void showShowcase() {
        if (showcaseView != null) {
            showcaseView.show();
        }


    }

}
