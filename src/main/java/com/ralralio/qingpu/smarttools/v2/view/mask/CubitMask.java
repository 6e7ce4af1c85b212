/*
 * Dims the whole activity window with a translucent layer and cuts transparent holes over chosen
 * views, as a step-by-step guide. The mask is drawn into an offscreen bitmap sized in
 * onSizeChanged. onDraw fills that bitmap with the mask color, clears rectangles over the list
 * target, the cubit target and, when enabled, the device view, then copies it to the screen. A
 * caller sets the target views, calls build to add the numbered labels and divider line, then
 * calls show to fade the mask in and attach it to the decor view. Taps on the list target fall
 * through to the views beneath; a tap on the cubit target fades the mask out and frees the bitmap,
 * and both report the tapped view to the listener.
 */
package com.ralralio.qingpu.smarttools.v2.view.mask;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralralio.qingpu.smarttools.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import library.utils.Static;
import library.view.BaseTextView;
import library.weight.showcaseview.ShowcaseView;
import library.weight.showcaseview.animation.AlphaAnimationFactory;
import library.weight.showcaseview.animation.IAnimationFactory;

import v2.utils.DeviceUtil;

public class CubitMask extends RelativeLayout {

    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mPaint;
    /**
     * The D9 alpha is 217 of 255, so the black layer is about 85% opaque.
     */
    private String mMaskColor = "#D9000000"; // 遮罩层颜色
    private View touchListView; // 透明View
    private View touchCubitView; // 透明View
    private View divisionView; // 透明分割线View

    /**
     * Layout params that show uses to attach the mask to the decor view; init forces both
     * dimensions to MATCH_PARENT so the mask covers the whole window.
     */
    ViewGroup.LayoutParams para;

    private AlphaAnimationFactory mAnimationFactory = new AlphaAnimationFactory();
    public static final String PREFERENCE_NAME = ShowcaseView.class.getSimpleName();
    private ShowcaseTargetListener mTargetListener;
    private ViewGroup mDecorView;
    private Activity mActivity;


    public CubitMask(Activity context) {
        this(context, null);
    }

