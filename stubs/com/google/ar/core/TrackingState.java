// Stand-in for ARCore's com.google.ar.core.TrackingState: whether the camera or a trackable is
// being tracked. Written for this project.
package com.google.ar.core;

public enum TrackingState {
    TRACKING,
    PAUSED,
    STOPPED
}
