/*
 * Holds one wall as a bottom outline, a height and a selection flag. Selecting the wall also
 * selects its outline. Cloning copies the fields, then swaps the copied outline reference for the
 * result of bottomLine.clone().
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

public class Wall3D implements Cloneable {
    // 墙外框线
    private Line3D bottomLine;
    // 墙高
    private float height;
    // 墙选中状态
    private boolean selected;

    public Wall3D() {
    }

    public Wall3D(Line3D bottomLine) {
        this.bottomLine = bottomLine;
    }

    public Line3D getBottomLine() {
        return bottomLine;
    }

    public void setBottomLine(Line3D bottomLine) {
        this.bottomLine = bottomLine;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // bottomLine must be set before this is called; a wall made with the no-argument
        // constructor throws NullPointerException here until setBottomLine is used.
        bottomLine.setSelected(selected);
    }

    @Override
    public Wall3D clone() {
        Wall3D wall3D = null;
        try {
            // super.clone copies height and selected as they stand; only the outline gets its own
            // clone step below, and it also needs a non-null bottomLine.
            wall3D = (Wall3D) super.clone();
            wall3D.bottomLine = this.bottomLine.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return wall3D;
    }
}
