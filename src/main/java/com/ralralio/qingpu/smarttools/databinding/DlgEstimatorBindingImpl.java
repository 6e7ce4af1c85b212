/*
 * Binds an EstimatorVm to dlg_estimator. The projectName LiveData drives the text of an inner
 * BaseTextView, rootClick handles clicks on an inner LinearLayout, and a first pass sizes the root
 * FrameLayout to the screen height and gives the history list a linear layout manager. Three dirty
 * bits track projectName (0x1), vm (0x2) and the first pass (0x4). setVm and LiveData changes set
 * bits and requestRebind schedules executeBindings, which applies only the groups whose bits are
 * set. The LiveData, not the vm, is what gets observed, as local field 0.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.dialog.estimator.EstimatorVm;

import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.LayoutManagers;

public class DlgEstimatorBindingImpl extends DlgEstimatorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 4 to 7; slots 0 to 3 are the tagged views: root, inner layout, text view
        // and the RecyclerView.
        sViewsWithIds.put(R.id.hideLayout, 4);
        sViewsWithIds.put(R.id.fl_root, 5);
        sViewsWithIds.put(R.id.enterProjectName, 6);
        sViewsWithIds.put(R.id.es_guide, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;

    public DlgEstimatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DlgEstimatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as flCalculation, while fl_root is an inner view in slot 5;
        // the local field count of 1 reserves room for the projectName LiveData.
        super(bindingComponent, root, 1
            , (library.view.BaseTextView) bindings[6]
            , (com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorGuide) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Only the views located by tag have that tag cleared; the views located by id keep their
        // tags as they are.
        this.flCalculation.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlHis.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass sizes the layout and installs the layout manager.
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
        // 18 is the variable id of vm
        if (18 == variableId) {
            setVm((EstimatorVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable EstimatorVm Vm) {
        // The vm is stored without any updateRegistration, so only its projectName LiveData,
        // registered in executeBindings, can trigger rebinds by itself.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProjectName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProjectName(androidx.lifecycle.MutableLiveData<java.lang.String> VmProjectName, int fieldId) {
        // fieldId 0 signals a new LiveData value and sets 0x1; any other id causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        androidx.lifecycle.MutableLiveData<java.lang.String> vmProjectName = null;
        java.lang.String vmProjectNameGetValue = null;
        EstimatorVm vm = mVm;
        v2.command.ReplyCommand vmRootClick = null;

        // 0x7 covers every bit, so projectName is read again whenever the vm, its LiveData or the
        // first-pass bit changes. For example, setVm gives 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.projectName
                    vmProjectName = vm.getProjectName();
                }
                // Runs even when vmProjectName is null, so the observer on a previous vm's
                // LiveData is dropped and that old name stops triggering rebinds.
                updateLiveDataRegistration(0, vmProjectName);


                if (vmProjectName != null) {
                    // read vm.projectName.getValue()
                    vmProjectNameGetValue = vmProjectName.getValue();
                }
            // rootClick is read only when the vm or first-pass bit (0x6) is set. A
            // projectName-only change (0x1) leaves it null, but the click binding below is skipped
            // as well, so that null is never applied.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (vm != null) {
                        // read vm.rootClick
                        vmRootClick = vm.getRootClick();
                    }
            }
        }
        // Runs only when 0x4 is set, at construction or after invalidateAll, and the screen height
        // is read at that moment.
        if ((dirtyFlags & 0x4L) != 0) {
            v2.bindingadapter.layout.ViewBindingAdapter.setLayoutHeight(this.flCalculation, v2.utils.DeviceUtil.getScreenH());
            BindingRecyclerViewAdapters.setLayoutManager(this.rlHis, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null vm passes a null command to the inner layout.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, vmRootClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass with any bit set; a null vm, a null LiveData or a null value
            // gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmProjectNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.projectName
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
