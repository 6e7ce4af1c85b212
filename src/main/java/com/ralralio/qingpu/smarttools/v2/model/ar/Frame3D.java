/*
 * Builds a rectangular frame model out of five boxes: four border bars around an inner panel, all
 * widgetZ thick. updateChildLocPos creates the child nodes once under the object node, then
 * requests three materials. As each material is ready, its callback builds a box and sets it on
 * the nodes; top and bottom share one renderable, and left and right share another. The collision
 * box is set immediately, so it exists before any part is visible.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.content.Context;
import android.util.Log;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.ralralio.qingpu.smarttools.R;

import library.utils.Static;

public class Frame3D extends Model3D {

    private float BORDER_WIDTH = 2.0f;
    private float SIDE_WIDTH = 30.0f;

    private float CURRENT_BORDER_WIDTH = 1.0f;

    private ModelRenderable topRender;
    private ModelRenderable centerRender;
    private ModelRenderable leftRender;

    private ModelNode leftBorderNode = null;
    private ModelNode topBorderNode = null;
    private ModelNode rightBorderNode = null;
    private ModelNode bottomBorderNode = null;
    private ModelNode centerNode = null;
    /**
     * @param width  宽
     * @param height 高
     */
    public Frame3D(float width, float height, Context context) {
        super(width, height, context);
        // SIDE_WIDTH already holds 30 here, because field initializers run once super returns. For
        // 0.6 by 0.3 this gives dw 0.04 and dh 0.02, so the border is 0.02 and widgetZ is 0.01.
        float dw = this.getWidth() * 2 / SIDE_WIDTH;
        float dh = this.getHeight() * 2 / SIDE_WIDTH;
        // 最边上的widget的宽度 高
        this.CURRENT_BORDER_WIDTH = Math.min(dh, dw);
        setWidgetZ(this.CURRENT_BORDER_WIDTH / 2);
    }

    @Override
    public void ceateModel() {

    }

    @Override
    public void updateChildLocPos() {

        // 创建四个组件 上面的组件和下面的组件使用同一个Renderable。中间的组件独立。
        // 左边的组件和右边的组件也使用同一个
        if (leftBorderNode == null) {
            leftBorderNode = new ModelNode();
            leftBorderNode.setParent(getObjectNode());
            // The offset is half the width minus half the bar, so the bar's outer edge meets the
            // frame edge. With width 0.6 and border 0.02 the bar centres at -0.29 and spans -0.30
            // to -0.28. Positions are set only when a node is first created, so later size changes
            // do not move it.
            leftBorderNode.setLocalPosition(new Vector3(-(getWidth() - CURRENT_BORDER_WIDTH) / 2, 0f, 0f));
        }

        if (rightBorderNode == null) {
            rightBorderNode = new ModelNode();
            rightBorderNode.setParent(getObjectNode());
            rightBorderNode.setLocalPosition(new Vector3((getWidth() - CURRENT_BORDER_WIDTH) / 2, 0f, 0f));

        }

        if (topBorderNode == null) {
            topBorderNode = new ModelNode();
            topBorderNode.setParent(getObjectNode());
            // The top bar centres at (0.3 - 0.02) / 2 = 0.14 for height 0.3, covering 0.13 to
            // 0.15.
            topBorderNode.setLocalPosition(new Vector3(0f, (getHeight() - CURRENT_BORDER_WIDTH) / 2, 0f));
        }
        if (bottomBorderNode == null) {
            bottomBorderNode = new ModelNode();
            bottomBorderNode.setParent(getObjectNode());
            bottomBorderNode.setLocalPosition(new Vector3(0f, -(getHeight() - CURRENT_BORDER_WIDTH) / 2, 0f));
        }

        // These nodes must exist before the material callbacks below run, since those callbacks
        // set renderables on them.
        if (centerNode == null) {
            centerNode = new ModelNode();
            centerNode.setParent(getObjectNode());
            centerNode.setLocalPosition(Vector3.zero());
        }
        MaterialFactory.makeOpaqueWithColor(getContext(), new com.google.ar.sceneform.rendering.Color(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_eaeaea)))
                .thenAccept(
                        material -> {
                            // The top and bottom bars span the whole width, so they cover the
                            // corners.
                            topRender = ShapeFactory.makeCube(new Vector3(getWidth(), CURRENT_BORDER_WIDTH, getWidgetZ()),  // 长宽高
                                    new Vector3(0f, 0f, 0f),    // 中心坐标
                                    material);

                            topRender.setShadowCaster(false);
                            topRender.setShadowReceiver(false);
                            topBorderNode.setRenderable(topRender);
                            bottomBorderNode.setRenderable(topRender);
                        });

        MaterialFactory.makeOpaqueWithColor(getContext(), new com.google.ar.sceneform.rendering.Color(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_eaeaea)))
                .thenAccept(
                        material -> {
                            // The side bars are shortened by two borders so they fit between the
                            // top and bottom bars without overlap: 0.3 - 0.04 = 0.26, spanning
                            // -0.13 to 0.13.
                            leftRender = ShapeFactory.makeCube(new Vector3(CURRENT_BORDER_WIDTH,
                                    getHeight() - CURRENT_BORDER_WIDTH * 2,
                                    getWidgetZ()),  // 长宽高
                                    new Vector3(0f, 0f, 0f),    // 中心坐标
                                    material);

                            Log.v("leftRender", "widgetZ:" + getWidgetZ());
                            leftRender.setShadowCaster(false);
                            leftRender.setShadowReceiver(false);
                            leftBorderNode.setRenderable(leftRender);
                            rightBorderNode.setRenderable(leftRender);
                        });

        MaterialFactory.makeOpaqueWithColor(getContext(), new com.google.ar.sceneform.rendering.Color(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_80000000)))
                .thenAccept(
                        material -> {
                            // The inner panel fills what the bars leave, 0.56 by 0.26 in the
                            // example, and takes its colour from a separate resource.
                            centerRender = ShapeFactory.makeCube(new Vector3(getWidth() - CURRENT_BORDER_WIDTH * 2,
                                    getHeight() - CURRENT_BORDER_WIDTH * 2,
                                    getWidgetZ()),  // 长宽高
                                    new Vector3(0f, 0f, 0f),    // 中心坐标
                                    material);
                            centerRender.setShadowCaster(false);
                            centerRender.setShadowReceiver(false);
                            centerNode.setRenderable(centerRender);
                        });
        // This runs without waiting for the three materials. Each call builds fresh renderables
        // and replaces those on the existing nodes.
        createCollisionShape();
    }



}
