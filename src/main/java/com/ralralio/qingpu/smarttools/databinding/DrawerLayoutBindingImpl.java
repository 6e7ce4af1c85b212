/*
 * Concrete drawer_layout binding that maps an eleven-slot view array, keeps slot 0 as the root
 * RelativeLayout and passes the ten child views up in the order the parent constructor expects. No
 * variables or observables exist, so the dirty-flag cycle has one bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class DrawerLayoutBindingImpl extends DrawerLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id's number is its slot in the mapped array; slot 0 is the root, so numbering starts at
    // 1 and ends at 10.
    sViewsWithIds.put(R.id.ll_setting_device, 1);
    sViewsWithIds.put(R.id.switch_screen, 2);
    sViewsWithIds.put(R.id.ani_switch_screen, 3);
    sViewsWithIds.put(R.id.bear_switch_screen, 4);
    sViewsWithIds.put(R.id.ani_gps, 5);
    sViewsWithIds.put(R.id.ll_unit, 6);
    sViewsWithIds.put(R.id.ll_carta_manual, 7);
    sViewsWithIds.put(R.id.ll_cubit_manual, 8);
    sViewsWithIds.put(R.id.ll_tutorial, 9);
    sViewsWithIds.put(R.id.tv_version, 10);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DrawerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DrawerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: aniGps, the first parameter, comes from slot 5 and llSettingDevice, the sixth, from
    // slot 1; each cast must match the slot numbers in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.Switch) bindings[5]
        , (android.widget.Switch) bindings[3]
        , (android.widget.Switch) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.Switch) bindings[2]
        , (library.view.BaseTextView) bindings[10]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root tag is cleared after mapping, then setRootTag records this binding on the root for
    // later bind lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
