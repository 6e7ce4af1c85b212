/*
 * Applies five bindable values to a title bar. The back command goes to the LinearLayout at slot 1
 * and the title string to tvTitle, while the right-side drawable, text and click command all go to
 * the text view at slot 3. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and runs only the adapters whose own
 * bit, or the full-refresh bit 0x20, is set. The constructor resolves a six-slot view array,
 * passes four views to the superclass, and calls invalidateAll so the first pass applies every
 * value.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class V2CommonBlackBgTitleBindingImpl extends V2CommonBlackBgTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivBack and ivOther are found by id at slots 4 and 5; slots 0 to 3 hold the four views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_other, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This text view carries three bindings (background, text and click command), each refreshed
     * by its own bit: 0x1, 0x10 and 0x4.
     */
    @NonNull
    private final library.view.BaseTextView mboundView3;

    public V2CommonBlackBgTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot read, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V2CommonBlackBgTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (library.view.BaseTextView) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because each mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // Ids 5, 1, 7, 15 and 6 map to the five setters; any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (1 == variableId) {
            setBack((v2.command.ReplyCommand) variable);
        }
        else if (7 == variableId) {
            setRightTvClick((v2.command.ReplyCommand) variable);
        }
        else if (15 == variableId) {
            setToolTitle((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setRightText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable) {
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setBack(@Nullable v2.command.ReplyCommand Back) {
        this.mBack = Back;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setRightTvClick(@Nullable v2.command.ReplyCommand RightTvClick) {
        this.mRightTvClick = RightTvClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setToolTitle(@Nullable java.lang.String ToolTitle) {
        this.mToolTitle = ToolTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setRightText(@Nullable java.lang.String RightText) {
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.graphics.drawable.Drawable rightDrawable = mRightDrawable;
        v2.command.ReplyCommand back = mBack;
        v2.command.ReplyCommand rightTvClick = mRightTvClick;
        java.lang.String toolTitle = mToolTitle;
        java.lang.String rightText = mRightText;

        // After setRightText alone, dirtyFlags is 0x10. Only 0x30 shares a bit with it, so only
        // the right text is reapplied, and the drawable, both commands and the title are left as
        // they were.
        if ((dirtyFlags & 0x22L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, back);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The background and text of mboundView3 use separate bits, so changing the drawable
            // does not reapply the text, and vice versa.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, rightDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rightText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, rightTvClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, toolTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rightDrawable
        flag 1 (0x2L): back
        flag 2 (0x4L): rightTvClick
        flag 3 (0x8L): toolTitle
        flag 4 (0x10L): rightText
        flag 5 (0x20L): null
    flag mapping end*/
}
