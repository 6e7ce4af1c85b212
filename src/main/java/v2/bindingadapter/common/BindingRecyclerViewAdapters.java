package v2.bindingadapter.common;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class BindingRecyclerViewAdapters {

    /**
     * Shows the items in the RecyclerView through a {@link BindingRecyclerViewAdapter} with the
     * ItemViewArg's row layout. The adapter is kept while the row layout stays the same, and only
     * its items are replaced. factory (if given) makes the adapter; itemIds gives stable ids;
     * viewHolder makes the row holders.
     * <p>
     * No layout sets the int attribute: every binding passes its default 0, and it is not used.
     */
    @BindingAdapter(value = {"position", "itemView", "items", "adapter", "itemIds", "viewHolder"}, requireAll = false)
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, int position, ItemViewArg<T> arg, List<T> items,
                                      BindingRecyclerViewAdapter.Factory<T> factory,
                                      BindingRecyclerViewAdapter.ItemIds<T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory) {
        if (arg == null) {
            return;
        }
        BindingRecyclerViewAdapter<T> adapter = null;
        if (recyclerView.getAdapter() instanceof BindingRecyclerViewAdapter
                && arg.equals(((BindingRecyclerViewAdapter<T>) recyclerView.getAdapter()).getItemViewArg())) {
            adapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        }
        if (adapter == null) {
            adapter = factory != null ? factory.create(recyclerView, arg) : new BindingRecyclerViewAdapter<>(arg);
            adapter.setItemIds(itemIds);
            adapter.setViewHolderFactory(viewHolderFactory);
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        if (layoutManagerFactory != null) {
            recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
        }
    }
}
