/*
 * Data for one dashed line: start and end points, optional center and control points, a flag, an X
 * and Y offset, an outer rectangle's start and end, a count, a modelId and three curve booleans.
 * Each constructor fills one combination of these fields and leaves the rest null, 0 or false. No
 * geometry is computed here, and the stored values are returned unchanged.
 */
package library.model;

import java.io.Serializable;

/**
 * 参数设置的虚线
 */
public class DottedLine implements Serializable {
    /**
     * HORIZONTAL equals the default flag of 0, so a line built without a flag argument carries the
     * same value as HORIZONTAL.
     */
    public final static int HORIZONTAL = 0;
    public final static int VERTICAL = 1;
    /**
     * The three curve booleans start false, no constructor sets them, and only their setters
     * change them.
     */
    private boolean needXCurve = false;
    private boolean needYCurve = false;
    private boolean needCurve = false;

    private Point startPoint;
    private Point endPoint;
    private Point centerPoint;
    private Point controlPoint;

    public float getOffX() {
        return offX;
    }

    public void setOffX(float offX) {
        this.offX = offX;
    }

    public float getOffY() {
        return offY;
    }

    public void setOffY(float offY) {
        this.offY = offY;
    }

    public void setNeedXCurve(boolean needX) {
        needXCurve = needX;
    }


    /**
     * isNeedYurve and setNeedYurve read and write needYCurve.
     */
    public boolean isNeedYurve() {
        return needYCurve;
    }

    public void setNeedYurve(boolean needY) {
        needYCurve = needY;
    }

    /**
     * Setting count and flag to 0 matches their initializers, so this gives the same state as the
     * three-argument constructor called with flag 0.
     */
    public DottedLine(Point startPoint, Point endPoint) {
        this.count = 0;
        this.flag = 0;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public DottedLine(Point startPoint, Point endPoint, int flag) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.flag = flag;
    }

    /**
     * offX and offY are only stored; nothing here adds them to the start or end point.
     */
    public DottedLine(Point startPoint, Point endPoint, int flag, float offX, float offY) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.flag = flag;
        this.offX = offX;
        this.offY = offY;
    }


    /**
     * The outer rectangle's corners are kept as separate references from startPoint and endPoint,
     * and the two pairs are not checked against each other.
     */
    public DottedLine(Point startPoint, Point endPoint, int flag, Point rectStartPoint, Point rectEndPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.flag = flag;
        this.rectStartPoint = rectStartPoint;
        this.rectEndPoint = rectEndPoint;
    }


    public DottedLine(Point startPoint, Point endPoint, Point centerPoint, int flag) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.centerPoint = centerPoint;
        this.flag = flag;
    }
    /**
     * 二次扫描曲线参数
     * @param startPoint 起点
     * @param endPoint   终点
     * @param centerPoint  中心点
     * @param controlPoint 控制点
     * @param flag  方向
     */
    public DottedLine(Point startPoint, Point endPoint, Point centerPoint, Point controlPoint, int flag) {
        // count is set to 0 again even though its initializer already gives 0; only the
        // six-argument constructor stores a different count.
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.centerPoint = centerPoint;
        this.controlPoint = controlPoint;
        this.flag = flag;
        this.count = 0;
    }

    /**
     * Same as the five-argument constructor except that count is stored as given, with no range
     * check.
     */
    public DottedLine(Point startPoint, Point endPoint, Point centerPoint, Point controlPoint, int flag, int count) {

        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.centerPoint = centerPoint;
        this.controlPoint = controlPoint;
        this.flag = flag;
        this.count = count;
    }

    public boolean isNeedCurve() {
        return needCurve;
    }

    public void setNeedCurve(boolean needCurve) {
        this.needCurve = needCurve;
    }


    private Point rectStartPoint;//外矩形起始点
    private Point rectEndPoint;//外矩形终止点

    public Point getRectStartPoint() {
        return rectStartPoint;
    }

    public void setRectStartPoint(Point rectStartPoint) {
        this.rectStartPoint = rectStartPoint;
    }

    public Point getRectEndPoint() {
        return rectEndPoint;
    }

    public void setRectEndPoint(Point rectEndPoint) {
        this.rectEndPoint = rectEndPoint;
    }

    private float offX;//双向虚线X轴偏移量，用于绘制固定宽度移动的直线

    private float offY;//双向虚线Y轴偏移量，用于绘制固定宽度移动的直线

    public Point getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    /**
     * Fields declared below the constructors still get their initializers before any constructor
     * body runs, so count = 0 and flag = 0 hold in every constructor that does not assign them.
     */
    private int count = 0;//二次曲线的中心点的个数


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int flag = 0;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    public Point getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(Point centerPoint) {
        this.centerPoint = centerPoint;
    }


    /**
     * No constructor sets modelId, so it stays null until setModelId is called.
     */
    private String modelId;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
