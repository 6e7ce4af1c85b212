// Stand-in only (no ARCore class): the simulated room behind the stand-in Session, a room
// with a tracked floor (y = 0) and a tracked wall (z = -3, facing +z), seen by a pinhole camera
// at (0, 1.5, 0) that looks 30 degrees down toward -z, so that the screen centre hits the floor at
// about (0, 0, -2.6). Tests and hosts may move the camera (setCameraPose / lookFrom) and reset().
// Written for this project.
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SimulatedRoom {
    public static final float CAMERA_HEIGHT = 1.5f;
    public static final float CAMERA_PITCH_DEGREES = -30f;
    public static final float FLOOR_Y = 0f;
    public static final float WALL_Z = -3f;
    public static final float WALL_HEIGHT = 3f;
    public static final float DEFAULT_VERTICAL_FOV_DEGREES = 60f;

    private static Pose cameraPose;
    private static TrackingState trackingState;
    private static float verticalFovDegrees;
    private static Plane floor;
    private static Plane wall;

    static {
        reset();
    }

    private SimulatedRoom() {
    }

    /** Back to the default room, camera and tracking state (new Plane objects). */
    public static synchronized void reset() {
        cameraPose = makeCameraPose(0f, CAMERA_HEIGHT, 0f, 0f, CAMERA_PITCH_DEGREES);
        trackingState = TrackingState.TRACKING;
        verticalFovDegrees = DEFAULT_VERTICAL_FOV_DEGREES;
        // Floor: 20 m wide (x -10..10), from the wall (z = -3) to z = 8; +Y up.
        floor = new Plane(Plane.Type.HORIZONTAL_UPWARD_FACING,
                Pose.makeTranslation(0f, FLOOR_Y, (WALL_Z + 8f) * 0.5f), 20f, 8f - WALL_Z);
        // Wall: 20 m wide, 3 m high (y 0..3); turned 90 degrees about X so its normal (+Y) is +Z.
        float s = (float) Math.sin(Math.toRadians(45));
        wall = new Plane(Plane.Type.VERTICAL,
                new Pose(new float[] {0f, WALL_HEIGHT * 0.5f, WALL_Z}, new float[] {s, 0f, 0f, s}),
                20f, WALL_HEIGHT);
    }

    public static synchronized Pose getCameraPose() {
        return cameraPose;
    }

    /** The display-oriented camera pose: -Z is the viewing direction, +Y the screen's up. */
    public static synchronized void setCameraPose(Pose pose) {
        cameraPose = pose;
    }

    /**
     * Puts the camera at (x, y, z), turned {@code yawDegrees} about +Y (positive turns left) and
     * then {@code pitchDegrees} about its own X axis (negative looks down).
     */
    public static void lookFrom(float x, float y, float z, float yawDegrees, float pitchDegrees) {
        setCameraPose(makeCameraPose(x, y, z, yawDegrees, pitchDegrees));
    }

    public static synchronized TrackingState getTrackingState() {
        return trackingState;
    }

    public static synchronized float getVerticalFovDegrees() {
        return verticalFovDegrees;
    }

    /** The floor and the wall, in that order. */
    public static synchronized List<Plane> getPlanes() {
        ArrayList<Plane> planes = new ArrayList<>();
        planes.add(floor);
        planes.add(wall);
        return Collections.unmodifiableList(planes);
    }

    private static Pose makeCameraPose(float x, float y, float z, float yawDegrees, float pitchDegrees) {
        double yaw = Math.toRadians(yawDegrees) * 0.5;
        double pitch = Math.toRadians(pitchDegrees) * 0.5;
        Pose yawPose = Pose.makeRotation(0f, (float) Math.sin(yaw), 0f, (float) Math.cos(yaw));
        Pose pitchPose = Pose.makeRotation((float) Math.sin(pitch), 0f, 0f, (float) Math.cos(pitch));
        return Pose.makeTranslation(x, y, z).compose(yawPose).compose(pitchPose);
    }
}
