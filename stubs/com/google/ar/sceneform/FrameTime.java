// Stand-in for Sceneform's com.google.ar.sceneform.FrameTime: the time of the current frame and
// the time since the previous one, handed to Scene.OnUpdateListener. Written for this project.
package com.google.ar.sceneform;

public class FrameTime {
    private final long startNanos;
    private final long deltaNanos;

    public FrameTime(long startNanos, long deltaNanos) {
        this.startNanos = startNanos;
        this.deltaNanos = deltaNanos;
    }
}
