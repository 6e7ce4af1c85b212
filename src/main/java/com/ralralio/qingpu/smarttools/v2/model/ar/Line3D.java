/*
 * Holds a segment between two Vector3D endpoints with wall-attached and selected flags, and
 * measures it. It gives the 3D length and whether the segment runs more along Z than X in the 2D
 * plan view. clone also replaces the endpoints with their own clone results.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

public class Line3D implements Cloneable {

    private Vector3D startVector;
    private Vector3D endVector;
    private boolean verticalIn2DCoordinate;
    private boolean wallAttached;// 是否贴附在墙上
    private boolean selected = false;

    /**
     * @return 是否在2d模式下，垂直于水平线
     */
    public boolean isVerticalIn2DCoordinate() {
        // Compares the X spread b with the Z spread a. For (0,0,0) to (1,0,3), b/a = 1/3 < 1, so
        // the result is true. When a is 0 the result is false, and no division happens.
        float b = Math.abs(endVector.getX() - startVector.getX());
        float a = Math.abs(endVector.getZ() - startVector.getZ());

        if (a != 0 ) {
            return b/a < 1;
        }
        return false;
    }

    public void setVerticalIn2DCoordinate(boolean verticalIn2DCoordinate) {
        this.verticalIn2DCoordinate = verticalIn2DCoordinate;
    }

    public Vector3D getStartVector() {
        return startVector;
    }

    public void setStartVector(Vector3D startVector) {
        this.startVector = startVector;
    }

    public Vector3D getEndVector() {
        return endVector;
    }

    public void setEndVector(Vector3D endVector) {
        this.endVector = endVector;
    }

    public Line3D(Vector3D startVector, Vector3D endVector) {
        this.startVector = startVector;
        this.endVector = endVector;
    }

    public Line3D() {

    }

    public boolean isWallAttached() {
        return wallAttached;
    }

    public void setWallAttached(boolean wallAttached) {
        this.wallAttached = wallAttached;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public float getDistance() {
        // Gives the Euclidean length, and both endpoints must be set. For example, (0,0,0) to
        // (3,0,4) gives 5.
        float tdy = this.getEndVector().getY() - this.getStartVector().getY();
        float tdx = this.getEndVector().getX() - this.getStartVector().getX();
        float tdz = this.getEndVector().getZ() - this.getStartVector().getZ();
        return (float) Math.sqrt( Math.pow(tdx, 2) + Math.pow(tdy, 2) + Math.pow(tdz, 2));
    }

    /**
     * 深拷贝
     */
    @Override
    public Line3D clone() {
        Line3D cloneLine = null;

        try {
            // Line3D implements Cloneable, so this copy succeeds. A null endpoint throws
            // NullPointerException, which is not caught; null is returned only on
            // CloneNotSupportedException.
            cloneLine = (Line3D) super.clone();
            cloneLine.startVector = this.startVector.clone();
            cloneLine.endVector = this.endVector.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return cloneLine;
    }
}
