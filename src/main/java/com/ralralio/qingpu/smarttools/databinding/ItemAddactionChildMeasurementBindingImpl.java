/*
 * Binds a MeasureChildItemViewModel onto a row of three text views. The title of the model's data
 * goes to the first view, the value string goes to the second and third, and the calPathVis int
 * sets the visibility of the second and third. The model and its three observables, data, value
 * and calPathVis, are each registered in a local slot, so a change in any of them reaches
 * onFieldChange, sets its bit in mDirtyFlags and leads the base class to schedule a rebind.
 * executeBindings then re-reads and re-registers only the observables whose bits are set and
 * writes only the views they feed.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureChildItemViewModel;

public class ItemAddactionChildMeasurementBindingImpl extends ItemAddactionChildMeasurementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slots 1 to 3 from mapBindings; these views have no public field, so only executeBindings
     * writes to them.
     */
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets the 0x10 refresh
     * bit.
     */
    private long mDirtyFlags = -1L;
    public ItemAddactionChildMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are mapped for the four bound views, with no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddactionChildMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 4 is the observable slot count: 0 data, 1 the model, 2 value and 3 calPathVis,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llRoot.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices because each execute mask, 0x13, 0x16 and 0x1a, includes it,
                // so every view is read and written.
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

    // 17: viewModel
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 17 is accepted; any other id returns false, and a value of another type fails
        // the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((MeasureChildItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MeasureChildItemViewModel ViewModel) {
        // Moves the slot 1 listener from the previous model to this one before it is stored.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in all three masks, so data, value and calPathVis are all read again from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the updateRegistration call that filled that slot; returning
        // true makes the base class schedule a rebind, while an unknown slot returns false and is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureChildItemViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCalPathVis((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> ViewModelData, int fieldId) {
        // Any other fieldId returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureChildItemViewModel ViewModel, int fieldId) {
        // A fieldId 0 change on the model sets 0x2, which re-reads all three observables; changes
        // to single properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        // Sets 0x4, so only the value text on the second and third views is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalPathVis(androidx.databinding.ObservableInt ViewModelCalPathVis, int fieldId) {
        // Sets 0x8, so only the visibility of the second and third views is reapplied.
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
            // Swapping the flags out under the lock keeps a change that lands during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValueGet = null;
        com.ralralio.qingpu.smarttools.v2.model.MeasurementData viewModelDataGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> viewModelData = null;
        int viewModelCalPathVisInt3 = 0;
        androidx.databinding.ObservableInt viewModelCalPathVis = null;
        int viewModelCalPathVisInt2 = 0;
        java.lang.String viewModelDataGetTitle = null;
        // The model is read once, so every branch below uses the same instance.
        com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureChildItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is data 0x1, model 0x2 and refresh 0x10; the title is re-read only when one of
            // those is set.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                // Re-registers slot 0 on each pass so the listener follows whichever data
                // observable the current model holds; with a null model, viewModelData stays null.
                updateRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }


                // A null model, data field or data value leaves the title null, and that null is
                // still passed to setText.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().title
                    viewModelDataGetTitle = viewModelDataGet.getTitle();
                }
            }
            // 0x16 is model 0x2, value 0x4 and refresh 0x10.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.value;
                }
                updateRegistration(2, viewModelValue);


                if (viewModelValue != null) {
                    // read viewModel.value.get()
                    viewModelValueGet = viewModelValue.get();
                }
            }
            // 0x1a is model 0x2, calPathVis 0x8 and refresh 0x10. Example: a calPathVis change
            // alone gives dirtyFlags 0x8; 0x8 & 0x1a is nonzero while 0x8 & 0x13 and 0x8 & 0x16
            // are 0, so only visibility is reapplied.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.calPathVis
                    viewModelCalPathVis = viewModel.calPathVis;
                }
                updateRegistration(3, viewModelCalPathVis);


                // With no model or observable, the int stays 0 and is still passed to showItemView
                // and setVisibility, where 0 means View.VISIBLE.
                if (viewModelCalPathVis != null) {
                    // read viewModel.calPathVis.get()
                    viewModelCalPathVisInt3 = viewModelCalPathVis.get();
                }


                // visibility of mboundView2 derived from viewModel.calPathVis
                viewModelCalPathVisInt2 = DatabindingMethod.showItemView(viewModelCalPathVisInt3);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDataGetTitle);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The same value string is written to both the second and third views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelValueGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelValueGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(viewModelCalPathVisInt2);
            // mboundView3 takes the raw calPathVis int as its visibility, while mboundView2 takes
            // the value returned by showItemView.
            this.mboundView3.setVisibility(viewModelCalPathVisInt3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.value
        flag 3 (0x8L): viewModel.calPathVis
        flag 4 (0x10L): null
    flag mapping end*/
}
