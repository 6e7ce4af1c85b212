/*
 * Callers set the count and colours, then feed page positions through onPageScrolled and
 * onPageSelected. Each of those calls stores currentIndex and offset and invalidates, and onDraw
 * works out every dot's size and colour from those two fields alone.
 */
package library.weight.magicindicator.buildins.circlenavigator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view: the current page's dot is larger and in the
 * selected colour, and while the pages scroll, size and colour pass over to the next dot.
 */
public class ScaleCircleNavigator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;

    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int currentIndex;
    private float offset;

    public ScaleCircleNavigator(Context context) {
        super(context);
        minRadius = dp(3);
        maxRadius = dp(4);
        spacing = dp(8);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    /**
     * The pages between position and position + 1 are showing, offset (0..1) of the way.
     */
    public void onPageScrolled(int position, float positionOffset) {
        currentIndex = position;
        offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A count of zero or less draws nothing, which is also the state before setCircleCount is
        // called.
        if (circleCount <= 0) {
            return;
        }
        // This is the distance from the first centre to the last; centres sit a full large
        // diameter plus spacing apart, so grown dots never touch. With 3 dots, maxRadius 4dp and
        // spacing 8dp, it is 2 * (8 + 8) = 32dp, and startX shifts the row so it is centred.
        float width = (circleCount - 1) * (maxRadius * 2 + spacing);
        float startX = (getWidth() - width) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            // Fraction is 1 for the current dot at rest. Scrolling from page 2 with offset 0.25
            // gives dot 2 a fraction of 0.75, dot 3 a fraction of 0.25, and every other dot 0.
            float fraction = 0;
            if (i == currentIndex) {
                fraction = 1 - offset;
            } else if (i == currentIndex + 1) {
                fraction = offset;
            }
            paint.setColor((Integer) argbEvaluator.evaluate(fraction, normalCircleColor, selectedCircleColor));
            // The size follows the same fraction as the colour: 0.75 gives 3 + (4 - 3) * 0.75 =
            // 3.75dp.
            float radius = minRadius + (maxRadius - minRadius) * fraction;
            canvas.drawCircle(startX + i * (maxRadius * 2 + spacing), centerY, radius, paint);
        }
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
