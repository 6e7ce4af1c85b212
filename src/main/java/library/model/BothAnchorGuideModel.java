/*
 * Serializable holder for a guide attached to an anchor point. It keeps an id, the anchor, the
 * nearest side points hSidePoint and vSidePoint, the midpoints hCenterPoint and vCenterPoint, and
 * integer codes for selectType, direction, bothSelect, anchorIndex and sideIndex. There is no
 * logic: values go in and out unchanged, and no field is checked against another.
 */
package library.model;

import java.io.Serializable;

public class BothAnchorGuideModel implements Serializable {


    private String id;
    //点
    private Point anchorPoint;
    //最近顶点
    private Point hSidePoint;
    private Point vSidePoint;
    //中点
    private Point vCenterPoint;
    private Point hCenterPoint;

    //类型
    private int selectType;

    //方向
    private int direction;

    private int bothSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Point getAnchorPoint() {
        return anchorPoint;
    }

    public void setAnchorPoint(Point anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    /**
     * Accessor names keep the lower-case h and v prefixes of the fields, giving pairs such as
     * gethSidePoint and sethSidePoint.
     */
    public Point gethSidePoint() {
        return hSidePoint;
    }

    public void sethSidePoint(Point hSidePoint) {
        this.hSidePoint = hSidePoint;
    }

    public Point getvSidePoint() {
        return vSidePoint;
    }

    public void setvSidePoint(Point vSidePoint) {
        this.vSidePoint = vSidePoint;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    //位第几个点

    private int anchorIndex;
    //边的点索引
    private int sideIndex;

    /**
     * anchorIndex and sideIndex default to 0 until set, so a stored 0 looks the same as an index
     * that was never assigned, and no range is checked on either.
     */
    public int getAnchorIndex() {
        return anchorIndex;
    }

    public void setAnchorIndex(int anchorIndex) {
        this.anchorIndex = anchorIndex;
    }

    public int getSideIndex() {
        return sideIndex;
    }

    public void setSideIndex(int sideIndex) {
        this.sideIndex = sideIndex;
    }

    public Point gethCenterPoint() {
        return hCenterPoint;
    }

    public void sethCenterPoint(Point hCenterPoint) {
        this.hCenterPoint = hCenterPoint;
    }

    public Point getvCenterPoint() {
        return vCenterPoint;
    }

    public void setvCenterPoint(Point vCenterPoint) {
        this.vCenterPoint = vCenterPoint;
    }
}
