/*
 * Builds the dlg_export_more binding by finding its views in an 18-slot array and handing them to
 * the parent constructor in parameter order. Slots 7 to 17 are found through the view-id table,
 * and slots 0 to 6 are read directly by the private constructor. The layout declares no variables
 * and no observed fields, so the rebind cycle has nothing to compute: invalidateAll sets one dirty
 * bit, and executeBindings only clears it.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseEditText;
import library.view.BaseTextView;

public class DlgExportMoreBindingImpl extends DlgExportMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot in the bindings array, and these slots must match the
    // casts in the private constructor. For example, R.id.ed_name maps to slot 9, which becomes
    // the BaseEditText edName. Slots 0 to 6 are not listed here and are read by the constructor as
    // llRoot, mboundView1 and the five ll rows.
    sViewsWithIds.put(R.id.rl_name, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.ed_name, 9);
    sViewsWithIds.put(R.id.iv_done, 10);
    sViewsWithIds.put(R.id.rl_share, 11);
    sViewsWithIds.put(R.id.tv_export_title, 12);
    sViewsWithIds.put(R.id.export_csv_, 13);
    sViewsWithIds.put(R.id.export_dxf, 14);
    sViewsWithIds.put(R.id.export_jpg, 15);
    sViewsWithIds.put(R.id.export_file, 16);
    sViewsWithIds.put(R.id.export_pdf, 17);
  }
  // views
  @NonNull
  private final LinearLayout mboundView1;

  public DlgExportMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the slot count, one more than the highest index 17 used in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DlgExportMoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, exportFile
    // takes slot 16 and exportJpg slot 15, while llFile takes slot 5 and llJpg slot 4.
    super(bindingComponent, root, 0
        , (BaseEditText) bindings[9]
        , (BaseTextView) bindings[13]
        , (BaseTextView) bindings[14]
        , (BaseTextView) bindings[16]
        , (BaseTextView) bindings[15]
        , (BaseTextView) bindings[17]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[11]
        , (BaseTextView) bindings[12]
        , (BaseTextView) bindings[8]
        );
    // Clears the tags that marked these views for mapBindings once the views have been found.
    this.llCsv.setTag(null);
    this.llDxf.setTag(null);
    this.llFile.setTag(null);
    this.llJpg.setTag(null);
    this.llPdf.setTag(null);
    this.llRoot.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view, so a later bind call on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag (the "null" entry in the mapping below). hasPendingBindings reports
        // true until executeBindings resets it to 0.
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
      // No variables exist, so every id is reported as set and nothing is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered (the local field count is 0), so there is never a change
    // to act on.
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
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
