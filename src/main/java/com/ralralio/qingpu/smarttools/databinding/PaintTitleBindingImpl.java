/*
 * Attaches three ReplyCommand click handlers to views of a title bar, using
 * ViewBindingAdapter.clickCommand. Each setter stores its command, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock, then
 * updates only the views whose own bit, or the full-refresh bit 0x8, is set. The constructor maps
 * the view tree into an eight-slot array and hands the views to the superclass. It then calls
 * invalidateAll, so the first pass applies all three commands.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class PaintTitleBindingImpl extends PaintTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id registered here is placed at the given slot of the array that mapBindings
        // returns, so these slot numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_nav, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_device_type, 7);
    }

    public PaintTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the mapped array, one more than the highest slot (7) that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PaintTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (library.view.BaseTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (library.view.BaseTextView) bindings[6]
            );
        // Clears each view's tag after mapBindings has located it and it is held as a field;
        // setRootTag then associates this binding with the root view.
        this.flBack.setTag(null);
        this.ivCenter.setTag(null);
        this.ivOther.setTag(null);
        this.rlTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x8, so this one bit refreshes all three views.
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
        if (1 == variableId) {
            setBack((v2.command.ReplyCommand) variable);
        }
        else if (2 == variableId) {
            setCenter((v2.command.ReplyCommand) variable);
        }
        else if (4 == variableId) {
            setOther((v2.command.ReplyCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBack(@Nullable v2.command.ReplyCommand Back) {
        this.mBack = Back;
        synchronized(this) {
            // Bit 0x1 selects only the flBack update. After setBack alone, 0x1 & 0x9 is nonzero
            // while 0x1 & 0xa and 0x1 & 0xc are both zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCenter(@Nullable v2.command.ReplyCommand Center) {
        this.mCenter = Center;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOther(@Nullable v2.command.ReplyCommand Other) {
        this.mOther = Other;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // rest of this pass sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        v2.command.ReplyCommand back = mBack;
        v2.command.ReplyCommand center = mCenter;
        v2.command.ReplyCommand other = mOther;

        // 0x9 is back's bit 0x1 plus the full-refresh bit 0x8; likewise 0xa pairs 0x8 with
        // center's 0x2, and 0xc pairs it with other's 0x4.
        if ((dirtyFlags & 0x9L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.flBack, back);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivCenter, center);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivOther, other);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): center
        flag 2 (0x4L): other
        flag 3 (0x8L): null
    flag mapping end*/
}
