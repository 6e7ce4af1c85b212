/*
 * The coordinates are set only in the constructor, and there are no setters, so an instance never
 * changes once made.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

/**
 * A point or direction in the AR scene (metres).
 */
public class Vector3D implements Cloneable {
    private float x;
    private float y;
    private float z;

    public Vector3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    /**
     * Builds a new instance instead of calling Object.clone, so no exception can arise.
     */
    @Override
    public Vector3D clone() {
        return new Vector3D(x, y, z);
    }
}
