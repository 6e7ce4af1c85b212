package com.ralralio.qingpu.smarttools.v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

/**
 * The pointer of a hint bubble: a triangle as wide as the view, its tip at the middle of the top
 * edge, pointing up at the anchor above the bubble.
 */
public class SharpView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SharpView(Context context) {
        this(context, null);
    }

    public SharpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getColor(R.color.app_theme_background_169CC4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(getWidth() / 2f, 0);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
