// Stand-in for Sceneform's com.google.ar.sceneform.Scene: the root of the node graph of a
// SceneView, with its Camera and Sunlight nodes, the per-frame update listeners and ray hit tests
// against the nodes' collision shapes. Written for this project.
package com.google.ar.sceneform;

import android.view.MotionEvent;

import com.google.ar.sceneform.collision.CollisionShape;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Vector3;

import java.util.ArrayList;
import java.util.List;

public class Scene extends NodeParent {
    /** Called once per frame, after the nodes have been updated. */
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final SceneView view;
    private final Camera camera;
    private final Node sunlight;
    private final ArrayList<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    public Scene(SceneView view) {
        this.view = view;
        camera = new Camera(this);
        camera.setName("Camera");
        sunlight = new Node();
        sunlight.setName("Sunlight");
        addChild(camera);
        addChild(sunlight);
    }

    public SceneView getView() {
        return view;
    }

    public Camera getCamera() {
        return camera;
    }

    /** The directional light node; the stand-in draws nothing, so removing it changes nothing. */
    public Node getSunlight() {
        return sunlight;
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        if (listener != null && !onUpdateListeners.contains(listener)) {
            onUpdateListeners.add(listener);
        }
    }

    /** The nearest node under the screen point of {@code motionEvent}. */
    public HitTestResult hitTest(MotionEvent motionEvent) {
        return hitTest(camera.screenPointToRay(motionEvent.getX(), motionEvent.getY()));
    }

    /** The nearest active node whose collision shape the ray meets; the node is null on a miss. */
    public HitTestResult hitTest(Ray ray) {
        HitTestResult result = new HitTestResult();
        Vector3 origin = ray.getOrigin();
        Vector3 direction = ray.getDirection();
        hitTest(childrenInternal(), origin, direction, result);
        return result;
    }

    private static void hitTest(List<Node> nodes, Vector3 origin, Vector3 direction, HitTestResult result) {
        for (Node node : new ArrayList<>(nodes)) {
            if (!node.isEnabled()) {
                continue;
            }
            CollisionShape shape = node.getCollisionShape();
            if (shape != null && !(node instanceof Camera) && isInvertible(node.getWorldScale())) {
                // The node transform is affine, so the ray parameter t is the same in both spaces.
                Vector3 localOrigin = node.worldToLocalPoint(origin);
                Vector3 localDirection = Vector3.subtract(
                        node.worldToLocalPoint(Vector3.add(origin, direction)), localOrigin);
                float t = shape.intersect(localOrigin, localDirection);
                if (t >= 0f && t < result.getDistance()) {
                    result.setNode(node);
                    result.setDistance(t);
                    result.setPoint(Vector3.add(origin, direction.scaled(t)));
                }
            }
            hitTest(node.childrenInternal(), origin, direction, result);
        }
    }

    private static boolean isInvertible(Vector3 scale) {
        return Math.abs(scale.x) > 1e-9f && Math.abs(scale.y) > 1e-9f && Math.abs(scale.z) > 1e-9f;
    }

    /** Stand-in internal: runs one frame (nodes' onUpdate, then the listeners). */
    void dispatchUpdate(FrameTime frameTime) {
        updateNodes(childrenInternal(), frameTime);
        for (OnUpdateListener listener : new ArrayList<>(onUpdateListeners)) {
            listener.onUpdate(frameTime);
        }
    }

    private static void updateNodes(List<Node> nodes, FrameTime frameTime) {
        for (Node node : new ArrayList<>(nodes)) {
            if (node.isActive()) {
                node.onUpdate(frameTime);
                updateNodes(node.childrenInternal(), frameTime);
            }
        }
    }
}
