package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.view.View;

/**
 * A view that CartaGuide lets taps through to, with a tag telling the guide step it belongs to.
 * Two TagViews are equal when they hold the same view and tag, so adding one twice is refused.
 */
public class TagView {
    private final View view;
    private final int tag;

    public TagView(View view, int tag) {
        this.view = view;
        this.tag = tag;
    }

    public View getView() {
        return view;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagView)) {
            return false;
        }
        TagView other = (TagView) o;
        return tag == other.tag && view == other.view;
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(view) + tag;
    }
}
