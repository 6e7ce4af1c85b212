// Stand-in for ARCore's com.google.ar.core.Camera: the device camera of one frame, its pose and
// tracking state. The stand-in's camera pose is already display-oriented (-Z forward, +Y up on
// the screen). Written for this project.
package com.google.ar.core;

public class Camera {
    private final Pose pose;
    private final TrackingState trackingState;

    Camera(Pose pose, TrackingState trackingState) {
        this.pose = pose;
        this.trackingState = trackingState;
    }

    public Pose getPose() {
        return pose;
    }

    public Pose getDisplayOrientedPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }
}
