/*
 * Binds the banner item's image to a BannerViewModel. The image view shows the drawable in the
 * view model's data field and sends clicks to its itemClick command. Setting the view model, or a
 * change in data, sets a bit in mDirtyFlags and asks for a rebind, and executeBindings later
 * applies only the marked parts. Slot 0 watches the view model and slot 1 its data field.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBannerBindingImpl extends ItemBannerBinding {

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

    public ItemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are located, the root layout at index 0 and the ad image at index 1, and two
        // observable slots are reserved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.ivAd.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x4 once every view field is assigned, so the first pass fills
        // the image and its click command.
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
        // Only id 17 is accepted. Other ids return false and leave the binding unchanged.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.design.BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.fragment.design.BannerViewModel ViewModel) {
        // Slot 0 is registered before the field is assigned. Bit 0x1 lies in both masks, 0x5 for
        // the click command and 0x7 for the drawable, so a new view model refreshes both.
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
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.design.BannerViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.fragment.design.BannerViewModel ViewModel, int fieldId) {
        // Only a notification with field id 0 marks the binding dirty. Any other field id returns
        // false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
        }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A data change sets 0x2, which only mask 0x7 contains, so the image is
                    // redrawn while the click command stays as bound.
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
            // Taking and clearing the flags under the lock keeps changes reported during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        v2.command.ReplyCommand viewModelItemClick = null;
        com.ralralio.qingpu.smarttools.v2.feature.fragment.design.BannerViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelDataGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelData = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 is view model or full refresh. Example: dirtyFlags 0x2 from a data change
            // gives 0x2 & 0x5 = 0, so itemClick is not read again, while 0x2 & 0x7 is nonzero.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }
                    // Slot 1 follows the data field of the current view model. With no view model
                    // it gets null, and the drawable stays null.
                    updateRegistration(1, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.get()
                        viewModelDataGet = viewModelData.get();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivAd, viewModelItemClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null drawable, whether from a missing view model or an empty field, is passed on
            // as is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAd, viewModelDataGet);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): null
    flag mapping end*/
}
