/*
 * A mutable holder for four floats: a distance and a drag value for each of the x and y axes. No
 * values are validated or derived.
 */
package library.model;

import java.io.Serializable;

public class XYMoveModel implements Serializable {
    private float xDistance;
    private float xDrag;
    private float yDistance;
    private float yDrag;

    /**
     * The arguments alternate by axis (x distance, x drag, y distance, y drag), so swapping the
     * middle two silently mixes the axes.
     */
    public XYMoveModel(float xDistance, float xDrag, float yDistance, float yDrag) {
        this.xDistance = xDistance;
        this.xDrag = xDrag;
        this.yDistance = yDistance;
        this.yDrag = yDrag;
    }

    public float getxDistance() {
        return xDistance;
    }

    public void setxDistance(float xDistance) {
        this.xDistance = xDistance;
    }

    public float getxDrag() {
        return xDrag;
    }

    public void setxDrag(float xDrag) {
        this.xDrag = xDrag;
    }

    public float getyDistance() {
        return yDistance;
    }

    public void setyDistance(float yDistance) {
        this.yDistance = yDistance;
    }

    public float getyDrag() {
        return yDrag;
    }

    public void setyDrag(float yDrag) {
        this.yDrag = yDrag;
    }
}
