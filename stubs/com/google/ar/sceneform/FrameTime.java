// Stand-in for Sceneform's com.google.ar.sceneform.FrameTime: the time of the current frame and
// the time since the previous one, handed to Scene.OnUpdateListener. Written for this project.
package com.google.ar.sceneform;

import java.util.concurrent.TimeUnit;

public class FrameTime {
    private final long startNanos;
    private final long deltaNanos;

    public FrameTime(long startNanos, long deltaNanos) {
        this.startNanos = startNanos;
        this.deltaNanos = deltaNanos;
    }

    public float getStartSeconds() {
        return startNanos / 1e9f;
    }

    public float getDeltaSeconds() {
        return deltaNanos / 1e9f;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getDeltaTime(TimeUnit unit) {
        return unit.convert(deltaNanos, TimeUnit.NANOSECONDS);
    }
}
