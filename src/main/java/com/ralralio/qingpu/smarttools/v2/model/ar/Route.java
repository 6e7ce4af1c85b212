package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.content.Context;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.ux.TransformationSystem;

import java.util.ArrayList;

/**
 * A measured polyline in the AR scene: its points (clips) in order, each joined to the one before
 * it, drawn with the helper's renderables in the helper's scene.
 */
public class Route {
    private final RenderableHelper mRenderableHelper;
    private final ArrayList<Clip> mClips = new ArrayList<>();

    /**
     * The scene and renderables come from the helper; context and transformation system are taken
     * in the form the screens pass them.
     */
    public Route(Context context, TransformationSystem transformationSystem, RenderableHelper renderableHelper) {
        this.mRenderableHelper = renderableHelper;
    }

    /**
     * Adds a point at location (world space). With connect, it is joined to the last point by a
     * segment, and with infoCard that segment gets a length card. type and the fourth flag are
     * taken in the form the screens pass them (plane type or size; a screen-specific flag) and
     * change nothing here.
     */
    public void addClip(Vector3 location, int type, boolean infoCard, boolean flag, boolean connect) {
        Clip previous = mClips.isEmpty() ? null : mClips.get(mClips.size() - 1);
        mClips.add(new Clip(mRenderableHelper, location, previous, infoCard, connect));
    }

    /**
     * The points in order; the screens remove points from this list directly (undo).
     */
    public ArrayList<Clip> getmClips() {
        return mClips;
    }

    /**
     * Takes every point out of the scene and empties the route.
     */
    public void remove() {
        for (Clip clip : mClips) {
            clip.remove();
        }
        mClips.clear();
    }

    /**
     * The horizontal distance (metres) from the first point to the last.
     */
    public double getmWidth() {
        if (mClips.size() < 2) {
            return 0;
        }
        Vector3 first = mClips.get(0).getLocation();
        Vector3 last = mClips.get(mClips.size() - 1).getLocation();
        return Math.hypot(last.x - first.x, last.z - first.z);
    }

    /**
     * The height (metres) between the lowest and the highest point.
     */
    public double getmHeight() {
        if (mClips.isEmpty()) {
            return 0;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Clip clip : mClips) {
            min = Math.min(min, clip.getLocation().y);
            max = Math.max(max, clip.getLocation().y);
        }
        return max - min;
    }

    public RenderableHelper getmRenderableHelper() {
        return mRenderableHelper;
    }
}
