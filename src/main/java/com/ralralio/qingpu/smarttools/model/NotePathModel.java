/*
 * Describes one selectable note path entry: an icon drawable, a display name, the id of the path
 * it is bound to, a colour string, and a selection flag that starts false.
 */
package com.ralralio.qingpu.smarttools.model;

import android.graphics.drawable.Drawable;

public class NotePathModel {
    private Drawable drawable;
    private String name;
    private String bondPathId;
    private boolean isSelect=false;
    private String colorHex;

    public boolean isSelect() {
        return isSelect;
    }

    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Stores all four values as given, with no checks; the selection flag is not a parameter, so a
     * new entry always begins unselected.
     */
    public NotePathModel(Drawable drawable,String name, String bondPathId,String colorHex) {
        this.setDrawable(drawable);
        this.setName(name);
        this.setBondPathId(bondPathId);
        this.colorHex =colorHex;
    }

    public String getBondPathId() {
        return bondPathId;
    }

    public void setBondPathId(String bondPathId) {
        this.bondPathId = bondPathId;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
