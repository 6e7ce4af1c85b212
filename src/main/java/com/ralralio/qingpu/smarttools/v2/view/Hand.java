/*
 * Shows a looping gesture hint: a hand bitmap slides across the view and back along a path chosen
 * by aniType. The animator built in initView runs 0 to 1 to 0 every 2000 ms and repeats. Its
 * update listener stores each value in translate and invalidates, so onDraw places the bitmap by
 * interpolating between two edges of the view. start shows the view and runs the animator, and
 * cancel stops it, resets translate and hides the view.
 */
package com.ralralio.qingpu.smarttools.v2.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.utils.Static;

/**
 * 功能: 手势提示动画
 **/
public class Hand extends View {

    /**
     * 动画影响的左上角
     */
    public final static int TOP_LEFT = 0;
    /**
     * 动画影响的上中
     */
    public final static int TOP_CENTER = 1;
    /**
     * 动画影响的右上角
     */
    public final static int TOP_RIGHT = 2;
    /**
     * 动画影响的中左
     */
    public final static int CENTER_LEFT = 3;
    /**
     * 动画影响的中右
     */
    public final static int CENTER_RIGHT = 4;
    /**
     * 动画影响的左下角
     */
    public final static int BOTTOM_LEFT = 5;
    /**
     * 动画影响的下中
     */
    public final static int BOTTOM_CENTER = 6;
    /**
     * 动画影响的右下角
     */
    public final static int BOTTOM_RIGHT = 7;
    private Paint widgetPaint = new Paint();
    /**
     * Decoded on the first onDraw from R.drawable.hand and reused afterwards; while it is null the
     * size fields below are not set yet.
     */
    private Bitmap handBitmap = null;
    /**
     * Side of the square the hand is drawn into, fixed at one third of the view height seen in the
     * first onDraw; later resizes do not change it.
     */
    private int bitmapWidth = 0;
    private int bitmapHeight = 0;
    /**
     * Canvas rotation in degrees about the view centre, set by each case in onDraw; a type with no
     * case keeps the previous frame's value.
     */
    private int angel = 0;
    /**
     * Current animator value from 0 to 1; 0 puts the hand at its start edge and 1 at the opposite
     * edge.
     */
    private float translate = 0;
    private int aniType = 0;
    private Rect imageRect = new Rect();//需要绘制的图像轮廓

    private Context context;
    ValueAnimator animator;

    public Hand(Context context) {
        this(context, null);
    }

    public Hand(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Hand(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Hand(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    public int getAniType() {
        return aniType;
    }

    /**
     * No range check: a value outside 0 to 7 matches no case in onDraw, so the hand stays at the
     * top-left corner.
     */
    public void setAniType(int aniType) {
        this.aniType = aniType;
    }

    public void start() {
        setVisibility(VISIBLE);
        translate = 0;
        animator.start();
    }

    /**
     * Cancelling first stops further update callbacks, so the reset translate is not overwritten
     * before the redraw and hide.
     */
    public void cancel() {
        animator.cancel();
        translate = 0;
        invalidate();
        setVisibility(GONE);
    }

    /**
     * 初始化View
     */
    private void initView() {
        //设置参数
        widgetPaint.setStrokeWidth(10);
        widgetPaint.setAntiAlias(true);
        widgetPaint.setStyle(Paint.Style.FILL);

        animator = new ValueAnimator();
        // Out and back in one cycle: the hand reaches the far edge after 1000 ms and returns in
        // the next 1000 ms, so repeats join without a jump.
        animator.setFloatValues(0, 1, 0);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                translate = 0;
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
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                translate = (float) animation.getAnimatedValue();
                Log.v("onAnimationUpdate", "0: :" + translate);
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Deferred to drawing because getHeight is still 0 before layout, which would give a
        // zero-sized hand.
        if (null == handBitmap) {
            bitmapHeight = bitmapWidth = this.getHeight() / 3;
            handBitmap = BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.hand);
        }
        float tl = 0;
        float tt = 0;
        // Each case sets tl and tt, the bitmap's top-left, by scaling the free space (view size
        // minus bitmap size) by translate or 1 - translate. Example: a 1080x600 view gives a 200
        // px bitmap, so TOP_RIGHT at translate 0.5 gives tl = 880 * 0.5 = 440 and tt = 400 * 0.5 =
        // 200.
        switch (aniType) {
            case TOP_CENTER:
                // The 180 degree turn about the centre also mirrors the position: in a 600 px view
                // at translate 0 the rect spans y 400 to 600 but is drawn at y 0 to 200, so the
                // upside-down hand starts at the top.
                angel = 180;
                tl = (getWidth() - bitmapWidth) / 2;
                tt = (float) (getHeight() - bitmapHeight) * (1 - translate);
                break;
            case TOP_RIGHT:
                angel = 0;
                tl = ((float) getWidth() - (float) bitmapWidth) * (translate);
                tt = (float) (getHeight() - bitmapHeight) * (1 - translate);
                break;
            case TOP_LEFT:
                angel = 0;
                tl = (1 - translate) * ((float) getWidth() - (float) bitmapWidth);
                tt = (1 - translate) * ((float) getHeight() - (float) bitmapHeight);
                break;
            case CENTER_RIGHT:
                angel = 0;
                tl = ((float) getWidth() - (float) bitmapWidth) * (translate);
                tt = (getHeight() - bitmapHeight) / 2;
                break;
            case CENTER_LEFT:
                angel = 0;
                tl = ((float) getWidth() - (float) bitmapWidth) * (1 - translate);
                tt = (getHeight() - bitmapHeight) / 2;
                break;
            case BOTTOM_CENTER:
                angel = 0;
                tl = (getWidth() - bitmapWidth) / 2;
                tt = (float) (getHeight() - bitmapHeight) * translate;
                break;
            case BOTTOM_LEFT:
                angel = 0;
                tl = ((float) getWidth() - (float) bitmapWidth) * (1 - translate);
                tt = (float) (getHeight() - bitmapHeight) * (translate);
                break;
            case BOTTOM_RIGHT:
                angel = 0;
                tl = ((float) getWidth() - (float) bitmapWidth) * (translate);
                tt = (float) (getHeight() - bitmapHeight) * (translate);
                break;
        }

        // The rect keeps the fixed bitmap size, and drawBitmap with a null source scales the whole
        // image into it.
        imageRect.left = (int) tl;
        imageRect.top = (int) tt;
        imageRect.right = imageRect.left + bitmapWidth;
        imageRect.bottom = imageRect.top + bitmapHeight;

        // The canvas is not saved or restored around this rotation; the bitmap is the last thing
        // drawn here.
        canvas.rotate(angel, getWidth() / 2, getHeight() / 2);
        canvas.drawBitmap(handBitmap, null, imageRect, widgetPaint);
    }
}
