/*
 * Wires the dlg_delcalpath dialog to a DelcalpathViewModel. setViewModel registers the model as
 * observed field 0, records a dirty bit and requests a rebind. executeBindings then attaches the
 * model's cancel and sure commands as click handlers to the two text views at binding indexes 2
 * and 3. All four tagged views are kept as private fields here, because the superclass exposes
 * none. Every read and write of mDirtyFlags happens under a lock on this instance.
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

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

@SuppressWarnings("unchecked")
public class DlgDelcalpathBindingImpl extends DlgDelcalpathBinding  {

    /**
     * Null because nothing is included and no view is found by id. Every view carries a binding
     * tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;

    public DlgDelcalpathBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are collected. Index 0 and 1 are LinearLayouts, and index 2 and 3 are
        // the clickable text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DlgDelcalpathBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views to the superclass. The 1 counts the single observed field, the view
        // model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        // All four views have their mapping tags cleared once stored.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so an initial binding pass happens with no view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing them. That is enough, because 0x2 by
                // itself satisfies the 0x3 mask tested in executeBindings.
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
        // Only variable id 17, the view model, is accepted. Any other id returns false and changes
        // nothing.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathViewModel ViewModel) {
        // Moves observation slot 0 to the new model, so that model's notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Example: flags 0x2 after construction become 0x3 here, and the next pass reads sure and
        // cancel from the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathViewModel ViewModel, int fieldId) {
        // Only BR._all counts as a change. A notification for one property returns false, and no
        // rebind follows.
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
        // Copying and zeroing under the lock means a notification that arrives mid-pass sets new
        // bits and schedules a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathViewModel viewModel = mViewModel;
        ReplyCommand viewModelSure = null;
        ReplyCommand viewModelCancel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If no model is set, both commands stay null and null is handed to the click
                // adapter.
                if (viewModel != null) {
                    // read ViewModel.sure
                    viewModelSure = viewModel.sure;
                    // read ViewModel.cancel
                    viewModelCancel = viewModel.cancel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The view at index 2 gets the cancel command and the view at index 3 gets the sure
            // command.
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelCancel);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelSure);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
