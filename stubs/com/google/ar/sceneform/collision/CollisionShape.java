// Stand-in for Sceneform's com.google.ar.sceneform.collision.CollisionShape: the base of the
// shapes a Node can be hit-tested against. Written for this project.
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

public abstract class CollisionShape {
    CollisionShape() {
    }

    /**
     * Stand-in internal (used by Scene.hitTest): the smallest t >= 0 at which the ray
     * {@code origin + t * direction}, given in the shape's own (node-local) space, meets the shape,
     * or -1 when it misses. {@code direction} need not be of unit length.
     */
    public abstract float intersect(Vector3 origin, Vector3 direction);
}
