// Stand-in for Sceneform's com.google.ar.sceneform.ux.TransformableNode: a Node that the user may
// select (and, in Sceneform, drag, turn and scale) through a TransformationSystem. The app only
// tests for it (instanceof): it is a plain Node. Written for this project.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {
}
