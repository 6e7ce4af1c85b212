/*
 * Builds a polyline under one root node from a growing list of clips. The first addClip puts down
 * a bare point node. Each later call links a new clip to the last one, which draws a coloured
 * segment from the previous point to the new one.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;

import java.util.ArrayList;

public class WidgetPolygon {
    private ArrayList<WidgetPolygonClip> mClips = new ArrayList<>();
    RenderableHelper mRenderableHelper;
    private Node rootNode;

    public WidgetPolygon(Node rootNode, RenderableHelper mRenderableHelper) {
        this.rootNode = rootNode;
        this.mRenderableHelper = mRenderableHelper;
    }

    //首添
    public void addClip(Vector3 localPos, int color) {
        //后续添加
        if (mClips.size() >= 1) {
            // The new clip takes the last clip in the list as its start point, so the points join
            // in the order they are added.
            WidgetPolygonClip newClip = new WidgetPolygonClip(mRenderableHelper, localPos, color, mClips.get(mClips.size() - 1), rootNode);
            mClips.add(newClip);
        }
        //第一个
        else {
            // The colour is passed on, but a first clip has no segment, so the colour does not
            // show.
            WidgetPolygonClip newClip = new WidgetPolygonClip(mRenderableHelper, localPos, color, null, rootNode);
            mClips.add(newClip);
        }
    }
}
