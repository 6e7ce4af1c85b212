package v2.bindingadapter.common;

/**
 * What a list adapter needs to know about its rows: the ItemView that the layout binds.
 */
public final class ItemViewArg<T> {
    private final ItemView itemView;

    private ItemViewArg(ItemView itemView) {
        this.itemView = itemView;
    }

    public static <T> ItemViewArg<T> of(ItemView itemView) {
        return new ItemViewArg<>(itemView);
    }

    public int bindingVariable() {
        return itemView.bindingVariable();
    }

    public int layoutRes() {
        return itemView.layoutRes();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemViewArg && itemView.equals(((ItemViewArg<?>) o).itemView);
    }

    @Override
    public int hashCode() {
        return itemView.hashCode();
    }
}