    public CubitMask(Activity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reports only the visibility flag, not whether the mask is currently attached to the decor
     * view.
     */
    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    public CubitMask(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Activity context) {
        this.mActivity = context;
        // ViewGroups skip onDraw by default; clearing this flag is what lets the mask paint
        // itself.
        setWillNotDraw(false);
        mDecorView = (ViewGroup) mActivity.getWindow().getDecorView();
        para = mDecorView.getLayoutParams();
        if (para == null) {
            para = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        para.width = FrameLayout.LayoutParams.MATCH_PARENT;
        para.height = FrameLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 需要用到mBitmap的宽和高
        if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            // The bitmap matches the view size exactly so onDraw can copy it at 0,0; mCanvas is
            // reset so the canvas below wraps the new bitmap rather than the recycled one.
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = null;
        }
        // CanvasMask实例 专属Canvas
        if (mCanvas == null) {
            mCanvas = new Canvas(mBitmap);
        }
        // CanvasMas实例 专属画笔，关键的代码就在这里这里这里啊，关键的事情说三遍
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setColor(Color.TRANSPARENT);
            // CLEAR writes fully transparent pixels whatever the paint color, so every drawRect
            // with this paint punches a hole through the mask color.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Starts as consumed and only becomes false when a DOWN lands inside the list target, so
        // moves, ups and taps anywhere else are all swallowed by the mask.
        boolean isTouchinTarget = true;

        if (action == MotionEvent.ACTION_DOWN) {
            if (touchListView != null) {
                // 获取Target的View位置
                int[] localtion = new int[2];
                // This hit test compares raw screen coordinates with the target's window
                // rectangle, and its edges are inclusive.
                touchListView.getLocationInWindow(localtion);
                Rect rectX = new Rect(localtion[0], localtion[1],
                        localtion[0] + touchListView.getMeasuredWidth(), localtion[1] + touchListView.getMeasuredHeight());

                float x = event.getRawX();
                float y = event.getRawY();
                boolean existX = false;
                boolean existY = false;

                if (x >= rectX.left && x <= rectX.right) {
                    existX = true;
                }
                if (y >= rectX.top && y <= rectX.bottom) {
                    existY = true;
                }
                if (existX && existY) {
                    // Returning false on DOWN lets the view beneath receive this touch, and
                    // Android then stops sending the rest of the gesture to the mask; the mask
                    // itself stays on screen.
                    isTouchinTarget = false;
                    addTargetListener(touchListView);
                }
            }

            // 未命中touchListView时再检查touchCubitView
            if (isTouchinTarget && touchCubitView != null) {

                int[] location = new int[2];
                touchCubitView.getLocationInWindow(location);
                Rect rectY = new Rect(location[0], location[1],
                        location[0] + touchCubitView.getMeasuredWidth(), location[1] + touchCubitView.getMeasuredHeight());
                // This check uses the event coordinates relative to the mask, compared with the
                // cubit view's window rectangle.
                float x1 = event.getX();
                float y1 = event.getY();

                boolean exitX1 = false;
                boolean exitY2 = false;
                if (x1 >= rectY.left && x1 <= rectY.right) {
                    exitX1 = true;
                }

                if (y1 >= rectY.top && y1 <= rectY.bottom) {
                    exitY2 = true;
                }

                if (exitX1 && exitY2) {
                    // Starts the fade-out and notifies the listener right away; the event is still
                    // consumed.
                    removeFromWindow();
                    addTargetListener(touchCubitView);
                }

            }
        }


        Log.v("isTouchinTarget", "isTouchinTarget:" + isTouchinTarget);
        // 当返回为false的时候会将事件向下传递，让可是区域下的View也能够响应该事件(如ListView、Button等)
        // return true if you want to intercept the touch event, preventing it from being sent to any children of the view
        return isTouchinTarget;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // mCanvas is null before the first size change and again after removeFromWindow.
        if (mCanvas != null) {
            // 重置画布
            mCanvas.setBitmap(mBitmap);
            // 画遮罩颜色
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The CLEAR just above wipes the previous frame's holes, so the full mask color is
            // laid down fresh before new holes are cut.
            mCanvas.drawColor(Color.parseColor(mMaskColor));
        }

        // Horizontal span of the list hole, shared with the cubit hole; it stays 0 to 0 when there
        // is no list target, which leaves the cubit hole with zero width.
        int left = 0;
        int right = 0;
        if (touchListView != null) {
            // 获取target的View形状
            Rect rect = new Rect();
            mPaint.setColor(Color.parseColor("#CCFF00"));
            touchListView.getGlobalVisibleRect(rect);

            int[] location = new int[2];
            touchListView.getLocationInWindow(location);

            // Widens the hole by a quarter of the free screen width on each side, e.g. screen 1080
            // and list 880 give padding 50, and with the list at x=100 the hole spans 50 to 1030.
            int padding = (DeviceUtil.getScreenW() - touchListView.getWidth()) / 4;

            left = location[0] - padding;

            right = location[0] + touchListView.getMeasuredWidth() + padding;
            int top = location[1];
            int bottom = location[1] + touchListView.getMeasuredHeight();

            Rect rectXs = new Rect(left, top, right, bottom);
            // 透明空隙填充颜色 记住是mBitmap的画布
            mCanvas.drawRect(rectXs, mPaint);
        }

        if (touchCubitView != null) {
            // 获取target的View形状
            Rect rect = new Rect();
            touchCubitView.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            touchCubitView.getLocationInWindow(location);
            int top = location[1];
            int bottom = location[1] + touchCubitView.getMeasuredHeight();

            // Reuses the list hole's left and right so the two holes line up in one column.
            Rect rectY = new Rect(left, top, right, bottom);
            // 透明空隙填充颜色
            mCanvas.drawRect(rectY, mPaint);
        }

        // The device hole follows the view's own bounds with no padding and is skipped when
        // drawDevice is false.
        if (ivDevices != null && drawDevice) {
            int[] location = new int[2];
            ivDevices.getLocationInWindow(location);

            Rect rectZ = new Rect(location[0], location[1], location[0] + ivDevices.getMeasuredWidth(), location[1] + ivDevices.getMeasuredHeight());

            mCanvas.drawRect(rectZ, mPaint);

        }

        if (mCanvas != null) {
            // Copies the finished mask, holes included, onto the view's canvas at its origin.
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }


    /**
     * Adds the guide labels as children of this layout, placed by margins taken from window
     * coordinates, so the targets must already be laid out. It returns early without a list target
     * but needs divisionView whenever it proceeds.
     */
    public void build() {

        if (touchListView == null) {

            return;
        }


        int[] location = new int[2];
        touchListView.getLocationInWindow(location);
        // Same padding as onDraw, so the number label lines up with the hole's left edge.
        int padding = (DeviceUtil.getScreenW() - touchListView.getWidth()) / 4;

        int left = location[0] - padding;

        int right = touchListView.getMeasuredWidth();
        int top = location[1];
        int bottom = location[1] + touchListView.getMeasuredHeight();

        BaseTextView textview1 = new BaseTextView(mActivity);
        LayoutParams para = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textview1.setText("1.");
        textview1.setTextSize(30);
        textview1.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
        // measure(0, 0) passes an UNSPECIFIED spec of size 0 on both axes, giving the label its
        // natural size for the margin math below.
        textview1.measure(0, 0);

        // Puts the label's bottom-right corner at the hole's top-left corner.
        para.leftMargin = left - textview1.getMeasuredWidth();
        para.topMargin = top - textview1.getMeasuredHeight();
        addView(textview1, para);


        BaseTextView textview2 = new BaseTextView(mActivity);
        textview2.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams para2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textview2.setText(Static.CONTEXT.getString(R.string.showcase_info_31));
        textview2.setTextSize(30);
        textview2.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
        int widthSpec = View.MeasureSpec.makeMeasureSpec(DeviceUtil.getScreenW(), View.MeasureSpec.UNSPECIFIED);
        textview2.measure(0, 0);

        // Equal insets on both sides keep the centred text within the hole's span; it starts 20 px
        // below the list target.
        para2.leftMargin = para.leftMargin;
        para2.rightMargin = para.leftMargin;
        para2.topMargin = bottom + 20;
        addView(textview2, para2);


        View view = new View(getContext());
        LayoutParams para3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int[] location1 = new int[2];
        divisionView.getLocationInWindow(location1);
        view.setBackgroundColor((Static.CONTEXT.getResources().getColor(R.color.white)));
        // getLeft is relative to the divider's parent, so the line is inset by that offset from
        // both screen edges; it is 4 px tall and sits just under the divider.
        para3.width = (DeviceUtil.getScreenW() - divisionView.getLeft() * 2);
        para3.height = 4;
        para3.leftMargin = location1[0];
        para3.topMargin = location1[1] + divisionView.getMeasuredHeight();
        addView(view, para3);


        BaseTextView textview3 = new BaseTextView(mActivity);
        LayoutParams para4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textview3.setText("2.");
        textview3.setTextSize(30);
        textview3.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
        textview3.measure(0, 0);

        // Uses the first label's width so both numbers share a column.
        para4.leftMargin = left - textview1.getMeasuredWidth();
        para4.topMargin = para3.topMargin + 20;
        addView(textview3, para4);


        BaseTextView textview4 = new BaseTextView(mActivity);
        LayoutParams para5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textview4.setText(Static.CONTEXT.getString(R.string.showcase_info_32));
        textview4.setTextSize(30);
        textview4.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
        textview4.measure(0, 0);
        // Centres the text on the screen by its measured width and places it 20 px below the
        // bottom of the second number label.
        para5.leftMargin = (DeviceUtil.getScreenW() - textview4.getMeasuredWidth()) / 2;
        para5.topMargin = para4.topMargin + 20 + textview3.getMeasuredHeight();
        addView(textview4, para5);


    }


    public void show() {

        // Fades in over 300 ms, and the add is posted to the main thread from the start callback.
        // The mask must not already be attached, since addView rejects a view that already has a
        // parent.
        mAnimationFactory.fadeInView(CubitMask.this, 300, new IAnimationFactory.AnimationStartListener() {
            @Override
            public void onAnimationStart() {

                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> mDecorView.addView(CubitMask.this, para));


            }
        });

    }


    public View getTouchListView() {
        return touchListView;
    }

    /**
     * Setting a target does not invalidate; its hole appears at the next draw.
     */
    public void setTouchListView(View touchListView) {
        this.touchListView = touchListView;
    }

    public View getDivisionView() {
        return divisionView;
    }

    public void setDivisionView(View divisionView) {
        this.divisionView = divisionView;
    }

    public View getTouchCubitView() {
        return touchCubitView;
    }

    public void setTouchCubitView(View touchCubitView) {
        this.touchCubitView = touchCubitView;
    }

    public void removeFromWindow() {
        // Fades out over 200 ms and only then detaches and releases the bitmap, canvas and paint;
        // the mask cannot draw again until onSizeChanged creates new ones.
        mAnimationFactory.fadeOutView(this, 200, new IAnimationFactory.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            mDecorView.removeView(CubitMask.this);
                            // 记得释放，防止内存泄露
                            if (mBitmap != null) {
                                mBitmap.recycle();
                                mBitmap = null;
                            }
                            mCanvas = null;
                            mPaint = null;
                        });
            }
        });
    }


    /**
     * Call the ShowcaseTargetListener
     */
    private void addTargetListener(View view) {
        // Called for both targets, but only the cubit target also removes the mask, so the
        // listener tells the cases apart by the view it receives.
        if (mTargetListener != null) {
            mTargetListener.onDismiss(view);
        }
    }

    public void setTargetListener(ShowcaseTargetListener targetListener) {
        this.mTargetListener = targetListener;
    }

    public interface ShowcaseTargetListener {
         void onDismiss(View view);
    }

    /**
     * Third hole, cut with the view's own bounds; unlike the other targets it has no touch
     * handling.
     */
    private View ivDevices;

    /**
     * Unlike setDrawDevice, this setter does not trigger a redraw.
     */
    public void setIvDevices(View ivDevices) {
        this.ivDevices = ivDevices;
    }

    public boolean isDrawDevice() {
        return drawDevice;
    }

    public void setDrawDevice(boolean drawDevice) {
        this.drawDevice = drawDevice;
        this.invalidate();
    }

    /**
     * On by default, so a device view that has been set is cleared from the mask unless this is
     * turned off.
     */
    private boolean drawDevice = true;
}
