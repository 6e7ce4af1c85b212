// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Color: an RGBA colour with float
// components in 0..1. Written for this project.
package com.google.ar.sceneform.rendering;

public class Color {
    public float r;
    public float g;
    public float b;
    public float a;

    /** Opaque white. */
    public Color() {
        this(1f, 1f, 1f, 1f);
    }

    public Color(float r, float g, float b) {
        this(r, g, b, 1f);
    }

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    /** From an Android ARGB colour int. */
    public Color(int argb) {
        set(argb);
    }

    public Color(Color color) {
        this(color.r, color.g, color.b, color.a);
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

    /** Back to an Android ARGB colour int. */
    public int toArgb() {
        return (Math.round(a * 255f) << 24) | (Math.round(r * 255f) << 16)
                | (Math.round(g * 255f) << 8) | Math.round(b * 255f);
    }

    @Override
    public String toString() {
        return "Color[r=" + r + ", g=" + g + ", b=" + b + ", a=" + a + "]";
    }
}
