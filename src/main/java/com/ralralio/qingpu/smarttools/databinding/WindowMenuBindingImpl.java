/*
 * Wires window_menu's two clickable text views to the view model's pathModel and dismiss commands.
 * The dirty flags record what needs rebinding: 0x1 when a view model is set or reports field id 0,
 * and 0x2 after invalidateAll. Each rebind clears the flags under the lock and, if any flag was
 * set, reads both commands from the current view model. Both stay null when there is none, and
 * each goes to ViewBindingAdapter.clickCommand for its view.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.v2.feature.window.menu.MenuViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;

/**
 * Binds the two actions of window_menu to MenuViewModel.pathModel (slot 1) and dismiss (slot 2).
 * The commands are read again whenever the view model is set or reports a change.
 */
public class WindowMenuBindingImpl extends WindowMenuBinding {

    /**
     * Both null: no includes and no ids, so views are matched by binding tags only.
     */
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

    public WindowMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, the pathModel view at 1 and the dismiss view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WindowMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched slot: 0 is the view model itself.
        super(bindingComponent, root, 1
            );
        // Tags are cleared as each view is pulled from the array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties the root to this binding for later bind calls.
        setRootTag(root);
        // Ensures clickCommand runs once even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses flag 1 (0x2) alone.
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
        // Only id 17 is handled; others return false.
        if (17 == variableId) {
            setViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MenuViewModel ViewModel) {
        // Moves the listener from any previous view model to this one, or removes it for null,
        // before the field is stored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Locked because the flags are shared with onChangeViewModel and executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 17 changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model; no other slot is registered.
                return onChangeViewModel((MenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MenuViewModel ViewModel, int fieldId) {
        // A change with any field id other than 0 returns false and leaves the commands bound as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change during this pass sets new
            // flags rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field, so both commands come from the same object.
        MenuViewModel viewModel = mViewModel;
        v2.command.ReplyCommand viewModelPathModel = null;
        v2.command.ReplyCommand viewModelDismiss = null;

        // Example: setViewModel leaves 0x1, and 0x1 & 0x3 = 0x1, so the commands are read again;
        // with flags 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // Null view model: both commands stay null and are passed on as null.
                if (viewModel != null) {
                    // read viewModel.pathModel
                    viewModelPathModel = viewModel.pathModel;
                    // read viewModel.dismiss
                    viewModelDismiss = viewModel.dismiss;
                }
        }
        // Same test as above, so clickCommand runs only when the commands were just read.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelPathModel);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelDismiss);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
