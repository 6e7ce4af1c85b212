/*
 * Connects the nine key images of dlg_input to click commands taken from an InputViewModel.
 * setViewModel registers the model as observed field 0, marks dirty bit 0x1 and requests a rebind.
 * executeBindings then copies and clears the flags, reads the nine ReplyCommand fields, and passes
 * each to ViewBindingAdapter.clickCommand for its view. A change notice for the whole model object
 * sets the same bit, so the commands are read again.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.input.InputViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgInputBindingImpl extends DlgInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id table: all ten views are found through their binding tags, as slot 0 for the root and
    // slots 1 to 9 for the keys.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DlgInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count, covering the root in slot 0 and the nine key images in slots 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DlgInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // ivKey0 takes slot 8 and ivKeyDel slot 9, while ivKey1 to ivKey7 take slots 1 to 7 in order.
    super(bindingComponent, root, 1
        , (ImageView) bindings[8]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[9]
        );
    this.ivKey0.setTag(null);
    this.ivKey1.setTag(null);
    this.ivKey2.setTag(null);
    this.ivKey3.setTag(null);
    this.ivKey4.setTag(null);
    this.ivKey5.setTag(null);
    this.ivKey6.setTag(null);
    this.ivKey7.setTag(null);
    this.ivKeyDel.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2 (the "null" flag below) rather than the view-model bit. executeBindings tests
        // the mask 0x3, so either bit causes the commands to be rebound.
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
    // Any id other than the view-model id returns false, which tells the caller this binding has
    // no such variable.
    boolean variableSet = true;
    // 17 is the binding id of the viewModel variable
    if (17 == variableId) {
      setViewModel((InputViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InputViewModel ViewModel) {
    // Moves the observer for local field 0 from any previous model to this one (or clears it for
    // null) before the field is replaced.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding itself that the viewModel property changed;
    // super.requestRebind then schedules executeBindings.
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 (the view model) is registered, so every other id returns false.
        return onChangeViewModel((InputViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(InputViewModel ViewModel, int fieldId) {
    // fieldId 0 signals a change of the whole object. Notices for individual properties are
    // ignored, because the nine commands are read as plain fields.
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
      // Snapshots the flags, then clears them under the lock. A change that arrives during binding
      // therefore sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InputViewModel viewModel = mViewModel;
    ReplyCommand key8Command = null;
    ReplyCommand key2Command = null;
    ReplyCommand key6Command = null;
    ReplyCommand key3Command = null;
    ReplyCommand key5Command = null;
    ReplyCommand key9Command = null;
    ReplyCommand key7Command = null;
    ReplyCommand key1Command = null;
    ReplyCommand key4Command = null;

    // True for 0x1 (model set or changed) and 0x2 (invalidateAll). For example, flags of 0x2 give
    // 0x2 & 0x3 = 0x2, so the commands are read again.
    if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, all nine commands stay null, and null is what gets passed to
                // clickCommand.
                if (viewModel != null) {
                    key8Command = viewModel.key8Command;
                    key2Command = viewModel.key2Command;
                    key6Command = viewModel.key6Command;
                    key3Command = viewModel.key3Command;
                    key5Command = viewModel.key5Command;
                    key9Command = viewModel.key9Command;
                    key7Command = viewModel.key7Command;
                    key1Command = viewModel.key1Command;
                    key4Command = viewModel.key4Command;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // ivKey0 receives key8Command, ivKey1 to ivKey7 receive key1Command to key7Command, and
      // ivKeyDel receives key9Command.
      ViewBindingAdapter.clickCommand(this.ivKey0, key8Command);
      ViewBindingAdapter.clickCommand(this.ivKey1, key1Command);
      ViewBindingAdapter.clickCommand(this.ivKey2, key2Command);
      ViewBindingAdapter.clickCommand(this.ivKey3, key3Command);
      ViewBindingAdapter.clickCommand(this.ivKey4, key4Command);
      ViewBindingAdapter.clickCommand(this.ivKey5, key5Command);
      ViewBindingAdapter.clickCommand(this.ivKey6, key6Command);
      ViewBindingAdapter.clickCommand(this.ivKey7, key7Command);
      ViewBindingAdapter.clickCommand(this.ivKeyDel, key9Command);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
