// Stand-in only (no ARCore class): the CPU image that Frame.acquireCameraImage hands out, as ARCore's
// camera images come: YUV_420_888, landscape, three planes (Y, then U and V at half size). The
// stand-in device films a plain mid-grey room, small so that a frame's image is cheap. Written for
// this project.
package com.google.ar.core;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.Arrays;

final class CameraImage extends Image {
    static final int WIDTH = 160;
    static final int HEIGHT = 120;

    private final long timestamp;
    private final Plane[] planes;

    CameraImage(long timestamp) {
        this.timestamp = timestamp;
        this.planes = new Plane[] {
                new GreyPlane(WIDTH, HEIGHT, 1),
                new GreyPlane(WIDTH / 2, HEIGHT / 2, 1),
                new GreyPlane(WIDTH / 2, HEIGHT / 2, 1)};
    }

    @Override
    public int getFormat() {
        return ImageFormat.YUV_420_888;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        return planes;
    }

    @Override
    public void close() {
    }

    private static final class GreyPlane extends Plane {
        private final int rowStride;
        private final int pixelStride;
        private final ByteBuffer buffer;

        GreyPlane(int width, int height, int pixelStride) {
            this.rowStride = width * pixelStride;
            this.pixelStride = pixelStride;
            byte[] bytes = new byte[rowStride * height];
            Arrays.fill(bytes, (byte) 128);
            this.buffer = ByteBuffer.wrap(bytes);
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
