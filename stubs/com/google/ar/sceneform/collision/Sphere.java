// Stand-in for Sceneform's com.google.ar.sceneform.collision.Sphere: a sphere (in the owning
// node's space) given by its radius and centre; ShapeFactory.makeSphere gives it to its renderable.
// Written for this project.
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

public class Sphere extends CollisionShape {
    private final float radius;
    private final Vector3 center = Vector3.zero();

    public Sphere(float radius, Vector3 center) {
        this.radius = radius;
        this.center.set(center);
    }

    @Override
    public float intersect(Vector3 origin, Vector3 direction) {
        // Solve |o + t d - c|^2 = r^2 for the smallest t >= 0.
        Vector3 oc = Vector3.subtract(origin, center);
        float a = Vector3.dot(direction, direction);
        if (a < 1e-12f) {
            return -1f;
        }
        float b = 2f * Vector3.dot(oc, direction);
        float c = Vector3.dot(oc, oc) - radius * radius;
        float disc = b * b - 4f * a * c;
        if (disc < 0f) {
            return -1f;
        }
        float sqrt = (float) Math.sqrt(disc);
        float t1 = (-b - sqrt) / (2f * a);
        float t2 = (-b + sqrt) / (2f * a);
        if (t2 < 0f) {
            return -1f;
        }
        return t1 >= 0f ? t1 : 0f;
    }
}
