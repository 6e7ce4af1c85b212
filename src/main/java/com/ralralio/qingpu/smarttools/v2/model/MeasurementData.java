package com.ralralio.qingpu.smarttools.v2.model;

import java.io.Serializable;

/**
 * One measured value shown in a list: its label and its text, with the row's type, the kind of
 * value it holds, the line-break style of its path segment, the name of the path or object it
 * belongs to and the PDF page it goes on.
 */
public class MeasurementData implements Serializable, Cloneable {
    private String title;
    private String value;
    private int type;
    /**
     * 0 area, 1 calculation, 2 perimeter, 4 segment. The producers mark areas explicitly, so an
     * unmarked value (a path's perimeter or segment in the estimators) is a distance, not an area.
     */
    private int dataType = -1;
    private int lineBreakStyle;
    private String parentName;
    private int pageIndex;

    public MeasurementData(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getLineBreakStyle() {
        return lineBreakStyle;
    }

    public void setLineBreakStyle(int lineBreakStyle) {
        this.lineBreakStyle = lineBreakStyle;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * A copy with the same values.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
