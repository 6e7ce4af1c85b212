/*
 * Binds dlg_changeunit to a ChangeunitViewModel with a single expression: the view model's done
 * command becomes the click action of the text view in slot 1. setViewModel and whole-object
 * change notifications from the model set flag 0x1, and invalidateAll sets 0x2. executeBindings
 * clears the flags and reapplies the command when either bit is set. The five switches are only
 * exposed by id; nothing here reads or writes their checked state.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;

public class DlgChangeunitBindingImpl extends DlgChangeunitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Switch ids take slots 2 to 6; slot 0 is the root and slot 1 the tagged text view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_meter, 2);
    sViewsWithIds.put(R.id.switch_feet, 3);
    sViewsWithIds.put(R.id.switch_feet_inch, 4);
    sViewsWithIds.put(R.id.switch_inch_fraction, 5);
    sViewsWithIds.put(R.id.switch_yard, 6);
  }

  @NonNull
  private final library.view.BaseTextView mboundView1;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DlgChangeunitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DlgChangeunitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, observes the view model.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (Switch) bindings[3]
        , (Switch) bindings[4]
        , (Switch) bindings[5]
        , (Switch) bindings[2]
        , (Switch) bindings[6]
        );
    // The root also carries a binding tag, so it is cleared like the text view's.
    this.llRoot.setTag(null);
    this.mboundView1 = (library.view.BaseTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 has no variable but falls inside the 0x3 mask, so the first pass sets the click
      // command, which is null until a view model is set.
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
    // 17 is the viewModel variable id, the same id setViewModel passes to notifyPropertyChanged.
    if (17 == variableId) {
      setViewModel((ChangeunitViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChangeunitViewModel ViewModel) {
    // Registering slot 0 replaces any listener on a previous model, so only the current model can
    // mark the binding dirty.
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
        return onChangeViewModel((ChangeunitViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ChangeunitViewModel ViewModel, int fieldId) {
    // Only field id 0, a whole-object change, marks the binding dirty; a change to a single named
    // property is ignored.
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
      // Copying and clearing under the lock lets a change that arrives during the update set new
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChangeunitViewModel viewModel = mViewModel;
    v2.command.ReplyCommand viewModelDone = null;

    // Both checks use 0x3 (flags 0 and 1), so the command is read and applied together; a null
    // model makes clickCommand receive null.
    if ((dirtyFlags & 0x3L) != 0) {


      if (viewModel != null) {
        // read viewModel.done
        viewModelDone = viewModel.done;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapter.clickCommand(this.mboundView1, viewModelDone);
    }
  }
}
