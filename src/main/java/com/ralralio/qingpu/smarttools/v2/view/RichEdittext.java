package com.ralralio.qingpu.smarttools.v2.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Note editor: text with embeds (voice, image) covered by ClickableSpans. A tap that ends on an
 * embed clicks its span; any other touch edits as usual.
 */
public class RichEdittext extends AppCompatEditText {

    public RichEdittext(Context context) {
        super(context);
    }

    public RichEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getLayout() != null) {
            ClickableSpan span = spanAt(event);
            if (span != null) {
                super.onTouchEvent(event);
                span.onClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private ClickableSpan spanAt(MotionEvent event) {
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        Layout layout = getLayout();
        int line = layout.getLineForVertical(y);
        // Taps beside the end of a line belong to no span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        if (!(getText() instanceof Spannable)) {
            return null;
        }
        ClickableSpan[] spans = ((Spannable) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length == 0 ? null : spans[0];
    }
}
