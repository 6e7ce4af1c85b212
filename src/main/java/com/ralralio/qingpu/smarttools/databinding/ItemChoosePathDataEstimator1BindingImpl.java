/*
 * Maps the item_choose_path_data_estimator1 views into the parent's fields and does no other
 * binding work. Nothing is observed or written to the views, so executeBindings only clears the
 * dirty flags.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class ItemChoosePathDataEstimator1BindingImpl extends ItemChoosePathDataEstimator1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // title and value are found by id in slots 1 and 2. Slot 0, the root LinearLayout, comes
        // from its binding tag, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.value, 2);
    }

    /**
     * Only bit 0x1 is used, set by invalidateAll. The initial -1 keeps the binding pending until
     * the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public ItemChoosePathDataEstimator1BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChoosePathDataEstimator1BindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (library.view.BaseTextView) bindings[1]
            , (library.view.BaseTextView) bindings[2]
            );
        this.llRoot.setTag(null);
        setRootTag(root);
        // The first pass still runs, but with no expressions it only zeroes the flags, after which
        // hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
