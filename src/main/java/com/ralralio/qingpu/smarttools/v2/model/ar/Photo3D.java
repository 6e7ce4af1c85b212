/*
 * Builds a photo-frame model: a thin cube body with two image panels, one just in front of it and
 * one just behind it. The constructor derives the body depth from the shorter side.
 * updateChildLocPos creates the child nodes once under the object node. It then builds the cube
 * and the two view-based panels asynchronously and attaches each one to its node when its future
 * completes. The front and back panels inflate the same layout and differ only in the bitmap they
 * show and their depth offset. getWidgetZ pads the base depth, and both the cube size and the
 * panel offset read that padded value.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.DpToMetersViewSizer;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.rendering.ViewSizer;
import com.ralralio.qingpu.smarttools.R;

import library.utils.Static;

public class Photo3D extends Model3D {
    private ModelRenderable centerRenderable;
    private float image = 0.01f;
    Node backNode;
    Node centerNode;
    Node fontNode;
    Node selectNode;
    private ModelRenderable selectRender = null;
    private ViewRenderable fontRender = null;
    private ViewRenderable backRender = null;
    /**
     * Frame border in metres. The constructor replaces it with the smaller of width*2/30 and
     * height*2/30, and half of it becomes the base depth.
     */
    private float CURRENT_BORDER_WIDTH = 1;
    /**
     * Picture for the front panel; when it is null, the panel's image is cleared instead of
     * showing a bitmap.
     */
    private Bitmap fontBg;
    private Bitmap backBg;
    /**
     * Kept separately for inflating the panel layouts in updateChildLocPos.
     */
    private Context context;




    public Photo3D(float width, float height, Bitmap fontBg, Bitmap backBg,
                   Context context) {
        super(width, height,context);
        this.fontBg = fontBg;
        this.backBg = backBg;
        // Example: a 0.6 x 0.3 photo gives 0.04 and 0.02, so the border is 0.02 and the base depth
        // set below is 0.01.
        float widthBorder = getWidth() * 2 / 30f;
        float heighBorder = getHeight() * 2 / 30f;
        CURRENT_BORDER_WIDTH = Math.min(heighBorder, widthBorder);
        setWidgetZ(CURRENT_BORDER_WIDTH / 2);
        this.context = context;
    }

    @Override
    public void ceateModel() {

    }

    @Override
    public void updateChildLocPos() {
        Log.v("updateChildLocPosPhoto", ":"+ getWidgetZ());
        // Child nodes are made only on the first call; later calls keep their first positions and
        // only rebuild the renderables.
        if (centerNode == null) {
            centerNode = new ModelNode();
            centerNode.setParent(getObjectNode());
            centerNode.setLocalPosition(new Vector3(0f, 0f, 0f));
        }
        // Puts each panel 2 mm outside a cube face: with a padded depth of 0.013 the half-depth is
        // 0.0065, so the panels sit at z = +0.0085 and z = -0.0085.
        float space = getWidgetZ() / 2 + 2 * 0.001f;
        Log.v("updateChildLocPosPhoto1", ":"+ getWidgetZ()+":space "+space);
        if (fontNode == null) {
            fontNode = new ModelNode();
            fontNode.setParent(centerNode);
            fontNode.setLocalPosition(new Vector3(0f, 0f, space));
        }

        if (backNode == null) {
            backNode = new ModelNode();
            backNode.setParent(centerNode);
            backNode.setLocalPosition(new Vector3(0f, 0f, -space));
        }
        // The material is built asynchronously; centerNode already exists when the callback runs
        // because it is created above.
        MaterialFactory.makeOpaqueWithColor(getContext(),
                new Color(Static.CONTEXT.getResources().getColor(
                        R.color.app_theme_background_000000)))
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
                            centerRenderable.setRenderPriority(0);
                            centerNode.setRenderable(centerRenderable);
                        });
        // The initial dp-based sizer is swapped in the callback for one that forces the panel to
        // the photo's width and height.
        ViewRenderable.builder().setView(context, R.layout.widget_bitmap_render)
                .setSizer(new DpToMetersViewSizer(100))
                .build().thenAccept(render -> {
            fontRender = render;
            fontRender.setShadowReceiver(false);
            fontRender.setShadowCaster(false);
            fontRender.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
            fontRender.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
            fontRender.setSizer(new ViewSizer() {
                @Override
                public Vector3 getSize(View view) {
                    return new Vector3(getWidth(), getHeight(), 0.01f);
                }
            });
            final ImageView imageView = (ImageView) fontRender.getView().findViewById(R.id.image);
            // Checked before attaching because this runs later, when the view future completes.
            if(fontNode!=null){
                if(fontBg!=null){
                    imageView.setImageBitmap(fontBg);
                }else{
                    imageView.setImageBitmap(null);
                }
                fontNode.setRenderable(fontRender);
            }
        }).exceptionally(throwable -> {
            // A failed build is rethrown as an AssertionError wrapping the cause.
            throw new AssertionError("Could not load card view.",
                    throwable);
        });
        // The back panel mirrors the front one, but uses backBg and a nearly flat depth of 0.0001.
        ViewRenderable.builder().setView(context, R.layout.widget_bitmap_render)
                .setSizer(new DpToMetersViewSizer(100))
                .build().thenAccept(render -> {
            backRender = render;
            backRender.setShadowReceiver(false);
            backRender.setShadowCaster(false);
            backRender.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
            backRender.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
            backRender.setSizer(new ViewSizer() {
                @Override
                public Vector3 getSize(View view) {
                    return new Vector3(getWidth(), getHeight(), 0.0001f);
                }
            });
            final ImageView imageView = (ImageView) backRender.getView().findViewById(R.id.image);
            if(backNode!=null){
                if(backBg!=null){
                    imageView.setImageBitmap(backBg);
                }else{
                    imageView.setImageBitmap(null);
                }
                backNode.setRenderable(backRender);
            }
        }).exceptionally(throwable -> {
            throw new AssertionError("Could not load card view.",
                    throwable);
        });

    }
    /**
     * Adds 3 mm to the base depth, so a base of 0.01 reads back as 0.013; the cube and the panel
     * offset both use this padded value.
     */
    @Override
    public float getWidgetZ(){
        return super.getWidgetZ()+3*0.001f;
    }
}
