/*
 * Wires the adjust-obstruction dialog's image so that tapping it runs the view model's close
 * command. The binding has a single listener slot for the view model. Bit 0x1 marks a view-model
 * change and bit 0x2 marks a full refresh, and either bit leads executeBindings to re-read close
 * and set the click command again.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction.AdjustobstructionViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgAdjustobstructionBindingImpl extends DlgAdjustobstructionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view has an id, so mapBindings finds both by their tag: slot 0 is the root FrameLayout
    // and slot 1 is the image.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public DlgAdjustobstructionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DlgAdjustobstructionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 matches the single listener slot 0 that setViewModel registers.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        );
    this.ivImage.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 falls inside the 0x3 mask, so the first pass reads close.
      mDirtyFlags = 0x2L;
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
    // 17 is the only variable id this layout accepts. Any other id returns false.
    if (17 == variableId) {
      setViewModel((AdjustobstructionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable AdjustobstructionViewModel ViewModel) {
    // Slot 0 listens to the view model. Passing null drops the listener from the previous one.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel(
            (AdjustobstructionViewModel) object,
            fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(
      AdjustobstructionViewModel ViewModel,
      int fieldId) {
    // Only a whole-object notify (id 0) sets the bit. Other property ids return false and change
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AdjustobstructionViewModel viewModel = mViewModel;
    ReplyCommand viewModelClose = null;

    // Both bits lead to the same single update, so the nested test uses the same 0x3 mask.
    if ((dirtyFlags & 0x3L) != 0) {



      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.close
          viewModelClose = viewModel.close;
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // If no view model is set, viewModelClose stays null and null is what the adapter receives.
      ViewBindingAdapter.clickCommand(this.ivImage, viewModelClose);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
