package com.ralralio.qingpu.smarttools.v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.model.Point;
import library.utils.DrawUtils;
import library.view.MarkType;

/**
 * One button of the mark style picker: draws its mark shape (circle, triangle, square, pentagon
 * or star) in the middle, as the drawing view draws marks. The shape follows the view's id
 * (starMarkView, pentagonMarkView, ... and their ...Change twins); any other id draws a circle.
 */
public class MarkView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarkView(Context context) {
        this(context, null);
    }

    public MarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getColor(R.color.app_theme_background_169CC4));
    }

    private int getMarkStyle() {
        int id = getId();
        if (id == R.id.starMarkView || id == R.id.starMarkViewChange) {
            return MarkType.WheelMarkStyleStar.getValue();
        } else if (id == R.id.pentagonMarkView || id == R.id.pentagonMarkViewChange) {
            return MarkType.WheelMarkStylePentagon.getValue();
        } else if (id == R.id.squareMarkView || id == R.id.squareMarkViewChange) {
            return MarkType.WheelMarkStyleSquare.getValue();
        } else if (id == R.id.triangleMarkView || id == R.id.triangleMarkViewChange) {
            return MarkType.WheelMarkStyleTriangle.getValue();
        }
        return MarkType.WheelMarkStyleCircle.getValue();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawMark's largest shapes reach 2 * lineSize from the centre: a third of the view.
        int lineSize = Math.max(1, Math.min(getWidth(), getHeight()) / 6);
        DrawUtils.drawMark(new Point(getWidth() / 2f, getHeight() / 2f), paint, lineSize, getMarkStyle(), canvas);
    }
}
