package com.ralralio.qingpu.smarttools.model;

import android.content.Context;

import com.google.ar.core.PointCloud;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Shows ARCore's feature points as small dots while the user scans. Add it to the scene (at the
 * origin) and pass each frame's point cloud to update.
 */
public class PointCloudNode extends Node {

    private static final int MAX_POINTS = 300;
    private static final float POINT_RADIUS = 0.003f;
    private static final int POINT_COLOR = 0xFFFFFFFF;

    private ModelRenderable pointRenderable;
    private long lastTimestamp;

    public PointCloudNode(Context context) {
        MaterialFactory.makeOpaqueWithColor(context, new Color(POINT_COLOR))
                .thenAccept(material -> pointRenderable = ShapeFactory.makeSphere(POINT_RADIUS, Vector3.zero(), material));
    }

    /**
     * Places one dot per point (x, y, z, confidence in world space), up to MAX_POINTS; unused
     * dots are hidden. A cloud already shown is skipped.
     */
    public void update(PointCloud pointCloud) {
        if (!isEnabled() || pointCloud.getTimestamp() == lastTimestamp) {
            return;
        }
        lastTimestamp = pointCloud.getTimestamp();
        FloatBuffer points = pointCloud.getPoints();
        int start = points.position();
        int count = Math.min(points.remaining() / 4, MAX_POINTS);
        List<Node> dots = getChildren();
        for (int i = 0; i < count; i++) {
            Node dot;
            if (i < dots.size()) {
                dot = dots.get(i);
            } else {
                dot = new Node();
                dot.setParent(this);
            }
            int base = start + i * 4;
            dot.setLocalPosition(new Vector3(points.get(base), points.get(base + 1), points.get(base + 2)));
            dot.setRenderable(pointRenderable);
            dot.setEnabled(true);
        }
        for (int i = count; i < dots.size(); i++) {
            dots.get(i).setEnabled(false);
        }
    }
}
