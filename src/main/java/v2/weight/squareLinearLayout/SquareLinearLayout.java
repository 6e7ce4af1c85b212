/*
 * A LinearLayout that passes its width measure spec for both dimensions when it measures, so its
 * height follows the width its parent offers instead of the parent's height constraint.
 */
package v2.weight.squareLinearLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout{
    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec twice drops the height spec: an EXACTLY 300px width spec yields
        // a 300px height as well.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
