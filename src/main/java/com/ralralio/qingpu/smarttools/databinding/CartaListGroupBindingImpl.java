/*
 * Resolves the views of the carta_list_group layout and tracks whether a rebind is pending, but
 * binds no data into them. The public constructor has mapBindings collect thirteen views into an
 * array: the root, plus the twelve listed in sViewsWithIds. The private constructor then casts
 * each slot to its field. Construction ends with invalidateAll, which sets one dirty bit and
 * requests a rebind. executeBindings later clears that bit, after which hasPendingBindings reports
 * false.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class CartaListGroupBindingImpl extends CartaListGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills, with slot 0 left for the
   * root. For example, R.id.iv_close maps to 5, so bindings[5] becomes the ivClose argument below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_gropu, 1);
    sViewsWithIds.put(R.id.tv_path_name, 2);
    sViewsWithIds.put(R.id.iv_color, 3);
    sViewsWithIds.put(R.id.iv_expand, 4);
    sViewsWithIds.put(R.id.iv_close, 5);
    sViewsWithIds.put(R.id.rl_color, 6);
    sViewsWithIds.put(R.id.ll_color, 7);
    sViewsWithIds.put(R.id.color1, 8);
    sViewsWithIds.put(R.id.color2, 9);
    sViewsWithIds.put(R.id.color3, 10);
    sViewsWithIds.put(R.id.color4, 11);
    sViewsWithIds.put(R.id.color5, 12);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CartaListGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: slot 0 plus the twelve slots numbered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private CartaListGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[8]
            , (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[9]
            , (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[10]
            , (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[11]
            , (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (library.view.BaseEditText) bindings[2]
            );
    // Slot 0 holds the root ConstraintLayout, kept in a private field apart from the public ones.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the inflated layout left on the root once it has been mapped.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    // Runs after field initializers, so it replaces the all-ones starting value of mDirtyFlags
    // with 0x1 before construction finishes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, leaving 0x1 as the only set bit, the one bit this binding uses.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock as the writers of mDirtyFlags, so it sees their latest value.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing, since this binding has no variable fields.
    boolean variableSet = true;
    return variableSet;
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
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
