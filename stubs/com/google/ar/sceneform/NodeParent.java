// Stand-in for Sceneform's com.google.ar.sceneform.NodeParent: the base of Node and Scene that
// holds the child nodes. Written for this project.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {
    private final ArrayList<Node> children = new ArrayList<>();

    NodeParent() {
    }

    /** A snapshot of the children, in the order they were added (read-only). */
    public final List<Node> getChildren() {
        return Collections.unmodifiableList(new ArrayList<>(children));
    }

    /** Makes {@code child} a child of this parent, taking it from its previous parent. */
    public final void addChild(Node child) {
        if (child == null) {
            throw new NullPointerException("child");
        }
        if (child.parentHolder == this) {
            return;
        }
        for (NodeParent p = this; p instanceof Node; p = ((Node) p).parentHolder) {
            if (p == child) {
                throw new IllegalArgumentException("Cannot add a node under itself or its descendants");
            }
        }
        if (child.parentHolder != null) {
            child.parentHolder.removeChild(child);
        }
        children.add(child);
        child.parentHolder = this;
    }

    /** Detaches {@code child} if it is a child of this parent. */
    public final void removeChild(Node child) {
        if (child != null && children.remove(child)) {
            child.parentHolder = null;
        }
    }

    final List<Node> childrenInternal() {
        return children;
    }
}
