/*
 * Binds dlg_savewidget to a SavewidgetViewModel: tvCancel clicks run the model's cancel command
 * and tvSure clicks run sure. mDirtyFlags uses 0x1 for a replaced or notified model and 0x2 for
 * full invalidation. executeBindings snapshots and clears those bits and re-applies both click
 * commands when either bit is set. The divider view is located by id only and is never bound.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class DlgSavewidgetBindingImpl extends DlgSavewidgetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id, not by binding tag. R.id.line goes to slot 4, after
        // the four tagged views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public DlgSavewidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root LinearLayout, 1 an inner LinearLayout, 2 tvCancel, 3 tvSure, 4
        // line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DlgSavewidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The tagged views have their binding tags cleared; line is not cleared here because it
        // was found by id.
        this.tvCancel.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test, so the constructor's call binds both commands on the
                // first pass.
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
        // Only id 17 (viewModel) is accepted; other ids return false and leave the binding
        // unchanged.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetViewModel ViewModel) {
        // Re-targets slot 0 to the new model, or clears it on null, before storing it and setting
        // bit 0x1.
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
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetViewModel ViewModel, int fieldId) {
        // Only the whole-object notification (id 0) marks 0x1; per-property ids return false.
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
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock so that changes arriving mid-pass
        // schedule a new rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.cancel
        v2.command.ReplyCommand viewModelCancel = null;
        // viewModel
        com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetViewModel viewModel = mViewModel;
        // viewModel.sure
        v2.command.ReplyCommand viewModelSure = null;

        // A null model leaves both commands null, so both views receive null commands below.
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

            // cancel goes to tvCancel and sure to tvSure.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvCancel, viewModelCancel);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvSure, viewModelSure);
        }
    }
}
