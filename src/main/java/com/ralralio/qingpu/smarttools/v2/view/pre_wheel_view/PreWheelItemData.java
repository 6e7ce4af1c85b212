/*
 * Holds one entry of the operator picker: its drawable, an integer operator code, and a selection
 * flag that the view and adapter toggle to drive the row's selected state.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_wheel_view;

import android.graphics.drawable.Drawable;

public class PreWheelItemData implements Cloneable {
    private Drawable drawable;
    // dataType  1 : +  2 : -  3 : *  4: /
    private int dataType;

    /**
     * Starts false; the picker marks only the add item selected when it sets up.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public PreWheelItemData(Drawable drawable, int dataType) {
        this.dataType = dataType;
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
