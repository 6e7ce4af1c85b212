/*
 * Extends BaseRectangle with a file path string and a flag that marks the shape as an oval.
 * Because the class is Serializable, its own two fields are included when it is serialized.
 */
package com.ralralio.qingpu.smarttools.model;

import java.io.Serializable;

import library.model.BaseRectangle;

public class RectangleModel extends BaseRectangle implements Serializable {

    private String filePAth;
    private boolean isOval;

    public String getFilePAth() {
        return filePAth;
    }

    public void setFilePAth(String filePAth) {
        this.filePAth = filePAth;
    }

    public boolean isOval() {
        return isOval;
    }

    public void setOval(boolean oval) {
        isOval = oval;
    }
}
