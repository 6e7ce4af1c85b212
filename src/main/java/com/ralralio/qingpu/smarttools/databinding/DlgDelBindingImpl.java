/*
 * Connects a two-button dialog layout to a DelViewModel. Setting the view model registers it as
 * observed field 0, sets a dirty bit and requests a rebind. executeBindings later reads the
 * model's sure and cancel commands and attaches them as click handlers to the yes and no views.
 * The dirty bits in mDirtyFlags are shared by the setters, the change callback and the binding
 * pass, and every access to them synchronizes on this instance.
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
public class DlgDelBindingImpl extends DlgDelBinding  {

    /**
     * Both lookup tables stay null because the layout includes no other layouts and no view is
     * looked up by id. Every view is found through its binding tag.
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

    public DlgDelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are collected. Index 0 and 1 are the two LinearLayouts kept here, and
        // index 2 and 3 are the text views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DlgDelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the view model in slot 0 is the only
        // one.
        super(bindingComponent, root, 1
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used to locate the views during mapping are cleared once the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.no.setTag(null);
        this.yes.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first binding pass runs even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because 0x2 alone still passes the 0x3 mask in executeBindings and the commands
                // are reread anyway.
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
        // 17 is the variable id under which the view model is bound. Any other id returns false
        // and leaves the binding unchanged.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelViewModel ViewModel) {
        // Registers the new model in slot 0 in place of any earlier one, so its change
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Example: right after construction the flags are 0x2; this call makes them 0x3, and the
        // next pass rebinds both click commands.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelViewModel ViewModel, int fieldId) {
        // Only a BR._all notification marks the view model dirty. A notification for a single
        // property returns false and schedules no rebind.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelViewModel viewModel = mViewModel;
        ReplyCommand viewModelSure = null;
        ReplyCommand viewModelCancel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both commands stay null, and null is what the click
                // adapter receives for each button.
                if (viewModel != null) {
                    // read ViewModel.sure
                    viewModelSure = viewModel.sure;
                    // read ViewModel.cancel
                    viewModelCancel = viewModel.cancel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The no view is wired to the cancel command and the yes view to the sure command.
            ViewBindingAdapter.clickCommand(this.no, viewModelCancel);
            ViewBindingAdapter.clickCommand(this.yes, viewModelSure);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
