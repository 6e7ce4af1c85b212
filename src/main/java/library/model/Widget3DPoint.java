package library.model;

import java.io.Serializable;

/**
 * A point of an AR shape: the Point's x and y plus z, in the AR scene's metres.
 */
public class Widget3DPoint extends Point implements Serializable {
    private float z;

    public Widget3DPoint() {
    }

    public Widget3DPoint(float x, float y, float z) {
        super(x, y);
        this.z = z;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }
}
