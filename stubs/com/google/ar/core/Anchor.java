// Stand-in for ARCore's com.google.ar.core.Anchor: a fixed pose in the world, tracked until it is
// detached. Written for this project.
package com.google.ar.core;

public class Anchor {
    private final Pose pose;
    private final Trackable trackable;
    private TrackingState trackingState = TrackingState.TRACKING;

    Anchor(Pose pose, Trackable trackable) {
        this.pose = pose;
        this.trackable = trackable;
    }

    public Pose getPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        if (trackingState == TrackingState.TRACKING && trackable != null
                && trackable.getTrackingState() != TrackingState.TRACKING) {
            return TrackingState.PAUSED;
        }
        return trackingState;
    }

    /** Stops tracking the anchor for good. */
    public void detach() {
        trackingState = TrackingState.STOPPED;
    }

    Trackable getTrackable() {
        return trackable;
    }
}
