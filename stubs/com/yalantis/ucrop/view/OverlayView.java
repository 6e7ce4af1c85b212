/*
 * Stand-in for the forked uCrop's OverlayView: draws the crop rectangle over the image (a frame with a 3x3 grid, or
 * an ellipse in oval mode) and dims everything outside it. The rectangle fills the view less a margin, shaped to the
 * target aspect ratio (width / height) when one is set. With freestyle cropping enabled the user resizes it by
 * dragging its corners (keeping the aspect ratio when one is set); isChange() then reports true. Touches away from
 * the corners go through to the image below.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sets the crop rectangle whenever the view's size or the aspect ratio changes, which also clears
 * the changed flag and sends a copy of the rectangle to the listener. While a corner is being
 * dragged, the rectangle is only redrawn; the listener gets the new rectangle once, when the
 * finger lifts. The dimming is an even-odd path of the whole view minus the crop shape.
 */
public class OverlayView extends View {

    /** Told when the crop rectangle changes; UCropView passes it to the image. */
    interface CropRectListener {
        void onCropRectUpdated(RectF cropRect);
    }

    private static final int DIM_COLOR = 0x8C000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;
    private static final int GRID_COLOR = 0x80FFFFFF;

    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final float margin;
    private final float touchSlop;
    private final float minSize;

    private float targetAspectRatio;
    private boolean freestyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean changed;
    private int draggedCorner = -1;
    private CropRectListener cropRectListener;

    public OverlayView(Context context) {
        super(context, null);
        float density = getResources().getDisplayMetrics().density;
        margin = 16 * density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        dimPaint.setColor(DIM_COLOR);
        dimPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(FRAME_COLOR);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1.5f * density);
        gridPaint.setColor(GRID_COLOR);
        gridPaint.setStrokeWidth(1f * density);
        cornerPaint.setColor(FRAME_COLOR);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3f * density);
    }

    public void setFreestyleCropEnabled(boolean freestyleCropEnabled) {
        this.freestyleCropEnabled = freestyleCropEnabled;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        invalidate();
    }

    public boolean ismCircleDimmedLayer() {
        return circleDimmedLayer;
    }

    /** Shapes the crop rectangle to width / height = targetAspectRatio (0 or less: the whole view). */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (getWidth() > 0 && getHeight() > 0) {
            resetCropRect();
        }
    }

    /** True once the user has resized the crop rectangle. */
    public boolean isChange() {
        return changed;
    }

    void setCropRectListener(CropRectListener listener) {
        this.cropRectListener = listener;
        if (listener != null && !cropRect.isEmpty()) {
            listener.onCropRectUpdated(new RectF(cropRect));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropRect();
    }

    private void resetCropRect() {
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        if (width <= 0 || height <= 0) {
            return;
        }
        if (targetAspectRatio > 0) {
            if (width / height > targetAspectRatio) {
                width = height * targetAspectRatio;
            } else {
                height = width / targetAspectRatio;
            }
        }
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        cropRect.set(left, top, left + width, top + height);
        changed = false;
        publish();
    }

    private void publish() {
        invalidate();
        if (cropRectListener != null) {
            cropRectListener.onCropRectUpdated(new RectF(cropRect));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cropRect.isEmpty()) {
            return;
        }
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circleDimmedLayer) {
            dimPath.addOval(cropRect, Path.Direction.CW);
        } else {
            dimPath.addRect(cropRect, Path.Direction.CW);
        }
        canvas.drawPath(dimPath, dimPaint);
        if (circleDimmedLayer) {
            canvas.drawOval(cropRect, framePaint);
        } else {
            float thirdW = cropRect.width() / 3f;
            float thirdH = cropRect.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, gridPaint);
                canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, gridPaint);
            }
        }
        canvas.drawRect(cropRect, framePaint);
        if (freestyleCropEnabled) {
            float arm = Math.min(touchSlop, Math.min(cropRect.width(), cropRect.height()) / 3f);
            for (int corner = 0; corner < 4; corner++) {
                float x = (corner == 0 || corner == 3) ? cropRect.left : cropRect.right;
                float y = corner < 2 ? cropRect.top : cropRect.bottom;
                float sx = (corner == 0 || corner == 3) ? arm : -arm;
                float sy = corner < 2 ? arm : -arm;
                canvas.drawLine(x, y, x + sx, y, cornerPaint);
                canvas.drawLine(x, y, x, y + sy, cornerPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!freestyleCropEnabled || cropRect.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedCorner = cornerAt(event.getX(), event.getY());
                return draggedCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (draggedCorner >= 0) {
                    moveCorner(draggedCorner, event.getX(), event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = draggedCorner >= 0;
                draggedCorner = -1;
                if (wasDragging) {
                    publish();
                }
                return wasDragging;
            default:
                return draggedCorner >= 0;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left; -1 when no corner is near. */
    private int cornerAt(float x, float y) {
        float[][] corners = {
                {cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        int best = -1;
        double bestDistance = touchSlop;
        for (int i = 0; i < 4; i++) {
            double distance = Math.hypot(x - corners[i][0], y - corners[i][1]);
            if (distance <= bestDistance) {
                best = i;
                bestDistance = distance;
            }
        }
        return best;
    }

    private void moveCorner(int corner, float x, float y) {
        x = Math.max(0, Math.min(getWidth(), x));
        y = Math.max(0, Math.min(getHeight(), y));
        boolean left = corner == 0 || corner == 3;
        boolean top = corner < 2;
        // The opposite corner stays where it is.
        float fixedX = left ? cropRect.right : cropRect.left;
        float fixedY = top ? cropRect.bottom : cropRect.top;
        float width = Math.max(minSize, Math.abs(fixedX - x));
        float height = Math.max(minSize, Math.abs(fixedY - y));
        if (targetAspectRatio > 0) {
            if (width / height > targetAspectRatio) {
                height = width / targetAspectRatio;
            } else {
                width = height * targetAspectRatio;
            }
            float roomX = left ? fixedX : getWidth() - fixedX;
            float roomY = top ? fixedY : getHeight() - fixedY;
            float shrink = Math.min(1f, Math.min(roomX / width, roomY / height));
            width *= shrink;
            height *= shrink;
        } else {
            width = Math.min(width, left ? fixedX : getWidth() - fixedX);
            height = Math.min(height, top ? fixedY : getHeight() - fixedY);
        }
        cropRect.set(left ? fixedX - width : fixedX, top ? fixedY - height : fixedY,
                left ? fixedX : fixedX + width, top ? fixedY : fixedY + height);
        changed = true;
        invalidate();
    }
}
