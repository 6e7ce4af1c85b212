/*
 * Chooses an item layout per model by looking up the model's exact runtime class in a map filled
 * through the Builder. It then copies that entry's binding variable and layout resource into the
 * ItemView it is given. The number of map entries doubles as the number of view types.
 */
package v2.bindingadapter.common.itemviews;

import androidx.collection.SimpleArrayMap;

import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.ItemViewSelector;

public class ItemViewClassSelector<T> implements ItemViewSelector<T> {

    private final SimpleArrayMap<Class<? extends T>, ItemView> itemViewMap;

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    ItemViewClassSelector(SimpleArrayMap<Class<? extends T>, ItemView> itemViewMap) {
        this.itemViewMap = itemViewMap;
    }

    @Override
    public void select(ItemView itemView, int index, T model) {
        // The lookup uses getClass(), so a subclass that was not put in the builder finds no
        // entry, even when its parent class was registered.
        ItemView item = itemViewMap.get(model.getClass());
        if(item != null) {
            itemView.set(item.bindingVariable(),item.layoutRes());
            return;
        }
        throw new IllegalArgumentException("Missing class for item " + model);
    }



    @Override
    public int viewTypeCount() {
        return itemViewMap.size();
    }

    public static class Builder<T> {

        private final SimpleArrayMap<Class<? extends T>, ItemView> itemViewMap;

        Builder() {
            this.itemViewMap = new SimpleArrayMap<>();
        }

        public Builder<T> put(Class<? extends T> item, int bindingVariable, int layoutRes) {
            // Putting the same class twice keeps only the last entry.
            itemViewMap.put(item, ItemView.of(bindingVariable, layoutRes));
            return this;
        }

        public Builder<T> put(Class<? extends T> item, ItemView itemView) {
            itemViewMap.put(item, itemView);
            return this;
        }

        public ItemViewClassSelector<T> build() {
            return new ItemViewClassSelector<>(itemViewMap);
        }
    }
}
