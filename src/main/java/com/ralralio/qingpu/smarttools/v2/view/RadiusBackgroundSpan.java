/*
 * getSize reserves the width and line metrics from a copy of the paint set to textSize. draw
 * repeats the same measuring, so the drawn box and the reserved space agree.
 */
package com.ralralio.qingpu.smarttools.v2.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws its text in textColor and textSize px on a rounded rectangle of bgColor (corner radius in
 * px), with half the radius of padding on each side.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final int radius;
    private final float textSize;

    public RadiusBackgroundSpan(int bgColor, int textColor, int radius, float textSize) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
        this.textSize = textSize;
    }

    private Paint textPaint(Paint paint) {
        // A copy, so the TextView's own paint keeps its size and colour.
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Paint p = textPaint(paint);
        // Giving the line this size's metrics makes the line tall enough for the span's text.
        if (fm != null) {
            Paint.FontMetricsInt metrics = p.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        // Text 40 px wide with a radius of 12 reserves 52 px, which is 6 px of padding on each
        // side.
        return (int) (p.measureText(text, start, end) + radius);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint p = textPaint(paint);
        float width = p.measureText(text, start, end);
        Paint.FontMetrics metrics = p.getFontMetrics();
        // Ascent is negative, so the box runs from above the baseline y down to the descent.
        RectF rect = new RectF(x, y + metrics.ascent, x + width + radius, y + metrics.descent);
        p.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, p);
        p.setColor(textColor);
        // Shifting by half the radius centres the text in the extra width.
        canvas.drawText(text, start, end, x + radius / 2f, y, p);
    }
}
