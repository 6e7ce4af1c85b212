/*
 * Concrete binding for the black toolbar layout. It writes the title string to toolbarTitle and
 * the right-hand drawable to an ImageView found at binding slot 2. Setters record a bit in
 * mDirtyFlags under the object lock and request a rebind; executeBindings swaps the flags out and
 * touches only the views whose bits are set. The left drawable is stored and readable through the
 * base getter but is tied to no view, so setting it changes nothing on screen. Bit 0x8, set by
 * invalidateAll, forces both views to refresh.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeToolbarBlackBindingImpl extends IncludeToolbarBlackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * -1 sets every bit, so the binding reads as pending until the constructor's invalidateAll
     * replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    public IncludeToolbarBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots are mapped: the Toolbar, the title TextView and the ImageView, with
        // no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeToolbarBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both execute masks, 0xc and 0xa, so a full invalidate refreshes
                // both the image and the text.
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

    // 13: titleLeftDrawable, 15: toolTitle, 14: titleRightDrawable
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 13, 15 and 14 route to the left drawable, title and right drawable setters; any
        // other id returns false and stores nothing.
        boolean variableSet = true;
        if (13 == variableId) {
            setTitleLeftDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (15 == variableId) {
            setToolTitle((String) variable);
        }
        else if (14 == variableId) {
            setTitleRightDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleLeftDrawable(@Nullable android.graphics.drawable.Drawable TitleLeftDrawable) {
        // Only stores the value: it sets no dirty bit, sends no notifyPropertyChanged and requests
        // no rebind, so the 0x1 bit in the flag mapping is never set here.
        this.mTitleLeftDrawable = TitleLeftDrawable;
    }
    public void setToolTitle(@Nullable String ToolTitle) {
        this.mToolTitle = ToolTitle;
        synchronized(this) {
            // 0x2 falls only inside mask 0xa, so only the title text is rewritten on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setTitleRightDrawable(@Nullable android.graphics.drawable.Drawable TitleRightDrawable) {
        this.mTitleRightDrawable = TitleRightDrawable;
        synchronized(this) {
            // 0x4 falls only inside mask 0xc, so only the ImageView drawable is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together under the lock; a setter that runs after this
            // sets a bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolTitle = mToolTitle;
        android.graphics.drawable.Drawable titleRightDrawable = mTitleRightDrawable;
        // Example: with dirtyFlags 0x4 from setTitleRightDrawable, 0x4 & 0xc is nonzero and the
        // drawable is set, while 0x4 & 0xa is 0 and the text is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, titleRightDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, toolTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleLeftDrawable
        flag 1 (0x2L): toolTitle
        flag 2 (0x4L): titleRightDrawable
        flag 3 (0x8L): null
    flag mapping end*/
}
