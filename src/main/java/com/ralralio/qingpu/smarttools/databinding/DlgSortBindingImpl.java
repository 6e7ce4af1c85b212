/*
 * Concrete dlg_sort binding that maps six views, keeps the text view in slot 1 as a private field,
 * and binds two commands from a SortViewModel to clicks. setViewModel, or setVariable with id 17,
 * registers the model, sets dirty bit 0x1 and requests a rebind; a field-0 change reported by the
 * observed model sets the same bit. executeBindings then copies and clears the flags, reads done
 * and rootClick, and passes them to ViewBindingAdapter.clickCommand.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class DlgSortBindingImpl extends DlgSortBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1, the root and the text view, are not listed here because they are found by
    // their binding tags; the listed ids fill slots 2 to 5.
    sViewsWithIds.put(R.id.sort_name, 2);
    sViewsWithIds.put(R.id.sort_tool, 3);
    sViewsWithIds.put(R.id.sort_last_open, 4);
    sViewsWithIds.put(R.id.sort_create, 5);
  }
  // views
  @NonNull
  private final library.view.BaseTextView mboundView1;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DlgSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DlgSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.Switch) bindings[5]
        , (android.widget.Switch) bindings[4]
        , (android.widget.Switch) bindings[2]
        , (android.widget.Switch) bindings[3]
        );
    this.llRoot.setTag(null);
    this.mboundView1 = (library.view.BaseTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit with no variable behind it; set alone it still passes the 0x3 test in
        // executeBindings, so the first pass binds clicks even with no model, both commands being
        // null.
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
    if (17 == variableId) {
      setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.sort.SortViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.sort.SortViewModel ViewModel) {
    // Slot 0 observes the new model and drops the old one, so later changes on it come back
    // through onFieldChange.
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
        return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.sort.SortViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.sort.SortViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the view, reusing bit 0x1 so the next rebind rereads both commands;
      // any other field id returns false and leaves the flags untouched.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change arriving during binding sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralralio.qingpu.smarttools.v2.feature.dialog.sort.SortViewModel viewModel = mViewModel;
    v2.command.ReplyCommand viewModelDoneCommand = null;
    v2.command.ReplyCommand viewModelRootClickCommand = null;

    // Example: setViewModel right after construction leaves flags at 0x2 | 0x1 = 0x3, so both
    // commands are read; with a null model they stay null and are still passed on.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.done
          viewModelDoneCommand = viewModel.done;
          // read viewModel.rootClick
          viewModelRootClickCommand = viewModel.rootClick;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llRoot, viewModelRootClickCommand);
      v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelDoneCommand);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
