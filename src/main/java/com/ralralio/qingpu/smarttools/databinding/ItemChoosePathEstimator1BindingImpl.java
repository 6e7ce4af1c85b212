/*
 * Concrete binding for item_choose_path_estimator1 that only locates views and never writes to
 * them. The static table maps the name, currentColor and objectBitmap view ids to slots 1 to 3,
 * and slot 0 is the root, which the parent class publishes as itemClick. No observable field is
 * registered, so onFieldChange and executeBindings have nothing to do beyond clearing the dirty
 * bit.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class ItemChoosePathEstimator1BindingImpl extends ItemChoosePathEstimator1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.currentColor, 2);
        sViewsWithIds.put(R.id.objectBitmap, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChoosePathEstimator1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: the root plus the three ids listed in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChoosePathEstimator1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed and no listener slots exist.
        super(bindingComponent, root, 0
            , (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (library.view.BaseTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.itemClick.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so one pass runs; after it, hasPendingBindings returns false.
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
        // Returns true for any id without storing the value; no view in this binding reads a
        // variable.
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
            // Clearing the bit is the whole pass, and it is what makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
