package library.model;

import java.io.Serializable;

/**
 * An anchor on a widget's side: the side's length and orientation, the anchor point, the side's
 * point and the side's index.
 */
public class AnchorModel implements Serializable {
    private double length;
    private String orientation;
    private Point anchorPoint;
    private Point sidePoint;
    private int index;

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
