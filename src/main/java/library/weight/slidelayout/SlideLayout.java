package library.weight.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Swipe-to-reveal list row. The first child is the row's content and fills the layout; the
 * second is the menu (e.g. a delete button), laid out just right of it, out of sight. Swiping
 * left slides the content aside and shows the menu; letting go past half of the menu's width
 * (or flinging) opens the row, else it closes again. A tap on the content of an open row closes
 * it.
 */
public class SlideLayout extends FrameLayout {

    private static final int DURATION = 250;

    /**
     * Hears the row opening and closing, and is asked before each swipe.
     */
    public interface OnStateChangeListener {
        void onChange(SlideLayout layout, boolean isOpen);

        /**
         * A swipe on this row begins. Return true to stop it (e.g. after closing another open
         * row instead).
         */
        default boolean closeAll(SlideLayout layout) {
            return false;
        }
    }

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;

    private boolean slideEnable = true;
    private boolean isOpen = false;
    private OnStateChangeListener onStateChangeListener;

    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging = false;
    private boolean tapToClose = false;
    private VelocityTracker velocityTracker;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setSlideEnable(boolean slideEnable) {
        this.slideEnable = slideEnable;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Slides the menu into view.
     */
    public void open() {
        setOpen(true, true);
    }

    /**
     * Slides the content back over the menu.
     */
    public void close() {
        setOpen(false, true);
    }

    private void setOpen(boolean open, boolean animate) {
        int target = open ? getMenuWidth() : 0;
        if (animate && isLaidOut()) {
            scroller.forceFinished(true);
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, DURATION);
            postInvalidateOnAnimation();
        } else {
            scroller.forceFinished(true);
            scrollTo(target, 0);
        }
        if (isOpen != open) {
            isOpen = open;
            if (onStateChangeListener != null) {
                onStateChangeListener.onChange(this, open);
            }
        }
    }

    private int getMenuWidth() {
        if (getChildCount() < 2) {
            return 0;
        }
        View menu = getChildAt(1);
        LayoutParams params = (LayoutParams) menu.getLayoutParams();
        return menu.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childLeft = getPaddingLeft();
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            childLeft += params.leftMargin;
            int childTop = getPaddingTop() + params.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            // the menu starts where the content ends
            childLeft += child.getMeasuredWidth() + params.rightMargin;
        }
        // keeps the state across a relayout, also when open() came before the first layout
        if (scroller.isFinished()) {
            scrollTo(isOpen ? getMenuWidth() : 0, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                dragging = false;
                // the content of an open row is at x < width - scrollX on screen
                tapToClose = isOpen && downX < getWidth() - getScrollX();
                return tapToClose;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(event)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Turns a mainly horizontal move past the touch slop into a swipe.
     */
    private boolean startDrag(MotionEvent event) {
        if (dragging) {
            return true;
        }
        if (!slideEnable || getMenuWidth() == 0) {
            return false;
        }
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            if (onStateChangeListener != null && onStateChangeListener.closeAll(this)) {
                return false;
            }
            dragging = true;
            tapToClose = false;
            lastX = event.getX();
            scroller.forceFinished(true);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                // the row's own click handling keeps working for taps (not the closing tap)
                if (!tapToClose) {
                    super.onTouchEvent(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startDrag(event)) {
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    int scrollX = (int) (getScrollX() + lastX - event.getX());
                    scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
                    lastX = event.getX();
                } else {
                    super.onTouchEvent(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    boolean open;
                    if (Math.abs(velocity) > minFlingVelocity) {
                        open = velocity < 0;
                    } else {
                        open = getScrollX() > getMenuWidth() / 2;
                    }
                    setOpen(open, true);
                } else if (tapToClose) {
                    close();
                } else {
                    super.onTouchEvent(event);
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    setOpen(getScrollX() > getMenuWidth() / 2, true);
                } else {
                    super.onTouchEvent(event);
                }
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        dragging = false;
        tapToClose = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
