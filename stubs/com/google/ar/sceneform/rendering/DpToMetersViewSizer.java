// Stand-in for Sceneform's com.google.ar.sceneform.rendering.DpToMetersViewSizer: sizes a view at
// a fixed number of dp per metre. Written for this project.
package com.google.ar.sceneform.rendering;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public class DpToMetersViewSizer implements ViewSizer {
    private final int dpPerMeters;

    public DpToMetersViewSizer(int dpPerMeters) {
        if (dpPerMeters <= 0) {
            throw new IllegalArgumentException("dpPerMeters must be greater than zero");
        }
        this.dpPerMeters = dpPerMeters;
    }

    /** The view's measured size in dp divided by dpPerMeters (z is 0). */
    @Override
    public Vector3 getSize(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        if (density <= 0f) {
            density = 1f;
        }
        int width = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        return new Vector3(width / density / dpPerMeters, height / density / dpPerMeters, 0f);
    }
}
