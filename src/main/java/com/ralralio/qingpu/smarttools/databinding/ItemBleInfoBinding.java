/*
 * Declares the typed handle for the item_ble_info layout. It exposes no view fields, only the
 * current BleInfoItemViewModel, and applying it is left to the subclass's setViewModel. Every
 * inflate and bind overload ends in inflateInternal or bind with R.layout.item_ble_info, using
 * DataBindingUtil's default component when none is passed.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo.BleInfoItemViewModel;

public abstract class ItemBleInfoBinding extends ViewDataBinding {
  @Bindable
  protected BleInfoItemViewModel mViewModel;

  /**
   * Only the component, root and slot count reach the superclass, because this handle stores no
   * child views.
   */
  protected ItemBleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BleInfoItemViewModel viewModel);

  @Nullable
  public BleInfoItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemBleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root at once or root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemBleInfoBinding>inflateInternal(inflater, R.layout.item_ble_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemBleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the view.
    return ViewDataBinding.<ItemBleInfoBinding>inflateInternal(inflater, R.layout.item_ble_info, null, false, component);
  }

  public static ItemBleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ItemBleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing a binding of this type for item_ble_info.
    return (ItemBleInfoBinding)bind(component, view, R.layout.item_ble_info);
  }
}
