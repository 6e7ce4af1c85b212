/*
 * Stand-in for the forked uCrop's GestureCropImageView: a CropImageView moved by the user's fingers. One finger drags
 * the image, two fingers pinch it larger or smaller (when scaling is enabled) and turn it (when rotation is enabled);
 * when the fingers lift, the image is brought back to cover the crop rectangle.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureCropImageView extends CropImageView {

    private final ScaleGestureDetector scaleDetector;
    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    private float lastX;
    private float lastY;
    private float lastAngle = Float.NaN;

    public GestureCropImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleEnabled) {
                    float target = Math.min(getMaxScale(), getCurrentScale() * detector.getScaleFactor());
                    float current = getCurrentScale();
                    if (current > 0) {
                        postScale(target / current, detector.getFocusX(), detector.getFocusY());
                    }
                }
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewBitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        float x = focus(event, true);
        float y = focus(event, false);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelAllAnimations();
                lastX = x;
                lastY = y;
                lastAngle = Float.NaN;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The focus jumps when a finger is added or lifted: start the drag and the turn afresh.
                lastX = x;
                lastY = y;
                lastAngle = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                postTranslate(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                if (rotateEnabled && event.getPointerCount() >= 2) {
                    float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
                            event.getX(1) - event.getX(0)));
                    if (!Float.isNaN(lastAngle)) {
                        float delta = angle - lastAngle;
                        if (delta > 180) {
                            delta -= 360;
                        } else if (delta < -180) {
                            delta += 360;
                        }
                        postRotate(delta, x, y);
                    }
                    lastAngle = angle;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setImageToWrapCropBounds();
                break;
            default:
                break;
        }
        return true;
    }

    /** The mean x (or y) of the fingers that stay down. */
    private static float focus(MotionEvent event, boolean x) {
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += x ? event.getX(i) : event.getY(i);
                count++;
            }
        }
        if (count == 0) {
            return x ? event.getX() : event.getY();
        }
        return sum / count;
    }
}
