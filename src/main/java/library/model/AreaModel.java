/*
 * Holds a rectangular region given by two diagonal corner points, its area, a track index and a
 * hide flag. Every field is read and written only through plain getters and setters, so nothing
 * checks that the stored area matches the two corners or that minPoint really lies below maxPoint.
 */
package library.model;

/**
 * 区域对象
 */
public class AreaModel {


    //对角线最小点
    private Point minPoint;

    //对角线最大点
    private Point maxPoint;

    //区域面积
    private double area;

    //是否轨迹拖动使用轨迹的index，默认为-1
    private int selectTrackIndex = -1;

    //隐藏区域
    private boolean hide = false;

    public AreaModel() {
    }

    /**
     * The area is stored exactly as passed and is not computed from the two points;
     * selectTrackIndex keeps its default of -1 and hide stays false.
     */
    public AreaModel(Point minPoint, Point maxPoint, double area) {
        this.minPoint = minPoint;
        this.maxPoint = maxPoint;
        this.area = area;
    }

    public Point getMinPoint() {
        return minPoint;
    }

    public void setMinPoint(Point minPoint) {
        this.minPoint = minPoint;
    }

    public Point getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(Point maxPoint) {
        this.maxPoint = maxPoint;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public int getSelectTrackIndex() {
        return selectTrackIndex;
    }

    public void setSelectTrackIndex(int selectTrackIndex) {
        this.selectTrackIndex = selectTrackIndex;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
