package library.model;

import java.io.Serializable;

/**
 * A point on the drawing plane. A JavaBean (no-argument constructor, getters and setters), so
 * fastjson can write and read it; Serializable for bundles and Cloneable for copies. The drawing
 * code also reads and writes x and y directly.
 */
public class Point implements Serializable, Cloneable {
    public float x;
    public float y;

    public Point() {
    }

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * True when the other point has the same x and y.
     */
    public boolean sameLocation(Point other) {
        return other != null && x == other.x && y == other.y;
    }

    /**
     * A shallow copy of the same class, so a WidgetPoint's links are shared with the copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
