/*
 * Connects the dlg_deleteproject dialog to a DeleteprojectViewModel. setViewModel observes the
 * model as field 0, sets dirty bit 0x1 and requests a rebind. executeBindings then wires the
 * model's cancel and sure commands to tvCancel and tvSure. Five views are collected: four by
 * binding tag, plus the line view, which is found through its id. mDirtyFlags holds the
 * pending-change bits, and every access to it is synchronized on this instance.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;
import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

@SuppressWarnings("unchecked")
public class DlgDeleteprojectBindingImpl extends DlgDeleteprojectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so sIncludes stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The line view has no binding tag, so this table finds it by id and stores it at slot 4,
        // after the four tagged views.
        sViewsWithIds.put(R.id.line, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public DlgDeleteprojectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 5 because the id-mapped line view takes slot 4 beside the tagged slots 0 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DlgDeleteprojectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes line, slot 2 becomes tvCancel and slot 3 becomes tvSure. Slot 1 is the
        // observed-field count.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Only the tagged views have their tags cleared; line was never given a binding tag.
        this.tvCancel.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass binds even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them. 0x2 alone passes the 0x3 mask, so
                // the next pass still rereads everything.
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
        // The view model uses variable id 17. Other ids return false and are ignored.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.deleteProject.DeleteprojectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.deleteProject.DeleteprojectViewModel ViewModel) {
        // Moves observation slot 0 to the new model so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Example: the constructor leaves 0x2 and this call makes it 0x3, so the next pass binds
        // both commands of the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.deleteProject.DeleteprojectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.deleteProject.DeleteprojectViewModel ViewModel, int fieldId) {
        // Only BR._all marks the model dirty. A notification for a specific property returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Because the flags are read and cleared atomically, a notification during the pass
            // sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralralio.qingpu.smarttools.v2.feature.dialog.deleteProject.DeleteprojectViewModel viewModel = mViewModel;
        ReplyCommand viewModelSure = null;
        ReplyCommand viewModelCancel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model set, both commands remain null and null is passed to the click
                // adapter.
                if (viewModel != null) {
                    // read ViewModel.sure
                    viewModelSure = viewModel.sure;
                    // read ViewModel.cancel
                    viewModelCancel = viewModel.cancel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvCancel gets the cancel command and tvSure gets the sure command.
            ViewBindingAdapter.clickCommand(this.tvCancel, viewModelCancel);
            ViewBindingAdapter.clickCommand(this.tvSure, viewModelSure);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
