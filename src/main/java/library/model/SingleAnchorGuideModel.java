/*
 * Serializable holder for one anchor guide: three Point references for the anchor, the side point
 * and the centre-line point, an int arrow direction and a string id. With no constructor, the
 * points and id start null and direction starts at 0, and the Points passed to the setters are
 * kept by reference, not copied.
 */
package library.model;

import java.io.Serializable;

public class SingleAnchorGuideModel implements Serializable {
    private Point anchorPoint;//锚杆位置
    private Point sidePoint;//旁边的点
    private Point centerPoint;//中线上的点

    private int direction;//箭头方向
    private String id;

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

    public Point getSidePoint() {
        return sidePoint;
    }

    public void setSidePoint(Point sidePoint) {
        this.sidePoint = sidePoint;
    }

    public Point getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(Point centerPoint) {
        this.centerPoint = centerPoint;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
