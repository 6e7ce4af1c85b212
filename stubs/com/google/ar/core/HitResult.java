// Stand-in for ARCore's com.google.ar.core.HitResult: where a screen ray met a trackable (a
// plane): the hit pose (on the surface, +Y along the plane normal) and the distance from the camera.
// Written for this project.
package com.google.ar.core;

public class HitResult {
    private final Pose hitPose;
    private final Trackable trackable;
    private final float distance;

    HitResult(Pose hitPose, Trackable trackable, float distance) {
        this.hitPose = hitPose;
        this.trackable = trackable;
        this.distance = distance;
    }

    public Pose getHitPose() {
        return hitPose;
    }

    public Trackable getTrackable() {
        return trackable;
    }

    /** The distance from the camera to the hit, in metres. */
    public float getDistance() {
        return distance;
    }
}
