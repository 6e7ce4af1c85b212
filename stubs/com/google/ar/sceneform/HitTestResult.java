// Stand-in for Sceneform's com.google.ar.sceneform.HitTestResult: the nearest node that a
// Scene.hitTest ray met, with the world point and distance (node null when nothing was hit).
// Written for this project.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Vector3;

public class HitTestResult {
    private Node node;
    private final Vector3 point = new Vector3();
    private float distance = Float.MAX_VALUE;

    public HitTestResult() {
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    /** A copy of the world-space point where the ray met the node. */
    public Vector3 getPoint() {
        return new Vector3(point);
    }

    public void setPoint(Vector3 point) {
        this.point.set(point);
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
