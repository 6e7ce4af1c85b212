// Stand-in for Sceneform's com.google.ar.sceneform.AnchorNode: a node that, when given an ARCore
// Anchor, follows the anchor's pose each frame while the anchor is tracked. Written for this project.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class AnchorNode extends Node {
    private Anchor anchor;

    public AnchorNode() {
    }

    public AnchorNode(Anchor anchor) {
        setAnchor(anchor);
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
        followAnchor();
    }

    public boolean isTracking() {
        return anchor != null && anchor.getTrackingState() == TrackingState.TRACKING;
    }

    @Override
    public void onUpdate(FrameTime frameTime) {
        followAnchor();
    }

    private void followAnchor() {
        if (!isTracking()) {
            return;
        }
        Pose pose = anchor.getPose();
        setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        setWorldRotation(new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()));
    }
}
