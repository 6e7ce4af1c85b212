// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Material: a set of named material
// parameters (floats, booleans, colours, textures), held and not drawn. Written for this project.
package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

public class Material {
    private final Map<String, Object> parameters = new HashMap<>();

    Material() {
    }

    public void setFloat(String name, float value) {
        parameters.put(name, value);
    }

    public void setFloat4(String name, float x, float y, float z, float w) {
        parameters.put(name, new float[] {x, y, z, w});
    }

    public void setFloat4(String name, Color color) {
        setFloat4(name, color.r, color.g, color.b, color.a);
    }

    public void setBoolean(String name, boolean value) {
        parameters.put(name, value);
    }

    public void setTexture(String name, Texture texture) {
        parameters.put(name, texture);
    }
}
