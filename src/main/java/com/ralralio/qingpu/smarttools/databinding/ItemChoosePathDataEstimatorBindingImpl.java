/*
 * Concrete binding for item_choose_path_data_estimator that copies an EstimatorMeaItemViewModel
 * into a LinearLayout root and two text views, and copies again when the model or its observable
 * fields change. Each change source owns one bit in mDirtyFlags: 0x1 the view model, 0x2 its data
 * field, 0x4 its value field and 0x8 a full invalidation. Listeners and setViewModel only set bits
 * and request a rebind. executeBindings later takes and clears the bits under the lock, rereads
 * the affected fields, re-registers listeners on them and writes only the views whose masks match.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChoosePathDataEstimatorBindingImpl extends ItemChoosePathDataEstimatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView2;

    /**
     * Starts with every bit set; the constructor then replaces it with the full-invalidation bit
     * through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChoosePathDataEstimatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected from the view tree: index 0 is the root, 1 the title and 2 the
        // second text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChoosePathDataEstimatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (library.view.BaseTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the bound views, and setRootTag then marks the root with this
        // binding so it can be found from the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views are filled even before a model is set; with a
        // null model they receive null text and a null click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 lies inside every mask in executeBindings, so
                // all three views are refreshed anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only id accepted; any other id is refused with false and nothing is stored.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorMeaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorMeaItemViewModel ViewModel) {
        // Slot 0 watches the model itself, so its BR._all notification marks bit 0x1; a new model
        // moves the listener off the previous one, and null removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its view model changed, then schedules
        // executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from listener slot 0, 1 or 2 to its handler; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorMeaItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData>) object, fieldId);
            case 2 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorMeaItemViewModel ViewModel, int fieldId) {
        // Only a change of all properties counts; a notification for a single property id returns
        // false and triggers no rebind.
        if (fieldId == com.ralralio.qingpu.smarttools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> ViewModelData, int fieldId) {
        if (fieldId == com.ralralio.qingpu.smarttools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == com.ralralio.qingpu.smarttools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataTitle = null;
        com.ralralio.qingpu.smarttools.v2.model.MeasurementData viewModelDataGet = null;
        java.lang.String viewModelValueGet = null;
        androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> viewModelData = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorMeaItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        v2.command.ReplyCommand viewModelItemClick = null;

        // 0xf is the union of all four bits; with none set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9: itemClick is read directly rather than through an observable field, so only a
            // new model or a full pass refreshes it.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
            // 0xd: for example, a change in value sets 0x4, which matches this mask but neither
            // 0x9 nor 0xb, so only the second text view is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.value;
                    }
                // Runs even with a null field, moving listener slot 2 to the current model's value
                // field so a replaced model no longer drives updates.
                updateRegistration(2, viewModelValue);


                    if (viewModelValue != null) {
                        // read viewModel.value.get()
                        viewModelValueGet = viewModelValue.get();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }
                // Slot 1 is re-registered the same way on the data field; a null model, field or
                // MeasurementData leaves the title text null.
                updateRegistration(1, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.get()
                        viewModelDataGet = viewModelData.get();
                    }


                    if (viewModelDataGet != null) {
                        // read viewModel.data.get().getTitle()
                        viewModelDataTitle = viewModelDataGet.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The click command is attached to the whole row root.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, viewModelItemClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelValueGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The title is written from getTitle of the current MeasurementData, or null when any
            // link in the chain is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDataTitle);
        }
    }
}
