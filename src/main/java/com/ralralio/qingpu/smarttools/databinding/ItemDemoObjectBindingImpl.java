/*
 * Binds an ObjectDemoItemViewModel to the item_demo_object views. The model's data field sets the
 * label text and which of two image views shows, thumbImg supplies the picture for both, and
 * itemClick becomes the root's click command. Changes arrive through onFieldChange, which sets one
 * bit per source in mDirtyFlags: 0x1 for data, 0x2 for thumbImg, 0x4 for the model itself and 0x8
 * for full invalidation. It then returns true so a rebind is scheduled. executeBindings takes and
 * clears those bits, then recomputes and applies only the parts whose masks overlap them.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class ItemDemoObjectBindingImpl extends ItemDemoObjectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id map is needed. mapBindings still fills the four slots the constructor reads, with the
    // LinearLayout root in slot 0.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final library.view.SquareImageView mboundView2;
  @NonNull
  private final library.view.BaseTextView mboundView3;

  public ItemDemoObjectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemDemoObjectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observable slots: 0 tracks viewModel.data, 1 tracks viewModel.thumbImg, and 2 tracks
    // the model, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (library.view.SquareImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (library.view.BaseTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit and falls inside every mask used in executeBindings (0xd,
        // 0xc, 0xe), so the first pass sets every view.
        mDirtyFlags = 0x8L;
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
    // Only id 17 is recognised, and its value must be an ObjectDemoItemViewModel or null, or the
    // cast throws ClassCastException. Any other id returns false.
    if (17 == variableId) {
      setViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectDemoItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectDemoItemViewModel ViewModel) {
    // Moves listener slot 2 onto the new model so its own notifications reach onChangeViewModel.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next pass re-read data, thumbImg and itemClick from the new model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelData((androidx.databinding.ObservableField<library.model.BaseStructureModel>) object, fieldId);
      case 1 :
        return onChangeViewModelThumbImg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 2 :
        return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectDemoItemViewModel) object, fieldId);
    }
    // An unknown slot reports no change, so no rebind is scheduled.
    return false;
  }
  private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.BaseStructureModel> ViewModelData, int fieldId) {
    // Only field id 0 marks data dirty; a notification under any other id is ignored.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelThumbImg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelThumbImg, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectDemoItemViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // These defaults are what the views receive when the model or a field is null: type 0, no
    // name, no drawable and no click command.
    long dirtyFlags = 0;
    int viewModelType = 0;
    boolean viewModelTypeVisibleType4ViewGONE = false;
    boolean viewModelTypeVisibleType4 = false;
    androidx.databinding.ObservableField<library.model.BaseStructureModel> viewModelData = null;
    android.graphics.drawable.Drawable viewModelThumbImgGetValue = null;
    int viewModelTypeVisibleType4ViewVISIBLE = 0;
    java.lang.String viewModelDataGetName = null;
    library.model.BaseStructureModel viewModelDataGet = null;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelThumbImg = null;
    com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectDemoItemViewModel viewModel = mViewModel;
    int viewModelTypeVisibleViewVISIBLE = 0;
    ReplyCommand viewModelItemClick = null;

    synchronized(this) {
      // Copying and zeroing the flags under the lock means a change that arrives during this pass
      // sets fresh bits and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd covers data, the model and a full rebind, the three cases where the data field, its
        // value or the model may have changed.
        if ((dirtyFlags & 0xdL) != 0) {
          if(viewModel != null) {
            // read viewModel.data
            viewModelData = viewModel.data;
          }
          // Registering after each read keeps slot 0 on whichever ObservableField the model holds
          // now; with a null model the slot gets null.
          updateRegistration(0, viewModelData);


          if (viewModelData != null) {
            // read viewModel.data.get()
            viewModelDataGet = viewModelData.get();
          }


          if (viewModelDataGet != null) {
            // read viewModel.data.get().name
            viewModelDataGetName = viewModelDataGet.getName();
            // read viewModel.data.get().widgetModelType
            viewModelType = viewModelDataGet.getWidgetModelType();
          }



          // read viewModel.data.get().widgetModelType == 4
          viewModelTypeVisibleType4 = (viewModelType) == (4);
          // read viewModel.data.get().widgetModelType != 4
          viewModelTypeVisibleType4ViewGONE = (viewModelType) != (4);
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelTypeVisibleType4) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelTypeVisibleType4ViewGONE) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
          // read viewModel.data.get().widgetModelType == 4 ? View.VISIBLE : View.GONE
          viewModelTypeVisibleViewVISIBLE = ((viewModelTypeVisibleType4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          // read viewModel.data.get().widgetModelType != 4 ? View.VISIBLE : View.GONE
          viewModelTypeVisibleType4ViewVISIBLE = ((viewModelTypeVisibleType4ViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
      // 0xc covers the model and a full rebind. itemClick is a plain field with no listener, so a
      // new value is seen only when the model itself is set again.
      if ((dirtyFlags & 0xcL) != 0) {



        if(viewModel != null) {
          // read viewModel.itemClick
          viewModelItemClick = viewModel.itemClick;
        }
      }
      // 0xe covers thumbImg, the model and a full rebind.
      if ((dirtyFlags & 0xeL) != 0) {

        if(viewModel != null) {
          // read viewModel.thumbImg
          viewModelThumbImg = viewModel.thumbImg;
        }
        // This keeps slot 1 following the current thumbImg field, so later set calls on it flag
        // bit 0x2.
        updateRegistration(1, viewModelThumbImg);


        if (viewModelThumbImg != null) {
          // read viewModel.thumbImg.get()
          viewModelThumbImgGetValue = viewModelThumbImg.get();
        }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // When the model is null, the adapter receives a null command.
      ViewBindingAdapter.clickCommand(this.mboundView0, viewModelItemClick);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Example: widgetModelType 4 makes mboundView1 GONE and mboundView2 VISIBLE. Any other type,
      // including the 0 used when data or its value is null, gives the reverse.
      this.mboundView1.setVisibility(viewModelTypeVisibleType4ViewVISIBLE);
      this.mboundView2.setVisibility(viewModelTypeVisibleViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDataGetName);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Both image views get the same drawable; the visibility set above decides which one is on
      // screen.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelThumbImgGetValue);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelThumbImgGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
