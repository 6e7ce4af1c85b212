/*
 * Strategy for drawing the picker's selected-row highlight, given the picker, canvas, selected
 * rectangle and paint.
 */
package com.ralralio.qingpu.smarttools.ui.view.widget.recycleWheelPicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface IDecoration {
    void drawDecoration(RecyclerWheelPicker recyclerWheelPicker, Canvas canvas, Rect selectedRect, Paint selectedPaint);
}
