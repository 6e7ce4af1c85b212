/*
 * Fills the selected-item rectangle handed over by the picker with the given paint, as a plain
 * highlight.
 */
package com.ralralio.qingpu.smarttools.ui.view.widget.recycleWheelPicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DefaultDecoration implements IDecoration {

    @Override public void drawDecoration(RecyclerWheelPicker recyclerWheelPicker, Canvas canvas, Rect rect, Paint selectedPaint) {
            canvas.drawRect(rect, selectedPaint);
    }

}
