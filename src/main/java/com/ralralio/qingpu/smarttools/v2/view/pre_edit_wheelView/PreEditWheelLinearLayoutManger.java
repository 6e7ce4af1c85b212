/*
 * Subclass of LinearLayoutManager that only forwards three constructors and adds no behaviour. The
 * PreEditWheelView shown here installs a plain LinearLayoutManager rather than this class.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_edit_wheelView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

public class PreEditWheelLinearLayoutManger extends LinearLayoutManager {
    public PreEditWheelLinearLayoutManger(Context context) {
        super(context);
    }

    public PreEditWheelLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public PreEditWheelLinearLayoutManger(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
