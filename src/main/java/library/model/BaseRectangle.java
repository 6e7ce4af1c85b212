/*
 * Stores a rectangle's width and height together with four corner points as a serializable,
 * cloneable value. The three constructors set no fields, only the size, or the size plus all four
 * points, and nothing relates the points to the width and height.
 */
package library.model;

import java.io.Serializable;

public class BaseRectangle implements Serializable, Cloneable {
    private float width;
    private float height;

    /**
     * These four points are package-private, so other classes in library.model can read and write
     * them directly as well as through the getters and setters.
     */
    Point pointBg1;
    Point pointBg2;
    Point pointBg3;
    Point pointBg4;

    public BaseRectangle() {
    }

    public BaseRectangle(float width, float height) {
        this.width = width;
        this.height = height;
    }


    /**
     * Points are kept as the given references and none are checked for null, so any of them may
     * stay null.
     */
    public BaseRectangle(float width, float height, Point pointBg1, Point pointBg2, Point pointBg3, Point pointBg4) {
        this.width = width;
        this.height = height;
        this.pointBg1 = pointBg1;
        this.pointBg2 = pointBg2;
        this.pointBg3 = pointBg3;
        this.pointBg4 = pointBg4;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public Point getPointBg1() {
        return pointBg1;
    }

    public void setPointBg1(Point pointBg1) {
        this.pointBg1 = pointBg1;
    }

    public Point getPointBg2() {
        return pointBg2;
    }

    public void setPointBg2(Point pointBg2) {
        this.pointBg2 = pointBg2;
    }

    public Point getPointBg3() {
        return pointBg3;
    }

    public void setPointBg3(Point pointBg3) {
        this.pointBg3 = pointBg3;
    }

    public Point getPointBg4() {
        return pointBg4;
    }

    public void setPointBg4(Point pointBg4) {
        this.pointBg4 = pointBg4;
    }

    /**
     * Object.clone gives a shallow copy: the clone refers to the same four Point objects as the
     * original rather than to new ones, and only width and height are copied by value.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
