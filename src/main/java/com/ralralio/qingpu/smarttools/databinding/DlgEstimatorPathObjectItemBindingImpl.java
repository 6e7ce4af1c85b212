/*
 * Binds the path-or-object item layout to an EstimatorVm: mboundView1 shows
 * vm.choosePathOrObjectName, mboundView2 shows a string resource followed by that name, the root
 * LinearLayout gets vm.rootClick through clickCommand, and itemList gets a linear layout manager.
 * setVm and the name LiveData's observer set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, re-registers the LiveData, and updates only the views
 * whose inputs changed. The observer exists only after executeBindings has registered the LiveData
 * as local field 0.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class DlgEstimatorPathObjectItemBindingImpl extends DlgEstimatorPathObjectItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to binding slots 4 to 8; slots 0 to 3 come from layout tags, so
     * mapBindings fills an array of 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chooseDataLick, 4);
        sViewsWithIds.put(R.id.ivPathOrObject, 5);
        sViewsWithIds.put(R.id.ivObject, 6);
        sViewsWithIds.put(R.id.flList, 7);
        sViewsWithIds.put(R.id.tv_back, 8);
    }
    private final library.view.BaseTextView mboundView1;
    private final library.view.BaseTextView mboundView2;

    public DlgEstimatorPathObjectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DlgEstimatorPathObjectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 is the name LiveData and 1 the viewModel, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (library.view.BaseTextView) bindings[8]
            );
        this.itemList.setTag(null);
        this.llChoosePath.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which counts as a full pass because every mask executeBindings
                // tests (0xd, 0xc, 0x8) contains it.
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
        if (18 == variableId) {
            setVm((com.v3.plott.ui.dialog.estimator.EstimatorVm) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v3.plott.ui.dialog.estimator.EstimatorVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xc, so the next pass rereads the name, both texts and the
            // click command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmChoosePathOrObjectName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChoosePathOrObjectName(androidx.lifecycle.MutableLiveData<java.lang.String> VmChoosePathOrObjectName, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the only id handled; 0x1 lies in 0xd but not 0xc, so both texts are
            // rewritten while the click command is left alone, and returning true makes the base
            // class request a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        androidx.lifecycle.MutableLiveData<java.lang.String> vmChoosePathOrObjectName = null;
        java.lang.String mboundView1VmChoosePathOrObjectNameGetValue = null;
        java.lang.String mboundView1androidResourcesGetStringRStringMeasurementNumberStringMboundView1VmChoosePathOrObjectNameGetValue = null;
        com.v3.plott.ui.dialog.estimator.EstimatorVm vm = mVm;
        v2.command.ReplyCommand rootClick = null;
        java.lang.String mboundView2androidResourcesGetStringRStringMeasurementNumber = null;

        // 0xd is 0x1 | 0x4 | 0x8. Example: a name update alone leaves flags 0x1, so this block and
        // the text block run but the 0x8 and 0xc blocks do not.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.choosePathOrObjectName
                    vmChoosePathOrObjectName = vm.getChoosePathOrObjectName();
                }
                // Runs on every such pass so that after setVm the observer moves to the new vm's
                // LiveData; a null vm passes null, leaving no LiveData observed.
                updateLiveDataRegistration(0, vmChoosePathOrObjectName);


                if (vmChoosePathOrObjectName != null) {
                    // read vm.choosePathOrObjectName.getValue()
                    mboundView1VmChoosePathOrObjectNameGetValue = vmChoosePathOrObjectName.getValue();
                }
            // rootClick depends only on vm, so it is read when vm changed or on a full pass, not
            // on a bare name update.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm.rootClick
                        rootClick = vm.getRootClick();
                    }
            }

                // R.string.measurement_number followed by vm.choosePathOrObjectName.getValue()
                mboundView1androidResourcesGetStringRStringMeasurementNumberStringMboundView1VmChoosePathOrObjectNameGetValue = ((mboundView2.getResources().getString(R.string.measurement_number)) + (mboundView1VmChoosePathOrObjectNameGetValue));
                // Example: with resource string S and name A, mboundView2 shows SA; a null name is
                // appended as the text null, while mboundView1 receives null itself.
                mboundView2androidResourcesGetStringRStringMeasurementNumber = (mboundView1androidResourcesGetStringRStringMeasurementNumberStringMboundView1VmChoosePathOrObjectNameGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only on a full pass, since the layout manager depends on no variable.
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setLayoutManager(this.itemList, v2.bindingadapter.common.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null vm leaves rootClick null, and that null is what clickCommand receives.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llChoosePath, rootClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1VmChoosePathOrObjectNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2androidResourcesGetStringRStringMeasurementNumber);
        }
    }
    // dirty flag; 0x1L: vm.choosePathOrObjectName, 0x2L: viewModel, 0x4L: vm, 0x8L: full rebind
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
