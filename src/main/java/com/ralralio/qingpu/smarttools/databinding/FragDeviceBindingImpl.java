/*
 * Builds the concrete frag_device binding. It finds the eight views once and then tracks only a
 * dirty flag, because it has no variables or observed fields. mapBindings walks the root into a
 * nine-slot array, and the private constructor casts each slot into the base constructor. The
 * constructor's closing invalidateAll marks the binding dirty; executeBindings only clears the
 * flag.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class FragDeviceBindingImpl extends FragDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root RelativeLayout. The eight ids take slots 1 to 8, which
        // is why mapBindings is asked for 9 slots. Adding an id here needs a new slot and a larger
        // count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_advertise, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.tv_select_device, 3);
        sViewsWithIds.put(R.id.carta, 4);
        sViewsWithIds.put(R.id.rotatry, 5);
        sViewsWithIds.put(R.id.cubit, 6);
        sViewsWithIds.put(R.id.arMeasuring, 7);
        sViewsWithIds.put(R.id.support, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order, not slot order. Slot 7 becomes arMeasuring, 4
        // carta, 6 cubit, 2 indicator, 5 rotatry, 8 support, 3 tvSelectDevice and 1 vpAdvertise. A
        // wrong index would throw ClassCastException only where the types differ.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.youth.banner.indicator.RoundLinesIndicator) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (library.view.BaseTextView) bindings[8]
            , (library.view.BaseTextView) bindings[3]
            , (com.youth.banner.Banner) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 1. Any nonzero value keeps
                // hasPendingBindings true until executeBindings stores 0, all under the same lock.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing the value, since this binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
