/*
 * Binds the common settings layout: the root and five tagged views take slots 0 to 5, and five
 * views found by id take slots 6 to 10 and go to the parent binding. Each setter except
 * setSettingDevice stores its variable, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and rebinds only the views whose
 * bit, or the full-rebind bit 0x40, is set.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import v2.command.ReplyCommand;

public class CommonSettingBindingImpl extends CommonSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The tagged views fill slots 0 to 5, so these id-only views start at slot 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_setting_device, 6);
    sViewsWithIds.put(R.id.switch_screen, 7);
    sViewsWithIds.put(R.id.ani_switch_screen, 8);
    sViewsWithIds.put(R.id.bear_switch_screen, 9);
    sViewsWithIds.put(R.id.ani_gps, 10);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final library.view.BaseTextView mboundView5;

  public CommonSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 slots are 0 to 5 for tagged views plus 6 to 10 for the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private CommonSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so no observable field is watched and onFieldChange is never
    // asked to react.
    super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Switch) bindings[7]
            );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Each tagged view's tag is cleared once mapBindings has used it to find that view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (library.view.BaseTextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // This replaces the all-ones starting value of mDirtyFlags with the full-rebind bit, so the
    // first pass applies every binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask in executeBindings includes 0x40, so this one bit reruns all five bindings.
        mDirtyFlags = 0x40L;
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
    // An id that matches no variable leaves the binding unchanged and returns false.
    if (16 == variableId) {
      setVersion((String) variable);
    }
    else if (10 == variableId) {
      setSettingDevice((ReplyCommand) variable);
    }
    else if (9 == variableId) {
      setSettingCubitManual((ReplyCommand) variable);
    }
    else if (8 == variableId) {
      setSettingCartaManual((ReplyCommand) variable);
    }
    else if (11 == variableId) {
      setSettingTutorial((ReplyCommand) variable);
    }
    else if (12 == variableId) {
      setSettingUnit((ReplyCommand) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVersion(@Nullable String Version) {
    this.mVersion = Version;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setSettingDevice(@Nullable ReplyCommand SettingDevice) {
    // Only stored: no flag is set and executeBindings never reads it, so setting it triggers no
    // rebind.
    this.mSettingDevice = SettingDevice;
  }
  @Override
  public void setSettingCubitManual(@Nullable ReplyCommand SettingCubitManual) {
    this.mSettingCubitManual = SettingCubitManual;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setSettingCartaManual(@Nullable ReplyCommand SettingCartaManual) {
    this.mSettingCartaManual = SettingCartaManual;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setSettingTutorial(@Nullable ReplyCommand SettingTutorial) {
    this.mSettingTutorial = SettingTutorial;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setSettingUnit(@Nullable ReplyCommand SettingUnit) {
    this.mSettingUnit = SettingUnit;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(12);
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
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // the binding pass sets a fresh bit for the next pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String version = mVersion;
    v2.command.ReplyCommand settingCubitManual = mSettingCubitManual;
    v2.command.ReplyCommand settingCartaManual = mSettingCartaManual;
    v2.command.ReplyCommand settingTutorial = mSettingTutorial;
    // The fields are read into locals once, and each view below is bound from these values.
    v2.command.ReplyCommand settingUnit = mSettingUnit;

    // Example: setSettingUnit sets 0x20, and 0x20 & 0x60 is nonzero, so only mboundView1 gets the
    // new command while the other four masks give zero.
    if ((dirtyFlags & 0x60L) != 0) {
        v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, settingUnit);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, settingCartaManual);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, settingCubitManual);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, settingTutorial);
    }
    // The mask 0x41 is version's bit plus the full-rebind bit, so setText runs only after
    // setVersion or invalidateAll.
    if ((dirtyFlags & 0x41L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, version);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): version
      flag 2 (0x4L): settingCubitManual
      flag 3 (0x8L): settingCartaManual
      flag 4 (0x10L): settingTutorial
      flag 5 (0x20L): settingUnit
      flag 6 (0x40L): null
    flag mapping end*/
}
