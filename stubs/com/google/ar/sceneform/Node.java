// Stand-in for Sceneform's com.google.ar.sceneform.Node: a scene-graph node with a local
// position, rotation and scale relative to its parent (a Node or the Scene), world transforms
// composed through the parents, a renderable (held, not drawn) and a collision shape.
// Written for this project.
package com.google.ar.sceneform;

import com.google.ar.sceneform.collision.CollisionShape;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {
    private static final float EPSILON = 1e-9f;

    /** The Node or Scene this node hangs under; kept by NodeParent. */
    NodeParent parentHolder;

    private final Vector3 localPosition = new Vector3();
    private final Quaternion localRotation = new Quaternion();
    private final Vector3 localScale = Vector3.one();
    private Renderable renderable;
    private CollisionShape collisionShape;
    private boolean enabled = true;
    private String name;

    public Node() {
    }

    /** Attaches this node to {@code parent} (a Node or the Scene); null detaches it. */
    public void setParent(NodeParent parent) {
        if (parent == parentHolder) {
            return;
        }
        if (parent == null) {
            parentHolder.removeChild(this);
        } else {
            parent.addChild(this);
        }
    }

    /** The parent node, or null when the node hangs directly under the Scene or nowhere. */
    public Node getParent() {
        return parentHolder instanceof Node ? (Node) parentHolder : null;
    }

    /** The scene this node is attached to (through its parents), or null. */
    public Scene getScene() {
        NodeParent p = parentHolder;
        while (p instanceof Node) {
            p = ((Node) p).parentHolder;
        }
        return p instanceof Scene ? (Scene) p : null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** True when this node and all its parents are enabled and it is attached to a scene. */
    public boolean isActive() {
        NodeParent p = this;
        while (p instanceof Node) {
            if (!((Node) p).enabled) {
                return false;
            }
            p = ((Node) p).parentHolder;
        }
        return p instanceof Scene;
    }

    /** Called on every frame of the scene while the node is active. */
    public void onUpdate(FrameTime frameTime) {
    }

    // ---- local transform ----

    public Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public void setLocalPosition(Vector3 position) {
        localPosition.set(position);
    }

    public Quaternion getLocalRotation() {
        return new Quaternion(localRotation);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation.set(rotation);
    }

    public Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public void setLocalScale(Vector3 scale) {
        localScale.set(scale);
    }

    // ---- world transform ----

    public Vector3 getWorldPosition() {
        Node parent = getParent();
        return parent != null ? parent.localToWorldPoint(localPosition) : new Vector3(localPosition);
    }

    public void setWorldPosition(Vector3 position) {
        Node parent = getParent();
        localPosition.set(parent != null ? parent.worldToLocalPoint(position) : position);
    }

    public Quaternion getWorldRotation() {
        Node parent = getParent();
        return parent != null ? Quaternion.multiply(parent.getWorldRotation(), localRotation)
                : new Quaternion(localRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        Node parent = getParent();
        localRotation.set(parent != null
                ? Quaternion.multiply(parent.getWorldRotation().inverted(), rotation) : rotation);
    }

    /** The product of the local scales up the parents (exact when rotations keep the axes). */
    public Vector3 getWorldScale() {
        Node parent = getParent();
        if (parent == null) {
            return new Vector3(localScale);
        }
        Vector3 p = parent.getWorldScale();
        return new Vector3(p.x * localScale.x, p.y * localScale.y, p.z * localScale.z);
    }

    public void setWorldScale(Vector3 scale) {
        Node parent = getParent();
        if (parent == null) {
            localScale.set(scale);
            return;
        }
        Vector3 p = parent.getWorldScale();
        localScale.set(divide(scale.x, p.x), divide(scale.y, p.y), divide(scale.z, p.z));
    }

    /** Converts a point from this node's space to world space (scale, then rotation, then position, up the parents). */
    public Vector3 localToWorldPoint(Vector3 point) {
        Vector3 scaled = new Vector3(point.x * localScale.x, point.y * localScale.y, point.z * localScale.z);
        Vector3 inParent = Vector3.add(localPosition, localRotation.rotateVector(scaled));
        Node parent = getParent();
        return parent != null ? parent.localToWorldPoint(inParent) : inParent;
    }

    /** Converts a point from world space to this node's space (the inverse of localToWorldPoint). */
    public Vector3 worldToLocalPoint(Vector3 point) {
        Node parent = getParent();
        Vector3 inParent = parent != null ? parent.worldToLocalPoint(point) : new Vector3(point);
        Vector3 unrotated = localRotation.inverseRotateVector(Vector3.subtract(inParent, localPosition));
        return new Vector3(divide(unrotated.x, localScale.x), divide(unrotated.y, localScale.y),
                divide(unrotated.z, localScale.z));
    }

    // ---- renderable and collision ----

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    /** The shape set on the node, else the renderable's shape, else null. */
    public CollisionShape getCollisionShape() {
        if (collisionShape != null) {
            return collisionShape;
        }
        return renderable != null ? renderable.getCollisionShape() : null;
    }

    public void setCollisionShape(CollisionShape collisionShape) {
        this.collisionShape = collisionShape;
    }

    private static float divide(float a, float b) {
        return Math.abs(b) < EPSILON ? 0f : a / b;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[name=" + name + ", localPosition=" + localPosition + "]";
    }
}
