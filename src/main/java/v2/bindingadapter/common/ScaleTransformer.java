package v2.bindingadapter.common;

import android.view.View;

/**
 * Shrinks gallery items the farther they are from the middle: 1.0 in the middle, 0.7 one item
 * away, 0.4 two items away.
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() * 0.5f);
        item.setPivotY(item.getHeight() * 0.5f);
        float scale = 1 - Math.abs(fraction) * 0.3f;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
