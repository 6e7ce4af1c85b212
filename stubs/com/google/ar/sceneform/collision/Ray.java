// Stand-in for Sceneform's com.google.ar.sceneform.collision.Ray: an origin and a unit direction.
// Written for this project.
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

public class Ray {
    private final Vector3 origin = new Vector3();
    private final Vector3 direction = Vector3.forward();

    public Ray() {
    }

    public Ray(Vector3 origin, Vector3 direction) {
        setOrigin(origin);
        setDirection(direction);
    }

    /** A copy of the origin. */
    public Vector3 getOrigin() {
        return new Vector3(origin);
    }

    public void setOrigin(Vector3 origin) {
        this.origin.set(origin);
    }

    /** A copy of the (unit) direction. */
    public Vector3 getDirection() {
        return new Vector3(direction);
    }

    /** Sets the direction; it is normalised. */
    public void setDirection(Vector3 direction) {
        this.direction.set(direction.normalized());
    }

    @Override
    public String toString() {
        return "[Origin:" + origin + ", Direction:" + direction + "]";
    }
}
