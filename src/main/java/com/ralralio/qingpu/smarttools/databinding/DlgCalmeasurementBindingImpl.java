/*
 * Binds the dialog layout to a CalmeasurementViewModel. The constructor resolves eight views from
 * the inflated hierarchy. Each change of the view model, or of its observable calEnable,
 * saveEnable or calValue fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, reads only the view model members whose bits
 * are set, and pushes them into the views: click commands for three views, enabled state for two
 * text views and the text of a third. Registration slots 0 to 3 tie each observable to its dirty
 * bit through onFieldChange.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.view.ViewBindingAdapter;

public class DlgCalmeasurementBindingImpl extends DlgCalmeasurementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Views that have an id but no expression get fixed slots 5 to 7 of the bindings array;
        // slots 0 to 4 hold the views the constructor sets up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_wheel_view, 5);
        sViewsWithIds.put(R.id.symbol_view, 6);
        sViewsWithIds.put(R.id.editTv, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView4;

    public DlgCalmeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index 0 to 7 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DlgCalmeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.ralralio.qingpu.smarttools.v2.view.pre_edit_view.PreEditTextView) bindings[7]
            , (com.ralralio.qingpu.smarttools.v2.view.pre_edit_wheelView.PreEditWheelView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.ralralio.qingpu.smarttools.v2.view.pre_wheel_view.PreWheelView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag was only needed by mapBindings to find the view, so it is cleared once the view
        // is held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootFl.setTag(null);
        setRootTag(root);
        // Runs the first pass even before a view model is set; with a null view model every read
        // keeps its default, giving null commands, false enabled state and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which has no variable of its own. It lies inside every mask in
                // executeBindings (0x18, 0x19, 0x1a, 0x1c), so all four view updates run.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable; any other id leaves the binding unchanged and
        // returns false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementViewModel ViewModel) {
        // Slot 3 watches the view model itself; registering again also drops the listener on any
        // previous model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in every executeBindings mask, so replacing the view model refreshes
            // all views and re-registers the three observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 calEnable, 1 saveEnable, 2 calValue, 3 the view
        // model. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSaveEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCalValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalEnable(androidx.databinding.ObservableBoolean ViewModelCalEnable, int fieldId) {
        // Only field id 0, the whole-object change an ObservableBoolean sends when set, marks flag
        // 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnable(androidx.databinding.ObservableBoolean ViewModelSaveEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalValue(androidx.databinding.ObservableField<java.lang.String> ViewModelCalValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a change arriving during the view
            // updates sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelCalEnable = null;
        androidx.databinding.ObservableBoolean viewModelSaveEnable = null;
        boolean viewModelCalEnableGet = false;
        v2.command.ReplyCommand viewModelCal = null;
        boolean viewModelSaveEnableGet = false;
        v2.command.ReplyCommand viewModelSave = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCalValue = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementViewModel viewModel = mViewModel;
        v2.command.ReplyCommand viewModelRootRlClick = null;
        java.lang.String viewModelCalValueGet = null;

        // 0x1f covers flags 0 to 4; each inner block then reads only what its own bits need.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: a new calEnable value, a new view model, or a full
            // invalidate. Example: a set on calEnable alone gives dirtyFlags 0x1, so only this
            // block and the setEnabled on mboundView3 run.
            if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.calEnable
                            viewModelCalEnable = viewModel.calEnable;
                        }
                        // Registers even when the field is null, which removes the listener from a
                        // calEnable instance that belonged to a previous view model.
                        updateRegistration(0, viewModelCalEnable);


                        if (viewModelCalEnable != null) {
                            // read viewModel.calEnable.get()
                            viewModelCalEnableGet = viewModelCalEnable.get();
                        }
            }
            // 0x18 (flags 3 and 4) is enough for the commands because they are plain fields, not
            // observables, and so change only with a new view model or a full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.cal
                            viewModelCal = viewModel.cal;
                            // read viewModel.save
                            viewModelSave = viewModel.save;
                            // read viewModel.rootRlClick
                            viewModelRootRlClick = viewModel.rootRlClick;
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.saveEnable
                            viewModelSaveEnable = viewModel.saveEnable;
                        }
                        updateRegistration(1, viewModelSaveEnable);


                        if (viewModelSaveEnable != null) {
                            // read viewModel.saveEnable.get()
                            viewModelSaveEnableGet = viewModelSaveEnable.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.calValue
                            viewModelCalValue = viewModel.calValue;
                        }
                        updateRegistration(2, viewModelCalValue);


                        if (viewModelCalValue != null) {
                            // read viewModel.calValue.get()
                            viewModelCalValueGet = viewModelCalValue.get();
                        }
            }
        }
        // mboundView2 gets save, mboundView3 gets cal and rootFl gets rootRlClick; a null view
        // model passes null to each.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSave);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelCal);
            ViewBindingAdapter.clickCommand(this.rootFl, viewModelRootRlClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setEnabled(viewModelSaveEnableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setEnabled(viewModelCalEnableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null view model or null calValue passes null text to the standard adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCalValueGet);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.calEnable
        flag 1 (0x2L): viewModel.saveEnable
        flag 2 (0x4L): viewModel.calValue
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
