/*
 * Attaches the click commands of a ProjectmoreViewModel to five text views of the project-more
 * dialog. Setting the model registers it in observed slot 0, sets dirty bit 0x1 and requests a
 * rebind. A whole-object change on the model sets the same bit, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it reads the
 * rename, share, dulicate, delete and cancel commands and attaches them to views 2 to 6. With no
 * model, all five commands stay null and are passed on as null.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.projectMore.ProjectmoreViewModel;

import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgProjectmoreBindingImpl extends DlgProjectmoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views looked up by id,
        // so every bound view is reached by its array index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final BaseTextView mboundView2;
    @NonNull
    private final BaseTextView mboundView3;
    @NonNull
    private final BaseTextView mboundView4;
    @NonNull
    private final BaseTextView mboundView5;
    @NonNull
    private final BaseTextView mboundView6;
    // OnDirty Flags
    private long mDirtyFlags = -1L;

    public DlgProjectmoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the number of bound views, so mapBindings returns an array indexed 0 to 6,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DlgProjectmoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for observing the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared as soon as the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (BaseTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the click bindings run once even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x2 falls inside the 0x3 mask in executeBindings,
            // so a full rebind reruns every binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding uses for its model, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id is refused with false.
        if (17 == variableId) {
            setViewModel((ProjectmoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProjectmoreViewModel ViewModel) {
        // Moves slot 0 to the new model, so only the current model's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot; any other slot falls through and returns
                // false.
                return onChangeViewModel((ProjectmoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProjectmoreViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1. Any other field id returns false and causes
            // no rebind.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelRenameAndroidViewViewOnClickListenerCommand = null;
        ReplyCommand viewModelDeleteAndroidViewViewOnClickListenerCommand = null;
        ProjectmoreViewModel ViewModel = mViewModel;
        ReplyCommand viewModelCancelAndroidViewViewOnClickListenerCommand = null;
        ReplyCommand viewModelShareAndroidViewViewOnClickListenerCommand = null;
        ReplyCommand viewModelDulicateAndroidViewViewOnClickListenerCommand = null;

        // Passes for bit 0x1 (new model) or bit 0x2 (full rebind). For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the commands are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.rename
                    viewModelRenameAndroidViewViewOnClickListenerCommand = ViewModel.rename;
                    // read viewModel.delete
                    viewModelDeleteAndroidViewViewOnClickListenerCommand = ViewModel.delete;
                    // read viewModel.cancel
                    viewModelCancelAndroidViewViewOnClickListenerCommand = ViewModel.cancel;
                    // read viewModel.share
                    viewModelShareAndroidViewViewOnClickListenerCommand = ViewModel.share;
                    // read viewModel.dulicate
                    viewModelDulicateAndroidViewViewOnClickListenerCommand = ViewModel.dulicate;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The order is rename, share, dulicate, delete and cancel on views 2 to 6. Both blocks
            // use the same mask, so the commands are attached exactly when they were read.
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelRenameAndroidViewViewOnClickListenerCommand);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelShareAndroidViewViewOnClickListenerCommand);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelDulicateAndroidViewViewOnClickListenerCommand);
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelDeleteAndroidViewViewOnClickListenerCommand);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelCancelAndroidViewViewOnClickListenerCommand);
        }
    }
}
