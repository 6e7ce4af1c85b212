package com.ralralio.qingpu.smarttools.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A cropped photo handed back by the crop screen: its saved path and bytes, its size in the
 * drawing's length unit (as text), whether it was cropped as an oval and which screen asked for
 * it. The bitmap travels only in memory.
 */
public class CropPicture implements Serializable {
    private String path;
    private byte[] bytes;
    private transient Bitmap bitmap;
    private String xDistance;
    private String yDistance;
    private boolean oval;
    private String comeFrom;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getxDistance() {
        return xDistance;
    }

    public void setxDistance(String xDistance) {
        this.xDistance = xDistance;
    }

    public String getyDistance() {
        return yDistance;
    }

    public void setyDistance(String yDistance) {
        this.yDistance = yDistance;
    }

    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }
}
