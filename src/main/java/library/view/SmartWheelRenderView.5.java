package library.view;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import library.dialog.FontInfoPop;
import library.listener.multitouch.RotateGestureDetector;
import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.Point;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import v2.utils.DistanceUtil;

/**
 * Canvas view that turns raw touches into a numeric mode, where one finger drags, taps or
 * long-presses and two fingers zoom. A long press is an 800 ms RxJava timer armed on ACTION_DOWN
 * and cancelled by movement, a second finger or the end of the gesture.
 */
public class SmartWheelRenderView extends View {
    private static int BG_MODE_MOVE = 1;
    private static int BG_MODE_ROTATE = 3;
    private static int BG_MODE_SCALE = 2;
    /**
     * Pixel threshold shared by the two-finger classifier. A finger must move more than 70 px from
     * its down point before the gesture is classified, and the spread must change by more than 70
     * px to count as a scale.
     */
    private static int BG_MOVE_OFF = 70;
    private boolean afterTouchSaveData;
    private DisposableSubscriber<Long> bitmapShaderSubscriber;
    long downTime;
    private MarkModel dragMark;
    private NoteModel dragNote;
    private float dragX;
    private float dragY;
    private FontInfoPop fontInfoPop;
    boolean hasBackground;
    boolean isSelect;
    private float lockWheelDownX;
    private float lockWheelDownY;
    private MarkModel longLickMark;
    private RotateGestureDetector mRotateGestureDetector;
    private int motionEventType;
    private float newStartX;
    private float newStartY;
    private DrawingBackgroundImageModel photoBg;
    private ImageView rotateIv;
    private ImageView scaleIv;
    private DisposableSubscriber<Long> subscriber;
    private Flowable<Long> timer;
    private Vibrator vibrator;
    private float down_x = 10.0F;
    private float down_y = 10.0F;
    private float move_x = 20.0F;
    private float move_y = 20.0F;
    private float last_x = 20.0F;
    private float last_y = 20.0F;
    private float down_x1 = 10.0F;
    private float down_y1 = 10.0F;
    private float down_x2 = 10.0F;
    private float down_y2 = 10.0F;
    private float up_x = 20.0F;
    private float up_y = 20.0F;
    private float magnifyingClassX = 0.0F;
    private float magnifyingClassY = 0.0F;
    private float dragDown_x = 10.0F;
    private float dragDown_y = 10.0F;
    //锁的移动值
    private float lockDownX = 10.0F;
    private float lockDownY = 10.0F;
    private int canvasType = -1;
    private boolean isDrawType;
    private int height;
    private int dragWidgetIndex;
    private boolean showMagnifying;
    private boolean isTouchInWheelPath;
    private boolean isMove;
    private boolean isPopShow;
    private long longDownTime;
    private boolean isStartDrawPath;
    private boolean isArrowSelect;
    boolean isCustomWidgetAdsorption;
    private int mode;
    private boolean isMarkEditMode;
    private boolean isLineBreakMode;
    private MarkModel lineBreakMark;
    private boolean mutilEvent;
    private float scale;
    private float preScale;
    private float currentZoomeRate;
    private double backGroundWidth;
    private double backGroundHeight;
    private float lockZoomeRate;
    private float lastLockZoomeRate;
    private Rect arrowRect;
    private boolean isEditBgModel;
    private boolean sureBgMode;
    private int twoFingerDis;
    private int lastTwoFingerMoveDis;
    private int BG_MODE;
    private boolean ismarkEditRectTouch;
    private MarkModel dragEditMark;
    private Point lastArrowPoint;
    private Point startArrowPoint;
    float zoomeFirstDistance;
    private MotionEvent scaleEvent;
    boolean isSelectPath;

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
                            scale = ((float) zoomeFirstDistance) / temp;
                            float zoome = ((float) zoomeFirstDistance) / temp;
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
                if (mode != 9) {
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
                                                    mode = 19;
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
                                            mode = 14;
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
                                                mode = 8;
                                                return;
                                            } else {
                                                if (arrowRect != null) {
                                                    // Hit areas are widened by 40 px on every side. For
                                                    // example, a rect from 100 to 150 accepts x from 60
                                                    // to 190.
                                                    boolean isInX = down_x >= (arrowRect.left - 40) && down_x <= (arrowRect.right + 40);
                                                    boolean isInY = down_y >= (arrowRect.top - 40) && down_y <= (arrowRect.bottom + 40);
                                                    if (isInX && isInY) {
                                                        mode = 10;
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
                                                        mode = 11;
                                                    } else {
                                                        mode = 12;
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
                                                    mode = 13;
                                                    showMagnifying = false;
                                                    calPoint();
                                                    return;
                                                }
                                            }
                                            if (dragNote != null) {
                                                mode = 7;
                                            }
                                            if (dragNote == null) {
                                                mode = 4;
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
                mode = 9;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                Log.v("ACTION_MOVE ", ":model:" + mode);
                if (mode == 9) {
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
                    if (mode != 11 && mode != 12) {
                        // Moving 20 px or more on either axis within 800 ms cancels the long press
                        // and enters move mode (15 if the photo background is selected). After 800
                        // ms the long press has already set its mode, and that mode is kept.
                        if (!(dx < 20 && dy < 20)) {
                            if (moveTime >= 0 && moveTime <= 800) {
                                if (timer != null) {
                                    subscriber.dispose();
                                }
                                mode = 3; //默认移动模式
                                if (photoBg.isSelect()) {
                                    mode = 15;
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
                if (mode == 3 && canvasType == 6) {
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
                if (mode == 9) {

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
                        mode = 6;
                    }
                }
                // Mode 4 is what the long press sets on empty canvas, so releasing it without a
                // note or mark under the finger requests adding an item.
                if (isDrawType && dragNote == null && dragMark == null && mode == 4) {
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


}
