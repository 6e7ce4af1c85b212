package library.listener.multitouch;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Detects a two-finger rotation. Feed it the view's touch events (at least those with two or more
 * pointers); while two fingers move, it reports the turn of the line through the first two
 * pointers since the last report that the listener accepted.
 */
public class RotateGestureDetector {

    /**
     * The rotation gesture's steps.
     */
    public interface OnRotateGestureListener {
        /**
         * The fingers turned by {@link RotateGestureDetector#getRotationDegreesDelta()}. Return
         * true when the turn was used; false lets it add up into the next call.
         */
        boolean onRotate(RotateGestureDetector detector);

        /**
         * A finger went up or the gesture was cancelled.
         */
        void onRotateEnd(RotateGestureDetector detector);
    }

    /**
     * A listener to extend for the steps it cares about.
     */
    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }

        @Override
        public void onRotateEnd(RotateGestureDetector detector) {
        }
    }

    private final OnRotateGestureListener listener;

    private boolean inProgress = false;
    /**
     * Angle in degrees of the pointer line at the last accepted report, and now.
     */
    private float prevAngle;
    private float currAngle;

    /**
     * The context is not needed by the measure; it is taken to match the platform's detectors.
     */
    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    // a further finger restarts the measure from the current line
                    inProgress = true;
                    prevAngle = angleOf(event);
                    currAngle = prevAngle;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() < 2) {
                    break;
                }
                if (!inProgress) {
                    inProgress = true;
                    prevAngle = angleOf(event);
                    currAngle = prevAngle;
                    break;
                }
                currAngle = angleOf(event);
                if (listener.onRotate(this)) {
                    prevAngle = currAngle;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    inProgress = false;
                    listener.onRotateEnd(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The turn since the last accepted report, in degrees within (-180, 180]. Positive is
     * counter-clockwise on screen (y grows downwards), so a clockwise turn of the fingers gives a
     * negative value.
     */
    public float getRotationDegreesDelta() {
        float delta = prevAngle - currAngle;
        while (delta > 180f) {
            delta -= 360f;
        }
        while (delta <= -180f) {
            delta += 360f;
        }
        return delta;
    }

    private static float angleOf(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
