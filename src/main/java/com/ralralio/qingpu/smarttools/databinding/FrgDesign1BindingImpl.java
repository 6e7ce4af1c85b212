/*
 * Supplies the concrete binding for the frg_design1 layout. A static id-to-slot table lets the
 * binding base collect the root and seven views into an eight-slot array. The private constructor
 * then casts each slot into the fields of FrgDesign1Binding and keeps the root RelativeLayout. The
 * layout binds no variables, so the dirty flags only record a requested rebind, and
 * executeBindings just clears them.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class FrgDesign1BindingImpl extends FrgDesign1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because mapBindings places the root at 0. The largest slot, 7, fixes
        // the array size of 8 below.
        sViewsWithIds.put(R.id.vp_advertise, 1);
        sViewsWithIds.put(R.id.fl_list, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
        sViewsWithIds.put(R.id.ivFlag, 4);
        sViewsWithIds.put(R.id.iv_add_project, 5);
        sViewsWithIds.put(R.id.contact, 6);
        sViewsWithIds.put(R.id.cartaGuide, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FrgDesign1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrgDesign1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // cartaGuide comes first but lives in slot 7.
        super(bindingComponent, root, 0
            , (com.ralralio.qingpu.smarttools.v2.feature.activity.paint.CartaGuide) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.flyjingfish.hollowtextviewlib.HollowTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (v2.weight.bannerview.BannerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones flags to the single bit 0x1 and schedules a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // With nothing to evaluate, the pass only resets the flags that hasPendingBindings
            // reads.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
