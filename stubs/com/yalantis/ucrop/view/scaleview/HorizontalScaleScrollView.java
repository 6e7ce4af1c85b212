/*
 * Stand-in for the forked uCrop's HorizontalScaleScrollView: the BaseScaleView ruler laid out horizontally. It draws
 * the ticks (a long one every 5, with its value every 15) sliding under a fixed centre mark; dragging sideways
 * changes the value.
 */
package com.yalantis.ucrop.view.scaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalScaleScrollView extends BaseScaleView {

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.LTGRAY);
        tickPaint.setStrokeWidth(1f * density);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2.5f * density);
        textPaint.setColor(Color.LTGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected float along(MotionEvent event) {
        return event.getX();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float height = getHeight();
        float shortTick = height * 0.2f;
        float longTick = height * 0.4f;
        float baseline = height * 0.75f;
        for (int value = minScale; value <= maxScale; value++) {
            float x = centre + value * tickSpacing - offset;
            if (x < -tickSpacing || x > getWidth() + tickSpacing) {
                continue;
            }
            float length = value % 5 == 0 ? longTick : shortTick;
            canvas.drawLine(x, height * 0.1f, x, height * 0.1f + length, tickPaint);
            if (value % 15 == 0) {
                canvas.drawText(String.valueOf(value), x, baseline, textPaint);
            }
        }
        canvas.drawLine(centre, 0, centre, longTick + height * 0.15f, markPaint);
    }
}
