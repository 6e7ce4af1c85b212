/*
 * Builds a plain box model. The constructor sets its depth from the shorter side, and
 * updateChildLocPos asynchronously makes one opaque cube of width, height and depth. That cube is
 * set directly on the object node, with no child nodes.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.content.Context;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.ralralio.qingpu.smarttools.R;

import library.utils.Static;

public class Square3D extends Model3D {
    private ModelRenderable centerRenderable;
    private float CURRENT_BORDER_WIDTH = 1;
    public Square3D(float width, float height, Context context) {
        super(width, height,context);
        // Example: 0.9 x 0.6 gives 0.06 and 0.04, so the border is 0.04 and the depth 0.02.
        float widthBorder = getWidth() * 2 / 30f;
        float heighBorder = getHeight() * 2 / 30f;
        CURRENT_BORDER_WIDTH = Math.min(heighBorder, widthBorder);
        setWidgetZ(CURRENT_BORDER_WIDTH/2);
    }
    @Override
    public void updateChildLocPos() {
        // Each call builds a new material and cube, and replaces the object node's renderable when
        // the future completes.
        MaterialFactory.makeOpaqueWithColor(getContext(),
                new Color(Static.CONTEXT.getResources().getColor(
                        R.color.app_theme_background_eaeaea)))
                .thenAccept(
                        material -> {
                            centerRenderable = ShapeFactory
                                    .makeCube(
                                            new Vector3(getWidth(), getHeight(),
                                                    getWidgetZ()), new Vector3(
                                                    0f, 0f, 0f),
                                            material);
                            centerRenderable.setShadowCaster(false);
                            centerRenderable.setShadowReceiver(false);
                            getObjectNode().setRenderable(centerRenderable);
                        });
        // Called right after the request, without waiting for the cube to be built.
        createCollisionShape();
    }

    @Override
    public void ceateModel() {

    }
}
