// Stand-in for ARCore's com.google.ar.core.Pose: an immutable rigid transform, a translation and
// a unit rotation quaternion (x, y, z, w), mapping from a local frame to the world frame.
// Written for this project.
package com.google.ar.core;

import java.util.Locale;

public class Pose {
    private final float tx;
    private final float ty;
    private final float tz;
    private final float qx;
    private final float qy;
    private final float qz;
    private final float qw;

    /** {@code translation} is (x, y, z), {@code rotation} a quaternion (x, y, z, w); it is normalised. */
    public Pose(float[] translation, float[] rotation) {
        tx = translation[0];
        ty = translation[1];
        tz = translation[2];
        double len = Math.sqrt(rotation[0] * rotation[0] + rotation[1] * rotation[1]
                + rotation[2] * rotation[2] + rotation[3] * rotation[3]);
        if (len < 1e-9) {
            qx = 0f;
            qy = 0f;
            qz = 0f;
            qw = 1f;
        } else {
            qx = (float) (rotation[0] / len);
            qy = (float) (rotation[1] / len);
            qz = (float) (rotation[2] / len);
            qw = (float) (rotation[3] / len);
        }
    }

    public static Pose makeTranslation(float x, float y, float z) {
        return new Pose(new float[] {x, y, z}, new float[] {0f, 0f, 0f, 1f});
    }

    public static Pose makeRotation(float x, float y, float z, float w) {
        return new Pose(new float[] {0f, 0f, 0f}, new float[] {x, y, z, w});
    }

    public float tx() {
        return tx;
    }

    public float ty() {
        return ty;
    }

    public float tz() {
        return tz;
    }

    public float qx() {
        return qx;
    }

    public float qy() {
        return qy;
    }

    public float qz() {
        return qz;
    }

    public float qw() {
        return qw;
    }

    public float[] getTranslation() {
        return new float[] {tx, ty, tz};
    }

    /** The rotation as (x, y, z, w). */
    public float[] getRotationQuaternion() {
        return new float[] {qx, qy, qz, qw};
    }

    /** This pose followed by {@code rhs}: {@code compose(rhs).transformPoint(p) == transformPoint(rhs.transformPoint(p))}. */
    public Pose compose(Pose rhs) {
        float[] t = transformPoint(rhs.getTranslation());
        float w = qw * rhs.qw - qx * rhs.qx - qy * rhs.qy - qz * rhs.qz;
        float x = qw * rhs.qx + qx * rhs.qw + qy * rhs.qz - qz * rhs.qy;
        float y = qw * rhs.qy - qx * rhs.qz + qy * rhs.qw + qz * rhs.qx;
        float z = qw * rhs.qz + qx * rhs.qy - qy * rhs.qx + qz * rhs.qw;
        return new Pose(t, new float[] {x, y, z, w});
    }

    public Pose inverse() {
        float[] t = rotate(-qx, -qy, -qz, qw, -tx, -ty, -tz);
        return new Pose(t, new float[] {-qx, -qy, -qz, qw});
    }

    /** Maps a local point (x, y, z) to the world frame. */
    public float[] transformPoint(float[] point) {
        float[] r = rotateVector(point);
        r[0] += tx;
        r[1] += ty;
        r[2] += tz;
        return r;
    }

    /** Rotates a local vector (x, y, z) into the world frame (no translation). */
    public float[] rotateVector(float[] vector) {
        return rotate(qx, qy, qz, qw, vector[0], vector[1], vector[2]);
    }

    public float[] getYAxis() {
        return rotateVector(new float[] {0f, 1f, 0f});
    }

    private static float[] rotate(float qx, float qy, float qz, float qw, float vx, float vy, float vz) {
        // v' = v + 2w (q x v) + 2 q x (q x v), with q the vector part.
        float cx = 2f * (qy * vz - qz * vy);
        float cy = 2f * (qz * vx - qx * vz);
        float cz = 2f * (qx * vy - qy * vx);
        return new float[] {
                vx + qw * cx + (qy * cz - qz * cy),
                vy + qw * cy + (qz * cx - qx * cz),
                vz + qw * cz + (qx * cy - qy * cx)};
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "t:[x:%.3f, y:%.3f, z:%.3f], q:[x:%.2f, y:%.2f, z:%.2f, w:%.2f]",
                tx, ty, tz, qx, qy, qz, qw);
    }
}
