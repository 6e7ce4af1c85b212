package com.ralralio.qingpu.smarttools.v2.view;

import android.view.View;

/**
 * Gives a view int "height" and "rotation" properties for ObjectAnimator.ofInt. The height is
 * the layout height, so the view is laid out again at each step.
 */
public class ViewWrapper {
    private final View target;

    public ViewWrapper(View target) {
        this.target = target;
    }

    public int getHeight() {
        return target.getLayoutParams().height;
    }

    public void setHeight(int height) {
        target.getLayoutParams().height = height;
        target.requestLayout();
    }

    public int getRotation() {
        return (int) target.getRotation();
    }

    public void setRotation(int rotation) {
        target.setRotation(rotation);
    }
}
