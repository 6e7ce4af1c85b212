/*
 * Builds DlgProjectMore1Binding from the dlg_project_more1 layout. Five id-mapped text views fill
 * slots 2 to 6 of a seven-slot array. Slots 0 and 1 hold two LinearLayouts that mapBindings finds
 * by their tags instead of by id. Those two layouts are kept privately here, and the five text
 * views go to the parent constructor. invalidateAll marks one pending pass, which executeBindings
 * clears.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class DlgProjectMore1BindingImpl extends DlgProjectMore1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because the two tagged LinearLayouts take 0 and 1. tv_rename gets slot
        // 2 even though it is the fourth of the parent's parameters.
        sViewsWithIds.put(R.id.tv_rename, 2);
        sViewsWithIds.put(R.id.tv_share, 3);
        sViewsWithIds.put(R.id.tv_dulicate, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is not in sViewsWithIds, so this layout is located only through its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DlgProjectMore1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DlgProjectMore1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters are ordered tvCancel, tvDelete, tvDulicate, tvRename, tvShare, so the
        // slots are passed as 6, 5, 4, 2, 3.
        super(bindingComponent, root, 0
            , (library.view.BaseTextView) bindings[6]
            , (library.view.BaseTextView) bindings[5]
            , (library.view.BaseTextView) bindings[4]
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both LinearLayouts carried tags used only to locate them, so each tag is cleared before
        // setRootTag stores the binding on the root.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // The lock is shared with invalidateAll, so an invalidate made during a pass leaves its
        // bit set for the next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
