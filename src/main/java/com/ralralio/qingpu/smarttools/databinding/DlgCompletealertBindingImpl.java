/*
 * Keeps the dlg_completealert views in step with a CompletealertViewModel. setViewModel registers
 * the model in observable slot 0 and sets flag 0x1. Reading alertInfo in executeBindings registers
 * it in slot 1, and its changes set flag 0x2. Flag 0x4 means full invalidation. executeBindings
 * takes a snapshot of the flags, re-reads only the fields those bits need, and pushes them to the
 * views: the top layout's and the second text's click commands, and the first text's content. The
 * flags are the only state shared between the change callbacks and executeBindings, and they are
 * read and written under the object's lock.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import v2.bindingadapter.view.ViewBindingAdapter;

public class DlgCompletealertBindingImpl extends DlgCompletealertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With neither includes nor id lookups, mapBindings finds the three views by tag alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;

    public DlgCompletealertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the top LinearLayout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlgCompletealertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the view model and slot 1 its alertInfo field.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        // Each setTag(null) clears the tag mapBindings used to locate that view.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks full invalidation, which passes every mask in executeBindings because
                // 0x4 & 0x7 and 0x4 & 0x5 are both non-zero.
                mDirtyFlags = 0x4L;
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
        // 17: view model variable id
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.setAlertComplete.CompletealertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.setAlertComplete.CompletealertViewModel ViewModel) {
        // Registers the new model in slot 0 and stops listening to the previous one, so changes to
        // the old model no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 17 changed, and then schedules the rebind
        // that will run executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the model and 1 for alertInfo;
        // any other slot is not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.setAlertComplete.CompletealertViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelAlertInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.setAlertComplete.CompletealertViewModel ViewModel, int fieldId) {
        // Only field id 0, meaning the whole object, is acted on; a change to any other field of
        // the model returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelAlertInfo, int fieldId) {
        // Any change to the alertInfo value sets 0x2, which triggers only the text update and not
        // the click commands.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets them again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralralio.qingpu.smarttools.v2.feature.dialog.setAlertComplete.CompletealertViewModel viewModel = mViewModel;
        java.lang.String ViewModelAlertInfoGet = null;
        v2.command.ReplyCommand viewModelRootClickAndroidxDatabindingViewBindingAdapterViewClickCommand = null;
        v2.command.ReplyCommand viewModelDoneAndroidxDatabindingViewBindingAdapterViewClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlertInfo = null;

        // Mask 0x7 covers the model, alertInfo and full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

                // Click commands are fields of the model itself, so they are re-read only for bits
                // 0x1 or 0x4. For example, dirtyFlags 0x2 gives 0x2 & 0x5 = 0 and skips this read.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rootClick
                            viewModelRootClickAndroidxDatabindingViewBindingAdapterViewClickCommand = viewModel.rootClick;
                            // read viewModel.done
                            viewModelDoneAndroidxDatabindingViewBindingAdapterViewClickCommand = viewModel.done;
                        }
                }

                if (viewModel != null) {
                    // read viewModel.alertInfo
                    viewModelAlertInfo = viewModel.alertInfo;
                }
                // Re-registers slot 1 on each pass so that a replaced or null alertInfo stops the
                // old observer; registering before get() means later changes to the new field are
                // seen.
                updateRegistration(1, viewModelAlertInfo);


                if (viewModelAlertInfo != null) {
                    // read viewModel.alertInfo.get()
                    ViewModelAlertInfoGet = viewModelAlertInfo.get();
                }
        }
        // Mask 0x5 matches the read above, so the two locals are non-null here only if they were
        // read in this pass; a null model clears both click commands.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelRootClickAndroidxDatabindingViewBindingAdapterViewClickCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelDoneAndroidxDatabindingViewBindingAdapterViewClickCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit; a null model or a null alertInfo sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelAlertInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.alertInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
