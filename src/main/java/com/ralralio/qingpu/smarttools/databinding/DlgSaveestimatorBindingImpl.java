/*
 * Binds dlg_saveestimator to a SaveestimatorViewModel. The edit field is kept in two-way sync with
 * viewModel.value, and the model's commands are wired to the edit field's after-text hook and the
 * save view's click. Changes are recorded as bits in mDirtyFlags: 0x1 means the view model was
 * replaced or notified, 0x2 means the value field changed, and 0x4 means full invalidation.
 * requestRebind later runs executeBindings, which snapshots and clears the flags, then pushes only
 * the bindings those bits select. Typed text returns through etandroidTextAttrChanged, which
 * writes it into viewModel.value.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DlgSaveestimatorBindingImpl extends DlgSaveestimatorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text of et and stores it in viewModel.value, doing nothing when the
        // view model or its value field is null. Setting the field notifies slot 1 and marks 0x2,
        // so the next rebind pushes the same string back to et.
        @Override
        public void onChange() {
            // Inverse of viewModel.value.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(et);
            // localize variables for thread safety
            // viewModel
            com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorViewModel viewModel = mViewModel;
            // viewModel.value
            androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelValue = viewModel.value;

                if (viewModelValue != null) {
                    viewModelValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DlgSaveestimatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the root LinearLayout, slot 1 the edit text
        // and slot 2 the save view. Both lookup tables are null because all three views are found
        // by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlgSaveestimatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches the view model and slot 1 its value field, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (library.view.BaseEditText) bindings[1]
            , (library.view.BaseTextView) bindings[2]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views, so
        // nothing binds them twice.
        this.et.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which installs the text watcher and pushes the
        // initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet every block in executeBindings runs: 0x4 & 0x7, 0x4 & 0x5
                // and 0x4 & 0x4 are each nonzero.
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
        // Id 17 is the viewModel variable. Any other id leaves the binding unchanged and returns
        // false, and an object of the wrong type fails the cast.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorViewModel ViewModel) {
        // Moves slot 0's observation to the new view model, or clears it on null, so that model's
        // notifications reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that viewModel changed, then schedules a rebind that
        // refreshes text and commands under bit 0x1.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true makes the base
        // class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed. Notifications for a single property id are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        // A value change sets 0x2, which passes the 0x7 test but not 0x5 or 0x4, so only the text
        // is refreshed.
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
        // The flags are read and cleared under the lock, so a change arriving while bindings run
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.afterTextChangedCommand
        v2.command.ReplyCommand<java.lang.String> viewModelAfterTextChangedCommand = null;
        // viewModel.done
        v2.command.ReplyCommand viewModelDone = null;
        // viewModel.value.get()
        java.lang.String viewModelValueGet = null;
        // viewModel
        com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorViewModel viewModel = mViewModel;
        // viewModel.value
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The commands are re-read only when the view model was replaced or everything was
            // invalidated; a value-only change (0x2) keeps the adapters' earlier state.
            if ((dirtyFlags & 0x5L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.afterTextChangedCommand
                    viewModelAfterTextChangedCommand = viewModel.afterTextChangedCommand;
                    // read viewModel.done
                    viewModelDone = viewModel.done;
                }
            }

            if (viewModel != null) {
                // read viewModel.value
                viewModelValue = viewModel.value;
            }
            // Runs on every pass that reaches here, pointing slot 1 at the current model's value
            // field or clearing it when there is none.
            updateRegistration(1, viewModelValue);

            if (viewModelValue != null) {
                // read viewModel.value.get()
                viewModelValueGet = viewModelValue.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or value field, et receives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, viewModelValueGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the after-text command is supplied to the edit-text adapter; the other three
            // arguments are passed as null.
            v2.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.et, null, null, viewModelAfterTextChangedCommand, null);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvSave, viewModelDone);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The text watcher is installed only under bit 0x4, that is after construction or an
            // explicit invalidateAll, not on each value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etandroidTextAttrChanged);
        }
    }
}
