/*
 * Serializable, cloneable record for one ordinary point in an STWheel. It wraps the raw Point with
 * computed position data (sequence index, anchor distance, offset from the out point) and drawing
 * state (break style, a second temporary style, selection, move, notch and extra flags). Styles
 * are stored as int values from LineBreakStyle, and both start at LineBreakStyleNone.
 */
package library.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 类的作用      普通点STWheel中存储
 */
public class STWheelCommonPoint implements Cloneable, Serializable {

    private double anchorDistance;//距离锚杆点距离(需要计算)
    private int index = 0;//所在序列的下标(需要计算)
    private int isOut;//是否出圈
    /**
     * Pins the fastjson key to "isNotch", so the serialized name keeps the field's own name rather
     * than one derived from the isNotch()/setNotch accessors.
     */
    @JSONField(name = "isNotch")
    private boolean isNotch;//是否为缺口
    private boolean isAdjustObstruction;//是否调整遮挡
    private double distance;//距离出圈点的位移
    private boolean isSelect;//点是否被选中, 默认false
    private int style=LineBreakStyle.LineBreakStyleNone.getValue();//折线类型,默认无折线
    private Point rawData;//原数据
    private boolean isMove;//是否已移动, 默认false
    /**
     * A second style value kept apart from style, so either can change without touching the other.
     */
    private int tmpStyle=LineBreakStyle.LineBreakStyleNone.getValue();
    private boolean extra=false;//是否是额外的点，默认false
    /**
     * Starts at 0 by default, the same value as a real first notch index.
     */
    private int  notchIndex;//所辐射的缺口index

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isMove() {
        return isMove;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    public int getTmpStyle() {
        return tmpStyle;
    }

    public void setTmpStyle(int tmpStyle) {
        this.tmpStyle = tmpStyle;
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
        this.isOut = isOut;
    }

    public boolean isNotch() {
        return isNotch;
    }

    public void setNotch(boolean notch) {
        isNotch = notch;
    }

    /**
     * Shallow copy: the clone shares rawData with this point, so changing that Point through
     * either object affects both.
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getNotchIndex() {
        return notchIndex;
    }

    public void setNotchIndex(int notchIndex) {
        this.notchIndex = notchIndex;
    }
}
