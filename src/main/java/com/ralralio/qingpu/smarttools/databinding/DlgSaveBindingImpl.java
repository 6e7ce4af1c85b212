/*
 * Maps the save dialog's root RelativeLayout and its progress bar, and accepts a SaveViewModel
 * under variable id 17. The static table puts the progress bar at slot 1 of a two-slot view array,
 * with the root at slot 0. setViewModel stores the model in the parent's field. executeBindings
 * binds no expressions and only clears the dirty flags.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.save.SaveViewModel;

public class DlgSaveBindingImpl extends DlgSaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress bar is found by id at index 1. The root has no entry in the table and sits
        // at index 0.
        sViewsWithIds.put(R.id.pro_pro, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // OnDirty Flags
    private long mDirtyFlags = -1L;

    public DlgSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DlgSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind; bit 0x1 is the model bit that onChangeViewModel sets.
            mDirtyFlags = 0x2L;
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
        // 17 matches the model id. Other ids return false, telling the caller that the variable
        // was not taken.
        if (17 == variableId) {
            setViewModel((SaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SaveViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SaveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SaveViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change on whatever sits in slot 0 sets bit 0x1 and is reported as
            // handled. Any other field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No binding expression reads the model, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
