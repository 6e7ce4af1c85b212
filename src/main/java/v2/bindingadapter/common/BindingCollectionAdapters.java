package v2.bindingadapter.common;

import androidx.databinding.BindingConversion;

public final class BindingCollectionAdapters {

    /**
     * Lets a layout pass an ItemView where an ItemViewArg is taken; null stays null.
     */
    @BindingConversion
    public static <T> ItemViewArg<T> toItemViewArg(ItemView itemView) {
        return itemView == null ? null : ItemViewArg.<T>of(itemView);
    }
}
