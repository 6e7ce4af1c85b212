/*
 * Keeps the AR screen's layout in step with a ViewarViewModel. The view model and six of its
 * observable fields each own one bit of mDirtyFlags. Change callbacks set those bits, and
 * executeBindings later reads them to refresh only the affected views. setViewModel re-registers
 * the view model and marks its bit, which makes every field block run again so the field listeners
 * move to the new model's fields. Each observable is tracked in a local slot from 0 to 6; the slot
 * number is shared by the updateRegistration call and the matching case in onFieldChange.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;
import v2.utils.DeviceUtil;

public class ActViewarBindingImpl extends ActViewarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final library.view.BaseTextView mboundView5;
  @NonNull
  private final android.widget.ImageView mboundView6;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80, the bit
   * that forces every binding block to run on the first pass.
   */
  private long mDirtyFlags = -1L;

  public ActViewarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an array of seven views, with index 0 being the root layout; the private
    // constructor then picks each view out by its index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActViewarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 passed here is the number of observable slots (ids 0 to 6) used with
    // updateRegistration, not the number of views.
    super(bindingComponent, root, 7
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (library.view.BaseTextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the tag each bound view carried for mapBindings to locate it, once the view has been
    // found.
    this.ivBack.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (library.view.BaseTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvMark.setTag(null);
    this.tvScan.setTag(null);
    this.wallCollimation.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; without it the views would keep their layout defaults until
    // something marks a bit dirty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x80 is part of every mask in executeBindings, so a full invalidation re-reads all
          // fields and reapplies every setter, including the bottom margin, which depends on no
          // view model data.
          mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Any pending bit counts as pending work, whether it came from a field change, from
          // setViewModel or from invalidateAll.
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the id of the viewModel variable
    if (17 == variableId) {
      setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarViewModel) variable);
    }
    else {
      // Unknown ids are ignored and reported as false, so the caller can tell that this binding
      // does not hold that variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarViewModel ViewModel) {
    // Slot 3 listens to the view model object itself; passing null drops the listener from any
    // earlier view model.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is part of every field mask, so the next pass re-reads and re-registers all six
      // fields from the new model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; each case casts to the type registered
    // in that slot and sets that slot's own dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowSurfaceDetect((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelWallCollimationShow((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelShowRest((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarViewModel) object, fieldId);
      case 4 :
        return onChangeViewModelIsShowScanned((androidx.databinding.ObservableInt) object, fieldId);
      case 5 :
        return onChangeViewModelScanText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelShowMeas((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowSurfaceDetect(androidx.databinding.ObservableInt ViewModelShowSurfaceDetect, int fieldId) {
    // Only field id 0 marks the bit; a notification with any other field id returns false and
    // schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelWallCollimationShow(androidx.databinding.ObservableInt ViewModelWallCollimationShow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowRest(androidx.databinding.ObservableInt ViewModelShowRest, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowScanned(androidx.databinding.ObservableInt ViewModelIsShowScanned, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelScanText(androidx.databinding.ObservableField<java.lang.String> ViewModelScanText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowMeas(androidx.databinding.ObservableInt ViewModelShowMeas, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and cleared under the lock. A change that arrives during this pass
    // therefore sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewarViewModel viewModel = mViewModel;
    java.lang.String viewModelScanTextGet = null;
    int viewModelIsShowScannedGet = 0;
    ReplyCommand viewModelScanOk = null;
    int viewModelShowMeasGet = 0;
    ReplyCommand viewModelReset = null;
    int viewModelWallCollimationShowGet = 0;
    int viewModelShowRestGet = 0;
    ReplyCommand viewModelBack = null;
    int viewModelShowSurfaceDetectGet = 0;

    // read and register only the view model fields marked dirty
    if ((dirtyFlags & 0xffL) != 0) {
      // Mask 0x89 joins the field's own bit 0x1 with the view model bit 0x8 and the full bit 0x80.
      // For example, a lone showSurfaceDetect change gives 0x1 & 0x89 = 0x1, so among the reads
      // only this block runs.
      if ((dirtyFlags & 0x89L) != 0) {
        ObservableInt viewModelShowSurfaceDetect = null;
        if (viewModel != null) {
          viewModelShowSurfaceDetect = viewModel.showSurfaceDetect;
        }
        // Registering on every pass keeps slot 0 pointed at the current model's field; with a null
        // model the slot is cleared and the value stays 0.
        updateRegistration(0, viewModelShowSurfaceDetect);
        if (viewModelShowSurfaceDetect != null) {
          // The int goes straight to setVisibility below, so it must hold a View visibility
          // constant; the default 0 is View.VISIBLE.
          viewModelShowSurfaceDetectGet = viewModelShowSurfaceDetect.get();
        }
      }
      // The three commands are plain fields with no listener. They are re-read only when the view
      // model is replaced or everything is invalidated, and they stay null when the model is null.
      if ((dirtyFlags & 0x88L) != 0 && viewModel != null) {
        viewModelReset = viewModel.reset;
        viewModelBack = viewModel.back;
        viewModelScanOk = viewModel.scanOk;
      }
      if ((dirtyFlags & 0x8aL) != 0) {
        ObservableInt viewModelWallCollimationShow = null;
        if (viewModel != null) {
          viewModelWallCollimationShow = viewModel.wallCollimationShow;
        }
        updateRegistration(1, viewModelWallCollimationShow);
        if (viewModelWallCollimationShow != null) {
          viewModelWallCollimationShowGet = viewModelWallCollimationShow.get();
        }
      }
      if ((dirtyFlags & 0x8cL) != 0) {
        ObservableInt viewModelShowRest = null;
        if (viewModel != null) {
          viewModelShowRest = viewModel.showRest;
        }
        updateRegistration(2, viewModelShowRest);
        if (viewModelShowRest != null) {
          viewModelShowRestGet = viewModelShowRest.get();
        }
      }
      if ((dirtyFlags & 0x98L) != 0) {
        ObservableInt viewModelIsShowScanned = null;
        if (viewModel != null) {
          viewModelIsShowScanned = viewModel.isShowScanned;
        }
        updateRegistration(4, viewModelIsShowScanned);
        if (viewModelIsShowScanned != null) {
          viewModelIsShowScannedGet = viewModelIsShowScanned.get();
        }
      }
      if ((dirtyFlags & 0xa8L) != 0) {
        ObservableField<java.lang.String> viewModelScanText = null;
        if (viewModel != null) {
          viewModelScanText = viewModel.scanText;
        }
        updateRegistration(5, viewModelScanText);
        // A null field or a null model leaves the text null, and setText applies that value as it
        // is.
        if (viewModelScanText != null) {
          viewModelScanTextGet = viewModelScanText.get();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {
        ObservableInt viewModelShowMeas = null;
        if (viewModel != null) {
          viewModelShowMeas = viewModel.showMeas;
        }
        updateRegistration(6, viewModelShowMeas);
        if (viewModelShowMeas != null) {
          viewModelShowMeasGet = viewModelShowMeas.get();
        }
      }
    }

    // clickCommand is rebound for the back, scan-confirm and reset views only under the same 0x88
    // condition that refreshed the commands above.
    if ((dirtyFlags & 0x88L) != 0) {
      ViewBindingAdapter.clickCommand(this.ivBack, viewModelBack);
      ViewBindingAdapter.clickCommand(this.mboundView5, viewModelScanOk);
      ViewBindingAdapter.clickCommand(this.mboundView6, viewModelReset);
    }
    // Each setter runs under the same mask as the read that produced its value, so a view is never
    // set from a value this pass left at its default.
    if ((dirtyFlags & 0x89L) != 0) {
      this.mboundView5.setVisibility(viewModelShowSurfaceDetectGet);
    }
    if ((dirtyFlags & 0x8cL) != 0) {
      this.mboundView6.setVisibility(viewModelShowRestGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      this.tvMark.setVisibility(viewModelShowMeasGet);
    }
    if ((dirtyFlags & 0x98L) != 0) {
      this.tvScan.setVisibility(viewModelIsShowScannedGet);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // The margin comes from DeviceUtil rather than from the view model, so it is applied only on
      // a full invalidation, which the constructor triggers once.
      ViewBindingAdapter.marginBottom(this.tvScan, DeviceUtil.get1P4ScreenH());
    }
    if ((dirtyFlags & 0xa8L) != 0) {
      // tvScan takes its visibility from isShowScanned and its text from scanText, each under its
      // own mask, so a text change alone leaves the visibility untouched.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScan, viewModelScanTextGet);
    }
    if ((dirtyFlags & 0x8aL) != 0) {
      this.wallCollimation.setVisibility(viewModelWallCollimationShowGet);
    }
  }
}
