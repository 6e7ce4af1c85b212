// Stand-in for ARCore's com.google.ar.core.Trackable: something ARCore tracks in the world (here
// only the stand-in device's planes). Written for this project.
package com.google.ar.core;

import java.util.Collection;

public interface Trackable {
    TrackingState getTrackingState();

    /** An anchor at {@code pose}, attached to this trackable. */
    Anchor createAnchor(Pose pose);

    /** The anchors attached to this trackable that are not detached. */
    Collection<Anchor> getAnchors();
}
