/*
 * Builds a framed screen on a pedestal from boxes: four border bars around a screen panel, with a
 * flat block under the bottom bar. The constructor derives a border thickness from the shorter
 * side. updateChildLocPos creates the child nodes once under the object node, then requests four
 * materials asynchronously and sets cubes on the nodes as each request completes. Top and bottom
 * share one renderable, as do left and right, and the screen uses a separate colour resource.
 * Every depth reads the doubled getWidgetZ.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.content.Context;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.ralralio.qingpu.smarttools.R;

import library.utils.Static;

public class Tv3D extends Model3D {
    private ModelRenderable centerRender,leftRender, topRender,pedestalRender;
    private float BORDER_WIDTH = 2;
    private float SIDE_WIDTH = 30;
    /**
     * Border thickness b in metres, set in the constructor to min(width, height)*2/30; every bar,
     * every offset and the screen size are derived from it.
     */
    private float CURRENT_BORDER_WIDTH = 1;
    private ModelNode leftBorderNode = null;
    private ModelNode topBorderNode = null;
    private ModelNode rightBorderNode = null;
    private ModelNode bottomBorderNode = null;
    private ModelNode centerNode = null;
    /**
     * A plain Node, unlike the other children, which are ModelNode.
     */
    private Node pedestalNode = null;
    public Tv3D(float width, float height, Context context) {
        super(width, height,context);
        // Example used below: 0.6 x 0.45 gives 0.04 and 0.03, so the border b is 0.03 and the base
        // depth b/2 is 0.015.
        float widthBorder = getWidth() * 2 / 30f;
        float heighBorder = getHeight() * 2 / 30f;
        CURRENT_BORDER_WIDTH = Math.min(heighBorder, widthBorder);
        setWidgetZ(CURRENT_BORDER_WIDTH / 2);
    }

    @Override
    public void ceateModel() {
    }

    @Override
    public void updateChildLocPos() {
        // Nodes are made only on the first call, so their positions come from the size at that
        // time. The side bars sit at x = ±(w - b)/2 and are raised by b; in the example that is x
        // = ±0.285, y = 0.03.
        if (leftBorderNode == null) {
            leftBorderNode = new ModelNode();
            leftBorderNode.setParent(getObjectNode());
            leftBorderNode.setLocalPosition(new Vector3(-(getWidth() -  CURRENT_BORDER_WIDTH) / 2,
                    CURRENT_BORDER_WIDTH, 0f));
        }
        if (rightBorderNode == null) {
            rightBorderNode = new ModelNode();
            rightBorderNode.setParent(getObjectNode());
            rightBorderNode.setLocalPosition(new Vector3((getWidth() - CURRENT_BORDER_WIDTH) / 2,
                    CURRENT_BORDER_WIDTH, 0f));
        }

        // The top bar's centre is at (h - b)/2 = 0.21, so its outer edge meets h/2 = 0.225.
        if (topBorderNode == null) {
            topBorderNode = new ModelNode();
            topBorderNode.setParent(getObjectNode());
            topBorderNode.setLocalPosition(new Vector3(0f,
                    (getHeight() - CURRENT_BORDER_WIDTH) / 2, 0f));
        }
        // The bottom bar's centre is at -(h/2 - 1.5b) = -0.18, so it spans -0.195 to -0.165,
        // leaving one border height below it for the pedestal.
        if (bottomBorderNode == null) {
            bottomBorderNode = new ModelNode();
            bottomBorderNode.setParent(getObjectNode());
            bottomBorderNode.setLocalPosition(new Vector3(0f,
                    -(getHeight() / 2 - CURRENT_BORDER_WIDTH *3/2 ), 0f));
        }
        // The pedestal's centre is at -(h - b)/2 = -0.21, so it fills the strip from -0.225 to
        // -0.195 at the bottom edge.
        if (pedestalNode == null) {
            pedestalNode = new Node();
            pedestalNode.setParent(getObjectNode());
            pedestalNode.setLocalPosition(new Vector3(0f,
                    -(getHeight() - CURRENT_BORDER_WIDTH ) / 2, 0f));
        }

        // The screen is raised by b/2 = 0.015 so it centres between the bottom bar's top (-0.165)
        // and the top bar's underside (0.195).
        if (centerNode == null) {
            centerNode = new ModelNode();
            centerNode.setParent(getObjectNode());
            centerNode.setLocalPosition(new Vector3(0f,
                    CURRENT_BORDER_WIDTH / 2, 0f));
        }
        MaterialFactory.makeOpaqueWithColor(getContext(),
                new Color(Static.CONTEXT.getResources().getColor(
                        R.color.app_theme_background_eaeaea)))
                .thenAccept(
                        material -> {
                            // One cube of w x b serves both top and bottom, so both nodes receive
                            // it in the same callback.
                            topRender = ShapeFactory
                                    .makeCube(
                                            new Vector3(getWidth(),
                                                    CURRENT_BORDER_WIDTH, getWidgetZ()),
                                            new Vector3(0, 0, 0), material);
                            topRender.setShadowCaster(false);
                            topRender.setShadowReceiver(false);
                            topRender.setRenderPriority(0);
                            topBorderNode.setRenderable(topRender);
                            bottomBorderNode.setRenderable(topRender);
                        });

        MaterialFactory.makeOpaqueWithColor(getContext(),
                new Color(Static.CONTEXT.getResources().getColor(
                        R.color.app_theme_background_eaeaea)))
                .thenAccept(
                        material -> {
                            // The side bars are h - 2b tall (0.39 in the example); raised by b,
                            // they span -0.165 to 0.225, from the bottom bar's top to the top
                            // edge.
                            leftRender = ShapeFactory
                                    .makeCube(
                                            new Vector3(CURRENT_BORDER_WIDTH,
                                                    getHeight() - CURRENT_BORDER_WIDTH * 2,
                                                    getWidgetZ()),
                                            new Vector3(0, 0, 0), material);
                            leftRender.setShadowCaster(false);
                            leftRender.setShadowReceiver(false);
                            leftBorderNode.setRenderable(leftRender);
                            rightBorderNode.setRenderable(leftRender);
                        });

        MaterialFactory.makeOpaqueWithColor(getContext(),
                new Color(Static.CONTEXT.getResources().getColor(
                        R.color.app_theme_background_80000000)))
                .thenAccept(
                        material -> {
                            // The screen is (w - 2b) x (h - 3b), 0.54 x 0.36 in the example, which
                            // exactly fills the space inside the bars.
                            centerRender = ShapeFactory
                                    .makeCube(
                                            new Vector3(
                                                    getWidth()
                                                            - CURRENT_BORDER_WIDTH * 2,
                                                    getHeight()
                                                            - CURRENT_BORDER_WIDTH * 3,
                                                    getWidgetZ()), new Vector3(0,
                                            0, 0), material);
                            centerRender.setShadowCaster(false);
                            centerRender.setShadowReceiver(false);

                            centerNode.setRenderable(centerRender);
                        });

        MaterialFactory.makeOpaqueWithColor(getContext(),
                new Color(Static.CONTEXT.getResources().getColor(
                        R.color.app_theme_background_eaeaea)))
                .thenAccept(
                        material -> {
                            // The pedestal is half the width and twice the frame depth, so it
                            // sticks out equally in front and behind.
                            pedestalRender = ShapeFactory
                                    .makeCube(
                                            new Vector3(
                                                    getWidth() / 2,
                                                    CURRENT_BORDER_WIDTH,
                                                    getWidgetZ() * 2), new Vector3(0,
                                            0, 0), material);
                            pedestalRender.setShadowCaster(false);
                            pedestalRender.setShadowReceiver(false);
                            pedestalNode.setRenderable(pedestalRender);
                        });
        // Called right after the requests, without waiting for the cubes.
        createCollisionShape();
    }

    /**
     * Doubles the base depth, so the example's 0.015 becomes 0.03, equal to b.
     */
    @Override
    public float getWidgetZ(){
        return super.getWidgetZ()*2;
    }

}
