/*
 * Binds the choose-data dialog's root layout to an EstimatorVm by handing the model's rootClick
 * command to ViewBindingAdapter.clickCommand on llNewChooseData. A two-bit dirty mask drives this:
 * 0x1 marks a new Vm and 0x2 the first pass, and either bit makes executeBindings re-read the
 * command. No LiveData or observable fields are watched, so only setVm or invalidateAll cause a
 * rebind.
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
import com.v3.plott.ui.dialog.estimator.EstimatorVm;

import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgEstimatorChooseDataBindingImpl extends DlgEstimatorChooseDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no expression to slots 1 to 5. Slot 0, the root, is found
        // by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_quick_fun, 1);
        sViewsWithIds.put(R.id.tv_custom, 2);
        sViewsWithIds.put(R.id.ll_path_object, 3);
        sViewsWithIds.put(R.id.tv_path, 4);
        sViewsWithIds.put(R.id.tv_object, 5);
    }

    public DlgEstimatorChooseDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 6 views, one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DlgEstimatorChooseDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing in this layout reacts to LiveData.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (BaseTextView) bindings[2]
            , (BaseTextView) bindings[5]
            , (BaseTextView) bindings[4]
            , (BaseTextView) bindings[1]
            );
        // Only the root carried a lookup tag, so only its tag is cleared.
        this.llNewChooseData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The setup bit 0x2 falls inside the 0x3 mask, so the first pass binds the click
                // command even before any model is set.
                mDirtyFlags = 0x2L;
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
        // Only id 18, matching what setVm reports, is accepted. Any other id returns false.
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
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock means a setVm during the pass sets new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        EstimatorVm Vm = mVm;
        ReplyCommand vmGetRootClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Vm the command stays null, and clickCommand receives null.
                if (Vm != null) {
                    // read Vm.rootClick
                    vmGetRootClick = Vm.getRootClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.clickCommand(this.llNewChooseData, vmGetRootClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm
        flag 1 (0x2L): null
    flag mapping end*/
}
