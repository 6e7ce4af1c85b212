// Stand-in for Sceneform's com.google.ar.sceneform.collision.Box: an axis-aligned box (in the
// owning node's space) given by its size and centre. Written for this project.
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

/**
 * Unlike Sceneform's Box, which also carries a rotation, this stub's box has no rotation, so its
 * ray test always treats the box as axis-aligned.
 */
public class Box extends CollisionShape {
    private final Vector3 size = Vector3.one();
    private final Vector3 center = Vector3.zero();

    public Box(Vector3 size, Vector3 center) {
        setSize(size);
        setCenter(center);
    }

    public Vector3 getSize() {
        return new Vector3(size);
    }

    public void setSize(Vector3 size) {
        this.size.set(size);
    }

    public void setCenter(Vector3 center) {
        this.center.set(center);
    }

    @Override
    public float intersect(Vector3 origin, Vector3 direction) {
        // Slab test against the three pairs of faces.
        float[] o = {origin.x - center.x, origin.y - center.y, origin.z - center.z};
        float[] d = {direction.x, direction.y, direction.z};
        float[] half = {Math.abs(size.x) * 0.5f, Math.abs(size.y) * 0.5f, Math.abs(size.z) * 0.5f};
        float tMin = Float.NEGATIVE_INFINITY;
        float tMax = Float.POSITIVE_INFINITY;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-9f) {
                if (o[i] < -half[i] || o[i] > half[i]) {
                    return -1f;
                }
                continue;
            }
            float t1 = (-half[i] - o[i]) / d[i];
            float t2 = (half[i] - o[i]) / d[i];
            tMin = Math.max(tMin, Math.min(t1, t2));
            tMax = Math.min(tMax, Math.max(t1, t2));
            if (tMin > tMax) {
                return -1f;
            }
        }
        if (tMax < 0f) {
            return -1f;
        }
        return Math.max(tMin, 0f);
    }

    @Override
    public String toString() {
        return "Box[size=" + size + ", center=" + center + "]";
    }
}
