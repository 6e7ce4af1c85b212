/*
 * Concrete binding for the title bar: the constructor collects seven views into an array, keeps
 * the ones it needs and marks everything dirty. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings later takes and clears the dirty mask under the lock and
 * only updates views whose bit, or the all-dirty bit 0x40, is set: the back command and leftShow
 * go to the left container, the right click command to a frame, the right drawable and text to a
 * text view, and the title to tvTitle. No observable fields are watched, so new values reach the
 * views only through the setters or setVariable.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.view.ViewBindingAdapter;

public class V2CommonWhiteBgTitleBindingImpl extends V2CommonWhiteBgTitleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two image views are found by id, at slots 5 and 6; mapBindings fills slots 0 to
        // 4 from the views that carry binding tags.
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_other, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView4;

    public V2CommonWhiteBgTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, one slot for each mapped view from index 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V2CommonWhiteBgTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout and slot 2 the title text; passing 0 local fields
        // means no observable is ever registered here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (library.view.BaseTextView) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag removes the binding marker left by inflation, which frees the view's
        // tag for other uses.
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlTitle.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view to this binding so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // Makes the first pass run every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 has no variable behind it, and every mask tested in executeBindings
                // includes it, so this one bit stands for a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter's bit or the full-refresh bit is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so generic callers can tell whether
        // the value was taken; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (7 == variableId) {
            setRightTvClick((v2.command.ReplyCommand) variable);
        }
        else if (6 == variableId) {
            setRightText((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setBack((v2.command.ReplyCommand) variable);
        }
        else if (15 == variableId) {
            setToolTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setLeftShow((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable) {
        // notifyPropertyChanged informs property listeners on this binding; requestRebind
        // schedules executeBindings instead of updating views now, so several setters called in a
        // row lead to one pass.
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRightTvClick(@Nullable v2.command.ReplyCommand RightTvClick) {
        this.mRightTvClick = RightTvClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setRightText(@Nullable java.lang.String RightText) {
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBack(@Nullable v2.command.ReplyCommand Back) {
        this.mBack = Back;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setToolTitle(@Nullable java.lang.String ToolTitle) {
        this.mToolTitle = ToolTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setLeftShow(@Nullable java.lang.Integer LeftShow) {
        this.mLeftShow = LeftShow;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since none of the six values is observed; changes made inside a
        // ReplyCommand or Drawable after it is set are not picked up.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the pass sets a
            // fresh bit and causes another pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable rightDrawable = mRightDrawable;
        v2.command.ReplyCommand rightTvClick = mRightTvClick;
        java.lang.String rightText = mRightText;
        v2.command.ReplyCommand back = mBack;
        java.lang.String toolTitle = mToolTitle;
        java.lang.Integer leftShow = mLeftShow;

        // Example: after only setRightTvClick the mask is 0x2, so this branch runs and the others
        // are skipped; after invalidateAll the mask is 0x40, so every branch runs.
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView3, rightTvClick);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, rightDrawable);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, rightText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, back);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, toolTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // safeUnbox turns a null leftShow into 0 (View.VISIBLE); any other value goes straight
            // to setVisibility, so callers pass View.VISIBLE, INVISIBLE or GONE.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(leftShow));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rightDrawable
        flag 1 (0x2L): rightTvClick
        flag 2 (0x4L): rightText
        flag 3 (0x8L): back
        flag 4 (0x10L): toolTitle
        flag 5 (0x20L): leftShow
        flag 6 (0x40L): null
    flag mapping end*/
}
