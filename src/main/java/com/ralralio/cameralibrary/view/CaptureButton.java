/*
 * Draws a round capture button, a white stroked ring around a filled white disc, sized from the
 * value given to the two-argument constructor plus a margin on every side. A finger release starts
 * a 100 ms animation that shrinks the inner disc to three quarters of its radius and back,
 * repainting each frame. When the animation ends it calls takePictures on the listener from
 * setCaptureListener, so that listener must be set before the first tap.
 */
package com.ralralio.cameralibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.ralralio.cameralibrary.listener.CaptureListener;
import com.ralralio.cameralibrary.util.Util;

public class CaptureButton extends View {
    //Button state
    private boolean isTake = false;
    //Button manager
    private CaptureListener captureListener;


    //灰色，半透明画笔
    private int outside_color = 0xEEDCDCDC;
    //内圆白色画笔
    private int inside_color = 0xffffffff;
    //按钮大小
    private int button_size;
    //按钮外圆半径
    private float button_outside_radius;
    //按钮内圆半径
    private float button_inside_radius;
    //按钮外圆添加的宽度
    private int outside_add_size;


    private float button_radius;
    private Paint mPaint;

    private float center_X;
    private float center_Y;

    public CaptureButton(Context context) {
        super(context);
    }

    public CaptureButton(Context context, int size) {
        super(context);

        this.button_size = size;
        // With size 100 the radius is 50, so the ring is drawn at 50 and the disc at 37.5.
        button_radius = this.button_size / 2.0f;

        button_outside_radius = button_radius;
        button_inside_radius = button_radius * 0.75f;

        // A fifth of the size is added on each side: size 100 gives 20, a 140-pixel view and a
        // centre at 70. The sum is divided as an int, so size 101 also gives 70, not 70.5.
        outside_add_size = button_size / 5;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        center_X = (button_size + outside_add_size * 2) / 2;
        center_Y = (button_size + outside_add_size * 2) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's specs are overridden, and the view is always a square of the size plus both
        // margins.
        setMeasuredDimension(button_size + outside_add_size * 2, button_size + outside_add_size * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStyle(Paint.Style.STROKE);// 设置空心
        // The 8-pixel stroke is centred on the outer radius, so half of it lies beyond the radius,
        // inside the margin.
        mPaint.setStrokeWidth(8);
        mPaint.setColor(inside_color);
        canvas.drawCircle(center_X, center_Y, button_outside_radius, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(inside_color);
        canvas.drawCircle(center_X, center_Y, button_inside_radius, mPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // True is returned for every event so the gesture stays with this view and ACTION_UP
        // arrives. Only the release can start a capture, and not when Util.isFastClick reports
        // true.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (Util.isFastClick()) {
                return true;
            }
            startCaptureAnimation(button_inside_radius);
        }
        return true;
    }


    /**
     * 拍照动画
     */
    private void startCaptureAnimation(float inside_start) {
        //内圆动画
        ValueAnimator inside_anim = ValueAnimator.ofFloat(inside_start, inside_start * 0.75f, inside_start);
        // Each frame writes the animated value into button_inside_radius, and invalidate makes
        // onDraw repaint with it.
        inside_anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                button_inside_radius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        inside_anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // This runs after the disc is back at its starting size.
                captureListener.takePictures();
            }
        });
        inside_anim.setDuration(100);
        inside_anim.start();

    }


    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

}
