package v2.bindingadapter.common;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-row (or one-column) gallery: the items scroll in a line, a fling or drag always comes to
 * rest with one item in the middle, and that item is the selected one. The first and last items
 * can reach the middle too. An {@link ItemTransformer} is told, for every visible item, how far
 * it is from the middle (0 in the middle, 1 one item width away, negative before the middle), so
 * it can scale or fade the items. The {@link OnItemSelectedListener} hears each new selection.
 * <p>
 * Use {@link #attach(RecyclerView, int)}: it installs this manager on the RecyclerView and selects
 * the item at the position once the items are laid out.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final RecyclerView.ItemDecoration edgeDecoration = new EdgeDecoration();
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            transformItems();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateSelection();
            }
        }
    };

    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private int initialPosition = -1;
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * @param orientation RecyclerView.HORIZONTAL (0) or RecyclerView.VERTICAL (1)
     */
    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /**
     * Makes this the RecyclerView's layout manager and selects the item at position once the items
     * are laid out. A gallery attached to the RecyclerView before is detached.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        RecyclerView.LayoutManager old = recyclerView.getLayoutManager();
        if (old instanceof GalleryLayoutManager) {
            ((GalleryLayoutManager) old).detach();
        }
        this.recyclerView = recyclerView;
        this.initialPosition = Math.max(selectedPosition, 0);
        this.selectedPosition = RecyclerView.NO_POSITION;
        recyclerView.setLayoutManager(this);
        recyclerView.addItemDecoration(edgeDecoration);
        recyclerView.addOnScrollListener(scrollListener);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    private void detach() {
        if (recyclerView == null) {
            return;
        }
        snapHelper.attachToRecyclerView(null);
        recyclerView.removeItemDecoration(edgeDecoration);
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView = null;
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
        if (recyclerView == null || getItemCount() == 0) {
            return;
        }
        if (initialPosition >= 0) {
            final int position = Math.min(initialPosition, getItemCount() - 1);
            initialPosition = -1;
            // the layout pass is over: move the item to the middle on the next frame
            recyclerView.post(() -> centre(position));
        } else if (selectedPosition == RecyclerView.NO_POSITION || selectedPosition >= getItemCount()) {
            updateSelection();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        View view = findViewByPosition(position);
        if (view != null) {
            int[] distance = snapHelper.calculateDistanceToFinalSnap(this, view);
            if (distance != null) {
                recyclerView.smoothScrollBy(distance[0], distance[1]);
                return;
            }
        }
        super.smoothScrollToPosition(recyclerView, state, position);
    }

    /** Scrolls the item at position to the middle at once and selects it. */
    private void centre(int position) {
        if (recyclerView == null) {
            return;
        }
        View view = findViewByPosition(position);
        if (view == null) {
            // bring it on screen first; the next layout comes back here
            initialPosition = position;
            scrollToPosition(position);
            return;
        }
        int[] distance = snapHelper.calculateDistanceToFinalSnap(this, view);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            recyclerView.scrollBy(distance[0], distance[1]);
        }
        updateSelection();
    }

    private void updateSelection() {
        if (recyclerView == null) {
            return;
        }
        View view = snapHelper.findSnapView(this);
        if (view == null) {
            return;
        }
        int position = getPosition(view);
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, view, position);
            }
        }
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float middle = horizontal
                ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float size = horizontal ? child.getWidth() : child.getHeight();
            float centre = horizontal
                    ? child.getLeft() + child.getWidth() / 2f
                    : child.getTop() + child.getHeight() / 2f;
            float fraction = size == 0 ? 0 : (centre - middle) / size;
            itemTransformer.transformItem(this, child, fraction);
        }
    }

    /**
     * Gives the first and last items room before and after them so they can scroll to the middle.
     */
    private final class EdgeDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            if (position == RecyclerView.NO_POSITION || count == 0) {
                return;
            }
            boolean horizontal = getOrientation() == HORIZONTAL;
            int parentSize = horizontal
                    ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                    : parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            int offset = Math.max((parentSize - itemSize(view, horizontal)) / 2, 0);
            if (horizontal) {
                outRect.left = position == 0 ? offset : 0;
                outRect.right = position == count - 1 ? offset : 0;
            } else {
                outRect.top = position == 0 ? offset : 0;
                outRect.bottom = position == count - 1 ? offset : 0;
            }
        }

        private int itemSize(View view, boolean horizontal) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int size = params == null ? 0 : (horizontal ? params.width : params.height);
            if (size > 0) {
                return size;
            }
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            return horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
        }
    }
}
