// Stand-in for ARCore's com.google.ar.core.Pose: an immutable rigid transform, a translation and
// a unit rotation quaternion (x, y, z, w), mapping from a local frame to the world frame.
// Written for this project.
package com.google.ar.core;

import java.util.Locale;

public class Pose {
    public static final Pose IDENTITY = new Pose(new float[] {0f, 0f, 0f}, new float[] {0f, 0f, 0f, 1f});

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

    public static Pose makeTranslation(float[] translation) {
        return makeTranslation(translation[0], translation[1], translation[2]);
    }

    public static Pose makeRotation(float x, float y, float z, float w) {
        return new Pose(new float[] {0f, 0f, 0f}, new float[] {x, y, z, w});
    }

    public static Pose makeRotation(float[] quaternion) {
        return makeRotation(quaternion[0], quaternion[1], quaternion[2], quaternion[3]);
    }

    /** Linear interpolation of the translation and spherical interpolation of the rotation. */
    public static Pose makeInterpolated(Pose a, Pose b, float t) {
        float[] translation = {
                a.tx + (b.tx - a.tx) * t, a.ty + (b.ty - a.ty) * t, a.tz + (b.tz - a.tz) * t};
        float bx = b.qx;
        float by = b.qy;
        float bz = b.qz;
        float bw = b.qw;
        float cos = a.qx * bx + a.qy * by + a.qz * bz + a.qw * bw;
        if (cos < 0f) {
            bx = -bx;
            by = -by;
            bz = -bz;
            bw = -bw;
            cos = -cos;
        }
        float wa;
        float wb;
        if (cos > 0.9995f) {
            wa = 1f - t;
            wb = t;
        } else {
            double theta = Math.acos(cos);
            double sin = Math.sin(theta);
            wa = (float) (Math.sin((1 - t) * theta) / sin);
            wb = (float) (Math.sin(t * theta) / sin);
        }
        return new Pose(translation, new float[] {
                a.qx * wa + bx * wb, a.qy * wa + by * wb, a.qz * wa + bz * wb, a.qw * wa + bw * wb});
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

    public void getTranslation(float[] dest, int offset) {
        dest[offset] = tx;
        dest[offset + 1] = ty;
        dest[offset + 2] = tz;
    }

    /** The rotation as (x, y, z, w). */
    public float[] getRotationQuaternion() {
        return new float[] {qx, qy, qz, qw};
    }

    public void getRotationQuaternion(float[] dest, int offset) {
        dest[offset] = qx;
        dest[offset + 1] = qy;
        dest[offset + 2] = qz;
        dest[offset + 3] = qw;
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

    /** The translation part alone. */
    public Pose extractTranslation() {
        return makeTranslation(tx, ty, tz);
    }

    /** The rotation part alone. */
    public Pose extractRotation() {
        return makeRotation(qx, qy, qz, qw);
    }

    /** Maps a local point (x, y, z) to the world frame. */
    public float[] transformPoint(float[] point) {
        float[] r = rotateVector(point);
        r[0] += tx;
        r[1] += ty;
        r[2] += tz;
        return r;
    }

    public void transformPoint(float[] in, int inOffset, float[] out, int outOffset) {
        float[] r = transformPoint(new float[] {in[inOffset], in[inOffset + 1], in[inOffset + 2]});
        System.arraycopy(r, 0, out, outOffset, 3);
    }

    /** Rotates a local vector (x, y, z) into the world frame (no translation). */
    public float[] rotateVector(float[] vector) {
        return rotate(qx, qy, qz, qw, vector[0], vector[1], vector[2]);
    }

    public void rotateVector(float[] in, int inOffset, float[] out, int outOffset) {
        float[] r = rotateVector(new float[] {in[inOffset], in[inOffset + 1], in[inOffset + 2]});
        System.arraycopy(r, 0, out, outOffset, 3);
    }

    /** The local +X axis in world coordinates. */
    public float[] getXAxis() {
        return rotateVector(new float[] {1f, 0f, 0f});
    }

    public float[] getYAxis() {
        return rotateVector(new float[] {0f, 1f, 0f});
    }

    public float[] getZAxis() {
        return rotateVector(new float[] {0f, 0f, 1f});
    }

    /** Writes the column-major 4x4 matrix of this pose at {@code offset}. */
    public void toMatrix(float[] dest, int offset) {
        float[] x = getXAxis();
        float[] y = getYAxis();
        float[] z = getZAxis();
        dest[offset] = x[0];
        dest[offset + 1] = x[1];
        dest[offset + 2] = x[2];
        dest[offset + 3] = 0f;
        dest[offset + 4] = y[0];
        dest[offset + 5] = y[1];
        dest[offset + 6] = y[2];
        dest[offset + 7] = 0f;
        dest[offset + 8] = z[0];
        dest[offset + 9] = z[1];
        dest[offset + 10] = z[2];
        dest[offset + 11] = 0f;
        dest[offset + 12] = tx;
        dest[offset + 13] = ty;
        dest[offset + 14] = tz;
        dest[offset + 15] = 1f;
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
