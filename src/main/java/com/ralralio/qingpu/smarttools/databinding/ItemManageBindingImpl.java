/*
 * Binds a ManageItemViewModel to a project list row. Thumbnail and device-type drawables go to two
 * image views, the project name and formatted update time go to two text views, three commands
 * become click and long-click handlers, and an int sets the visibility of a delete frame. Each
 * watched observable owns one bit of mDirtyFlags; setViewModel and onFieldChange set bits and
 * request a rebind. executeBindings then takes the bits, reads only the model parts whose masks
 * match, and updates only the matching views. The model is slot 4 and its four observable fields
 * are slots 0 to 3, hence a field count of 5.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class ItemManageBindingImpl extends ItemManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_content is never updated in executeBindings; it is found by its id and placed in slot
        // 7 of the bindings array, which is why mapBindings below is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView6;

    public ItemManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bindings slots map to fields as 5 thumbnail, 4 type icon, 7 content frame, 2 name and 3
        // time; slots 0, 1 and 6 are the root frame, the clickable image and the delete frame,
        // which are kept privately below.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[3]
            );
        this.ivThumbnail.setTag(null);
        this.ivType.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvProjectName.setTag(null);
        this.tvProjectTime.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full pass, because every mask tested in
                // executeBindings (0x3f and 0x30 through 0x38) contains it.
                mDirtyFlags = 0x20L;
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
        // Only id 17 is accepted; anything else returns false and leaves the binding unchanged.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageItemViewModel ViewModel) {
        // Slot 4 watches the model so its own notices reach onChangeViewModel; setting 0x10
        // directly also makes the next pass reread every field, since each field mask includes
        // 0x10.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so these cases must match those
        // slot numbers; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceType((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField<library.model.BaseStructureModel>) object, fieldId);
            case 2 :
                return onChangeViewModelThumbImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDel((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceType(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceType, int fieldId) {
        // As in each handler below, only a field id of 0 sets the bit; other ids return false, and
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.BaseStructureModel> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelThumbImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDel(androidx.databinding.ObservableInt ViewModelShowDel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed under one lock, so a change arriving during the pass sets
            // new bits and triggers another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelDeviceTypeGet = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelThumbImageGet = null;
        long dataModelDataPorjectUpdateTime = 0;
        v2.command.ReplyCommand hideDelLayoutGet = null;
        androidx.databinding.ObservableField<library.model.BaseStructureModel> viewModelData = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceType = null;
        androidx.databinding.ObservableInt viewModelShowDel = null;
        library.model.BaseStructureModel dataModelData = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelThumbImage = null;
        java.lang.String dataModelDataPorjectUpdateTimeToString = null;
        int viewModelShowDelGet = 0;
        java.lang.String dataModelDataPorjectName = null;
        v2.command.ReplyCommand delProjectLayoutGet = null;
        v2.command.ReplyCommand longClickDelLayoutGet = null;

        // 0x3f covers all six bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: a new model sets 0x10, which matches 0x30, 0x31, 0x32, 0x34 and 0x38,
            // so every part is reread; a thumbImage change sets 0x4 and matches only 0x34.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showDelLayout
                        longClickDelLayoutGet = viewModel.showDelLayout;
                        // read viewModel.delProject
                        delProjectLayoutGet = viewModel.delProject;
                        // read viewModel.hideDelLayout
                        hideDelLayoutGet = viewModel.hideDelLayout;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                    // read viewModel.deviceType
                    viewModelDeviceType = viewModel != null ? viewModel.deviceType : null;
                    // Each field is registered again whenever its bit is handled, so swapping
                    // models moves the watch to the new model's field, and a null model clears it.
                    updateRegistration(0, viewModelDeviceType);


                    if (viewModelDeviceType != null) {
                        // read viewModel.deviceType.get()
                        viewModelDeviceTypeGet = viewModelDeviceType.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // read viewModel.data
                    viewModelData = viewModel != null ? viewModel.data : null;
                    updateRegistration(1, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.get()
                        dataModelData = viewModelData.get();
                    }


                    // When data is missing, the name stays null and the time stays 0, and that 0
                    // is still passed to longToStr.
                    if (dataModelData != null) {
                        // read viewModel.data.get().update_time
                        dataModelDataPorjectUpdateTime = dataModelData.getUpdate_time();
                        // read viewModel.data.get().name
                        dataModelDataPorjectName = dataModelData.getName();
                    }


                    // format viewModel.data.get().update_time
                    dataModelDataPorjectUpdateTimeToString = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.longToStr(dataModelDataPorjectUpdateTime);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel.thumbImage
                    viewModelThumbImage = viewModel != null ? viewModel.thumbImage : null;
                    updateRegistration(2, viewModelThumbImage);


                    if (viewModelThumbImage != null) {
                        // read viewModel.thumbImage.get()
                        viewModelThumbImageGet = viewModelThumbImage.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    // read viewModel.showDel
                    viewModelShowDel = viewModel != null ? viewModel.showDel : null;
                    updateRegistration(3, viewModelShowDel);


                    // A missing showDel leaves the value at 0.
                    if (viewModelShowDel != null) {
                        // read viewModel.showDel.get()
                        viewModelShowDelGet = viewModelShowDel.get();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivThumbnail, viewModelThumbImageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivType, viewModelDeviceTypeGet);
        }
        // The three commands share the 0x30 mask because they come straight from the model rather
        // than from an observable; with no model, all three are set to null.
        if ((dirtyFlags & 0x30L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, hideDelLayoutGet);
            v2.bindingadapter.view.ViewBindingAdapter.longClickCommand(this.mboundView1, longClickDelLayoutGet);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, delProjectLayoutGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The int is handed to setVisibility as it is, so showDel must hold one of View's
            // visibility constants; with no showDel it is 0, which is View.VISIBLE.
            this.mboundView6.setVisibility(viewModelShowDelGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectName, dataModelDataPorjectName);
            // The time text is whatever longToStr returns for the update time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectTime, dataModelDataPorjectUpdateTimeToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceType
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel.thumbImage
        flag 3 (0x8L): viewModel.showDel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
