/*
 * Shows a drawable through a matrix built from two parts: a fixed fit-to-view part (baseMatrix)
 * and a user part (userMatrix) that collects pinch zoom and drag movement. Touches go to a
 * ScaleGestureDetector first, and to a GestureDetector only when no pinch is running, so two
 * fingers zoom while one finger pans and taps. After every change, applyMatrix multiplies the two
 * parts and corrects the translation so the picture stays centred or covers the view. It writes
 * that correction back into userMatrix and hands the product to the ImageView. A new drawable or a
 * new view size rebuilds both parts.
 */
package v2.weight.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image viewer: the picture starts fitted in the middle; two fingers zoom it (1x to MAX_SCALE) and
 * one finger moves it while it is larger than the view. A single tap clicks the view.
 */
public class PinchImageView extends AppCompatImageView {

    /**
     * Limits userMatrix's scale, so it is relative to the fitted size rather than to the
     * drawable's pixels.
     */
    private static final float MAX_SCALE = 5f;

    /**
     * Maps the drawable's own pixels onto the largest centred rectangle that fits the view.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Zoom and pan applied after baseMatrix, in view pixels; its x scale is the zoom reported by
     * currentScale.
     */
    private final Matrix userMatrix = new Matrix();
    /**
     * Product of base and user, reused on every update instead of allocating a new matrix.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX makes ImageView draw with setImageMatrix instead of its own scaling.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Valid as a zoom level because only uniform scales and translations are ever
                // applied to userMatrix.
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // The zoom stays between the fitted size and MAX_SCALE times it.
                factor = Math.max(1f / current, Math.min(MAX_SCALE / current, factor));
                // Scaling about the focus keeps the point between the fingers in place. Example of
                // the clamp: current 4 and factor 1.5 give min(5 / 4, 1.5) = 1.25, so the zoom
                // stops at exactly 5.
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, hence
                // the negation to move with the finger.
                userMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout, then hands the tap to the view's
                // OnClickListener.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new picture starts fitted with no zoom.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is rebuilt on resize and the zoom is lost.
        resetMatrix();
    }

    /**
     * Fits the picture in the middle of the view and forgets the zoom.
     */
    private void resetMatrix() {
        // setImageDrawable runs from the super constructor, before the fields are set.
        if (userMatrix == null) {
            return;
        }
        // Both parts are cleared first, so an old zoom never carries over to a new fit.
        baseMatrix.reset();
        userMatrix.reset();
        Drawable drawable = getDrawable();
        // With no drawable, a non-positive intrinsic size or a view not yet laid out, baseMatrix
        // stays identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            // CENTER scales uniformly so the whole picture fits. Example: a 200x100 drawable in a
            // 400x400 view is scaled by 2 to 400x200 and placed 100 px from the top.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float currentScale() {
        // Element MSCALE_X of the 3x3 matrix values is the x scale factor.
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the picture over the view: an edge may not come inside while the picture is larger
     * than the view, and a smaller picture stays centred.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies userMatrix after baseMatrix, so the user's zoom and pan work in view
        // pixels.
        drawMatrix.postConcat(userMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // bounds now holds the picture's rectangle on screen.
            drawMatrix.mapRect(bounds);
            float dx = 0;
            float dy = 0;
            // Example: view width 400, picture 300 wide at left 20 gives dx = 50 - 20 = 30,
            // centring it. A picture 800 wide at left 30 gives dx = -30, so its left edge meets
            // the view's edge.
            if (bounds.width() <= getWidth()) {
                dx = (getWidth() - bounds.width()) / 2f - bounds.left;
            } else if (bounds.left > 0) {
                dx = -bounds.left;
            } else if (bounds.right < getWidth()) {
                dx = getWidth() - bounds.right;
            }
            if (bounds.height() <= getHeight()) {
                dy = (getHeight() - bounds.height()) / 2f - bounds.top;
            } else if (bounds.top > 0) {
                dy = -bounds.top;
            } else if (bounds.bottom < getHeight()) {
                dy = getHeight() - bounds.bottom;
            }
            // The correction goes into userMatrix so the next gesture starts from the corrected
            // place, and into drawMatrix so this frame shows it.
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event so it can track pointers; the gesture detector is
        // skipped mid-pinch so two-finger movement does not also pan.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always true, so the view keeps receiving the whole gesture.
        return true;
    }
}
