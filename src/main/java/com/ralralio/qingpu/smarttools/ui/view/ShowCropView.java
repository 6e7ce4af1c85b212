/*
 * Draws a measurement screen whose upper half shows an object's width-to-height shape, fitted and
 * centred, using its bitmap or a blue outline. A width label pill sits on the shape's top edge and
 * a rotated height label pill on its right edge, and the lower half holds a lock button under a
 * light arc. Each onDraw also rebuilds the touch hit boxes and steps through a chain of first-run
 * showcase tips gated by shared preferences: the correctness prompt first, then the width tip,
 * then the height tip. Taps on the pills or the lock are reported through OnClickLinstener and
 * Messenger messages. Looping animators shake whichever pill is being taught.
 */
package com.ralralio.qingpu.smarttools.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.ralralio.qingpu.smarttools.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import library.messenger.Messenger;
import library.model.Point;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.weight.showcaseview.ShowcaseView;

import v2.utils.DistanceUtil;

/**
 * @describe 裁剪框
 */
public class ShowCropView extends View {
    /**
     * Horizontal and vertical pixel offsets added to the width and height pills; only the tip
     * animators set them, and their cancel listeners put them back to 0.
     */
    private float translationX = 0, translationY = 0;
    /**
     * animator shakes the width pill and animatorV the height pill; init and initAni create them
     * lazily, so both stay null until then, which the attach and detach callbacks check.
     */
    private ValueAnimator animator,animatorV;
    /**
     * Tip overlays: showcaseViewCorrect asks whether the measurement is right, showcaseView
     * teaches the width pill and showcaseViewV the height pill; a null field is what lets the
     * matching method build it again.
     */
    private ShowcaseView showcaseView, showcaseViewCorrect,showcaseViewV;
    private ViewGroup mDecorView;
    private Context context;
    /**
     * Set through initData; when true, showHeightCase drops the built height tip and builds it
     * again.
     */
    boolean isChange = false;
    /**
     * Dereferenced without a null check in onTouchEvent and in the tip dismiss handlers, so
     * setLinstener must run before a tap or dismiss can reach them.
     */
    private OnClickLinstener linstener;
    DecimalFormat decimalFormat = new DecimalFormat("0.000");
    private boolean isLock = false;
    /**
     * Half the side of the square width and height hit boxes, so each box is 140 by 140 pixels.
     */
    int textRadius = 70;
    /**
     * Distance of the hit box centres from the image: 50 pixels above its top edge for width, 50
     * right of its right edge for height.
     */
    int circleOffset = 50;
    /**
     * Inset in pixels from each side of the top half, bounding the area the image is fitted into.
     */
    int offLength = 70;
    /**
     * True when the width pill is selected; it decides which pill is drawn pink and which blue.
     */
    private boolean selectWidth = true;
    /**
     * Corners of the width hit box in the order top-left, top-right, bottom-left, bottom-right;
     * the height and lock points use the same order, and only corners 1 and 4 are used in hit
     * tests.
     */
    Point widthPoint1,widthPoint2,widthPoint3,widthPoint4;
    /**
     * Lock button bitmap, decoded again on each draw; its size also sets the lock hit box.
     */
    Bitmap LockBitmap = null;
    Point heightPoint1,heightPoint2,heightPoint3,heightPoint4;
    Point lockPoint1,lockPoint2,lockPoint3,lockPoint4;
    Rect topRect,bootmRect;
    Bitmap bitmap;
    /**
     * The object's real width and height, used both for the aspect ratio and, through
     * DistanceUtil, for the label texts.
     */
    double width,height;
    /**
     * Screen bounds of the fitted image from the last draw, reused by the hit box code.
     */
    int left,right,top,bottom;
    Rect destRect;
    /**
     * Pill bounds from the last draw, kept so the tips can aim at them; they are null before the
     * first draw.
     */
    private RectF rectH,rectV;

    public ShowCropView(Context context) {
        super(context);
        this.context = context;
    }

