/*
 * Connects the five clickable views of the estimator choose-data dialog to click commands held by
 * an EstimatorViewModel. The constructor fills the view fields from the array that mapBindings
 * returns, clears their tags and marks the binding for a full rebind. setViewModel, or a change
 * notification from the registered model, sets a dirty bit and requests a rebind. executeBindings
 * later copies and clears the bits under the object lock and reapplies every command. The
 * dirty-flag field is the state shared between callers and the rebind pass, and each access to it
 * happens inside synchronized(this).
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class DlgNewEstimatorChooseDataBindingImpl extends DlgNewEstimatorChooseDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ll_path_object is found by its id, into slot 5. Slots 0 to 4 are filled by
        // mapBindings from the layout's binding tags, and the constructor clears those tags
        // afterwards.
        sViewsWithIds.put(R.id.ll_path_object, 5);
    }
    // views
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it. Bit 0x1 means the model changed and bit 0x2 requests a full
     * rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DlgNewEstimatorChooseDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, which the private constructor reads back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DlgNewEstimatorChooseDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and its only slot, 0, holds the view model
        // registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (library.view.BaseTextView) bindings[4]
            , (library.view.BaseTextView) bindings[3]
            );
        this.llNewChooseData.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvObject.setTag(null);
        this.tvPath.setTag(null);
        // Tags the root with this binding once each mapped view's own tag has been cleared.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass applies all five commands
        // even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. That loses
                // nothing, because 0x2 on its own still passes the 0x3 mask in executeBindings.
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
        // 17 is the variable id this binding accepts for its view model. Any other id leaves the
        // binding unchanged and returns false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel) {
        // Puts the new model in observed slot 0, so its later change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own property 17 before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel, int fieldId) {
        // Only a notification with field id 0 marks the model dirty. Any other field id returns
        // false and leaves the views untouched, because none of the five commands is observed on
        // its own.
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
        // Copying and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        v2.command.ReplyCommand viewModelQuickSumClick = null;
        v2.command.ReplyCommand viewModelRootClick = null;
        v2.command.ReplyCommand viewModelCustomClick = null;
        v2.command.ReplyCommand viewModelChoosePathClick = null;
        v2.command.ReplyCommand viewModelChooseObjectClick = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel viewModel = mViewModel;
        // Either bit, 0x1 for a changed model or 0x2 for a full rebind, refreshes all five
        // commands. With a null model, all five stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.quickSumClick
                    viewModelQuickSumClick = viewModel.quickSumClick;
                    // read viewModel.rootClick
                    viewModelRootClick = viewModel.rootClick;
                    // read viewModel.customClick
                    viewModelCustomClick = viewModel.customClick;
                    // read viewModel.choosePathClick
                    viewModelChoosePathClick = viewModel.choosePathClick;
                    // read viewModel.chooseObjectClick
                    viewModelChooseObjectClick = viewModel.chooseObjectClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view gets its matching command, and with a null model each receives null.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llNewChooseData, viewModelRootClick);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelQuickSumClick);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelCustomClick);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvObject, viewModelChooseObjectClick);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvPath, viewModelChoosePathClick);
        }
    }
}
