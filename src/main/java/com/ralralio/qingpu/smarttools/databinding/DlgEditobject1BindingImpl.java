/*
 * Concrete binding for dlg_editobject1 that walks the inflated tree once through mapBindings into
 * an eight-slot array and hands the six id-bearing text views to the parent constructor. The
 * layout binds no variables, so the dirty-flag cycle only records that a first pass is due and
 * then clears it. setVariable stores nothing.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class DlgEditobject1BindingImpl extends DlgEditobject1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slots in the bindings array; slots 0 and 1 hold the two
        // untagged LinearLayouts, so the ids start at 2 and mapBindings is sized 8.
        sViewsWithIds.put(R.id.rename, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.viewInAr, 4);
        sViewsWithIds.put(R.id.dulicate, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.cancel, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DlgEditobject1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DlgEditobject1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameters, not the id order: cancel
        // comes from slot 7, delete 6, dulicate 5, edit 3, rename 2, viewInAr 4.
        super(bindingComponent, root, 0
            , (library.view.BaseTextView) bindings[7]
            , (library.view.BaseTextView) bindings[6]
            , (library.view.BaseTextView) bindings[5]
            , (library.view.BaseTextView) bindings[3]
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag on these views only served to locate them during mapping, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the pending flag to 0x1, so hasPendingBindings stays true until the first
        // executeBindings clears it.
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
            // Returns true for every variableId and ignores the value.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
