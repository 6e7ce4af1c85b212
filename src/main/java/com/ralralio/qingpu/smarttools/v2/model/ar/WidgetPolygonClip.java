/*
 * One point of a polyline. With no previous clip it is a plain positioned node. Otherwise it is a
 * coloured line node, sized and turned to run from the previous clip's point to its own point.
 * moveLine can re-aim it later and changeColor can swap its renderable.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class WidgetPolygonClip {
    private Node mLine;
    private WidgetPolygonClip previousClip;
    private RenderableHelper mRenderableHelper;
    private Node rootNode;

    public WidgetPolygonClip(RenderableHelper helper, Vector3 localPos, int color, WidgetPolygonClip previousClip, Node rootNode) {
        this.mRenderableHelper = helper;
        this.previousClip = previousClip;
        this.rootNode = rootNode;
        // A null previousClip marks the first point, which gets a node with no renderable.
        if (previousClip != null) {
            createLine(localPos, previousClip, color);
        } else {
            createFirstNode(localPos);
        }
    }

    private void createFirstNode(Vector3 localPos) {
        mLine = new Node();
        mLine.setParent(rootNode);
        mLine.setLocalPosition(localPos);
    }

    private void createLine(Vector3 vector3, WidgetPolygonClip previousClip, int color) {
        mLine = new Node();
        mLine.setRenderable(mRenderableHelper.getColoredLineRenderable(color));
        mLine.setParent(rootNode);
        // The renderable and parent are set first, so moveLine only has to set scale, rotation and
        // position.
        moveLine(previousClip, vector3);
    }

    public void moveLine(WidgetPolygonClip previousClip, Vector3 vector3) {
        if (mLine != null) {
            Vector3 vector3_2 = new Vector3(0, 1, 0);
            // The direction runs from the previous clip's local position to the new point.
            // previousClip and its node must be non-null.
            Vector3 vector3_1 = getDirectionVector(previousClip.getmLine().getLocalPosition(), vector3);
            float lineHeight = vector3_1.length();
            Quaternion quaternion = Quaternion.lookRotation(vector3_1, vector3_2);
            // Thickness is fixed at 0.003 on x and y, and z is stretched to the segment length.
            // For example, from (0,0,0) to (0.3,0,0.4) the length is 0.5, giving a scale of
            // (0.003, 0.003, 0.5).
            mLine.setLocalScale(new Vector3(0.003f, 0.003f, lineHeight));
            // lookRotation points the node's forward axis along the segment, with world Y as up.
            mLine.setLocalRotation(quaternion);
            mLine.setLocalPosition(vector3);
        }
    }

    public void changeColor(int color) {
        if (mLine != null) {
            // This swaps the renderable whatever clip it is, so on a first clip it adds one where
            // there was none.
            mLine.setRenderable(mRenderableHelper.getColoredLineRenderable(color));
        }
    }

    private Vector3 getDirectionVector(Vector3 starMidPoint, Vector3 endMidPoint) {
        return new Vector3(endMidPoint.x - starMidPoint.x, endMidPoint.y - starMidPoint.y, endMidPoint.z - starMidPoint.z);

    }

    public Node getmLine() {
        return mLine;
    }

    public void setmLine(Node mLine) {
        this.mLine = mLine;
    }
}
