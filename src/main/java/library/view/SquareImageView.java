/*
 * Image view that measures as a square: onMeasure passes the width spec as both width and height,
 * so the height follows whatever constraint the parent gives the width.
 */
package library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, if the parent offers a width of exactly 300 px, the view measures 300 by
        // 300, whatever height was offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
