/*
 * Mutable pair of a binding variable id and a row layout id, compared by value.
 */
package v2.bindingadapter.common;

import androidx.annotation.LayoutRes;

/**
 * The layout of a list row and the id of the binding variable that receives the row's item.
 */
public final class ItemView {
    private int bindingVariable;
    @LayoutRes
    private int layoutRes;

    public static ItemView of(int bindingVariable, @LayoutRes int layoutRes) {
        return new ItemView().set(bindingVariable, layoutRes);
    }

    public ItemView set(int bindingVariable, @LayoutRes int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
        return this;
    }

    public int bindingVariable() {
        return bindingVariable;
    }

    @LayoutRes
    public int layoutRes() {
        return layoutRes;
    }

    /**
     * Equal when both ids match, so an ItemViewArg built from equal values lets
     * BindingRecyclerViewAdapters keep its existing adapter. Changing an ItemView with set also
     * changes what it equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemView)) {
            return false;
        }
        ItemView other = (ItemView) o;
        return bindingVariable == other.bindingVariable && layoutRes == other.layoutRes;
    }

    @Override
    public int hashCode() {
        // For variable 2 and layout 100 this gives 31 * 2 + 100 = 162.
        return 31 * bindingVariable + layoutRes;
    }
}
