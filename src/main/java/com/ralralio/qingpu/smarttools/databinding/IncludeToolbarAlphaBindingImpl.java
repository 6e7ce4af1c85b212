/*
 * Binds two values, a title string and a drawable, onto a toolbar layout of three views: a
 * Toolbar, a title TextView and an ImageView. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * the flags in one locked step and pushes only the changed values to the views through the
 * standard data binding adapters. The 0x4 bit, set by invalidateAll, marks a full refresh, so the
 * first pass writes both views even if no setter ran.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeToolbarAlphaBindingImpl extends IncludeToolbarAlphaBinding  {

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
     * Starts as -1, with every bit set, so any check before the constructor's invalidateAll sees
     * pending work; invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public IncludeToolbarAlphaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 3 slots, one per bound view;
        // both tables passed are null, so no included layouts or id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeToolbarAlphaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so nothing is ever registered and onFieldChange has no
        // slots to handle; slots 0 and 1 become the base class's toolbar and toolbarTitle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarTitle.setTag(null);
        // setRootTag stores this binding on the root view, which is how a later bind call on the
        // same view can find it.
        setRootTag(root);
        // Schedules the first full bind; the views show nothing from the variables until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because executeBindings tests masks
                // 0x6 and 0x5, and both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the leftover -1 seen before
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 15: toolTitle, 14: titleRightDrawable
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids 15 and 14 to their setters and returns false for any other id, so the
        // caller knows the layout does not use it; a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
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

    public void setToolTitle(@Nullable String ToolTitle) {
        this.mToolTitle = ToolTitle;
        synchronized(this) {
            // Bit 0x1 is caught only by the 0x5 mask in executeBindings, so only the title text is
            // rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setTitleRightDrawable(@Nullable android.graphics.drawable.Drawable TitleRightDrawable) {
        this.mTitleRightDrawable = TitleRightDrawable;
        synchronized(this) {
            // Bit 0x2 is caught only by the 0x6 mask, so only the ImageView is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter running meanwhile
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolTitle = mToolTitle;
        android.graphics.drawable.Drawable titleRightDrawable = mTitleRightDrawable;
        // Example: after setTitleRightDrawable alone, dirtyFlags is 0x2; 0x2 & 0x6 = 0x2, so the
        // drawable is set, while 0x2 & 0x5 = 0 skips the text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, titleRightDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, toolTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolTitle
        flag 1 (0x2L): titleRightDrawable
        flag 2 (0x4L): null
    flag mapping end*/
}
