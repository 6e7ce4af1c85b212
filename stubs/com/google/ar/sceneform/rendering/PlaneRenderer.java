// Stand-in for Sceneform's com.google.ar.sceneform.rendering.PlaneRenderer: the switches of the
// detected-plane grid of an ArSceneView (nothing is drawn). Written for this project.
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {
    private boolean visible = true;
    private boolean enabled = true;
    private boolean shadowReceiver = true;

    /** Stand-in: made by ArSceneView. */
    public PlaneRenderer() {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }
}
