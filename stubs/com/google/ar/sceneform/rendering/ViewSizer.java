// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ViewSizer: gives the size in metres
// of the view shown by a ViewRenderable. Written for this project.
package com.google.ar.sceneform.rendering;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public interface ViewSizer {
    Vector3 getSize(View view);
}
