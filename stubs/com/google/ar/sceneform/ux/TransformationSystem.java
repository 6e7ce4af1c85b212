// Stand-in for Sceneform's com.google.ar.sceneform.ux.TransformationSystem: keeps which
// TransformableNode is selected (the stand-in has no gestures). Written for this project.
package com.google.ar.sceneform.ux;

import android.util.DisplayMetrics;

public class TransformationSystem {
    private final DisplayMetrics displayMetrics;
    private TransformableNode selectedNode;

    public TransformationSystem(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public TransformableNode getSelectedNode() {
        return selectedNode;
    }

    /** Selects {@code node} (null clears the selection). */
    public boolean selectNode(TransformableNode node) {
        selectedNode = node;
        return true;
    }
}
