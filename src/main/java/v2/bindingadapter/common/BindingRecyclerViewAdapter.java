/*
 * Data-bound RecyclerView adapter: setItems stores the list and, for an ObservableList, registers
 * a weakly held callback that turns each list change into the matching notify call. Every row has
 * the same view type, the ItemViewArg's layout id, which onCreateViewHolder receives as the layout
 * to inflate. onBindViewHolder takes the binding back from the row view, sets the item into the
 * binding variable and evaluates it at once. The activity found in onAttachedToRecyclerView is
 * handed to BViewModel items when they are bound, so it is null until the adapter is attached
 * under an RxAppCompatActivity.
 */
package v2.bindingadapter.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import v2.base.BViewModel;

/**
 * RecyclerView adapter whose rows are data-bound layouts: each row inflates the ItemViewArg's
 * layout and gets its item in the ItemViewArg's binding variable. A row item that is a BViewModel
 * also gets the row's binding and the activity. An ObservableList is followed: its changes update
 * the rows.
 */
public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Makes the adapter for a RecyclerView. */
    public interface Factory<T> {
        BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemViewArg<T> arg);
    }

    /** Stable ids of the rows. */
    public interface ItemIds<T> {
        long getItemId(int position, T item);
    }

    /** Makes the view holder of a row binding. */
    public interface ViewHolderFactory {
        RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding);
    }

    private final ItemViewArg<T> itemViewArg;
    /**
     * One callback for the adapter's whole life, so the same instance can be removed from the old
     * list and added to the new one.
     */
    private final WeakReferenceOnListChangedCallback<T> callback = new WeakReferenceOnListChangedCallback<>(this);
    private List<T> items;
    private ItemIds<T> itemIds;
    private ViewHolderFactory viewHolderFactory;
    private RxAppCompatActivity activity;

    public BindingRecyclerViewAdapter(ItemViewArg<T> arg) {
        this.itemViewArg = arg;
    }

    public ItemViewArg<T> getItemViewArg() {
        return itemViewArg;
    }

    public void setItems(List<T> items) {
        // Passing the list already held only refreshes the rows and leaves its callback registered
        // once.
        if (this.items == items) {
            notifyDataSetChanged();
            return;
        }
        // Unhook the previous observable list first so its later changes no longer reach this
        // adapter.
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(callback);
        }
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(callback);
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemIds(ItemIds<T> itemIds) {
        this.itemIds = itemIds;
        // Stable ids are on only while an id source is set. RecyclerView.Adapter rejects this
        // change once it has observers, so call it before the adapter is set on a RecyclerView.
        setHasStableIds(itemIds != null);
    }

    public void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        // Unwraps ContextWrapper layers until an Activity or a plain context is reached; an
        // Activity that is not an RxAppCompatActivity leaves the field as it was.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof RxAppCompatActivity) {
            activity = (RxAppCompatActivity) context;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder gets it as layoutRes.
        return itemViewArg.layoutRes();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutRes) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        if (viewHolderFactory != null) {
            return viewHolderFactory.createViewHolder(binding);
        }
        return new BindingViewHolder(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        // Works only while the holder's itemView is the root of a data binding, which a
        // ViewHolderFactory must keep.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Binding and activity are handed over before setVariable and executePendingBindings run.
        if (item instanceof BViewModel) {
            ((BViewModel) item).setBinding(binding);
            ((BViewModel) item).setActivity(activity);
        }
        binding.setVariable(itemViewArg.bindingVariable(), item);
        // Evaluates the bindings now rather than on the next frame, so the row is measured with
        // its item's content.
        binding.executePendingBindings();
    }

    @Override
    public long getItemId(int position) {
        // Without ItemIds the position is the id: row 3 has id 3.
        return itemIds == null ? position : itemIds.getItemId(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        // No list yet counts as empty.
        return items == null ? 0 : items.size();
    }

    private static final class BindingViewHolder extends RecyclerView.ViewHolder {
        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Follows an ObservableList without keeping the adapter alive.
     */
    private static final class WeakReferenceOnListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        /**
         * A long-lived list holding this callback then does not keep the adapter alive; once the
         * adapter is collected, every event is ignored.
         */
        private final WeakReference<BindingRecyclerViewAdapter<T>> adapterRef;

        WeakReferenceOnListChangedCallback(BindingRecyclerViewAdapter<T> adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            BindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter != null) {
                // A change that is not a range refreshes every row.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            BindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            BindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            BindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter != null) {
                // A block move is reported one item at a time: moving 2 items from 1 to 5 becomes
                // moves 1 to 5 and 2 to 6.
                for (int i = 0; i < itemCount; i++) {
                    adapter.notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            BindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    }
}
