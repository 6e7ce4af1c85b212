package com.ralralio.qingpu.smarttools.v2.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scanning hint of the AR object screen: the same animation as ArScanView, under the name
 * that screen's layout uses. Its parent must be a RelativeLayout.
 */
public class ViewInArView extends ArScanView {

    public ViewInArView(Context context) {
        super(context);
    }

    public ViewInArView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
