// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ShapeFactory: makes cube, sphere and
// cylinder models with the given material. Nothing is drawn; each model carries a collision shape
// of its size. Written for this project.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.collision.Sphere;
import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        return new ModelRenderable(material, new Box(size, center));
    }

    public static ModelRenderable makeSphere(float radius, Vector3 center, Material material) {
        return new ModelRenderable(material, new Sphere(radius, center));
    }

    /** An upright (along Y) cylinder; its collision shape is its bounding box. */
    public static ModelRenderable makeCylinder(float radius, float height, Vector3 center, Material material) {
        return new ModelRenderable(material, new Box(new Vector3(radius * 2f, height, radius * 2f), center));
    }
}
