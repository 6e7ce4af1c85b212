/*
 * Binds one row of a measurement list to a MeasureItemViewModel. The row's text shows the name of
 * the PathModel held in the view model's data field, and the close icon shows a drawable derived
 * from its showList value. Setting the view model, or a change reported by the view model, data or
 * showList, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs are marked. Observable slots are
 * numbered 0 for the view model, 1 for data and 2 for showList, and onFieldChange routes by that
 * number.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;

public class ItemAddactionMeasurementBindingImpl extends ItemAddactionMeasurementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemAddactionMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the three views and returns them in an array indexed 0 to 2. The
        // same count of 3 is also passed to the superclass as the number of observable slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddactionMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (library.view.BaseTextView) bindings[1]
            );
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // invalidateAll runs only after every view field is assigned, so the first rebind can
        // touch all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full refresh because every mask tested in
                // executeBindings (0xf, 0xb, 0xd) includes it.
                mDirtyFlags = 0x8L;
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
        // Id 17 is the only variable handled here. Any other id returns false and changes nothing,
        // and a value of the wrong type for id 17 fails at the cast.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureItemViewModel ViewModel) {
        // Slot 0 is registered before the field is assigned, so later notifications from this view
        // model arrive through onFieldChange. Bit 0x1 lies in both masks 0xb and 0xd, so a new
        // view model refreshes the text and the icon.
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
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField<library.model.PathModel>) object, fieldId);
            case 2 :
                return onChangeViewModelShowList((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
        }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.PathModel> ViewModelData, int fieldId) {
        // A data change sets 0x2, which only the name mask 0xb contains, so the close icon is not
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
        }
    private boolean onChangeViewModelShowList(androidx.databinding.ObservableInt ViewModelShowList, int fieldId) {
        // A showList change sets 0x4, which belongs only to mask 0xd, so just the close icon is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. Changes reported while the views are
        // being written then set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelShowListItem = null;
        java.lang.String viewModelDataName = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureItemViewModel viewModel = mViewModel;
        library.model.PathModel viewModelDataItem = null;
        androidx.databinding.ObservableInt viewModelShowList = null;
        androidx.databinding.ObservableField<library.model.PathModel> viewModelData = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is view model, data or full refresh. Example: after setViewModel dirtyFlags
            // is 0x1, and both 0x1 & 0xb and 0x1 & 0xd are nonzero, so both branches run.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }
                    updateRegistration(1, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.get()
                        viewModelDataItem = viewModelData.get();
                    }


                    // If the view model, its data field or the PathModel is null, the name stays
                    // null, and that null is what the text view receives.
                    if (viewModelDataItem != null) {
                        // read viewModel.data.get().name
                        viewModelDataName = viewModelDataItem.getName();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showList
                        viewModelShowList = viewModel.getShowList();
                    }
                    // Slot 2 is re-pointed at the current showList field. getChildItemDrawable is
                    // then called even when that field is null, so the icon for a missing view
                    // model is whatever it returns for null.
                    updateRegistration(2, viewModelShowList);


                    // read DatabindingMethod.getChildItemDrawable(viewModel.showList)
                    viewModelShowListItem = DatabindingMethod.getChildItemDrawable(viewModelShowList);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivClose, viewModelShowListItem);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelDataName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel.showList
        flag 3 (0x8L): null
    flag mapping end*/
}
