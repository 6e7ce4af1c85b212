/*
 * Holds one wall's dimensions and the route along its bottom edge, plus scene nodes for a
 * measurement line and a distance label. Two private builders place nodes under wallAnchorNode.
 * createInfo adds a label at a segment's midpoint, and createLine stretches the helper's default
 * line renderable between two points. Both read the context and renderables through the route's
 * RenderableHelper.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.view.View;
import android.widget.TextView;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;

import v2.utils.DistanceUtil;

public class Wall implements Cloneable {
    /**
     * The edge the wall stands on; getBottomLine returns it.
     */
    private Route route;
    private double height;
    private double width;
    private AnchorNode wallAnchorNode;
    private Node wall;
    private Node node;
    private Node mLine;
    private Node top;
    private Node bottom;
    private Node left;
    private Node right;
    private Node mInfo;
    private View mInfoCardView;
    public Wall() {

    }

    public Wall(Route route) {
        this.route = route;
    }



    public Route getBottomLine() {
        return route;
    }

    public double getHeight() {
        return height;
    }

    /**
     * 设置线的高度
     */
    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * 给线条创建info
     */
    private void createInfo(Vector3 startPoint, Vector3 endPoint) {
        // The label is built only once; later calls leave the existing label and its text
        // unchanged.
        if (mInfo == null) {
            Vector3 infoCenterPoint = Vector3DHepler.getCenterPoint(startPoint, endPoint);
            final double distance = Vector3DHepler.distanceBetweenTwoPoints(startPoint, endPoint);
            // Computed up front and captured as final values by the view callback below, which
            // only sets the text.
            final String distanceUnit = DistanceUtil.getDistanceUnit(distance);
            mInfo = new Node();
            mInfo.setParent(wallAnchorNode);
            // The label is shrunk to a quarter of its size, then placed at the segment's midpoint
            // in world space.
            mInfo.setLocalScale(new Vector3(0.25f, 0.25f, 0.25f));
            mInfo.setWorldPosition(infoCenterPoint);
            ViewRenderable.builder().setView(route.getmRenderableHelper().getContext(), R.layout.route_info_card_view).build().thenAccept(renderable -> {
                mInfo.setRenderable(renderable);
                mInfoCardView = renderable.getView();
                TextView driving = mInfoCardView.findViewById(R.id.name);
                driving.setText(distanceUnit);
            }).exceptionally(throwable -> {
                // A failed build is rethrown as an AssertionError wrapping the cause.
                throw new AssertionError("Could not load card view.", throwable);
            });
        }
    }


    /**
     * Returns to minus from; for example, from (1,0,0) to (1,0,-2) gives (0,0,-2).
     */
    private Vector3 getDirectionVector(Vector3 from, Vector3 to) {
        return new Vector3(to.x - from.x, to.y - from.y, to.z - from.z);
    }

    /**
     * 创建路线
     */
    private void createLine(Vector3 startPoint, Vector3 endPoint) {
        // A new node is made on each call; the method does not check for an existing mLine.
        mLine = new Node();
        mLine.setParent(wallAnchorNode);
        final Renderable model = route.getmRenderableHelper().getColoredLineRenderable();
        mLine.setRenderable(model);
        final Vector3 difference = getDirectionVector(startPoint, endPoint);
        final Quaternion rotationFromAToB =
                Quaternion.lookRotation(difference, Vector3.up());
        // The line has a 3 mm cross-section and its z scale equals the segment length, so a
        // segment of length 2 scales it to (0.003, 0.003, 2).
        float size = 0.003f;
        Vector3 max = new Vector3(size, size, difference.length());
        mLine.setWorldScale(max);
        // Placed at the end point and turned by lookRotation so its forward axis follows the
        // start-to-end direction.
        mLine.setWorldPosition(endPoint);
        mLine.setWorldRotation(rotationFromAToB);
    }
    public Node getmInfo() {
        return mInfo;
    }

    public void setmInfo(Node mInfo) {
        this.mInfo = mInfo;
    }


    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }
}
