/*
 * Binds one scanned-device list row to a ScanItemViewModel: device texts, two background
 * drawables, click commands, a nested RecyclerView, a slide layout, a loading view and a checkbox.
 * setViewModel and the view model's observable fields set bits in mDirtyFlags, and requestRebind
 * later leads to executeBindings, which takes and clears those bits and refreshes only the view
 * groups whose masks they hit. Each observable is registered again under a fixed local id (0 to 6)
 * whenever its group is re-read, so its later changes come back through onFieldChange. Bit 0x80
 * stands for a full rebind and is part of every mask.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.command.ReplyCommand;

public class ItemScanBleBindingImpl extends ItemScanBleBinding  {

    /**
     * Both are null, so the layout has no included layouts and no views looked up by id alone;
     * mapBindings finds every bound view through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final library.view.BaseTextView mboundView11;
    @NonNull
    private final library.view.BaseTextView mboundView12;
    @NonNull
    private final library.view.BaseTextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView4;
    @NonNull
    private final library.view.BaseTextView mboundView5;
    @NonNull
    private final library.view.BaseTextView mboundView6;
    /**
     * Receives the raw pbShow number through loadingShow.
     */
    @NonNull
    private final v2.weight.loading.Loading mboundView7;
    /**
     * Its visibility follows pbShow, and the check value is passed to it in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;

    /**
     * mapBindings walks root and fills a 15-slot array (indexes 0 to 14) with the tagged views,
     * which the private constructor then casts by index.
     */
    public ItemScanBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Tells the base class there are 7 local observable ids (the cases 0 to 6 of onFieldChange)
     * and hands it slot 14 as recyclerView and slot 1 as slide.
     */
    private ItemScanBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (library.weight.slidelayout.SlideLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view leaves no binding tags on the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (library.view.BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (library.view.BaseTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (library.view.BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (library.view.BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (library.view.BaseTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (v2.weight.loading.Loading) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.slide.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Comes after every field is assigned, so the first pass scheduled here can reach all
        // views; it also replaces the all-ones starting value of mDirtyFlags with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanItemViewModel ViewModel) {
        // Registering under local id 5 drops the listener on the previous view model and listens
        // to the new one, whose own changes then arrive as case 5 of onFieldChange; with null only
        // the old listener is removed and executeBindings reads every value as null, false or 0.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all seven value masks, so a new view model refreshes every group
            // except the layout manager, which needs 0x80.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPbShow((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceIv((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelData((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelBg((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanItemViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelDrag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks only its own bit and only for field id 0, the id reported when the whole
     * observable value changes; any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelCheck(androidx.databinding.ObservableBoolean ViewModelCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPbShow(androidx.databinding.ObservableInt ViewModelPbShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceIv(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.vise.baseble.model.BluetoothLeDevice> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) of the view model is taken; changes reported under a
     * specific property id mark nothing.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrag(androidx.databinding.ObservableBoolean ViewModelDrag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, so a null view model or a null observable binds
        // those defaults.
        androidx.databinding.ObservableBoolean viewModelCheck = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanItemViewModel viewModel = mViewModel;
        int viewModelPbShowInt0 = 0;
        android.graphics.drawable.Drawable viewModelDeviceIvDrawable = null;
        androidx.databinding.ObservableInt viewModelPbShow = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceIv = null;
        android.graphics.drawable.Drawable viewModelBgDrawable = null;
        boolean viewModelCheckGetValue = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBg = null;
        java.lang.String dataGetNameDatabindingMethodGetAliasName = null;
        java.lang.String viewModelDataGetName = null;
        androidx.databinding.ObservableBoolean viewModelDrag = null;
        int viewModelPbShowViewGONEViewVISIBLE = 0;
        java.lang.String dataGetNameDatabindingMethodGetFirstRssi = null;
        boolean viewModelDragGetValue = false;
        androidx.databinding.ObservableField<com.vise.baseble.model.BluetoothLeDevice> viewModelData = null;
        com.vise.baseble.model.BluetoothLeDevice dataGet = null;
        ItemView viewModelItemView = null;
        List viewModelItemViewModels = null;
        ReplyCommand viewModelOpenView = null;
        ReplyCommand viewModelInfo = null;
        ReplyCommand viewModelEdit = null;
        ReplyCommand viewModelOtaModel = null;
        ReplyCommand viewModelClickCb = null;
        ReplyCommand<Boolean> viewModelOnStateChangeListener = null;

        // 0xff covers the eight flag bits 0x1 to 0x80 that can mark a group dirty before the reads
        // start.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 is check (0x1), view model (0x20) and full rebind (0x80); for example a lone
            // check change gives flags 0x1, which passes this test but fails 0xa0, so commands and
            // lists are not re-read.
            if ((dirtyFlags & 0xa1L) != 0) {

                    // read viewModel != null ? viewModel.check : null
                    viewModelCheck = ((viewModel != null) ? viewModel.check : null);

                    // Registering on every read moves the listener if the view model now holds a
                    // different ObservableBoolean; a null argument only removes it.
                    updateRegistration(0, viewModelCheck);


                    // read viewModel.check.get()
                    viewModelCheckGetValue = ((viewModelCheck) != null) ? viewModelCheck.get() : false;
            }
            // 0xa0 holds no observable bit: the item view, item list and commands are plain fields
            // read only on a new view model or a full rebind, so assigning them later reaches the
            // views only after one of those.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (viewModel != null) {
                        // read the item list and the commands of viewModel
                        viewModelItemView = viewModel.itemView;
                        viewModelOtaModel = viewModel.otaModel;
                        viewModelEdit = viewModel.edit;
                        viewModelItemViewModels = viewModel.itemViewModels;
                        viewModelInfo = viewModel.info;
                        viewModelOnStateChangeListener = viewModel.onStateChangeListener;
                        viewModelClickCb = viewModel.clickCb;
                        viewModelOpenView = viewModel.openView;
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    // read viewModel != null ? viewModel.pbShow : null
                    viewModelPbShow = ((viewModel != null) ? viewModel.pbShow : null);

                    updateRegistration(1, viewModelPbShow);


                    // read viewModel.pbShow.get()
                    viewModelPbShowInt0 = ((viewModelPbShow) != null) ? viewModelPbShow.get() : 0;
                    // Example: pbShow 0 sets local bit 0x200 and yields View.GONE; pbShow 3 sets
                    // 0x100 and yields View.VISIBLE.
                    if ((dirtyFlags & 0xa2L) != 0) {
                        if ((viewModelPbShowInt0) == (0)) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read viewModel.pbShow.get()==0?View.GONE:View.VISIBLE
                    viewModelPbShowViewGONEViewVISIBLE = ((viewModelPbShowInt0) == (0)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    // read viewModel != null ? viewModel.deviceIv : null
                    viewModelDeviceIv = ((viewModel != null) ? viewModel.deviceIv : null);

                    updateRegistration(2, viewModelDeviceIv);


                    // read viewModel.deviceIv.get()
                    viewModelDeviceIvDrawable = ((viewModelDeviceIv) != null) ? viewModelDeviceIv.get() : null;
            }
            // The two DatabindingMethod helpers get dataGet as it is, which is null when the view
            // model or its data is null; getName() is read only when dataGet is non-null.
            if ((dirtyFlags & 0xa8L) != 0) {

                    // read viewModel != null ? viewModel.data : null
                    viewModelData = ((viewModel != null) ? viewModel.data : null);

                    updateRegistration(3, viewModelData);


                    // read viewModel.data.get()
                    dataGet = ((viewModelData) != null) ? viewModelData.get() : null;
                    // read DatabindingMethod.getAliasName(viewModel.data.get())
                    dataGetNameDatabindingMethodGetAliasName = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.getAliasName(dataGet);
                    // read DatabindingMethod.getFirstRssi(viewModel.data.get())
                    dataGetNameDatabindingMethodGetFirstRssi = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.getFirstRssi(dataGet);
                    // read viewModel.data.get().getName()
                    viewModelDataGetName = ((dataGet) != null) ? dataGet.getName() : null;
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    // read viewModel != null ? viewModel.bg : null
                    viewModelBg = ((viewModel != null) ? viewModel.bg : null);

                    updateRegistration(4, viewModelBg);


                    // read viewModel.bg.get()
                    viewModelBgDrawable = ((viewModelBg) != null) ? viewModelBg.get() : null;
            }
            // 0xe0 is drag (0x40), view model and full rebind; a drag change touches only
            // dragSlideLayout.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null ? viewModel.drag : null
                    viewModelDrag = ((viewModel != null) ? viewModel.drag : null);

                    updateRegistration(6, viewModelDrag);


                    // read viewModel.drag.get()
                    viewModelDragGetValue = ((viewModelDrag) != null) ? viewModelDrag.get() : false;
            }
        }
        // Apply phase: each block uses the same mask as its read block, so views in clean groups
        // keep their previous values.
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelDeviceIvDrawable);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, viewModelBgDrawable);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDataGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataGetNameDatabindingMethodGetFirstRssi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataGetNameDatabindingMethodGetAliasName);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // mboundView10 and mboundView9 both get openView, so either view runs the same
            // command.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, viewModelOpenView);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, viewModelInfo);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelEdit);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView13, viewModelOtaModel);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelClickCb);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelOpenView);
            // The adapter is built from itemView and itemViewModels; both are null when the view
            // model is null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, 0, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
            v2.bindingadapter.SlideLayout.ViewBindingAdapter.setOnStateChangeListener(this.slide, viewModelOnStateChangeListener);
        }
        // The loading view gets the raw pbShow number, while the checkbox is shown only when that
        // number is non-zero.
        if ((dirtyFlags & 0xa2L) != 0) {

            v2.bindingadapter.loading.ViewBindingAdapter.loadingShow(this.mboundView7, viewModelPbShowInt0);
            this.mboundView8.setVisibility(viewModelPbShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The one check value drives both the checkbox adapter and whether the slide layout
            // can be dragged.
            v2.bindingadapter.checkbox.ViewBindingAdapter.onCheckedChangeCommand(this.mboundView8, viewModelCheckGetValue);
            v2.bindingadapter.SlideLayout.ViewBindingAdapter.canDrag(this.slide, viewModelCheckGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Set only on a full rebind; a new view model keeps the existing layout manager.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            v2.bindingadapter.SlideLayout.ViewBindingAdapter.dragSlideLayout(this.slide, viewModelDragGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.check
        flag 1 (0x2L): viewModel.pbShow
        flag 2 (0x4L): viewModel.deviceIv
        flag 3 (0x8L): viewModel.data
        flag 4 (0x10L): viewModel.bg
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.drag
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.pbShow.get()==0 false
        flag 9 (0x200L): viewModel.pbShow.get()==0 true
    flag mapping end*/
}
