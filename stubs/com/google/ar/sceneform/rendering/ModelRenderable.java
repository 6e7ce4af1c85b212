// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ModelRenderable: a 3D model, loaded
// from a source (an .sfb asset Uri or a raw resource) or made by ShapeFactory. The stand-in
// never reads the source: a loaded model holds its source and a material of its own, and loading
// never fails. Shapes also carry a collision shape of their size. Written for this project.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;

import com.google.ar.sceneform.collision.CollisionShape;

import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {
    private final Uri sourceUri;
    private final int sourceResourceId;

    ModelRenderable(Material material, CollisionShape collisionShape) {
        this(material, collisionShape, null, 0);
    }

    private ModelRenderable(Material material, CollisionShape collisionShape, Uri sourceUri, int sourceResourceId) {
        super(material);
        setCollisionShape(collisionShape);
        this.sourceUri = sourceUri;
        this.sourceResourceId = sourceResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Uri sourceUri;
        private int sourceResourceId;

        private Builder() {
        }

        public Builder setSource(Context context, Uri sourceUri) {
            this.sourceUri = sourceUri;
            return this;
        }

        public Builder setSource(Context context, int resourceId) {
            this.sourceResourceId = resourceId;
            return this;
        }

        /** Completes (on the main thread) with the model; never fails. */
        public CompletableFuture<ModelRenderable> build() {
            return completeOnMainThread(new ModelRenderable(new Material(), null, sourceUri, sourceResourceId));
        }
    }
}
