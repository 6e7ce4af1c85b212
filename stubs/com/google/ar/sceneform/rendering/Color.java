// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Color: an RGBA colour with float
// components in 0..1. Written for this project.
package com.google.ar.sceneform.rendering;

public class Color {
    public float r;
    public float g;
    public float b;
    public float a;

    /** From an Android ARGB colour int. */
    public Color(int argb) {
        set(argb);
    }

    public void set(float r, float g, float b, float a) {
        this.r = Math.max(0f, Math.min(1f, r));
        this.g = Math.max(0f, Math.min(1f, g));
        this.b = Math.max(0f, Math.min(1f, b));
        this.a = Math.max(0f, Math.min(1f, a));
    }

    public void set(int argb) {
        set(((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f,
                ((argb >> 24) & 0xff) / 255f);
    }

    @Override
    public String toString() {
        return "Color[r=" + r + ", g=" + g + ", b=" + b + ", a=" + a + "]";
    }
}
