/*
 * Connects the cancel and sure commands of a DisconnectbleViewModel to the two text views
 * mboundView3 and mboundView4. There are only two dirty bits, one for the view model (0x1) and one
 * for invalidate-all (0x2). Either bit makes executeBindings re-read both commands and re-attach
 * both handlers. The view model is registered in listener slot 0, so an all-properties
 * notification from it triggers a rebind.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgDisconnectbleBindingImpl extends DlgDisconnectbleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // line is the only view that has an id but no binding expression; it lands in slot 5 of
        // the bindings array.
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView4;

    public DlgDisconnectbleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots (0 to 5): the five views with binding tags plus line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DlgDisconnectbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, used only for the view model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 guarantees the 0x3 mask in executeBindings matches
                // on the next pass.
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

    /**
     * 17 is the viewModel variable id; other ids return false so the caller knows they are not
     * part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering in slot 0 swaps the listener from any previous view model to this one before bit
     * 0x1 requests the rebind.
     */
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleViewModel ViewModel) {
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
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning all properties changed, marks the view model dirty; notifications
     * for specific properties return false.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot-and-clear under the lock keeps any change made during binding for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelCancel = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleViewModel viewModel = mViewModel;
        ReplyCommand viewModelSure = null;

        // Both bits lead to the same reads. With no view model, both commands stay null and are
        // passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.cancel
                    viewModelCancel = viewModel.cancel;
                    // read ViewModel.sure
                    viewModelSure = viewModel.sure;
                }
        }
        // mboundView3 gets cancel and mboundView4 gets sure. The containers mboundView0 to
        // mboundView2 only had their tags cleared and receive no handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelCancel);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelSure);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
