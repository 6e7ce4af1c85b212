// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Renderable: the base of the things a
// Node can show. The stand-in draws nothing; a renderable holds its settings, its material and
// (where its size is known) a collision shape. Written for this project.
package com.google.ar.sceneform.rendering;

import android.os.Handler;
import android.os.Looper;

import com.google.ar.sceneform.collision.CollisionShape;

import java.util.concurrent.CompletableFuture;

public abstract class Renderable {
    public static final int RENDER_PRIORITY_FIRST = 0;
    public static final int RENDER_PRIORITY_DEFAULT = 4;
    public static final int RENDER_PRIORITY_LAST = 7;

    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;
    private int renderPriority = RENDER_PRIORITY_DEFAULT;
    private Material material;
    private CollisionShape collisionShape;

    Renderable(Material material) {
        this.material = material;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }

    /** 0 (first) to 7 (last); values outside are clamped. */
    public void setRenderPriority(int renderPriority) {
        this.renderPriority = Math.max(RENDER_PRIORITY_FIRST, Math.min(RENDER_PRIORITY_LAST, renderPriority));
    }

    public Material getMaterial() {
        return material;
    }

    public CollisionShape getCollisionShape() {
        return collisionShape;
    }

    public void setCollisionShape(CollisionShape collisionShape) {
        this.collisionShape = collisionShape;
    }

    /**
     * Stand-in internal: a future that completes with {@code value} on the main thread, after the
     * caller returns, as Sceneform's loaders do (it never fails).
     */
    static <T> CompletableFuture<T> completeOnMainThread(final T value) {
        final CompletableFuture<T> future = new CompletableFuture<>();
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            future.complete(value);
        } else {
            new Handler(mainLooper).post(new Runnable() {
                @Override
                public void run() {
                    future.complete(value);
                }
            });
        }
        return future;
    }
}
