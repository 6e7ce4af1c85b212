// Stand-in for Sceneform's com.google.ar.sceneform.math.Quaternion: a rotation quaternion
// (x, y, z, w) with the rotation maths the app calls. Written for this project.
package com.google.ar.sceneform.math;

public class Quaternion {
    private static final float EPSILON = 1e-6f;

    public float x;
    public float y;
    public float z;
    public float w;

    /** The identity rotation. */
    public Quaternion() {
        w = 1f;
    }

    /** A rotation from the given components, normalised to unit length (the zero quaternion stays zero). */
    public Quaternion(float x, float y, float z, float w) {
        set(x, y, z, w);
    }

    public Quaternion(Quaternion q) {
        this.x = q.x;
        this.y = q.y;
        this.z = q.z;
        this.w = q.w;
    }

    public void set(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        normalizeInPlace();
    }

    public void set(Quaternion q) {
        set(q.x, q.y, q.z, q.w);
    }

    private void normalizeInPlace() {
        float lenSq = x * x + y * y + z * z + w * w;
        if (lenSq < EPSILON * EPSILON || Math.abs(lenSq - 1f) < EPSILON) {
            return;
        }
        float inv = (float) (1.0 / Math.sqrt(lenSq));
        x *= inv;
        y *= inv;
        z *= inv;
        w *= inv;
    }

    public Quaternion normalized() {
        Quaternion q = new Quaternion(this);
        q.normalizeInPlace();
        return q;
    }

    /** The inverse rotation (the conjugate divided by the squared length). */
    public Quaternion inverted() {
        float lenSq = x * x + y * y + z * z + w * w;
        if (lenSq < EPSILON * EPSILON) {
            return new Quaternion();
        }
        Quaternion q = new Quaternion();
        q.x = -x / lenSq;
        q.y = -y / lenSq;
        q.z = -z / lenSq;
        q.w = w / lenSq;
        return q;
    }

    /** Rotates {@code v} by this rotation. */
    public Vector3 rotateVector(Vector3 v) {
        // v' = v + 2w (q x v) + 2 q x (q x v), with q the vector part.
        float tx = 2f * (y * v.z - z * v.y);
        float ty = 2f * (z * v.x - x * v.z);
        float tz = 2f * (x * v.y - y * v.x);
        return new Vector3(
                v.x + w * tx + (y * tz - z * ty),
                v.y + w * ty + (z * tx - x * tz),
                v.z + w * tz + (x * ty - y * tx));
    }

    /** Rotates {@code v} by the inverse of this rotation. */
    public Vector3 inverseRotateVector(Vector3 v) {
        return inverted().rotateVector(v);
    }

    /** The Hamilton product {@code lhs * rhs}: rotating by the result rotates by rhs first, then lhs. */
    public static Quaternion multiply(Quaternion lhs, Quaternion rhs) {
        Quaternion q = new Quaternion();
        q.w = lhs.w * rhs.w - lhs.x * rhs.x - lhs.y * rhs.y - lhs.z * rhs.z;
        q.x = lhs.w * rhs.x + lhs.x * rhs.w + lhs.y * rhs.z - lhs.z * rhs.y;
        q.y = lhs.w * rhs.y - lhs.x * rhs.z + lhs.y * rhs.w + lhs.z * rhs.x;
        q.z = lhs.w * rhs.z + lhs.x * rhs.y - lhs.y * rhs.x + lhs.z * rhs.w;
        return q;
    }

    public static float dot(Quaternion a, Quaternion b) {
        return a.x * b.x + a.y * b.y + a.z * b.z + a.w * b.w;
    }

    /** The rotation of {@code degrees} about {@code axis} (right-hand rule). */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(degrees) * 0.5;
        float s = (float) Math.sin(half);
        Quaternion q = new Quaternion();
        q.x = n.x * s;
        q.y = n.y * s;
        q.z = n.z * s;
        q.w = (float) Math.cos(half);
        return q;
    }

    /**
     * The rotation that turns the forward axis (-Z) toward {@code forwardInWorld} and keeps +Y as
     * close as possible to {@code desiredUpInWorld}.
     */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 desiredUpInWorld) {
        Vector3 zAxis = forwardInWorld.normalized().negated();
        if (zAxis.lengthSquared() < EPSILON) {
            return new Quaternion();
        }
        Vector3 xAxis = Vector3.cross(desiredUpInWorld, zAxis);
        if (xAxis.lengthSquared() < EPSILON) {
            // Up is parallel to forward: any perpendicular up will do.
            Vector3 fallbackUp = Math.abs(zAxis.y) < 0.9f ? Vector3.up() : Vector3.back();
            xAxis = Vector3.cross(fallbackUp, zAxis);
        }
        xAxis = xAxis.normalized();
        Vector3 yAxis = Vector3.cross(zAxis, xAxis);
        return fromAxes(xAxis, yAxis, zAxis);
    }

    /** Spherical interpolation along the shorter arc: start at t = 0, end at t = 1. */
    public static Quaternion slerp(Quaternion start, Quaternion end, float t) {
        Quaternion a = start.normalized();
        Quaternion b = end.normalized();
        float cos = dot(a, b);
        if (cos < 0f) {
            b = new Quaternion(-b.x, -b.y, -b.z, -b.w);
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
        return new Quaternion(a.x * wa + b.x * wb, a.y * wa + b.y * wb, a.z * wa + b.z * wb,
                a.w * wa + b.w * wb);
    }

    /** The rotation whose local axes are the given orthonormal world axes (the columns of its matrix). */
    private static Quaternion fromAxes(Vector3 xAxis, Vector3 yAxis, Vector3 zAxis) {
        float m00 = xAxis.x, m01 = yAxis.x, m02 = zAxis.x;
        float m10 = xAxis.y, m11 = yAxis.y, m12 = zAxis.y;
        float m20 = xAxis.z, m21 = yAxis.z, m22 = zAxis.z;
        float trace = m00 + m11 + m22;
        float qx;
        float qy;
        float qz;
        float qw;
        if (trace > 0f) {
            float s = (float) Math.sqrt(trace + 1f) * 2f;
            qw = 0.25f * s;
            qx = (m21 - m12) / s;
            qy = (m02 - m20) / s;
            qz = (m10 - m01) / s;
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1f + m00 - m11 - m22) * 2f;
            qw = (m21 - m12) / s;
            qx = 0.25f * s;
            qy = (m01 + m10) / s;
            qz = (m02 + m20) / s;
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1f + m11 - m00 - m22) * 2f;
            qw = (m02 - m20) / s;
            qx = (m01 + m10) / s;
            qy = 0.25f * s;
            qz = (m12 + m21) / s;
        } else {
            float s = (float) Math.sqrt(1f + m22 - m00 - m11) * 2f;
            qw = (m10 - m01) / s;
            qx = (m02 + m20) / s;
            qy = (m12 + m21) / s;
            qz = 0.25f * s;
        }
        return new Quaternion(qx, qy, qz, qw);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Quaternion)) {
            return false;
        }
        Quaternion q = (Quaternion) o;
        return Float.compare(x, q.x) == 0 && Float.compare(y, q.y) == 0
                && Float.compare(z, q.z) == 0 && Float.compare(w, q.w) == 0;
    }

    @Override
    public int hashCode() {
        int h = Float.floatToIntBits(x);
        h = 31 * h + Float.floatToIntBits(y);
        h = 31 * h + Float.floatToIntBits(z);
        return 31 * h + Float.floatToIntBits(w);
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
