/*
 * Draws a dimmed rounded panel in which a phone image slides left to right across the vertical
 * middle of the view and then fades out. A line and two dots link the image's starting centre to
 * its current centre. Two ValueAnimators built once in initView write translateX and alpha, and
 * each update invalidates the view so onDraw places the image from those values. start() chains
 * the animators in an AnimatorSet whose end listener replays it once, so the sequence runs twice
 * before the view and its RelativeLayout parent are hidden.
 */
package com.ralralio.qingpu.smarttools.v2.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralralio.qingpu.smarttools.R;

import library.utils.DeviceUtil;
import library.utils.Static;

public class ArScanView extends View {
    AnimatorSet animatorSet;

    ValueAnimator alpAnimator;



    ValueAnimator animator;

    private Paint paint = new Paint();
    private Paint widgetPaint = new Paint();
    private float corners = 0.0f;
    private Bitmap phontImage = null;
    private float bitmapWidth = 0.0f;
    private float bitmapHeight = 0.0f;
    private float imageScale = 0.0f;
    private float startX = 0.0f;
    private float endX = 0.0f;
    private Rect imageRect = new Rect();
    /**
     * Counts completed runs of the set; the set is hidden after the second.
     */
    private int time = 0;
    /**
     * Horizontal fraction from 0 (left edge) to 1 (right edge) of the image's travel.
     */
    private float translateX = 0.0f;
    private int alpha = 255;

    public ArScanView(Context context, AttributeSet attributeSet, int st, int re) {
        super(context, attributeSet, st, re);

        initView();
    }

    public ArScanView(Context context) {
        this(context, null);
    }

    public ArScanView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ArScanView(Context context, AttributeSet attributeSet, int style) {
        this(context, attributeSet, style, 0);
    }

    /**
     * Shows the parent, which must be a RelativeLayout, resets the state, and wraps the same two
     * animators in a new AnimatorSet on each call.
     */
    public void start() {
        ((RelativeLayout) getParent()).setVisibility(VISIBLE);
        this.setVisibility(VISIBLE);
        this.alpha = 255;
        this.translateX =0.0f;
        this.time = 0;

        animatorSet = new AnimatorSet();
        // The slide plays first and the fade second, for about two seconds per run.
        animatorSet.play(alpAnimator).after(this.animator);


        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                time++;

                // The first end restarts the set; the second cancels it and hides the parent and
                // this view.
                if (time != 2) {
                    animatorSet.start();
                } else {
                    animatorSet.cancel();

                    ((RelativeLayout) getParent()).setVisibility(GONE);
                    ArScanView.this.setVisibility(GONE);


                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    private void initView() {

        this.corners =DeviceUtil.px2dip(15);
        this.paint.setColor(Static.CONTEXT.getColor(R.color.app_theme_background_000000_aphla_70));


        this.widgetPaint.setStrokeWidth(10.0f);
        this.widgetPaint.setAntiAlias(true);
        this.widgetPaint.setStyle(Paint.Style.FILL);


        alpAnimator = new ValueAnimator();
        // Integer values, so getAnimatedValue yields an Integer that is unboxed into the paint
        // alpha.
        alpAnimator.setIntValues(255, 0);
        alpAnimator.setDuration(1000);

        alpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                alpha = (int) valueAnimator.getAnimatedValue();
                Log.v("alpha", ":"+alpha);
                invalidate();
            }
        });

        animator = new ValueAnimator();
        animator.setFloatValues(0.0f, 1.0f);
        animator.setDuration(1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                alpha = 255;
                translateX =0.0f;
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
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                translateX = (float) valueAnimator.getAnimatedValue();
                invalidate();

            }
        });

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size without pixels; imageScale is height over width, so
        // 300 wide by 600 tall gives 2.0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_phone_ani, options);
        imageScale = options.outHeight * 1.0f / options.outWidth;

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are fixed at the first draw. The image is half the view height, so a 600-pixel
        // view with imageScale 2.0 gives 300 by 150 and a startX of 75.
        if (null == phontImage) {
            bitmapHeight = getHeight() / 2;
            bitmapWidth = bitmapHeight / imageScale;
            startX = (bitmapWidth) / 2.0f;
            endX = getWidth() - (bitmapWidth ) / 2.0f;
            phontImage = BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_phone_ani);
        }

        // left travels from 0 to width minus image width, and top centres the image vertically:
        // (300 − 150) gives 150 for a 600-pixel view.
        this.imageRect.left = (int)((getWidth() - bitmapWidth)* this.translateX);
        this.imageRect.top = (int)(getHeight()/2-bitmapHeight/2.0f);
        this.imageRect.right = (int)(this.imageRect.left + bitmapWidth);
        this.imageRect.bottom = (int)(this.imageRect.top + bitmapHeight);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), this.corners, this.corners, this.paint);

        this.widgetPaint.setAlpha(this.alpha);
        canvas.drawBitmap(this.phontImage, null, this.imageRect, this.widgetPaint);

        // setColor resets the alpha, so setAlpha follows each colour change to keep the fade on
        // every shape.
        this.widgetPaint.setColor(Static.CONTEXT.getColor(R.color.white));
        this.widgetPaint.setAlpha(this.alpha);
        // Connector at mid-height from the fixed start dot to the image's moving centre;
        // getHeight()/2 uses integer division.
        canvas.drawLine(this.startX, getHeight()/2, this.imageRect.centerX(), getHeight()/2, this.widgetPaint);

        this.widgetPaint.setColor(Static.CONTEXT.getColor(R.color.yellow_ffd700));
        this.widgetPaint.setAlpha(this.alpha);
        canvas.drawCircle(this.startX, getHeight()/2, 10.0f, this.widgetPaint);
        canvas.drawCircle(this.imageRect.centerX(), getHeight()/2, 10.0f, this.widgetPaint);

    }



}
