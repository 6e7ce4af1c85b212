// Stand-in for Sceneform's com.google.ar.sceneform.ux.TransformationSystem: the app only hands it
// on (the stand-in has no gestures). Written for this project.
package com.google.ar.sceneform.ux;

import android.util.DisplayMetrics;

public class TransformationSystem {
    private final DisplayMetrics displayMetrics;

    public TransformationSystem(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }
}
