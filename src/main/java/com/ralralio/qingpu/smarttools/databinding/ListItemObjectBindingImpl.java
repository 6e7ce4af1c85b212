/*
 * Builds the object item binding: the root FrameLayout comes from slot 0 and the six named views
 * are located by resource id. Those six are given to the base constructor, in its parameter order.
 * The root is kept in a private field. No variables or observed objects exist, so the binding pass
 * only clears the single dirty bit.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

import v2.weight.squareLinearLayout.SquareLinearLayout;

public class ListItemObjectBindingImpl extends ListItemObjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot mapping: ll_content 1, fl_content 2, tv_name 3, iv_thumb 4, more_operate 5, iv_del
        // 6, with the root in slot 0.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_thumb, 4);
        sViewsWithIds.put(R.id.more_operate, 5);
        sViewsWithIds.put(R.id.iv_del, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ListItemObjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemObjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the base constructor's order: slot 2 becomes flContent, 6 ivDel, 4 ivThumb, 1
        // llContent, 5 moreOperate, 3 tvName.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (SquareLinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (BaseTextView) bindings[3]
            );
        // The root is a FrameLayout of its own, not flContent, which sits in slot 2.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag, 0x1, marks a pass as pending.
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
            // Reports success for any variableId while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The binding pass only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
