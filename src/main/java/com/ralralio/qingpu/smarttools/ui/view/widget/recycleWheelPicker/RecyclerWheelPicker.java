package com.ralralio.qingpu.smarttools.ui.view.widget.recycleWheelPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import java.util.List;

import library.model.FeetAndInch;

/**
 * Vertical wheel of FeetAndInch rows (WheelAdapter). A fling or drag always settles with one row
 * in the middle, the selected row, whose band the decoration highlights. Each scroll step tells
 * the listener which row is in the middle (-1 when none) and whether the wheel is still moving.
 */
public class RecyclerWheelPicker extends RecyclerView {

    public interface OnWheelScrollListener {
        void onWheelScrollChanged(RecyclerWheelPicker view, boolean scrollState, int position, FeetAndInch item);
    }

    private final WheelAdapter wheelAdapter;
    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final IDecoration decoration = new DefaultDecoration();
    private final Paint selectedPaint = new Paint();
    private final Rect selectedRect = new Rect();
    private OnWheelScrollListener onWheelScrollListener;

    public RecyclerWheelPicker(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerWheelPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerWheelPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedPaint.setColor(context.getColor(R.color.app_theme_background));
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        wheelAdapter = new WheelAdapter(context);
        setAdapter(wheelAdapter);
        // The padding set in onLayout lets the first and last rows reach the middle.
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // onDraw draws the highlight.
        setWillNotDraw(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                notifyScroll();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                notifyScroll();
            }
        });
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setData(List<FeetAndInch> data) {
        wheelAdapter.setData(data);
    }

    public void setOnWheelScrollListener(OnWheelScrollListener onWheelScrollListener) {
        this.onWheelScrollListener = onWheelScrollListener;
    }

    /**
     * Adapter position of the row in the middle, or -1.
     */
    private int getSelectedPosition() {
        View view = snapHelper.findSnapView(layoutManager);
        return view == null ? NO_POSITION : getChildAdapterPosition(view);
    }

    private void notifyScroll() {
        if (onWheelScrollListener == null) {
            return;
        }
        int position = getSelectedPosition();
        onWheelScrollListener.onWheelScrollChanged(this, getScrollState() != SCROLL_STATE_IDLE, position,
                position == NO_POSITION ? null : wheelAdapter.getData(position));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            int itemHeight = getChildAt(0).getHeight();
            int padding = Math.max(0, (b - t - itemHeight) / 2);
            selectedRect.set(0, padding, r - l, padding + itemHeight);
            if (getPaddingTop() != padding || getPaddingBottom() != padding) {
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
            }
        }
    }

    @Override
    public void onDraw(Canvas c) {
        // Drawn before the rows, so the highlight sits behind the middle row.
        if (!selectedRect.isEmpty()) {
            decoration.drawDecoration(this, c, selectedRect, selectedPaint);
        }
        super.onDraw(c);
    }
}
