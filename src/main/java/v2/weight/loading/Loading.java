/*
 * Draws a 270-degree arc whose start angle is driven by a repeating linear ValueAnimator running
 * from 0 to 360, so the arc turns at constant speed. updateAnimation starts or cancels the
 * animator according to attachment and visibility, and is called on attach and on each visibility
 * change; detaching cancels the animator directly. Each animation frame stores the angle and
 * invalidates. onDraw sizes the stroke and the oval from the current view size on every draw.
 */
package v2.weight.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralralio.qingpu.smarttools.R;

/**
 * Spinner: an arc turning round once a second, as long as the view is attached and visible.
 */
public class Loading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    /**
     * Degrees clockwise from the 3 o'clock position, as drawArc measures start angles.
     */
    private float angle = 0f;

    public Loading(Context context) {
        this(context, null);
    }

    public Loading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Loading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(context.getColor(R.color.app_theme_background_169CC4));
        // Together with the infinite repeat and LinearInterpolator, this gives exactly one even
        // turn per second with no easing at each turn.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    private void updateAnimation() {
        // The View constructor may report a visibility before the fields here are set.
        if (animator == null) {
            return;
        }
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            // Skipped while already running, so a repeated visibility callback does not restart
            // the arc from 0.
            if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the super call so no further frames invalidate a view that is leaving
        // the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A tenth of the smaller side, but at least 2 px. Example: a 48x48 view gives a 4.8 px
        // stroke.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        // The stroke is centred on the oval's edge, so insetting by a full stroke keeps the whole
        // line inside the view. Example: 48 wide gives an oval from 4.8 to 43.2.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, angle, 270f, false, paint);
    }
}
