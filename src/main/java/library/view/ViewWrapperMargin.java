/*
 * Exposes the top and left margins of one view through get and set pairs named Top and Left. The
 * target's layout params must be FrameLayout.LayoutParams, or every call throws
 * ClassCastException.
 */
package library.view;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.io.Serializable;

public class ViewWrapperMargin implements Serializable {
    private View mTarget;

    public ViewWrapperMargin(View target) {
        mTarget = target;
    }

    public int getTop() {
        return ((FrameLayout.LayoutParams) mTarget.getLayoutParams()).topMargin;
    }

    public int getLeft() {
        return ((FrameLayout.LayoutParams) mTarget.getLayoutParams()).leftMargin;
    }

    public void setTop(int top) {
        ((FrameLayout.LayoutParams) mTarget.getLayoutParams()).topMargin = top;
        Log.v("setHeight0:", top + ":");
        // Changing the margin field alone does not move the view, so requestLayout makes the
        // parent lay it out again with the new margin.
        mTarget.requestLayout();
    }

    public void setLeft(int left) {
        ((FrameLayout.LayoutParams) mTarget.getLayoutParams()).leftMargin = left;
        Log.v("setHeight1:", left + ":");
        // Same rule as in setTop: requestLayout is what applies the new left margin.
        mTarget.requestLayout();
    }
}
