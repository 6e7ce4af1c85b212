package com.ralralio.qingpu.smarttools.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import library.messenger.Messenger;

/**
 * Two pages, each as tall as this view, stacked one above the other: the first child on top, the
 * second below it. scrollToTop and scrollToBottom slide between them; when the slide ends,
 * SCROLL_TOP or SCROLL_BOTTOM is sent through the Messenger.
 */
public class PullUpToLoadMore extends ViewGroup {

    private static final int DURATION = 500;

    private final Scroller scroller;
    /**
     * The message to send when the running slide ends; null when none is pending.
     */
    private String pendingMessage;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, i * height, r - l, (i + 1) * height);
        }
        // After a size change the page shown stays aligned to the new height.
        if (changed && getScrollY() != 0 && scroller.isFinished()) {
            scrollTo(0, height);
        }
    }

    /**
     * Slides to the first page.
     */
    public void scrollToTop() {
        smoothScrollTo(0, "SCROLL_TOP");
    }

    /**
     * Slides to the second page.
     */
    public void scrollToBottom() {
        smoothScrollTo(getHeight(), "SCROLL_BOTTOM");
    }

    private void smoothScrollTo(int y, String message) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        pendingMessage = message;
        scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (pendingMessage != null) {
            String message = pendingMessage;
            pendingMessage = null;
            Messenger.getDefault().sendNoMsg(message);
        }
    }
}
