/*
 * Touch handling for text with clickable spans: it maps a touch to a character offset and fires
 * the first ClickableSpan found there when the finger lifts. getInstance creates one shared
 * instance lazily and reuses it.
 */
package com.ralralio.qingpu.smarttools.v2.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickMovementMethod extends LinkMovementMethod {
    /**
     * Cleared on each down and set when a down or up lands on a span, so it reflects only the
     * current gesture.
     */
    boolean spanClick = false;

    private static ClickMovementMethod sInstance;

    public static ClickMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable text, MotionEvent event) {
        int action = event.getAction();
        if(action == MotionEvent.ACTION_DOWN){
            spanClick = false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding and adding the
            // scroll offset, so scrolled text still maps to the right character.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = text.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {

                spanClick = true;
                // onClick fires only on up, tested at the up position; the down only marks the
                // hit.
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(textView);
                }
            }
        }
        // Returning true for every event consumes all touches, so the base class's touch handling
        // never runs.
        return true;
    }
}
