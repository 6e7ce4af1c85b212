/*
 * Fills a measurement item's title and value texts from the MeasurementData held in a
 * MeasurementItemCalViewModel's observable data field. The view model is observed as local field 0
 * and the data field as local field 1. Changes to either, or invalidateAll, set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-registers on
 * the current data field, and copies the current MeasurementData's value and title into the two
 * text views.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class ItemCalMeasurementBindingImpl extends ItemCalMeasurementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the frame and image views are found by id, in slots 3 and 4. The root (slot 0), the
        // title (slot 1) and the value text (slot 2) come from binding tags, which the constructor
        // clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_line_break_style, 3);
        sViewsWithIds.put(R.id.line_break_style, 4);
    }

    /**
     * Bit 0x1 marks a new or changed view model, 0x2 a change inside its data field, and 0x4 a
     * full invalidation. The initial -1 keeps everything pending until the constructor resets it
     * to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView2;

    public ItemCalMeasurementBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCalMeasurementBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is how many observables this binding can register. The slots are handed over in
        // the parent constructor's parameter order: frame 3, image 4, title 1. A slot passed to
        // the wrong parameter of the same type would compile but bind the wrong view.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (library.view.BaseTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemCalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(
            @Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemCalViewModel ViewModel) {
        // Registering before assigning moves the listener from the old view model to the new one.
        // For example, flags 0x0 become 0x1, and 0x1 & 0x7 is non-zero, so the next pass rewrites
        // both texts.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemCalViewModel) object, fieldId);
        case 1 :
            return onChangeViewModelData((androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemCalViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> ViewModelData, int fieldId) {
        // Only fieldId 0 from the data field sets bit 0x2; other property ids return false and
        // leave the texts untouched.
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
            // Taking and clearing the flags in one locked step lets a change during the update
            // schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataValue = null;
        java.lang.String viewModelDataTitle = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemCalViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> viewModelData = null;
        com.ralralio.qingpu.smarttools.v2.model.MeasurementData viewModelDataGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                // The registration tracks whichever ObservableField instance the view model holds
                // at each pass, and is cleared when that instance is null.
                updateRegistration(1, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }


                // A null view model, data field or MeasurementData leaves both strings null, so
                // both text views are cleared together.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().getValue()
                    viewModelDataValue = viewModelDataGet.getValue();
                    // read viewModel.data.get().getTitle()
                    viewModelDataTitle = viewModelDataGet.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDataTitle);
        }
    }
}
