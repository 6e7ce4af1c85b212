package v2.bindingadapter.common;

/**
 * Picks the row layout and binding variable of each item.
 */
public interface ItemViewSelector<T> {
    /**
     * Sets on itemView the layout and variable for the item at this position.
     */
    void select(ItemView itemView, int position, T item);

    /**
     * The number of different layouts select can set.
     */
    int viewTypeCount();
}
