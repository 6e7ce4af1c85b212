// Stand-in for Sceneform's com.google.ar.sceneform.ux.PlaneDiscoveryController: hides the
// "move your phone" instruction view of an ArFragment (the stand-in has none unless one is set).
// Written for this project.
package com.google.ar.sceneform.ux;

import android.view.View;

public class PlaneDiscoveryController {
    private View instructionView;

    public PlaneDiscoveryController(View instructionView) {
        this.instructionView = instructionView;
    }

    /** Replaces the instruction view (null: none); the old one is hidden. */
    public void setInstructionView(View view) {
        hide();
        instructionView = view;
    }

    public void hide() {
        if (instructionView != null) {
            instructionView.setVisibility(View.GONE);
        }
    }
}
