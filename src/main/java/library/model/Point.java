package library.model;

import java.io.Serializable;

/**
 * A point on the drawing plane. A JavaBean (no-argument constructor, getters and setters), so
 * fastjson can write and read it; Serializable for bundles and Cloneable for copies.
 */
public class Point implements Serializable, Cloneable {
    private float x;
    private float y;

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
     * A shallow copy of the same class, so a WidgetPoint's links are shared with the copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
