package v2.weight.bitmapScrollPicker;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal picker showing VISIBLE_ITEMS items at a time, the selected one in the middle; a
 * subclass draws the items. Dragging moves the row, which then settles on the item nearest the
 * middle. A tap on a side item moves it to the middle; a tap on the middle item clicks the view
 * (its OnClickListener) and reports it to OnSelectedListener.onClick.
 */
public abstract class ScrollPickerView<T> extends View {

    private static final int VISIBLE_ITEMS = 3;

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView view, int position);

        void onClick(ScrollPickerView view, int position);
    }

    private final List<T> data = new ArrayList<>();
    private final RectF itemRect = new RectF();
    private final int touchSlop;
    private int selectedPosition = 0;
    private OnSelectedListener onSelectedListener;

    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Horizontal shift of the row from its rest position, in px.
     */
    private float offsetX;
    private ValueAnimator settleAnimator;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Draws one item inside rect; selected tells whether it is the middle one.
     */
    protected abstract void drawItem(Canvas canvas, T item, RectF rect, boolean selected);

    /**
     * Copies the items; the selection stays where it was, within the new items.
     */
    public void setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        invalidate();
    }

    /**
     * Shows the item in the middle; the listener is not called.
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        cancelSettle();
        selectedPosition = position;
        offsetX = 0;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    private float itemWidth() {
        return getWidth() / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = itemWidth();
        float middleLeft = (getWidth() - width) / 2f;
        for (int i = 0; i < data.size(); i++) {
            float left = middleLeft + (i - selectedPosition) * width + offsetX;
            if (left + width < 0 || left > getWidth()) {
                continue;
            }
            itemRect.set(left, getPaddingTop(), left + width, getHeight() - getPaddingBottom());
            drawItem(canvas, data.get(i), itemRect, i == selectedPosition && Math.abs(offsetX) < width / 2f);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty() || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelSettle();
                downX = lastX = event.getX();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offsetX += event.getX() - lastX;
                    lastX = event.getX();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Dragging to the left brings later items to the middle.
                    settleTo(selectedPosition - Math.round(offsetX / itemWidth()));
                } else {
                    int tapped = selectedPosition + Math.round((event.getX() - getWidth() / 2f) / itemWidth());
                    if (tapped == selectedPosition) {
                        settleTo(tapped);
                        performClick();
                        if (onSelectedListener != null) {
                            onSelectedListener.onClick(this, selectedPosition);
                        }
                    } else {
                        settleTo(tapped);
                    }
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                settleTo(selectedPosition - Math.round(offsetX / itemWidth()));
                dragging = false;
                break;
        }
        return true;
    }

    /**
     * Slides the row so that the item at position (clamped) rests in the middle, then reports it
     * if it is a new selection.
     */
    private void settleTo(int position) {
        final int target = Math.max(0, Math.min(data.size() - 1, position));
        // The offset is recounted from the target, so the row does not jump.
        offsetX += (target - selectedPosition) * itemWidth();
        final boolean changed = target != selectedPosition;
        selectedPosition = target;
        settleAnimator = ValueAnimator.ofFloat(offsetX, 0f);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(animation -> {
            offsetX = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
        if (changed && onSelectedListener != null) {
            onSelectedListener.onSelected(this, target);
        }
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }
}
