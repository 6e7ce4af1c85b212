/*
 * Mutable holder that pairs an index, which starts at 0, with a Point, which starts as a freshly
 * constructed Point, through plain getters and setters.
 */
package library.view;

import library.model.Point;

public class NearestPoint {
    int pointIndex = 0;

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    Point point = new Point();

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
