/*
 * Fills the setting screen's binding from an inflated view tree and keeps the rebind cycle running
 * without any bound data. The public constructor has mapBindings collect 30 views into an array,
 * using the static id-to-slot table for all but the root. The private constructor casts each slot
 * into the superclass's view fields. invalidateAll and executeBindings then set and clear one
 * dirty-flag word under this object's lock.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class FragRotary900SettingBindingImpl extends FragRotary900SettingBinding {

    /**
     * Null means there are no included layouts for mapBindings to turn into nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot for slots 1 to 29; slot 0, the root, is found through its binding
     * tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Example: cl_10_min maps to slot 27, and bindings[27] becomes the first view argument,
        // cl10Min, in the private constructor. The slot numbers here and the indexes used in the
        // casts must match.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.switch_operate, 3);
        sViewsWithIds.put(R.id.ll_operate, 4);
        sViewsWithIds.put(R.id.lc_operate_vibrate, 5);
        sViewsWithIds.put(R.id.iv_vibrate_check, 6);
        sViewsWithIds.put(R.id.lc_operate_ring, 7);
        sViewsWithIds.put(R.id.iv_ring_check, 8);
        sViewsWithIds.put(R.id.tv_operate_ring_flag, 9);
        sViewsWithIds.put(R.id.ll_operate_ring, 10);
        sViewsWithIds.put(R.id.tv_operate_ring, 11);
        sViewsWithIds.put(R.id.switch_equipment, 12);
        sViewsWithIds.put(R.id.ll_equipment, 13);
        sViewsWithIds.put(R.id.cl_equipment_vibrate, 14);
        sViewsWithIds.put(R.id.iv_equipment_vibrate_check, 15);
        sViewsWithIds.put(R.id.cl_equipment_ring, 16);
        sViewsWithIds.put(R.id.iv_equipment__ring_check, 17);
        sViewsWithIds.put(R.id.tv_equipment_ring_flag, 18);
        sViewsWithIds.put(R.id.ll_equipment_ring, 19);
        sViewsWithIds.put(R.id.tv_equipment_ring, 20);
        sViewsWithIds.put(R.id.iv_auto_query_interval, 21);
        sViewsWithIds.put(R.id.ll_auto_query_interrval, 22);
        sViewsWithIds.put(R.id.cl_1_min, 23);
        sViewsWithIds.put(R.id.iv_1_min_check, 24);
        sViewsWithIds.put(R.id.cl_5_min, 25);
        sViewsWithIds.put(R.id.iv_5_min_check, 26);
        sViewsWithIds.put(R.id.cl_10_min, 27);
        sViewsWithIds.put(R.id.iv_10_min_check, 28);
        sViewsWithIds.put(R.id.switch_shake, 29);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from bindings[0].
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 30 is the array length, one slot for each index from 0 to 29, the largest slot in
     * sViewsWithIds.
     */
    public FragRotary900SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragRotary900SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, then the views in the superclass parameter order; for example,
        // bindings[17], iv_equipment__ring_check, is the tenth view argument,
        // ivEquipmentRingCheck.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[29]
            , (library.view.BaseTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (library.view.BaseTextView) bindings[20]
            , (library.view.BaseTextView) bindings[18]
            , (library.view.BaseTextView) bindings[11]
            , (library.view.BaseTextView) bindings[9]
            );
        // Slot 0 is the layout root; its binding tag is cleared after mapping has located it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from that view
        // returns this object.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock before requesting a rebind, so the scheduled executeBindings
     * sees it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a rebind is still due; only executeBindings sets them back to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and value and keeps nothing, because no view here reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable is registered with a local field count of zero, so change callbacks never
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind; there are no expressions to push into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