    public ShowCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Starts the width pill shake, but only while the width tip is unfinished. After a 500 ms
     * delay the offset runs through 0, 40, -40, 15, -15 and back to 0 over 1500 ms with an
     * overshoot interpolator, repeating until cancelled.
     */
    private void init() {
        if (!SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_WIDTH, true)) {
            return;
        }
        animator = ValueAnimator.ofInt(0, 40, -40, 15, -15, 0);
        animator.setDuration(1500);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                translationX = (int) animation.getAnimatedValue();
                Log.v("translationX", "translationX:" + translationX);
                postInvalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // 结束后恢复初始状态
                if (animator != null) {
                    translationX = 0;
                    postInvalidate();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Shows the correctness prompt while its preference is true and no prompt is built. The target
     * is a bare view laid over destRect, grown on every side by the width pill's height (40
     * pixels) and moved down by this view's y position in the window. The context must be an
     * Activity, and a draw must already have set rectH and destRect.
     */
    public void initMeasurementsShowcase() {
        if (showcaseViewCorrect == null && SharedUtil.getPreferBool(SharedKey.MASK_MEASUREMENT_CORRECT, true)) {
            int mins = (int) rectH.height();
            int[] location = new int[2];//一个int数组，用来存放控件的x和y
            this.getLocationInWindow(location);
            View view = new View(context);
            view.layout(destRect.left - mins, destRect.top - mins + location[1],
                    destRect.right + mins, destRect.bottom + mins + location[1]);
            showcaseViewCorrect = new ShowcaseView.Builder((Activity) context)
                    .setTouchResponse(true)
                    .setContentView(R.layout.layot_measurement_correct_showcase)
                    .addTarget(view, 1, false)
                    .addViewClickListener(new ShowcaseView.ViewClickListener() {
                        @Override
                        public void click(View view) {
                            switch (view.getId()) {
                                // Yes clears the preference but keeps the field set, so the prompt
                                // is not shown again and initWidthShowcase may now go ahead.
                                case R.id.tv_yes:
                                    SharedUtil.setPreferBool(SharedKey.MASK_MEASUREMENT_CORRECT,false);
                                    showcaseViewCorrect.removeFromWindow();
                                    Messenger.getDefault().sendNoMsg("BG_PHOTO_COMPLETE");
                                    break;
                                // No turns the prompt and the later tip flags back on and clears
                                // the field, so the next onDraw builds and shows the prompt again.
                                case R.id.tv_no:
                                    SharedUtil.setPreferBool(SharedKey.MASK_MEASUREMENT_CORRECT,true);
                                    SharedUtil.setPreferBool("MASK_AR_OBJECT_COMPLETE", true);
                                    SharedUtil.setPreferBool("MASK_AR_OBJECT_COMPLETE", true);
                                    SharedUtil.setPreferBool(SharedKey.MASK_ADD_PROJECT, true);
                                    SharedUtil.setPreferBool(SharedKey.MASK_PHOTO, true);
                                    showcaseViewCorrect.removeFromWindow();
                                    showcaseViewCorrect = null;
                                    Messenger.getDefault().sendNoMsg("BG_PHOTO_COMPLETE_NO");
                                    Messenger.getDefault().sendNoMsg("NOPE_OBJECT");
                                    break;
                            }
                        }
                    }).build();
            showcaseViewCorrect.show();
        }
    }
    /**
     * Shows the width tip once the prompt has been answered yes, while the width tip is unfinished
     * and not yet built; it targets rectH in window terms, then starts the shake. Dismissing it
     * stops the shake, reports a width tap and marks the tip done, which lets initHeight go ahead.
     */
    private void initWidthShowcase(){
        if (!SharedUtil.getPreferBool(SharedKey.MASK_MEASUREMENT_CORRECT, true) && showcaseView == null && SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_WIDTH, true)) {
            int[] location = new int[2];
            this.getLocationInWindow(location);
            Log.v("Location_13","x:"+location[0]+"y:"+location[1]);
            View view = new View(context);
            view.layout((int) rectH.left, (int) rectH.top + location[1], (int) rectH.right, (int) rectH.bottom + location[1]);
            showcaseView = new ShowcaseView.Builder((Activity) context)
                    .addTarget(view, 1)
                    .setContentView(R.layout.layot_measurement_showcase)
                    .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                        @Override
                        public void onDisplay(ShowcaseView showcaseView) {

                        }

                        @Override
                        public void onDismiss(ShowcaseView showcaseView) {
                            animator.cancel();
                            linstener.widthClick();
                            SharedUtil.setPreferBool(SharedKey.MASK_MEASURE_WIDTH, false);
                            Messenger.getDefault().sendNoMsg("OBJECT_WIDTH_CLICK");
                        }
                    })
                    .build();
            showcaseView.show();
            init();
        }
    }

    /**
     * Starts the height pill shake and shows the height tip that initHeight built. It returns
     * early only when that tip is unbuilt and the width tip is still pending; showHeightCase calls
     * it only once showcaseViewV is built. The animation matches init's but drives translationY.
     */
    public void initAni(){
        if (showcaseViewV == null && SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_WIDTH, true)) {
            return;
        }
        animatorV = ValueAnimator.ofInt(0, 40, -40, 15, -15, 0);
        animatorV.setDuration(1500);
        animatorV.setInterpolator(new OvershootInterpolator());
        animatorV.setRepeatMode(ValueAnimator.RESTART);
        animatorV.setStartDelay(500);
        animatorV.setRepeatCount(ValueAnimator.INFINITE);
        animatorV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                translationY = (int) animation.getAnimatedValue();
                Log.v("translationX", "translationX:" + translationY);
                postInvalidate();
            }
        });
        animatorV.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // 结束后恢复初始状态
                if (animatorV != null) {
                    translationY = 0;
                    postInvalidate();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorV.start();
        showcaseViewV.show();
    }

    /**
     * Builds the height tip but does not show it. This happens only once the width tip is done,
     * while the height tip is unfinished and not already built. It targets rectV, and dismissing
     * it marks the tip done, stops the vertical shake and reports a height tap; display waits for
     * initAni.
     */
    private void initHeight() {
        if (showcaseViewV != null || SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_WIDTH, true) || !SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_HEIGHT, true)) {
            return;
        }
        int[] location = new int[2];
        this.getLocationInWindow(location);
        View view = new View(context);
        view.layout((int) rectV.left, (int) rectV.top+ location[1], (int) rectV.right, (int) rectV.bottom+ location[1] );
        showcaseViewV = new ShowcaseView.Builder((Activity) context)
                .setContentView(R.layout.layot_measurement_showcase)
                .addTarget(view, 1, false)
                .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                    @Override
                    public void onDisplay(ShowcaseView showcaseView) {

                    }

                    @Override
                    public void onDismiss(ShowcaseView showcaseView) {
                        SharedUtil.setPreferBool(SharedKey.MASK_MEASURE_HEIGHT, false);
                        animatorV.cancel();
                        linstener.heightClick();
                    }
                }).build();
    }

    public void setLinstener(OnClickLinstener linstener) {
        this.linstener = linstener;
    }

    /**
     * Restarts the shakes on reattach only for tips still pending; the width shake also needs its
     * tip to exist.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && showcaseView != null && SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_WIDTH, true)) {
            animator.start();
        }
        if (animatorV != null && SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_HEIGHT, true)) {
            animatorV.start();
        }
    }

    /**
     * Cancelling fires each cancel listener, which resets the offset to 0, so the pills are back
     * in place when the view returns.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        if (animatorV != null) {
            animatorV.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Stores the object's real size, its image (when null, a blue outline is drawn instead) and
     * the isChange flag, then redraws. With a positive width and zero height the ratio is
     * infinite, so the image fills the width and collapses to zero height.
     */
    public void initData(double width, double height, Bitmap bitmap, boolean isChange) {
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
        this.isChange = isChange;
        invalidate();
    }

    public boolean isSelectWidth() {
        return selectWidth;
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
        invalidate();

    }

    public boolean isLock() {
        return isLock;
    }
    float down_x,down_y;
    /**
     * Only ACTION_DOWN is acted on, testing the point against each box by its top-left and
     * bottom-right corners. The width and height checks both run, so where the boxes overlap the
     * height check decides selectWidth. The lock box only reports lockClick; isLock is not changed
     * here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                down_x = event.getX();
                down_y = event.getY();
                if (DrawUtils.isWithinTheScopeOf(down_x, down_y, widthPoint1, widthPoint4)) {
                    selectWidth = true;
                    Messenger.getDefault().sendNoMsg("OBJECT_WIDTH_CLICK");
                    linstener.widthClick();
                }
                if (DrawUtils.isWithinTheScopeOf(down_x, down_y, heightPoint1, heightPoint4)) {
                    selectWidth = false;
                    Messenger.getDefault().sendNoMsg("OBJECT_HEIGHT_CLICK");
                    linstener.heightClick();
                }
                if (DrawUtils.isWithinTheScopeOf(down_x, down_y, lockPoint1, lockPoint4)) {
                    linstener.lockClick();

                }
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#EAEDEE"));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The view is split at half height: the top half holds the image and pills, the bottom
        // half the lock button.
        topRect = new Rect(0, 0, getWidth(), getHeight() / 2);
        bootmRect = new Rect(0, getHeight() / 2, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#EAEDEE"));
        canvas.drawRect(topRect, paint);
        paint.setColor(Color.parseColor("#40545C"));
        canvas.drawRect(bootmRect, paint);
        Rect realRect = new Rect(topRect.left + offLength, topRect.top + offLength,
                topRect.right - offLength, topRect.bottom - offLength);
        // Fits the object's shape into realRect. Example: a 1080 by 1080 view gives a 940 by 400
        // realRect (ratio 2.35); a 2 by 1 object has the smaller ratio 2, so its height fills 400,
        // its width becomes 800, and left and right are 140 and 940.
        double ratio = width / height;
        double realRationWH = (double) realRect.width() / (double) realRect.height();
        // A relatively wider shape fills the width and is centred vertically. If neither
        // comparison holds, as with a NaN ratio, the bounds keep the previous draw's values.
        if (ratio >= realRationWH) {
            x = realRect.width();
            y = x * height / width;
            left = realRect.left;
            right = realRect.right;
            top = (int) (realRect.top + (realRect.height() - y) / 2);
            bottom = (int) (realRect.bottom - (realRect.height() - y) / 2);
        } else if (ratio < realRationWH) {
            y = realRect.height();
            x = y * width / height;
            left = (int) (realRect.left + (realRect.width() - x) / 2);
            right = (int) (realRect.right - (realRect.width() - x) / 2);
            top = realRect.top;
            bottom = realRect.bottom;
        }
        destRect = new Rect(left, top, right, bottom);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, destRect, paint);
        }else {
            paint.setColor(Color.BLUE);
            paint.setStrokeWidth(5);
            paint.setStyle(Paint.Style.STROKE);//设置为空心
            canvas.drawRect(destRect, paint);
        }
        if (isLock) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ratio_lock);
            canvas.drawBitmap(bitmap, destRect.centerX() - bitmap.getWidth() / 2, destRect.centerY() - bitmap.getHeight() / 2, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(32);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        String widthTxt = DistanceUtil.getDistanceWithCurrentUnit(width);
        // The width pill is 40 pixels tall, centred on the image's top edge, and as wide as the
        // label text plus 20 pixels on each side, moved sideways by translationX.
        RectF rectH = new RectF(destRect.centerX() - DistanceUtil.getTextWidth(paint, widthTxt) / 2.0f - 20 + translationX, top - 20, destRect.centerX() + DistanceUtil.getTextWidth(paint, widthTxt) / 2.0f + 20 + translationX, top + 20);
        // Baseline that centres the text vertically: the pill's midpoint minus the midpoint of the
        // font's top and bottom.
        float baseHlineY = (rectH.bottom + rectH.top - fm.bottom - fm.top) / 2.0f;
        this.rectH = rectH;
        if (selectWidth) {
            paint.setColor(Color.parseColor("#F38185"));
        } else {
            paint.setColor(Color.parseColor("#00A1F1"));
        }
        canvas.drawRoundRect(rectH, 20, 20, paint);
        String heightTxt = DistanceUtil.getDistanceWithCurrentUnit(height);
        // The height pill mirrors this on the right edge: 40 pixels wide, the text length plus 40
        // tall, moved by translationY.
        RectF rectV = new RectF(right - 20, destRect.centerY() - DistanceUtil.getTextWidth(paint, heightTxt) / 2.0f - 20 + translationY, right + 20, destRect.centerY() + DistanceUtil.getTextWidth(paint, heightTxt) / 2.0f + 20 + translationY);
        // After the -90 degree turn in drawText the text's height lies along x, so ascent and
        // descent centre it across the pill.
        float baseVlineX = (rectV.left + rectV.right - fm.ascent - fm.descent) / 2.0f;
        this.rectV = rectV;
        if (!selectWidth) {
            paint.setColor(Color.parseColor("#F38185"));
        } else {
            paint.setColor(Color.parseColor("#00A1F1"));
        }
        canvas.drawRoundRect(rectV, 20, 20, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(widthTxt, rectH.centerX(), baseHlineY, paint);
        drawText(canvas , heightTxt, baseVlineX, rectV.centerY(), paint, -90);
        // The oval reaches 90 pixels above and 80 below the split; with useCenter false and a
        // filled paint, the 0 to 180 degree arc fills its lower half in the top colour, bulging
        // into the dark half.
        RectF oval = new RectF(0, getHeight() / 2 - 90, getWidth(), bootmRect.top + 80);
        paint.setAntiAlias(false);
        paint.setColor(Color.parseColor("#EAEDEE"));
        canvas.drawArc(oval, 0, 180, false, paint);
        if (isLock) {
            LockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_ratio_lock);
        } else {
            LockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_ratio_lock_);
        }
        // The lock button is drawn at two fifths of the bitmap's size, centred in the bottom half.
        Rect LockRect = new Rect(bootmRect.centerX() - LockBitmap.getWidth() / 5, bootmRect.centerY() - LockBitmap.getHeight() / 5, bootmRect.centerX() + LockBitmap.getWidth() / 5, bootmRect.centerY() + LockBitmap.getHeight() / 5);
        canvas.drawBitmap(LockBitmap, null, LockRect, paint);
        // The hit boxes are rebuilt on the drawing thread after every draw, from fields
        // this draw has just set. Until the first run finishes, the point fields stay null.
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
                // The width box is centred horizontally on the view and 50 pixels above the
                // image's top edge.
                widthPoint1 = new Point(topRect.centerX() - textRadius, top - circleOffset - textRadius);
                widthPoint2 = new Point(topRect.centerX() + textRadius, top - circleOffset - textRadius);
                widthPoint3 = new Point(topRect.centerX() - textRadius, top - circleOffset + textRadius);
                widthPoint4 = new Point(topRect.centerX() + textRadius, top - circleOffset + textRadius);

                // The height box is centred 50 pixels right of the image's right edge, at the
                // image's vertical middle.
                heightPoint1 = new Point(right + circleOffset - textRadius, destRect.centerY() - textRadius);
                heightPoint2 = new Point(right + circleOffset + textRadius, destRect.centerY() - textRadius);
                heightPoint3 = new Point(right + circleOffset - textRadius, destRect.centerY() + textRadius);
                heightPoint4 = new Point(right + circleOffset + textRadius, destRect.centerY() + textRadius);
                // The lock box spans the bitmap's full size, larger than the two-fifths icon that
                // is drawn.
                lockPoint1 = new Point(bootmRect.centerX() - LockBitmap.getWidth() / 2, bootmRect.centerY() - LockBitmap.getHeight() / 2);
                lockPoint2 = new Point(bootmRect.centerX() + LockBitmap.getWidth() / 2, bootmRect.centerY() - LockBitmap.getHeight() / 2);
                lockPoint3 = new Point(bootmRect.centerX() - LockBitmap.getWidth() / 2, bootmRect.centerY() + LockBitmap.getHeight() / 2);
                lockPoint4 = new Point(bootmRect.centerX() + LockBitmap.getWidth() / 2, bootmRect.centerY() + LockBitmap.getHeight() / 2);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.trampoline())
                .subscribe();

        // The tips are checked on every draw, after rectH, rectV and destRect are current; each
        // method's own null and preference guards keep it from rebuilding an overlay that already
        // exists.
        initMeasurementsShowcase();
        initWidthShowcase();
        initHeight();
    }

    /**
     * Fitted image size in pixels from the last draw.
     */
    double x,y;
    /**
     * Rotates the canvas about the baseline point, draws, then rotates back so later drawing is
     * not turned; -90 makes the text read bottom to top.
     */
    private void drawText(Canvas canvas, String text, float baseLineX, float baseLineY, Paint paint,float degrees) {
        if (degrees != 0) {
            canvas.rotate(degrees, baseLineX, baseLineY);
        }
        canvas.drawText(text, baseLineX, baseLineY, paint);
        if (degrees != 0) {
            canvas.rotate(-degrees, baseLineX, baseLineY);
        }
    }
    /**
     * Moves on to the height tip. When isChange is set, the built tip is dropped and rebuilt for
     * the new layout. The shake and display start only while animatorV is still null and the
     * MASK_CONNECT_DEVICE preference is false.
     */
    public void showHeightCase(){
        if (isChange) {
            showcaseViewV = null;
            initHeight();
        }
        if (showcaseViewV != null && animatorV == null && !SharedUtil.getPreferBool(SharedKey.MASK_CONNECT_DEVICE, true)) {
            initAni();
        }
    }

    /**
     * Callbacks for taps on the width pill, the height pill and the lock button; widthClick and
     * heightClick also fire when the width and height tips are dismissed.
     */
    public interface OnClickLinstener {
        /**
         * 点选宽度
         */
        void widthClick();

        /**
         * 点选高度
         */
        void heightClick();

        /**
         * 点击Lock
         */
        void lockClick();


    }
}
