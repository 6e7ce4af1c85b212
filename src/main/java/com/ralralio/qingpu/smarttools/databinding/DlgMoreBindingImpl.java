/*
 * Binds the dlg_more layout, which has no variables or observable fields. It only captures the
 * layout's views, clears their mapping tags and keeps the usual dirty-flag cycle. The single bit
 * 0x1, set by invalidateAll, makes hasPendingBindings return true until executeBindings clears it;
 * no view is ever written.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class DlgMoreBindingImpl extends DlgMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are found by resource id; slots 0 and 1 are the tagged LinearLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rename, 2);
        sViewsWithIds.put(R.id.share, 3);
        sViewsWithIds.put(R.id.dulicate, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.cacel, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DlgMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DlgMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, which is why onFieldChange always returns false. The
        // argument order maps slot 6 to cacel, 5 to delete, 4 to dulicate, 2 to rename and 3 to
        // share.
        super(bindingComponent, root, 0
            , (library.view.BaseTextView) bindings[6]
            , (library.view.BaseTextView) bindings[5]
            , (library.view.BaseTextView) bindings[4]
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one bit so that hasPendingBindings reports work until the next pass
                // clears it.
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
        // There is nothing to push into views, so a pass only resets the flags under the same lock
        // used elsewhere.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
