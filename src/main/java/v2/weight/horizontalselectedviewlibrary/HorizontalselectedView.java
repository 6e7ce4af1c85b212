/*
 * Shows a row of strings spaced width/seeSize apart and placed relative to selectedIndex, so the
 * selected string sits at the horizontal centre, and turns touches into a new selection.
 * onTouchEvent records the down point and shifts the whole row by offsetX while dragging. On
 * release it converts the drag distance, or the tap's distance from the centre, into a whole
 * number of item widths, clamps the result to the list and passes it to select. select repaints,
 * and notifies the listener only when the index really changes. onDraw reads selectedIndex and
 * offsetX, so a gesture's end resets offsetX before selecting.
 */
package v2.weight.horizontalselectedviewlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralralio.qingpu.smarttools.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of texts, seeSize of them across the width, with the selected one in the middle and
 * highlighted. Dragging sideways moves the row and it settles on the text nearest the middle; a
 * tap on a text selects it. The listener hears each change of selection.
 */
public class HorizontalselectedView extends View {

    public interface SelectedListener {
        void selectIndex(int index);
    }

    private final List<String> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int normalColor;
    private final int touchSlop;
    /**
     * Kept at 1 or more by setSeeSize, so itemWidth never divides by zero.
     */
    private int seeSize = 5;
    private int selectedIndex = 0;
    private SelectedListener selectedListener;

    private float downX;
    /**
     * Horizontal shift in px of the whole row during a drag; reset to 0 on UP and CANCEL so
     * drawing snaps back to item-aligned positions.
     */
    private float offsetX;
    /**
     * Becomes true only once movement passes touchSlop; on UP it decides whether the gesture
     * counts as a drag or a tap.
     */
    private boolean dragging;

    public HorizontalselectedView(Context context) {
        this(context, null);
    }

    public HorizontalselectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalselectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedColor = context.getColor(R.color.app_theme_background_169CC4);
        normalColor = context.getColor(R.color.white);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 sp converted to px with the display metrics, so the text follows the user's font-size
        // setting.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * How many texts fit across the width.
     */
    public void setSeeSize(int seeSize) {
        // Values below 1 are raised to 1.
        this.seeSize = Math.max(1, seeSize);
        invalidate();
    }

    /**
     * Copies the texts and selects the first one; the listener is not called for it.
     */
    public void setData(List<String> data) {
        this.data.clear();
        // The strings are copied into the view's own list, so later changes to the caller's list
        // are not seen until setData is called again.
        this.data.addAll(data);
        selectedIndex = 0;
        offsetX = 0;
        invalidate();
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private float itemWidth() {
        // Example: width 500 and seeSize 5 give 100 px per item. Before layout the width is 0, so
        // every item lands on the centre.
        return getWidth() / (float) seeSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the text
        // vertically. Example: height 100, ascent -30, descent 8 gives 50 - (-22 / 2) = 61.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Example: centreX 250, itemWidth 100, selectedIndex 2, i 4, offsetX -30 gives x = 250
            // + 200 - 30 = 420.
            float x = centerX + (i - selectedIndex) * itemWidth() + offsetX;
            // Items more than one item width outside the view are skipped; half-visible edge items
            // are still drawn.
            if (x < -itemWidth() || x > getWidth() + itemWidth()) {
                continue;
            }
            textPaint.setColor(i == selectedIndex ? selectedColor : normalColor);
            canvas.drawText(data.get(i), x, baseline, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on DOWN means the rest of the gesture is not delivered here while there
        // is nothing to select or the view is disabled.
        if (data.isEmpty() || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                // Stops a parent, such as a scrolling container, from taking over the sideways
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offsetX = event.getX() - downX;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                int target;
                // Example for a drag: offsetX -160 with itemWidth 100 gives round(-1.6) = -2, so
                // the target is selectedIndex + 2.
                if (dragging) {
                    // Dragging to the left brings later texts to the middle.
                    target = selectedIndex - Math.round(offsetX / itemWidth());
                } else {
                    // Example for a tap: width 500, itemWidth 100, tap at x 380 gives round(130 /
                    // 100) = 1, the item right of the centre.
                    target = selectedIndex + Math.round((event.getX() - getWidth() / 2f) / itemWidth());
                }
                offsetX = 0;
                dragging = false;
                // Clamped to 0..size-1; size is at least 1 because empty data returned early.
                select(Math.max(0, Math.min(data.size() - 1, target)));
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only restores the row; the selection and the listener are
                // left alone.
                offsetX = 0;
                dragging = false;
                invalidate();
                break;
        }
        // Consumes every event of the gesture, including actions the switch ignores.
        return true;
    }

    private void select(int index) {
        // Worked out before the assignment; tapping the already-selected item repaints but does
        // not call the listener.
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        invalidate();
        if (changed && selectedListener != null) {
            selectedListener.selectIndex(index);
        }
    }
}
