// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ViewRenderable: an Android view shown
// as a flat panel in the scene. The stand-in inflates and lays out the real view (so the app can
// find and change its children) but draws nothing; its size in metres comes from the ViewSizer and
// gives the panel's collision box, placed by the alignments. Written for this project.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.collision.CollisionShape;
import com.google.ar.sceneform.math.Vector3;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {
    /** Which point of the panel's width sits at the node's origin. */
    public enum HorizontalAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    /** Which point of the panel's height sits at the node's origin. */
    public enum VerticalAlignment {
        BOTTOM,
        CENTER,
        TOP
    }

    private static final int DEFAULT_DP_PER_METERS = 250;

    private final View view;
    private ViewSizer sizer;
    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.CENTER;
    private VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;

    private ViewRenderable(View view, ViewSizer sizer) {
        super(new Material());
        this.view = view;
        this.sizer = sizer;
    }

    public static Builder builder() {
        return new Builder();
    }

    public View getView() {
        return view;
    }

    public ViewSizer getSizer() {
        return sizer;
    }

    public void setSizer(ViewSizer sizer) {
        if (sizer == null) {
            throw new IllegalArgumentException("sizer must not be null");
        }
        this.sizer = sizer;
    }

    public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    /** A thin box of the panel's current size and place, unless a shape was set. */
    @Override
    public CollisionShape getCollisionShape() {
        CollisionShape set = super.getCollisionShape();
        if (set != null) {
            return set;
        }
        layOut(view);
        Vector3 size = sizer.getSize(view);
        float cx = horizontalAlignment == HorizontalAlignment.LEFT ? size.x * 0.5f
                : horizontalAlignment == HorizontalAlignment.RIGHT ? -size.x * 0.5f : 0f;
        float cy = verticalAlignment == VerticalAlignment.BOTTOM ? size.y * 0.5f
                : verticalAlignment == VerticalAlignment.TOP ? -size.y * 0.5f : 0f;
        return new Box(new Vector3(size.x, size.y, Math.max(size.z, 0.001f)), new Vector3(cx, cy, 0f));
    }

    /** Measures and lays out a view that is in no window, honouring its fixed layout sizes. */
    static void layOut(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int widthSpec = params != null && params.width > 0
                ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static final class Builder {
        private Context context;
        private int layoutResourceId;
        private ViewSizer sizer;
        private Object registryId;

        private Builder() {
        }

        /** The layout to inflate (at build()). */
        public Builder setView(Context context, int layoutResourceId) {
            this.context = context;
            this.layoutResourceId = layoutResourceId;
            return this;
        }

        public Builder setSizer(ViewSizer sizer) {
            this.sizer = sizer;
            return this;
        }

        public Builder setRegistryId(Object registryId) {
            this.registryId = registryId;
            return this;
        }

        /**
         * Inflates the layout now (each build gets its own view) and completes, on the main
         * thread, with the renderable. The default sizer is 250 dp per metre.
         */
        public CompletableFuture<ViewRenderable> build() {
            if (context == null || layoutResourceId == 0) {
                throw new IllegalStateException("ViewRenderable.Builder: no view set");
            }
            View built = LayoutInflater.from(context).inflate(layoutResourceId, new FrameLayout(context), false);
            layOut(built);
            return completeOnMainThread(new ViewRenderable(built,
                    sizer != null ? sizer : new DpToMetersViewSizer(DEFAULT_DP_PER_METERS)));
        }
    }
}
