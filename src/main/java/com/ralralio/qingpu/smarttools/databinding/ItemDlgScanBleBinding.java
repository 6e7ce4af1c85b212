/*
 * Holds one ConnectItemViewModel variable for the item_dlg_scan_ble layout and exposes no view
 * fields. The inflate overloads create a tree from that layout, and bind wraps an existing one;
 * both pass the layout id to the library. The subclass's setViewModel must store the model in
 * mViewModel, which getViewModel returns.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectItemViewModel;

public abstract class ItemDlgScanBleBinding extends ViewDataBinding {
  @Bindable
  protected ConnectItemViewModel mViewModel;

  protected ItemDlgScanBleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must assign mViewModel and schedule a rebind so the views pick up the new
   * model.
   */
  public abstract void setViewModel(@Nullable ConnectItemViewModel viewModel);

  @Nullable
  public ConnectItemViewModel getViewModel() {
    // This stays null until a model is set, or after null is passed to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static ItemDlgScanBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDlgScanBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the caller must add the
    // root view.
    return ViewDataBinding.<ItemDlgScanBleBinding>inflateInternal(inflater, R.layout.item_dlg_scan_ble, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDlgScanBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDlgScanBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemDlgScanBleBinding>inflateInternal(inflater, R.layout.item_dlg_scan_ble, null, false, component);
  }

  public static ItemDlgScanBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDlgScanBleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_dlg_scan_ble tree, since the binding found for it is
    // cast to this type.
    return (ItemDlgScanBleBinding)bind(component, view, R.layout.item_dlg_scan_ble);
  }
}
