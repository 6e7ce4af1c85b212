// Stand-in for Sceneform's com.google.ar.sceneform.ux.TransformableNode: a Node that the user may
// select (and, in Sceneform, drag, turn and scale) through a TransformationSystem. The stand-in has
// no gestures: it is a plain Node that can be selected. Written for this project.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {
    private final TransformationSystem transformationSystem;

    public TransformableNode(TransformationSystem transformationSystem) {
        this.transformationSystem = transformationSystem;
    }

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }

    public boolean select() {
        return transformationSystem.selectNode(this);
    }

    public boolean isSelected() {
        return transformationSystem.getSelectedNode() == this;
    }
}
