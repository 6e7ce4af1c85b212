// Stand-in for Sceneform's com.google.ar.sceneform.ArSceneView: a SceneView bound to an ARCore
// Session. Each frame it updates the session, keeps the latest Frame (getArFrame) and moves the
// scene camera to the ARCore camera's pose before the scene update. Written for this project.
package com.google.ar.sceneform;

import android.content.Context;
import android.view.Surface;

import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.SimulatedRoom;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.PlaneRenderer;

/**
 * Each frame, onBeginFrame updates the bound session, keeps its frame and copies the
 * display-oriented camera pose onto the scene camera. Unlike Sceneform, the light-estimation flags
 * are only stored and change nothing, and the field of view is read from SimulatedRoom rather than
 * the ARCore camera's projection.
 */
public class ArSceneView extends SceneView {
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private Session session;
    private Frame currentFrame;
    private boolean lightEstimationEnabled = true;
    private boolean lightDirectionUpdateEnabled = true;

    public ArSceneView(Context context) {
        super(context);
    }

    /** Binds the session whose frames this view shows. */
    public void setupSession(Session session) {
        this.session = session;
        currentFrame = null;
        updateDisplayGeometry();
    }

    public Session getSession() {
        return session;
    }

    /** The frame of the latest update, or null before the first frame. */
    public Frame getArFrame() {
        return currentFrame;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    public void setLightEstimationEnabled(boolean enabled) {
        lightEstimationEnabled = enabled;
    }

    public void setLightDirectionUpdateEnabled(boolean enabled) {
        lightDirectionUpdateEnabled = enabled;
    }

    @Override
    public void resume() throws CameraNotAvailableException {
        if (session != null) {
            session.resume();
        }
        super.resume();
    }

    @Override
    public void pause() {
        super.pause();
        if (session != null) {
            session.pause();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (session != null) {
            session.close();
        }
    }

    @Override
    boolean onBeginFrame(long frameTimeNanos) {
        if (session == null) {
            return false;
        }
        Frame frame;
        try {
            frame = session.update();
        } catch (CameraNotAvailableException e) {
            return false;
        }
        currentFrame = frame;
        Pose pose = frame.getCamera().getDisplayOrientedPose();
        Camera camera = getScene().getCamera();
        camera.setVerticalFovDegrees(SimulatedRoom.getVerticalFovDegrees());
        camera.setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        camera.setWorldRotation(new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()));
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDisplayGeometry();
    }

    private void updateDisplayGeometry() {
        if (session != null && getWidth() > 0 && getHeight() > 0) {
            session.setDisplayGeometry(Surface.ROTATION_0, getWidth(), getHeight());
        }
    }
}
