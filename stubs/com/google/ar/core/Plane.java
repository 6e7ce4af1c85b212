// Stand-in for ARCore's com.google.ar.core.Plane: a detected flat surface, a rectangle of
// extentX by extentZ centred on its centre pose, whose local +Y is the surface normal. The
// simulated room (SimulatedRoom) provides a floor and a wall. Written for this project.
package com.google.ar.core;

public class Plane implements Trackable {
    /** How far (in metres) off the plane surface a pose may lie and still count as on the plane. */
    static final float ON_PLANE_TOLERANCE = 0.05f;

    public enum Type {
        HORIZONTAL_UPWARD_FACING,
        HORIZONTAL_DOWNWARD_FACING,
        VERTICAL
    }

    private final Type type;
    private final Pose centerPose;
    private final float extentX;
    private final float extentZ;
    private TrackingState trackingState = TrackingState.TRACKING;

    Plane(Type type, Pose centerPose, float extentX, float extentZ) {
        this.type = type;
        this.centerPose = centerPose;
        this.extentX = extentX;
        this.extentZ = extentZ;
    }

    public Type getType() {
        return type;
    }

    /** The centre of the plane; its +Y axis is the normal, its X and Z axes span the rectangle. */
    public Pose getCenterPose() {
        return centerPose;
    }

    /** The length of the rectangle along the centre pose's X axis, in metres. */
    public float getExtentX() {
        return extentX;
    }

    /** The length of the rectangle along the centre pose's Z axis, in metres. */
    public float getExtentZ() {
        return extentZ;
    }

    /** True when the pose lies on the plane (within 5 cm) and inside its extent rectangle. */
    public boolean isPoseInExtents(Pose pose) {
        float[] local = centerPose.inverse().transformPoint(pose.getTranslation());
        return Math.abs(local[1]) <= ON_PLANE_TOLERANCE
                && Math.abs(local[0]) <= extentX * 0.5f
                && Math.abs(local[2]) <= extentZ * 0.5f;
    }

    /** The polygon is the extent rectangle, so this is the same test as isPoseInExtents. */
    public boolean isPoseInPolygon(Pose pose) {
        return isPoseInExtents(pose);
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    /** The distance t >= 0 along the ray at which it meets the rectangle, or -1. */
    float intersect(float[] origin, float[] direction) {
        float[] normal = centerPose.getYAxis();
        float denom = normal[0] * direction[0] + normal[1] * direction[1] + normal[2] * direction[2];
        if (Math.abs(denom) < 1e-6f) {
            return -1f;
        }
        float t = (normal[0] * (centerPose.tx() - origin[0]) + normal[1] * (centerPose.ty() - origin[1])
                + normal[2] * (centerPose.tz() - origin[2])) / denom;
        if (t <= 0f) {
            return -1f;
        }
        Pose hit = Pose.makeTranslation(origin[0] + direction[0] * t, origin[1] + direction[1] * t,
                origin[2] + direction[2] * t);
        return isPoseInExtents(hit) ? t : -1f;
    }

    @Override
    public String toString() {
        return "Plane[" + type + ", center=" + centerPose + ", extent=" + extentX + "x" + extentZ + "]";
    }
}
