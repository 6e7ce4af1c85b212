/*
 * Wires the saveDel view of a calculation item to the saveDel command of an
 * EstimatorItemActionViewModel. Only the view model itself is observed, as local field 0. A new
 * view model, a change notification from it, or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits, reads saveDel from the
 * current view model, and hands it with the saveDel view to ViewBindingAdapter.clickCommand. The
 * other views are only collected as references for the parent class.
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

public class ItemCalculationBindingImpl extends ItemCalculationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Nineteen views are found by id, in slots 2 to 20. Slot 0 (the root LinearLayout) and
        // slot 1 (the saveDel image) have no entry and come from binding tags, which the
        // constructor clears. The mapBindings size of 21 must cover the highest slot, 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_value, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.iv_save_del, 5);
        sViewsWithIds.put(R.id.ll_add_action, 6);
        sViewsWithIds.put(R.id.iv_add, 7);
        sViewsWithIds.put(R.id.iv_sub, 8);
        sViewsWithIds.put(R.id.iv_mul, 9);
        sViewsWithIds.put(R.id.iv_div, 10);
        sViewsWithIds.put(R.id.iv_equal, 11);
        sViewsWithIds.put(R.id.tv_save, 12);
        sViewsWithIds.put(R.id.ll_operator, 13);
        sViewsWithIds.put(R.id.iv_operate_add, 14);
        sViewsWithIds.put(R.id.iv_operate_sub, 15);
        sViewsWithIds.put(R.id.iv_operate_mul, 16);
        sViewsWithIds.put(R.id.iv_operate_div, 17);
        sViewsWithIds.put(R.id.iv_operate_eql, 18);
        sViewsWithIds.put(R.id.ll_result, 19);
        sViewsWithIds.put(R.id.tv_result, 20);
    }

    /**
     * Bit 0x1 marks a new or changed view model and 0x2 a full invalidation. The initial -1 keeps
     * everything pending until the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemCalculationBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemCalculationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are handed over in the parent constructor's order, not slot order: ivAdd takes
        // slot 7 and ivDiv takes slot 10. A new view needs its id entry and its position in this
        // argument list to line up.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (library.view.BaseTextView) bindings[20]
            , (library.view.BaseTextView) bindings[12]
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveDel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 17 goes to setViewModel; any other id returns false without touching the
        // binding.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(
            @Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemActionViewModel ViewModel) {
        // Registering before assigning moves the listener to the new view model. Starting from
        // flags 0x0, this leaves 0x1, which passes the 0x3 mask, so the next pass binds the new
        // command.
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
            return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemActionViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false and trigger no rebind.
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
            // Copying and clearing the flags under the lock lets a change during the update set a
            // fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemActionViewModel viewModel = mViewModel;
        v2.command.ReplyCommand viewModelSaveDel = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no view model the command stays null, and null is still passed to
                // clickCommand for the saveDel view.
                if (viewModel != null) {
                    // read viewModel.saveDel
                    viewModelSaveDel = viewModel.saveDel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.saveDel, viewModelSaveDel);
        }
    }
}
