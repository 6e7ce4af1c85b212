/*
 * Binds dlg_savemeasurement's two text views to the view model's commands: the first view clicks
 * run sure and the second run cancel. mDirtyFlags uses 0x1 for a replaced or notified view model
 * and 0x2 for full invalidation. setViewModel and onChangeViewModel set bits, and executeBindings
 * snapshots and clears them before re-applying both click commands whenever either bit is set.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DlgSavemeasurementBindingImpl extends DlgSavemeasurementBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DlgSavemeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by binding tag: slot 0 is the root LinearLayout and slots 1 and 2
        // are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlgSavemeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the view model; there is no nested observable field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is 0x2, and it passes the 0x3 test in executeBindings, so both
                // click commands are bound on the first pass.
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
        // Only id 17 (viewModel) is accepted; other ids return false without changing anything.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementViewModel ViewModel) {
        // Re-targets slot 0 to the new model, or clears it on null, so its whole-object
        // notifications mark bit 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementViewModel ViewModel, int fieldId) {
        // Only the whole-object notification (id 0) marks the binding dirty; single-property
        // notifications return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so changes made during binding
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.cancel
        v2.command.ReplyCommand viewModelCancel = null;
        // viewModel
        com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementViewModel viewModel = mViewModel;
        // viewModel.sure
        v2.command.ReplyCommand viewModelSure = null;

        // 0x3 covers both bits: a model change (0x1) or full invalidation (0x2) re-reads both
        // commands. A null model leaves both as null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.cancel
                viewModelCancel = viewModel.cancel;
                // read viewModel.sure
                viewModelSure = viewModel.sure;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 gets sure and mboundView2 gets cancel; with a null model, both receive
            // null commands.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelSure);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelCancel);
        }
    }
}
