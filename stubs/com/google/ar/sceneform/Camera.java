// Stand-in for Sceneform's com.google.ar.sceneform.Camera: the scene's camera node, a pinhole
// camera looking down its -Z axis over the size of its SceneView. In an ArSceneView its pose and
// field of view follow the (stand-in) ARCore camera every frame; in a plain SceneView the app
// places it. Written for this project.
package com.google.ar.sceneform;

import android.util.DisplayMetrics;

import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class Camera extends Node {
    private static final float DEFAULT_VERTICAL_FOV_DEGREES = 60f;

    private final Scene scene;
    private float nearClipPlane = 0.01f;
    private float farClipPlane = 30f;
    private float verticalFovDegrees = DEFAULT_VERTICAL_FOV_DEGREES;

    Camera(Scene scene) {
        this.scene = scene;
    }

    public void setNearClipPlane(float nearClipPlane) {
        this.nearClipPlane = nearClipPlane;
    }

    public void setFarClipPlane(float farClipPlane) {
        this.farClipPlane = farClipPlane;
    }

    public void setVerticalFovDegrees(float verticalFovDegrees) {
        this.verticalFovDegrees = verticalFovDegrees;
    }

    /** The ray from the camera through screen pixel (x, y), starting on the near plane. */
    public Ray screenPointToRay(float x, float y) {
        float[] size = viewSize();
        float focal = focalLengthPixels(size[1]);
        Vector3 cameraSpace = new Vector3((x - size[0] * 0.5f) / focal, (size[1] * 0.5f - y) / focal, -1f);
        Quaternion rotation = getWorldRotation();
        Vector3 direction = rotation.rotateVector(cameraSpace);
        Vector3 origin = Vector3.add(getWorldPosition(), direction.scaled(nearClipPlane));
        return new Ray(origin, direction);
    }

    /**
     * The screen pixel of a world point: x and y in pixels from the view's top-left corner, z the
     * depth in front of the camera (negative behind it).
     */
    public Vector3 worldToScreenPoint(Vector3 point) {
        float[] size = viewSize();
        float focal = focalLengthPixels(size[1]);
        Vector3 cameraSpace = getWorldRotation().inverseRotateVector(Vector3.subtract(point, getWorldPosition()));
        float depth = -cameraSpace.z;
        float d = Math.abs(depth) < 1e-6f ? (depth < 0f ? -1e-6f : 1e-6f) : depth;
        return new Vector3(size[0] * 0.5f + focal * cameraSpace.x / d,
                size[1] * 0.5f - focal * cameraSpace.y / d, depth);
    }

    private float focalLengthPixels(float heightPixels) {
        return (float) (heightPixels * 0.5 / Math.tan(Math.toRadians(verticalFovDegrees) * 0.5));
    }

    /** The view size in pixels; before layout, the display size. */
    private float[] viewSize() {
        SceneView view = scene.getView();
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            return new float[] {view.getWidth(), view.getHeight()};
        }
        if (view != null) {
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
                return new float[] {metrics.widthPixels, metrics.heightPixels};
            }
        }
        return new float[] {1080f, 1920f};
    }
}
