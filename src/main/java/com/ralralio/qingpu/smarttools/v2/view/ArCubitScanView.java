/*
 * Draws a dimmed rounded panel in which a phone image slides left to right along a line three
 * quarters of the way down, then rises to the top edge while a vertical line traces it, and then
 * fades out. Three ValueAnimators built once in initView write translateX, translateY and alpha,
 * and each update calls invalidate so onDraw rebuilds the image rectangle from those values.
 * start() chains the animators in an AnimatorSet, and its end listener replays the set once, so
 * the sequence runs twice before the view and its parent are hidden. stop() ends the sequence
 * early. Both start() and stop() cast the parent to RelativeLayout, so the view must sit directly
 * inside one.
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

public class ArCubitScanView extends View {
    AnimatorSet animatorSet;


    ValueAnimator alpAnimator;

    ValueAnimator transAnimatorY;

    ValueAnimator animator;

    private Paint paint = new Paint();
    private Paint widgetPaint = new Paint();
    private float corners = 0.0f;
    /**
     * Decoded lazily on the first draw; while it is null, onDraw also computes the image size and
     * start point.
     */
    private Bitmap phontImage = null;
    private float bitmapWidth = 0.0f;
    private float bitmapHeight = 0.0f;
    /**
     * Drawable height divided by width, read in initView without decoding pixels.
     */
    private float imageScale = 0.0f;
    private float startX = 0.0f;
    private float endX = 0.0f;
    private Rect imageRect = new Rect();
    /**
     * Counts completed runs of the set; the end listener stops replaying once it reaches 2.
     */
    private int time = 0;
    private float translateX = 0.0f;
    /**
     * Vertical fraction of the image position: 1 centres the image on the baseline and 0 puts it
     * at the top edge.
     */
    private float translateY = 1.0f;
    private int alpha = 255;

    public ArCubitScanView(Context context, AttributeSet attributeSet, int st, int re) {
        super(context, attributeSet, st, re);

        initView();
    }

    public ArCubitScanView(Context context) {
        this(context, null);
    }

    public ArCubitScanView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ArCubitScanView(Context context, AttributeSet attributeSet, int style) {
        this(context, attributeSet, style, 0);
    }

    /**
     * Listeners are removed before cancel because cancelling an AnimatorSet also reports
     * onAnimationEnd, which would otherwise count a run and start the set again.
     */
    public void stop(){
        if(null != animatorSet){
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        ((RelativeLayout)getParent()).setVisibility(GONE);
        this.setVisibility(GONE);
    }

    /**
     * Resets the counters and drawing state, and wraps the same three animators in a new
     * AnimatorSet on each call, so the run count restarts from zero.
     */
    public void start() {

        ((RelativeLayout)getParent()).setVisibility(VISIBLE);
        this.setVisibility(VISIBLE);
        this.time = 0;

        this.alpha = 255;
        this.translateX =0.0f;
        this.translateY = 0.0f;

        animatorSet = new AnimatorSet();
        // The chain plays animator (slide right) first, then transAnimatorY (rise), then
        // alpAnimator (fade), for about three seconds per run.
        animatorSet.play(transAnimatorY).before(alpAnimator).after(this.animator);


        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                time++;

                // The first end restarts the set; the second hides the parent and this view, so
                // the sequence plays twice unless stop() intervenes.
                if (time != 2) {
                    animatorSet.start();
                } else {
                    animatorSet.cancel();


                    ((RelativeLayout) getParent()).setVisibility(GONE);
                    ArCubitScanView.this.setVisibility(GONE);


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


        // The width 10 stroke applies to the connector lines, and FILL makes the radius-10 markers
        // solid dots.
        this.widgetPaint.setStrokeWidth(10.0f);
        this.widgetPaint.setAntiAlias(true);
        this.widgetPaint.setStyle(Paint.Style.FILL);


        alpAnimator = new ValueAnimator();
        // Integer values, so getAnimatedValue yields an Integer that the listener unboxes into the
        // 0 to 255 paint alpha.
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

        transAnimatorY = new ValueAnimator();
        transAnimatorY.setFloatValues(1.0f,0.0f);
        transAnimatorY.setDuration(1000);

        transAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                translateY = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });


        animator = new ValueAnimator();
        animator.setFloatValues(0.0f, 1.0f);
        animator.setDuration(1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Restores the starting pose at each run, so the replay begins opaque, at the left
                // edge and on the baseline after the previous run left the image faded at the top.
                alpha = 255;
                translateX =0.0f;
                translateY = 1.0f;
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
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; a drawable
        // 300 wide and 600 tall gives an imageScale of 2.0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_phone_ani, options);
        imageScale = options.outHeight * 1.0f / options.outWidth;

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Sizes are computed once, at the first draw when the view has its size, and stay fixed
        // afterwards even if the view is resized.
        if (null == phontImage) {

            // The image height is a quarter of the view height and the width keeps the drawable's
            // ratio: an 800-pixel view with imageScale 2.0 gives 200 by 100. startX is the image
            // centre at its leftmost position.
            bitmapHeight = getHeight() / 4;
            bitmapWidth = bitmapHeight / imageScale;
            startX = (bitmapWidth) / 2.0f;
            endX = getWidth() - (bitmapWidth ) / 2.0f;

            phontImage = BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_phone_ani);
        }

        // left moves from 0 to width minus image width: width 1000, image 100 and translateX 0.5
        // give 450. With height 800, top is (600 − 100) × translateY, so at 1 the image spans 500
        // to 700 around the baseline, and at 0 it reaches the top.
        this.imageRect.left = (int)((getWidth() - bitmapWidth)* this.translateX);
        this.imageRect.top = (int)((getHeight()*3/4-bitmapHeight/2.0f)* this.translateY);
        this.imageRect.right = (int)(this.imageRect.left + bitmapWidth);
        this.imageRect.bottom = (int)(this.imageRect.top + bitmapHeight);


        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), this.corners, this.corners, this.paint);

        this.widgetPaint.setAlpha(this.alpha);
        canvas.drawBitmap(this.phontImage, null, this.imageRect, this.widgetPaint);

        // Paint.setColor also replaces the alpha, so setAlpha is applied again after every colour
        // change to keep the fade on every shape.
        this.widgetPaint.setColor(Static.CONTEXT.getColor(R.color.white));
        this.widgetPaint.setAlpha(this.alpha);
        // Horizontal connector along the baseline from the fixed start dot to the image's current
        // centre.
        canvas.drawLine(this.startX, (getHeight()*3/4), this.imageRect.centerX(), (getHeight()*3/4), this.widgetPaint);

        this.widgetPaint.setColor(Static.CONTEXT.getColor(R.color.yellow_ffd700));
        this.widgetPaint.setAlpha(this.alpha);
        canvas.drawCircle(this.startX, (getHeight()*3/4), 10.0f, this.widgetPaint);
        canvas.drawCircle(this.imageRect.centerX(), (getHeight()*3/4), 10.0f, this.widgetPaint);

        // Only once the image has left the baseline do a vertical connector and a dot join the
        // baseline to the image centre.
        if(this.translateY<1.0f){
            this.widgetPaint.setColor(Static.CONTEXT.getColor(R.color.white));
            this.widgetPaint.setAlpha(this.alpha);
            canvas.drawLine(this.imageRect.centerX(), (getHeight()*3/4), this.imageRect.centerX(), this.imageRect.centerY(), this.widgetPaint);

            this.widgetPaint.setColor(Static.CONTEXT.getColor(R.color.yellow_ffd700));
            this.widgetPaint.setAlpha(this.alpha);
            canvas.drawCircle(this.imageRect.centerX(), this.imageRect.centerY(), 10.0f, this.widgetPaint);
        }

    }


}
