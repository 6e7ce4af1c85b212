// Stand-in for ARCore's com.google.ar.core.Frame: one update of the session, with the camera of
// that moment, hit tests of screen points against the tracked planes and the point cloud.
// Written for this project.
package com.google.ar.core;

import android.media.Image;
import android.view.MotionEvent;

import com.google.ar.core.exceptions.NotYetAvailableException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Frame {
    private final long timestamp;
    private final Camera camera;
    private final List<Plane> planes;
    private final float viewWidth;
    private final float viewHeight;
    private final float verticalFovDegrees;

    Frame(long timestamp, Camera camera, List<Plane> planes, float viewWidth, float viewHeight,
          float verticalFovDegrees) {
        this.timestamp = timestamp;
        this.camera = camera;
        this.planes = planes;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.verticalFovDegrees = verticalFovDegrees;
    }

    public Camera getCamera() {
        return camera;
    }

    /** Hit test at the event's screen point. */
    public List<HitResult> hitTest(MotionEvent motionEvent) {
        return hitTest(motionEvent.getX(), motionEvent.getY());
    }

    /**
     * The tracked planes that the camera ray through screen pixel (x, y) meets inside their
     * extents, nearest first. Empty while the camera is not tracking.
     */
    public List<HitResult> hitTest(float x, float y) {
        ArrayList<HitResult> results = new ArrayList<>();
        if (camera.getTrackingState() != TrackingState.TRACKING) {
            return results;
        }
        Pose pose = camera.getDisplayOrientedPose();
        float focal = (float) (viewHeight * 0.5 / Math.tan(Math.toRadians(verticalFovDegrees) * 0.5));
        float[] direction = pose.rotateVector(new float[] {
                (x - viewWidth * 0.5f) / focal, (viewHeight * 0.5f - y) / focal, -1f});
        float length = (float) Math.sqrt(direction[0] * direction[0] + direction[1] * direction[1]
                + direction[2] * direction[2]);
        direction[0] /= length;
        direction[1] /= length;
        direction[2] /= length;
        float[] origin = pose.getTranslation();
        for (Plane plane : planes) {
            if (plane.getTrackingState() != TrackingState.TRACKING) {
                continue;
            }
            float t = plane.intersect(origin, direction);
            if (t < 0f) {
                continue;
            }
            float[] point = {origin[0] + direction[0] * t, origin[1] + direction[1] * t,
                    origin[2] + direction[2] * t};
            Pose hitPose = new Pose(point, plane.getCenterPose().getRotationQuaternion());
            results.add(new HitResult(hitPose, plane, t));
        }
        Collections.sort(results, new Comparator<HitResult>() {
            @Override
            public int compare(HitResult a, HitResult b) {
                return Float.compare(a.getDistance(), b.getDistance());
            }
        });
        return results;
    }

    /** Feature points scattered over the tracked planes near the camera. */
    public PointCloud acquirePointCloud() {
        ArrayList<Float> values = new ArrayList<>();
        if (camera.getTrackingState() == TrackingState.TRACKING) {
            for (Plane plane : planes) {
                if (plane.getTrackingState() != TrackingState.TRACKING) {
                    continue;
                }
                Pose center = plane.getCenterPose();
                float[] camInPlane = center.inverse().transformPoint(camera.getPose().getTranslation());
                for (int i = -2; i <= 2; i++) {
                    for (int j = -2; j <= 2; j++) {
                        float lx = clamp(camInPlane[0] + i * 0.4f, plane.getExtentX() * 0.5f);
                        float lz = clamp(camInPlane[2] + j * 0.4f - 1f, plane.getExtentZ() * 0.5f);
                        float[] p = center.transformPoint(new float[] {lx, 0f, lz});
                        values.add(p[0]);
                        values.add(p[1]);
                        values.add(p[2]);
                        values.add(0.9f);
                    }
                }
            }
        }
        float[] points = new float[values.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = values.get(i);
        }
        return new PointCloud(timestamp, points);
    }

    private static float clamp(float value, float half) {
        return Math.max(-half, Math.min(half, value));
    }

    /** The camera's image of this frame (a small plain grey one: the stand-in films no room). */
    public Image acquireCameraImage() throws NotYetAvailableException {
        return new CameraImage(timestamp);
    }
}
