/*
 * Holds a float distance together with a float drag value, both set by the constructor and
 * changeable later through setters.
 */
package library.model;

import java.io.Serializable;

public class MoveModel implements Serializable{
    private float moveAbsDistance;
    public MoveModel(float moveAbsDistance, float drag) {
        this.moveAbsDistance = moveAbsDistance;
        this.drag = drag;
    }


    private float drag;

    public float getMoveAbsDistance() {
        return moveAbsDistance;
    }

    public void setMoveAbsDistance(float moveAbsDistance) {
        this.moveAbsDistance = moveAbsDistance;
    }

    public float getDrag() {
        return drag;
    }

    public void setDrag(float drag) {
        this.drag = drag;
    }
}
