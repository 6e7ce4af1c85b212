/*
 * Connects the dlg_carta_model views to DlgCartaModelBinding without any binding expression. The
 * constructor maps eight views: the root RelativeLayout sits in slot 0, and the other seven are
 * found by id. With no variable and no observable, setVariable stores nothing, onFieldChange
 * reports no change and executeBindings only clears the dirty flag.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class DlgCartaModelBindingImpl extends DlgCartaModelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 to 7; slot 0 is the root, which the constructor hands on as rlClose.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mode_showcase, 1);
    sViewsWithIds.put(R.id.cl_root, 2);
    sViewsWithIds.put(R.id.ll_root, 3);
    sViewsWithIds.put(R.id.tv_dialog_title, 4);
    sViewsWithIds.put(R.id.mapping_mode, 5);
    sViewsWithIds.put(R.id.list_mode, 6);
    sViewsWithIds.put(R.id.iv_close, 7);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DlgCartaModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots cover indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DlgCartaModelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields: nothing is observed, so onFieldChange has no registration to receive.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[7]
        , (library.view.BaseTextView) bindings[6]
        , (LinearLayout) bindings[3]
        , (library.view.BaseTextView) bindings[5]
        , (android.view.View) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (library.view.BaseTextView) bindings[4]
        );
    this.rlClose.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag used; it keeps hasPendingBindings true until executeBindings clears
      // it without touching any view.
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
      mDirtyFlags = 0;
    }
  }
}
