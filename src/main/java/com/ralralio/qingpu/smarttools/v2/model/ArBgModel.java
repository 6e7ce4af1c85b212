/*
 * Serializable holder for one background entry. It stores either raw image bytes or a drawable
 * resource id, plus a fill type and three UI flags. All flags default to false, and the numbers
 * default to 0.
 */
package com.ralralio.qingpu.smarttools.v2.model;

import java.io.Serializable;

public class ArBgModel implements Serializable {
    /**
     * Stored and returned as the same array reference, with no copy, and null until set.
     */
    private byte[] bitMap;
    private boolean isNew = false;
    private boolean isAdd;//是否是+添加
    /**
     * The values' meanings are not defined here; the class only stores the number.
     */
    private int fillType = 0;
    private boolean isShowDel = false;//是否显示删除按钮
    private int drawableId = 0;

    public byte[] getBitMap() {
        return bitMap;
    }

    public void setBitMap(byte[] bitMap) {
        this.bitMap = bitMap;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public int getFillType() {
        return fillType;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
    }

    public boolean isShowDel() {
        return isShowDel;
    }

    public void setShowDel(boolean isShowDel) {
        this.isShowDel = isShowDel;
    }
}
