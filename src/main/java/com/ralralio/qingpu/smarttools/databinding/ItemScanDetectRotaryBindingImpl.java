/*
 * Binds one rotary scan row to a ScanRotaryItemViewModel: the device name into a text view,
 * connectShow into the connect icon's visibility and the click command onto the root
 * ConstraintLayout. setViewModel and the two registered observables set bits in mDirtyFlags (0x1
 * connectShow, 0x2 data, 0x4 view model, 0x8 full rebind). executeBindings consumes them and
 * refreshes only the groups their masks cover. ivIcon has no binding expression and is never
 * touched after construction.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class ItemScanDetectRotaryBindingImpl extends ItemScanDetectRotaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_icon carries no binding tag, so mapBindings puts it in slot 4 by its id; it is also
        // the only view the constructor does not clear with setTag(null).
        sViewsWithIds.put(R.id.iv_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView3;

    public ItemScanDetectRotaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemScanDetectRotaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable ids: 0 connectShow, 1 data, 2 the view model.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.clRoot.setTag(null);
        this.ivConnectIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings (0xf, 0xd, 0xe, 0xc), so the next pass
                // re-reads and re-applies every group.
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
        // Only variable id 17 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanRotaryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanRotaryItemViewModel ViewModel) {
        // Local id 2 listens to the new view model and drops the old one; bit 0x4 lies in masks
        // 0xd, 0xe and 0xc, so all three groups refresh.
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
        // Local ids match the updateRegistration calls; only field id 0, a whole-value change,
        // marks a bit in the handlers below.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnectShow((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanRotaryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnectShow(androidx.databinding.ObservableInt ViewModelConnectShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.v3.plott.model.RotaryDevice> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanRotaryItemViewModel ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataName = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanRotaryItemViewModel viewModel = mViewModel;
        com.v3.plott.model.RotaryDevice viewModelDataGet = null;
        androidx.databinding.ObservableField<com.v3.plott.model.RotaryDevice> viewModelData = null;
        androidx.databinding.ObservableInt viewModelConnectShow = null;
        int viewModelConnectShowInt0 = 0;
        v2.command.ReplyCommand viewModelClick = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is connectShow, view model and full rebind; for example a connectShow change
            // sets 0x1, and 0x1 & 0xd is non-zero while 0x1 & 0xe and 0x1 & 0xc are zero, so only
            // the icon visibility is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.connectShow : null
                    viewModelConnectShow = ((viewModel != null) ? viewModel.connectShow : null);

                    updateRegistration(0, viewModelConnectShow);


                    // read viewModel.connectShow.get()
                    viewModelConnectShowInt0 = ((viewModelConnectShow) != null) ? viewModelConnectShow.get() : 0;
            }
            // A data change (0x2) re-reads the device and its name, which is null when the view
            // model, data or device is null.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.data : null
                    viewModelData = ((viewModel != null) ? viewModel.data : null);

                    updateRegistration(1, viewModelData);


                    // read viewModel.data.get()
                    viewModelDataGet = ((viewModelData) != null) ? viewModelData.get() : null;
                    // read viewModel.data.get().getName()
                    viewModelDataName = ((viewModelDataGet) != null) ? viewModelDataGet.getName() : null;
            }
            // click is a plain field with no bit of its own, so it is re-read only on a new view
            // model or a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {


                    // read viewModel != null ? viewModel.click : null
                    viewModelClick = ((viewModel != null) ? viewModel.click : null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.clRoot, viewModelClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The connectShow int goes straight to setVisibility, so it must hold View.VISIBLE,
            // INVISIBLE or GONE; a null connectShow gives 0, which equals View.VISIBLE.
            this.ivConnectIcon.setVisibility(viewModelConnectShowInt0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.connectShow
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
