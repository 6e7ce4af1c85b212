/*
 * Finds the views of the psq dialog once and hands them to the parent's fields. No expressions are
 * bound and no variables are held. The static table maps each view id to a slot in the array that
 * mapBindings fills. The private constructor then reads those slots back in the parent's argument
 * order. Because nothing is bound, executeBindings only clears the dirty flags and onFieldChange
 * returns false.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public class DlgPsqBindingImpl extends DlgPsqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to an array index. Slot 0 is the root FrameLayout, found without an id, and
        // slots 1 to 12 are the views listed here. For example, the submit view lands at index 8
        // and becomes the submit field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.cb1, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.cb2, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.cb3, 6);
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.submit, 8);
        sViewsWithIds.put(R.id.ll_feedback, 9);
        sViewsWithIds.put(R.id.exit, 10);
        sViewsWithIds.put(R.id.ll_error, 11);
        sViewsWithIds.put(R.id.error_exit, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // OnDirty Flags
    private long mDirtyFlags = -1L;

    public DlgPsqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: one for the root plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DlgPsqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing is observed. bindings[2], [4] and [6] become cb1,
        // cb2 and cb3, and [12] and [10] become errorExit and exit, matching the table.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[6]
            , (BaseTextView) bindings[12]
            , (BaseTextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (BaseTextView) bindings[8]
            , (BaseTextView) bindings[3]
            , (BaseTextView) bindings[5]
            , (BaseTextView) bindings[7]
            );
        // The root is the only view kept privately; every other view is held in the parent's
        // public fields.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag bit is used, for a full rebind, and executeBindings simply clears it.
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
        // No slots are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
