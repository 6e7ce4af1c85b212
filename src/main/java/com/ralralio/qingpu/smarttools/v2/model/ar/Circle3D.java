/*
 * Builds a flat disk model. The constructor derives a thickness from the width and height, and
 * updateChildLocPos asynchronously creates an opaque cylinder, turns it to face along Z and
 * attaches it under the object node from Model3D. The collision box is set at once, before the
 * cylinder exists, and covers the full width-by-height rectangle, not just the disk.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.content.Context;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.ralralio.qingpu.smarttools.R;

import library.utils.Static;

/**
 * <p>
 * 利用多面体近似出圆柱
 */
public class Circle3D extends Model3D {

    private ModelRenderable centerRenderable;

    private float CURRENT_BORDER_WIDTH = 1.0f;
    private Node renderNode = null;


    public Circle3D(float width, float height, Context context) {
        super(width, height, context);
        // Thickness is the smaller of one fifteenth of the width and one fifteenth of the height,
        // then halved. For 0.6 by 0.3 that gives dw 0.04 and dh 0.02, so the border is 0.02 and
        // widgetZ is 0.01.
        float dw = this.getWidth() * 2 / 30;
        float dh = this.getHeight() * 2 / 30;
        // 最边上的widget的宽度
        this.CURRENT_BORDER_WIDTH = Math.min(dh, dw);
        setWidgetZ(this.CURRENT_BORDER_WIDTH / 2);
    }

    @Override
    public void ceateModel() {

    }


    @Override
    public void updateChildLocPos() {
        // 圆柱的半径取长和宽之间较小的一个半径
        float radius;
        // For 0.6 by 0.3 the radius is 0.15, so the disk fits the shorter side.
        radius = Math.min(getWidth(), getHeight()) / 2;

        MaterialFactory.makeOpaqueWithColor(getContext(), new com.google.ar.sceneform.rendering.Color(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_eaeaea)))
                .thenAccept(
                        material -> {
                            centerRenderable = ShapeFactory.makeCylinder(radius,
                                    getWidgetZ(),
                                    new Vector3(0.0f, 0.0f, 0.0f),
                                    material);

                            centerRenderable.setShadowCaster(false);
                            centerRenderable.setShadowReceiver(false);

                            renderNode = new Node();
                            renderNode.setRenderable(centerRenderable);
                            renderNode.setLocalPosition(Vector3.zero());
                            // A Sceneform cylinder stands along Y; turning it 90 degrees about X
                            // lays its axis along Z, which is the thickness axis of the collision
                            // box.
                            renderNode.setLocalRotation(Quaternion.axisAngle(new Vector3(1f, 0f, 0f), 90));
                            renderNode.setParent(getObjectNode());
                        });

        createCollisionShape();
    }
}
