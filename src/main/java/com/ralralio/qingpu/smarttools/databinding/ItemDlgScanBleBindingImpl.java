/*
 * Shows one Bluetooth LE device entry from a ConnectItemViewModel in six views: a click command on
 * the row, a loading indicator, a checkbox's visibility and checked state, the device name and a
 * background drawable. Changes are kept as bits in mDirtyFlags. setViewModel, or a change reported
 * by a watched observable, sets a bit and asks for a rebind. executeBindings later takes and
 * clears the whole mask under the lock, re-reads only the fields whose bits are set, and writes
 * only the views that depend on them. The constructor calls invalidateAll, so the first pass fills
 * every view.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDlgScanBleBindingImpl extends ItemDlgScanBleBinding  {

    /**
     * Both lookup tables are null: there are no included layouts and no views located by id, so
     * mapBindings finds all six views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final v2.weight.loading.Loading mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemDlgScanBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of six views indexed by binding tag, and the private
        // constructor's casts rely on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDlgScanBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here is the number of listener slots, ids 0 to 5, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been captured in a field, so the views do not keep
        // their binding markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (v2.weight.loading.Loading) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from that view
        // return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 belongs to no field but is part of every mask in executeBindings (0x51,
                // 0x52, 0x54, 0x58, 0x50 and 0x70 all contain it), so a full invalidation re-reads
                // every field and rewrites every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has arrived that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectItemViewModel ViewModel) {
        // Moves listener slot 4 onto the new view model, so the view model's own notifications
        // reach onFieldChange case 4. A null model only removes the old listener.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every read mask, so replacing the view model re-reads all five
            // observable fields and re-registers their listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 pbShow, 1 deviceIv, 2 data, 3
        // check, 4 the view model, 5 cbShow. A true return means the binding was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPbShow((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceIv((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelData((androidx.databinding.ObservableField<com.vise.baseble.model.BluetoothLeDevice>) object, fieldId);
            case 3 :
                return onChangeViewModelCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectItemViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelCbShow((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPbShow(androidx.databinding.ObservableInt ViewModelPbShow, int fieldId) {
        // Only field id 0, the whole-value change that set() on an observable wrapper reports,
        // marks the field dirty. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceIv(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.vise.baseble.model.BluetoothLeDevice> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheck(androidx.databinding.ObservableBoolean ViewModelCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectItemViewModel ViewModel, int fieldId) {
        // The view model counts as changed only when it reports a change of all its properties (id
        // 0). A notification for one specific property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCbShow(androidx.databinding.ObservableInt ViewModelCbShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a change that arrives during this
        // pass sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the view model or a field is null: 0 for the
        // loading indicator and checkbox visibility, false for the checkbox, and null for the name
        // and the drawable.
        int viewModelPbShowGet = 0;
        android.graphics.drawable.Drawable viewModelDeviceIvGet = null;
        java.lang.String viewModelDataGetName = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectItemViewModel viewModel = mViewModel;
        boolean viewModelCheckGet = false;
        v2.command.ReplyCommand viewModelClickCb = null;
        int viewModelCbShowGet = 0;
        com.vise.baseble.model.BluetoothLeDevice viewModelDataGet = null;
        androidx.databinding.ObservableField<com.vise.baseble.model.BluetoothLeDevice> viewModelData = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceIv = null;
        androidx.databinding.ObservableInt viewModelPbShow = null;
        androidx.databinding.ObservableBoolean viewModelCheck = null;
        androidx.databinding.ObservableInt viewModelCbShow = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x51 covers pbShow (0x1), the view model (0x10) and full refresh (0x40). For
            // example, a change to cbShow alone (0x20) skips this block.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pbShow
                    viewModelPbShow = viewModel.pbShow;
                }
                // Registration runs again on each pass that reaches this point, so if the view
                // model holds a new pbShow object the listener follows it. A null field
                // unregisters the slot.
                updateRegistration(0, viewModelPbShow);


                if (viewModelPbShow != null) {
                    // read viewModel.pbShow.get()
                    viewModelPbShowGet = viewModelPbShow.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceIv
                    viewModelDeviceIv = viewModel.deviceIv;
                }
                updateRegistration(1, viewModelDeviceIv);


                if (viewModelDeviceIv != null) {
                    // read viewModel.deviceIv.get()
                    viewModelDeviceIvGet = viewModelDeviceIv.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                updateRegistration(2, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }


                // The name is read only when data currently holds a device. Otherwise the text
                // view receives null.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().getName()
                    viewModelDataGetName = viewModelDataGet.getName();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.check
                    viewModelCheck = viewModel.check;
                }
                updateRegistration(3, viewModelCheck);


                if (viewModelCheck != null) {
                    // read viewModel.check.get()
                    viewModelCheckGet = viewModelCheck.get();
                }
            }
            // clickCb has no listener slot, so it is re-read only when the view model is replaced,
            // reports a full change, or everything is invalidated.
            if ((dirtyFlags & 0x50L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickCb
                    viewModelClickCb = viewModel.clickCb;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cbShow
                    viewModelCbShow = viewModel.cbShow;
                }
                updateRegistration(5, viewModelCbShow);


                if (viewModelCbShow != null) {
                    // read viewModel.cbShow.get()
                    viewModelCbShowGet = viewModelCbShow.get();
                }
            }
        }
        // Each view is written under the same mask as the field it reads. A pbShow change (0x1)
        // therefore updates only mboundView2.
        if ((dirtyFlags & 0x50L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelClickCb);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            v2.bindingadapter.loading.ViewBindingAdapter.loadingShow(this.mboundView2, viewModelPbShowGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The int from cbShow goes straight to setVisibility, so it must be one of View's
            // visibility constants (0 visible, 4 invisible, 8 gone). With no view model it stays 0
            // and the checkbox is shown.
            this.mboundView3.setVisibility(viewModelCbShowGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            v2.bindingadapter.checkbox.ViewBindingAdapter.onCheckedChangeCommand(this.mboundView3, viewModelCheckGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDataGetName);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The drawable becomes the ImageView's background, not its image content.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelDeviceIvGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pbShow
        flag 1 (0x2L): viewModel.deviceIv
        flag 2 (0x4L): viewModel.data
        flag 3 (0x8L): viewModel.check
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.cbShow
        flag 6 (0x40L): null
    flag mapping end*/
}
