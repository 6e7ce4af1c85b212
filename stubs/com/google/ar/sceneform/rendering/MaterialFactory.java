// Stand-in for Sceneform's com.google.ar.sceneform.rendering.MaterialFactory: makes the simple
// opaque or transparent materials from a colour or a texture (held, not drawn). The futures never
// fail. Written for this project.
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public final class MaterialFactory {
    public static final String MATERIAL_COLOR = "color";
    public static final String MATERIAL_TEXTURE = "texture";
    public static final String MATERIAL_METALLIC = "metallic";
    public static final String MATERIAL_ROUGHNESS = "roughness";
    public static final String MATERIAL_REFLECTANCE = "reflectance";

    private MaterialFactory() {
    }

    /**
     * Unlike Sceneform, which loads its built-in materials through the context, both factories
     * here ignore it and read no material file; transparency is only the stored "transparent"
     * flag.
     */
    public static CompletableFuture<Material> makeOpaqueWithColor(Context context, Color color) {
        return Renderable.completeOnMainThread(withColor(color, false));
    }

    public static CompletableFuture<Material> makeTransparentWithTexture(Context context, Texture texture) {
        return Renderable.completeOnMainThread(withTexture(texture, true));
    }

    private static Material withColor(Color color, boolean transparent) {
        Material material = defaults(transparent);
        material.setFloat4(MATERIAL_COLOR, color);
        return material;
    }

    private static Material withTexture(Texture texture, boolean transparent) {
        Material material = defaults(transparent);
        material.setTexture(MATERIAL_TEXTURE, texture);
        return material;
    }

    private static Material defaults(boolean transparent) {
        Material material = new Material();
        material.setFloat(MATERIAL_METALLIC, 0f);
        material.setFloat(MATERIAL_ROUGHNESS, 0.4f);
        material.setFloat(MATERIAL_REFLECTANCE, 0.5f);
        material.setBoolean("transparent", transparent);
        return material;
    }
}
