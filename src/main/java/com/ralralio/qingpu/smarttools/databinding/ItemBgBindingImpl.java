/*
 * Binds one background-choice cell to a BgItemViewModel. The ArBgModel in the view model's data
 * field decides what shows: its bitmap bytes fill the item image, isAdd swaps the item frame for
 * the background image, isShowDel shows the delete icon and isNew shows the new label. The bg
 * field supplies the background drawable. Clicks go to the chooseBg and del commands, and a long
 * press on the item image goes to showDel. Slots 0, 1 and 2 watch data, bg and the view model, and
 * each change sets its bit for executeBindings to act on.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBgBindingImpl extends ItemBgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final v2.weight.squareLinearLayout.SquareLinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final com.ralralio.qingpu.smarttools.v2.view.CircleImageView itemImage;
    @NonNull
    private final library.view.BaseTextView tvNew;
    @NonNull
    private final com.ralralio.qingpu.smarttools.v2.view.CircleImageView bgImage;

    public ItemBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates six views, but only three observable slots are passed to the
        // superclass. The array order is 0 root, 1 item frame, 2 item image, 3 delete icon, 4 new
        // label, 5 background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            );
        this.ivDel.setTag(null);
        this.rootLayout = (v2.weight.squareLinearLayout.SquareLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.itemImage = (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[2];
        this.itemImage.setTag(null);
        this.tvNew = (library.view.BaseTextView) bindings[4];
        this.tvNew.setTag(null);
        this.bgImage = (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[5];
        this.bgImage.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass, driven by the full-refresh
        // bit 0x8, can update all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 17 is the only variable handled. Any other id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.BgItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.BgItemViewModel ViewModel) {
        // The view model uses slot 2 and bit 0x4. That bit lies in masks 0xc, 0xd and 0xe, so a
        // new view model refreshes the commands, the data-driven views and the background
        // together.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases map slots 0, 1 and 2 to data, bg and the view model, which mark bits 0x1, 0x2
        // and 0x4 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.ArBgModel>) object, fieldId);
            case 1 :
                return onChangeViewModelBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.BgItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.ArBgModel> ViewModelData, int fieldId) {
        // Only field id 0 counts as a change. Other field ids return false without marking
        // anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
        }
    private boolean onChangeViewModelBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
        }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.BgItemViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            // Flags are snapshotted and cleared under the lock, so notifications arriving mid-pass
            // schedule another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        v2.command.ReplyCommand viewModelChooseBg = null;
        boolean viewModelDataIsShowDel = false;
        int viewModelDataIsAddViewGONEViewVISIBLE = 0;
        boolean viewModelDataIsNew = false;
        com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.BgItemViewModel viewModel = mViewModel;
        com.ralralio.qingpu.smarttools.v2.model.ArBgModel viewModelDataGet = null;
        int viewModelDataIsAddViewVISIBLEViewGONE = 0;
        boolean viewModelDataIsAdd = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBg = null;
        androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.ArBgModel> viewModelData = null;
        int viewModelDataIsNewViewVISIBLEViewGONE = 0;
        int viewModelDataIsShowDelViewVisibleViewGONE = 0;
        android.graphics.drawable.Drawable viewModelBgGet = null;
        v2.command.ReplyCommand viewModelShowDel = null;
        byte[] viewModelDataGetBitMap = null;
        v2.command.ReplyCommand viewModelDel = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc is view model or full refresh. The three commands are read only then,
            // because a data (0x1) or bg (0x2) change alone does not reach this branch.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chooseBg
                        viewModelChooseBg = viewModel.chooseBg;
                        // read viewModel.del
                        viewModelDel = viewModel.del;
                        // read viewModel.showDel
                        viewModelShowDel = viewModel.showDel;
                    }
            }
            // Mask 0xd is data, view model or full refresh. Example: a data change gives
            // dirtyFlags 0x1, so 0x1 & 0xd runs this block, while 0x1 & 0xc and 0x1 & 0xe are both
            // 0 and skip the others.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }
                    // Slot 0 is pointed at the data field of the current view model, or at null
                    // when there is none.
                    updateRegistration(0, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.get()
                        viewModelDataGet = viewModelData.get();
                    }


                    // With no view model, no data field or no ArBgModel, all four flags stay false
                    // and the bitmap stays null.
                    if (viewModelDataGet != null) {
                        // read viewModel.data.get().isNew
                        viewModelDataIsNew = viewModelDataGet.isNew();
                        // read viewModel.data.get().isShowDel
                        viewModelDataIsShowDel = viewModelDataGet.isShowDel();
                        // read viewModel.data.get().getBitMap()
                        viewModelDataGetBitMap = viewModelDataGet.getBitMap();
                        // read viewModel.data.get().isAdd
                        viewModelDataIsAdd = viewModelDataGet.isAdd();
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags |= viewModelDataIsNew ? 0x200L : 0x100L;
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags |= viewModelDataIsShowDel ? 0x20L : 0x10L;
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags |= viewModelDataIsAdd ? 0x880L : 0x440L;
                    }

                    // In that empty state tvNew, ivDel and bgImage get GONE, while the item frame
                    // gets VISIBLE because its value is the inverse of isAdd. With isAdd true the
                    // frame is GONE and bgImage is VISIBLE, so exactly one of the two shows.
                    viewModelDataIsNewViewVISIBLEViewGONE = ((viewModelDataIsNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelDataIsShowDelViewVisibleViewGONE = ((viewModelDataIsShowDel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelDataIsAddViewVISIBLEViewGONE = ((viewModelDataIsAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelDataIsAddViewGONEViewVISIBLE = ((viewModelDataIsAdd) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0xe is bg, view model or full refresh. Slot 1 follows the bg field of the
            // current view model, and its value becomes the background image's drawable.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bg
                        viewModelBg = viewModel.bg;
                    }
                    updateRegistration(1, viewModelBg);


                    if (viewModelBg != null) {
                        // read viewModel.bg.get()
                        viewModelBgGet = viewModelBg.get();
                    }
            }
        }
        // All five data-driven views are set together under mask 0xd. setImageUri receives the raw
        // bitmap bytes with null as its third argument.
        if ((dirtyFlags & 0xdL) != 0) {

            this.ivDel.setVisibility(viewModelDataIsShowDelViewVisibleViewGONE);
            this.frameLayout.setVisibility(viewModelDataIsAddViewGONEViewVISIBLE);
            v2.bindingadapter.image.ViewBindingAdapter.setImageUri(this.itemImage, viewModelDataGetBitMap, null);
            this.tvNew.setVisibility(viewModelDataIsNewViewVISIBLEViewGONE);
            this.bgImage.setVisibility(viewModelDataIsAddViewVISIBLEViewGONE);
        }
        // The item image carries both a long-click command, showDel, and a click command,
        // chooseBg. The background image shares chooseBg, so taps on either image reach the same
        // command.
        if ((dirtyFlags & 0xcL) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivDel, viewModelDel);
            v2.bindingadapter.view.ViewBindingAdapter.longClickCommand(this.itemImage, viewModelShowDel);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.itemImage, viewModelChooseBg);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.bgImage, viewModelChooseBg);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null bg field or value sends a null drawable to the background image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bgImage, viewModelBgGet);
        }
    }
    /**
     * Every read and write shown happens under the binding's lock. The constructor's invalidateAll
     * replaces the all-ones starting value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel.bg
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4 to 11 (0x10L to 0x800L): branches of isShowDel, isAdd and isNew, set but not read
    flag mapping end*/
}
