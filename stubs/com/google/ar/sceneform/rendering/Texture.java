// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Texture: an image for a material,
// built from a resource, a Bitmap or an InputStream source, with its Sampler settings.
// The source is held, never decoded, so building never fails. Written for this project.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

/**
 * Texture.Builder gathers a source and a Sampler, and build() copies them into a Texture that is
 * handed back through Renderable.completeOnMainThread's future. Each setSource overload writes
 * only its own field, so calling more than one keeps every source given. The Sampler is built the
 * same way and defaults to LINEAR_MIPMAP_LINEAR, LINEAR and CLAMP_TO_EDGE on R, S and T;
 * setWrapMode sets all three axes at once.
 */
public class Texture {
    private final Context context;
    private final int resourceId;
    private final Bitmap bitmap;
    private final Callable<InputStream> inputStreamCreator;
    private final Sampler sampler;

    private Texture(Builder builder) {
        context = builder.context;
        resourceId = builder.resourceId;
        bitmap = builder.bitmap;
        inputStreamCreator = builder.inputStreamCreator;
        sampler = builder.sampler;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private int resourceId;
        private Bitmap bitmap;
        private Callable<InputStream> inputStreamCreator;
        private Sampler sampler = Sampler.builder().build();

        private Builder() {
        }

        public Builder setSource(Context context, int resourceId) {
            this.context = context;
            this.resourceId = resourceId;
            return this;
        }

        public Builder setSource(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setSource(Callable<InputStream> inputStreamCreator) {
            this.inputStreamCreator = inputStreamCreator;
            return this;
        }

        public Builder setSampler(Sampler sampler) {
            this.sampler = sampler;
            return this;
        }

        public CompletableFuture<Texture> build() {
            return Renderable.completeOnMainThread(new Texture(this));
        }
    }

    /** How a texture is filtered and wrapped. */
    public static class Sampler {
        public enum MinFilter {
            NEAREST,
            LINEAR,
            NEAREST_MIPMAP_NEAREST,
            LINEAR_MIPMAP_NEAREST,
            NEAREST_MIPMAP_LINEAR,
            LINEAR_MIPMAP_LINEAR
        }

        public enum MagFilter {
            NEAREST,
            LINEAR
        }

        public enum WrapMode {
            CLAMP_TO_EDGE,
            REPEAT,
            MIRRORED_REPEAT
        }

        private final MinFilter minFilter;
        private final MagFilter magFilter;
        private final WrapMode wrapModeR;
        private final WrapMode wrapModeS;
        private final WrapMode wrapModeT;

        private Sampler(Builder builder) {
            minFilter = builder.minFilter;
            magFilter = builder.magFilter;
            wrapModeR = builder.wrapModeR;
            wrapModeS = builder.wrapModeS;
            wrapModeT = builder.wrapModeT;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private MinFilter minFilter = MinFilter.LINEAR_MIPMAP_LINEAR;
            private MagFilter magFilter = MagFilter.LINEAR;
            private WrapMode wrapModeR = WrapMode.CLAMP_TO_EDGE;
            private WrapMode wrapModeS = WrapMode.CLAMP_TO_EDGE;
            private WrapMode wrapModeT = WrapMode.CLAMP_TO_EDGE;

            private Builder() {
            }

            public Builder setMinFilter(MinFilter minFilter) {
                this.minFilter = minFilter;
                return this;
            }

            public Builder setMagFilter(MagFilter magFilter) {
                this.magFilter = magFilter;
                return this;
            }

            public Builder setWrapMode(WrapMode wrapMode) {
                wrapModeR = wrapMode;
                wrapModeS = wrapMode;
                wrapModeT = wrapMode;
                return this;
            }

            public Builder setWrapModeR(WrapMode wrapMode) {
                wrapModeR = wrapMode;
                return this;
            }

            public Builder setWrapModeS(WrapMode wrapMode) {
                wrapModeS = wrapMode;
                return this;
            }

            public Builder setWrapModeT(WrapMode wrapMode) {
                wrapModeT = wrapMode;
                return this;
            }

            public Sampler build() {
                return new Sampler(this);
            }
        }
    }
}
