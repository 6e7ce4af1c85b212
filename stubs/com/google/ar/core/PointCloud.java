// Stand-in for ARCore's com.google.ar.core.PointCloud: the feature points of one frame, as
// (x, y, z, confidence) quadruples in world space. Written for this project.
package com.google.ar.core;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class PointCloud implements Closeable {
    private final long timestamp;
    private final float[] points;
    private boolean released;

    PointCloud(long timestamp, float[] points) {
        this.timestamp = timestamp;
        this.points = points;
    }

    /** The points as x, y, z, confidence (4 floats each). */
    public FloatBuffer getPoints() {
        FloatBuffer buffer = ByteBuffer.allocateDirect(points.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(points);
        buffer.rewind();
        return buffer;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** Releases the cloud; the stand-in holds no native memory, so this only marks it. */
    public void release() {
        released = true;
    }

    @Override
    public void close() {
        release();
    }
}
