/*
 * Wires the six click targets of dlg_editobject to ReplyCommand fields of an EditobjectViewModel.
 * setViewModel and the change callbacks set bits in mDirtyFlags under the object lock, then
 * requestRebind schedules executeBindings. executeBindings takes a snapshot of the flags, clears
 * them, and reapplies the commands when the viewModel bit or the first-pass bit is set. The model
 * is observed as local field 0, so a whole-object change notification from it also triggers a
 * rebind. No view has an id, so all eight views are reached through their slots in the mapBindings
 * array.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.editObject.EditobjectViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgEditobjectBindingImpl extends DlgEditobjectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, only the tagged views land in slots 0 to 7: two LinearLayouts, then the
        // six text views in the order the layout lists them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView4;
    @NonNull
    private final library.view.BaseTextView mboundView5;
    @NonNull
    private final library.view.BaseTextView mboundView6;
    @NonNull
    private final library.view.BaseTextView mboundView7;

    public DlgEditobjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DlgEditobjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field gives updateRegistration(0, ...) a slot for observing the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (library.view.BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (library.view.BaseTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (library.view.BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first executeBindings applies commands even before any model is set,
        // passing null for each.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 17 is the variable id of viewModel
        if (17 == variableId) {
            setViewModel((EditobjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditobjectViewModel ViewModel) {
        // Moves observation in slot 0 from the previous model to this one, so later change
        // notifications come from the current model only; null simply drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the viewModel property changed before the rebind is
        // requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so every other id reports no change and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EditobjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EditobjectViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a change to all properties of the model, marks it dirty. A
        // single-property change returns false and leaves the bindings as they are.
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
        synchronized(this) {
            // Takes the snapshot and clears it under the lock, so bits set by another thread
            // during this pass stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditobjectViewModel viewModel = mViewModel;
        ReplyCommand viewModelRename = null;
        ReplyCommand viewModelEdit = null;
        ReplyCommand viewModelViewInAr = null;
        ReplyCommand viewModelDulicate = null;
        ReplyCommand viewModelDelete = null;
        ReplyCommand viewModelCancel = null;

        // 0x3 covers the viewModel bit 0x1 and the first-pass bit 0x2. For example, after only
        // setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so all six commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves all six commands null, so each click binding below receives
                // null.
                if (viewModel != null) {
                    viewModelViewInAr = viewModel.viewInAr;
                    viewModelCancel = viewModel.cancel;
                    viewModelEdit = viewModel.edit;
                    viewModelRename = viewModel.rename;
                    viewModelDelete = viewModel.delete;
                    viewModelDulicate = viewModel.dulicate;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Slots map in layout order: 2 rename, 3 edit, 4 viewInAr, 5 dulicate, 6 delete, 7
            // cancel; reordering the layout's children would shift these.
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelRename);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelEdit);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelViewInAr);
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelDulicate);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelDelete);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelCancel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
