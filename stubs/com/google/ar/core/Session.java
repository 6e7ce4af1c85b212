// Stand-in for ARCore's com.google.ar.core.Session: the AR session in the simulated room
// (SimulatedRoom). update() returns a Frame with the room's camera pose, tracking state and
// planes; the session keeps its config. Written for this project.
package com.google.ar.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.google.ar.core.exceptions.CameraNotAvailableException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Session {
    private final Context context;
    private Config config;
    private int displayWidth;
    private int displayHeight;
    private boolean resumed;
    private boolean closed;

    public Session(Context context) {
        this.context = context;
        this.config = new Config(this);
    }

    /** A copy of the current configuration. */
    public Config getConfig() {
        return new Config(config);
    }

    public void configure(Config config) {
        this.config = new Config(config);
    }

    public void resume() throws CameraNotAvailableException {
        if (closed) {
            throw new IllegalStateException("Session is closed");
        }
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void close() {
        resumed = false;
        closed = true;
    }

    /** The size (pixels) of the view that shows the camera; hit tests map screen points over it. */
    public void setDisplayGeometry(int displayRotation, int widthPx, int heightPx) {
        displayWidth = widthPx;
        displayHeight = heightPx;
    }

    /** The next frame of the stand-in device. */
    public Frame update() throws CameraNotAvailableException {
        if (closed) {
            throw new IllegalStateException("Session is closed");
        }
        TrackingState cameraState = resumed ? SimulatedRoom.getTrackingState() : TrackingState.PAUSED;
        Camera camera = new Camera(SimulatedRoom.getCameraPose(), cameraState);
        List<Plane> planes = SimulatedRoom.getPlanes();
        float width = displayWidth;
        float height = displayHeight;
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = metrics.widthPixels > 0 ? metrics.widthPixels : 1080;
            height = metrics.heightPixels > 0 ? metrics.heightPixels : 1920;
        }
        return new Frame(SystemClock.uptimeMillis() * 1000000L, camera, planes,
                width, height, SimulatedRoom.getVerticalFovDegrees());
    }

    /** The trackables of the given type seen so far (Plane or Trackable: the device's planes). */
    public <T extends Trackable> Collection<T> getAllTrackables(Class<T> filterType) {
        ArrayList<T> result = new ArrayList<>();
        for (Plane plane : SimulatedRoom.getPlanes()) {
            if (plane.getTrackingState() != TrackingState.STOPPED && filterType.isInstance(plane)) {
                result.add(filterType.cast(plane));
            }
        }
        return Collections.unmodifiableList(result);
    }
}
