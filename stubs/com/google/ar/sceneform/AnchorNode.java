// Stand-in for Sceneform's com.google.ar.sceneform.AnchorNode: the app makes it without an ARCore
// Anchor, so it is a plain Node. Written for this project.
package com.google.ar.sceneform;

public class AnchorNode extends Node {
    public AnchorNode() {
    }
}
