/*
 * Stand-in for the forked uCrop's BaseScaleView: a ruler that the user scrolls to pick a whole value between a
 * minimum and a maximum (by default -45 to 45, one tick per unit), with 0 at rest. The listener hears when a scroll
 * starts and ends, and onScaleScroll with the change of the value, in ticks, since the last report (the crop screen
 * turns the image by it, one degree per tick). setCurScale moves the ruler to a value and reports that change too,
 * so a reset to 0 turns the image back.
 */
package com.yalantis.ucrop.view.scaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseScaleView extends View {

    public interface OnScrollListener {
        /** The value changed by scale ticks since the last report. */
        void onScaleScroll(int scale);

        void onScaleScrollStart();

        void onScaleScrollStartEnd();
    }

    protected int minScale = -45;
    protected int maxScale = 45;
    /** Distance between two ticks, in pixels. */
    protected final float tickSpacing;
    /** The ruler's offset in pixels: value * tickSpacing when at rest on a tick. */
    protected float offset;

    private int curScale;
    private float lastTouch;
    private boolean scrolling;
    private OnScrollListener onScrollListener;

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickSpacing = 8 * getResources().getDisplayMetrics().density;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /** Moves the ruler to scale (kept within the range). */
    public void setCurScale(int scale) {
        int value = clamp(scale);
        offset = value * tickSpacing;
        report(value);
        invalidate();
    }

    /** The pointer coordinate along the ruler. */
    protected abstract float along(MotionEvent event);

    /** A finger moving by +d along the ruler moves the value by -d / tickSpacing (the ruler slides under it). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = along(event);
                scrolling = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onScrollListener != null) {
                    onScrollListener.onScaleScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float position = along(event);
                offset -= position - lastTouch;
                lastTouch = position;
                offset = Math.max(minScale * tickSpacing, Math.min(maxScale * tickSpacing, offset));
                report(Math.round(offset / tickSpacing));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    offset = curScale * tickSpacing;
                    invalidate();
                    if (onScrollListener != null) {
                        onScrollListener.onScaleScrollStartEnd();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void report(int value) {
        int delta = value - curScale;
        curScale = value;
        if (delta != 0 && onScrollListener != null) {
            onScrollListener.onScaleScroll(delta);
        }
    }

    private int clamp(int scale) {
        return Math.max(minScale, Math.min(maxScale, scale));
    }
}
