/*
 * Serializable, cloneable record for a shared point in an STWheel. It holds the same index, anchor
 * distance, out flag, notch, obstruction, distance, style, raw data and extra fields as
 * STWheelCommonPoint, but has no selection, move or temporary-style state.
 */
package library.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 类的作用      共有点在STWheel中的存储
 */
public class STWheelSharePoint implements Cloneable, Serializable {

    private double anchorDistance;//距离锚杆点距离
    private int index;//所在序列的下标
    private int isOut;//是否出圈
    /**
     * Pins the fastjson key to "isNotch" instead of a name taken from the isNotch()/setNotch
     * accessors.
     */
    @JSONField(name = "isNotch")
    private boolean isNotch;//是否为缺口
    private boolean isAdjustObstruction;//是否调整遮挡
    private double distance;//距离出圈点的位移
    private int style;//折线类型,默认无折线
    private Point rawData;//原数据
    private boolean extra=false;//是否是额外的点，默认false
    private int  notchIndex;//所辐射的缺口index

    /**
     * Defaults are set here rather than at the fields: index 0, style LineBreakStyleNone and extra
     * false. isOut, notchIndex and both distances stay 0, and rawData stays null.
     */
    public STWheelSharePoint(){
        index=0;
        style=LineBreakStyle.LineBreakStyleNone.getValue();
        extra=false;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isExtra() {
        return extra;
    }

    public void setExtra(boolean extra) {
        this.extra = extra;
    }

    public boolean getIsAdjustObstruction() {
        return isAdjustObstruction;
    }

    public void setIsAdjustObstruction(boolean isAdjustObstruction) {
        this.isAdjustObstruction = isAdjustObstruction;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getAnchorDistance() {
        return anchorDistance;
    }

    public void setAnchorDistance(double overPointDistance) {
        this.anchorDistance = overPointDistance;
    }

    public Point getRawData() {
        return rawData;
    }

    public void setRawData(Point rawData) {
        this.rawData = rawData;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut =isOut;
    }

    public boolean isNotch() {
        return isNotch;
    }

    public void setNotch(boolean notch) {
        isNotch = notch;
    }

    /**
     * Shallow copy; the clone and this point share the same rawData Point.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getNotchIndex() {
        return notchIndex;
    }

    public void setNotchIndex(int notchIndex) {
        this.notchIndex = notchIndex;
    }
}
