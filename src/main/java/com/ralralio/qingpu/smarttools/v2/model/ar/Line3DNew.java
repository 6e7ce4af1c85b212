/*
 * Holds a segment between two Sceneform Vector3 endpoints with vertical, wall-attached and
 * selected flags; it does no measuring or copying. The accessors store and return the given
 * references.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import com.google.ar.sceneform.math.Vector3;

public class Line3DNew {

    private Vector3 startVector;
    private Vector3 endVector;
    private boolean verticalIn2DCoordinate;
    private boolean wallAttached;// 是否贴附在墙上
    /**
     * Starts false, and this class offers no setter for it.
     */
    private boolean selected = false;


    public void setVerticalIn2DCoordinate(boolean verticalIn2DCoordinate) {
        this.verticalIn2DCoordinate = verticalIn2DCoordinate;
    }

    public Vector3 getStartVector() {
        return startVector;
    }

    public void setStartVector(Vector3 startVector) {
        this.startVector = startVector;
    }

    public Vector3 getEndVector() {
        return endVector;
    }

    public void setEndVector(Vector3 endVector) {
        this.endVector = endVector;
    }

    public Line3DNew(Vector3 startVector, Vector3 endVector) {
        this.startVector = startVector;
        this.endVector = endVector;
    }

    /**
     * The endpoints stay null until the setters are called.
     */
    public Line3DNew() {

    }

    public boolean getSelected() {
        return this.selected;
    }
}
