package com.ralralio.qingpu.smarttools.v2.model;

import java.io.Serializable;

/**
 * An object to create in the library: its picture (drawable resource), its size and the widget
 * type it becomes.
 */
public class CreateObjectModel implements Serializable {
    private int drawable;
    private double width;
    private double height;
    private int widgetModelType;

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getWidgetModelType() {
        return widgetModelType;
    }

    public void setWidgetModelType(int widgetModelType) {
        this.widgetModelType = widgetModelType;
    }
}
