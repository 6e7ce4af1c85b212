/*
 * Binds an EstimatorHistoryViewModel to the history row. The measurement title goes into title,
 * its value into a second text view, and the model's delHis command becomes the click action of an
 * image view. setViewModel stores and watches the model, marks a dirty bit and asks for a rebind,
 * while changes from watched observables come back through onFieldChange, which sets their own
 * bit. executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Each method reads or writes mDirtyFlags inside synchronized(this).
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHistoryCalBindingImpl extends ItemHistoryCalBinding  {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemHistoryCalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the layout's bound views, indexed 0 to 3; no
        // included layouts or extra id lookups are used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHistoryCalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the number of observable slots: slot 0 for measurementdata and slot 1 for the
        // view model itself, matching the ids used in updateRegistration and onFieldChange. Slot 1
        // of the bindings array is the title view.
        super(bindingComponent, root, 2
            , (library.view.BaseTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        // Clearing the child tags first leaves the root tag as the one that ties this view tree to
        // the binding.
        setRootTag(root);
        // Invalidating here makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the 0x4 bit is enough for a full pass, because both masks tested in
                // executeBindings, 0x7 and 0x6, contain it.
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
        // Any other variable id is ignored and reported back as false, so the caller can tell the
        // value was not accepted.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorHistoryViewModel ViewModel) {
        // Watching the model under slot 1 routes its own change notices to onChangeViewModel;
        // passing null drops the watch on the previous model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told that variable 17 changed, then a rebind is scheduled
        // rather than run at once.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMeasurementdata((androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementdata(androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> ViewModelMeasurementdata, int fieldId) {
        // Only a field id of 0 marks the flag; any other id returns false, which tells the caller
        // no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorHistoryViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // the views are being set marks fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMeasurementdataValue = null;
        com.ralralio.qingpu.smarttools.v2.model.MeasurementData viewModelMeasurementdataGet = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorHistoryViewModel viewModel = mViewModel;
        java.lang.String viewModelMeasurementdataTitle = null;
        androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> viewModelMeasurementdata = null;
        v2.command.ReplyCommand viewModelDelHis = null;

        // Worked case: if only measurementdata fired, dirtyFlags is 0x1, so 0x1 & 0x7 is nonzero
        // and the texts are refreshed, while 0x1 & 0x6 is 0 and the click command is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.measurementdata
                    viewModelMeasurementdata = viewModel.measurementdata;
                }
                // Registration runs even when the model is null, so on each pass the watch moves
                // to the current measurementdata or, with null, the old watch is removed.
                updateRegistration(0, viewModelMeasurementdata);


                if (viewModelMeasurementdata != null) {
                    // read viewModel.measurementdata.get()
                    viewModelMeasurementdataGet = viewModelMeasurementdata.get();
                }


                // With a null model, field or data, value and title stay null and both text views
                // are set from null.
                if (viewModelMeasurementdataGet != null) {
                    // read viewModel.measurementdata.get().value
                    viewModelMeasurementdataValue = viewModelMeasurementdataGet.getValue();
                    // read viewModel.measurementdata.get().title
                    viewModelMeasurementdataTitle = viewModelMeasurementdataGet.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.delHis
                    viewModelDelHis = viewModel.delHis;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMeasurementdataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelMeasurementdataTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The delete image view gets the delHis command, or null when there is no model.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelDelHis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.measurementdata
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
