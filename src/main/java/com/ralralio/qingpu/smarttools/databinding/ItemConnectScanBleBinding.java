/*
 * Gives typed access to the views of the item_connect_scan_ble layout: a check box, a device-type
 * icon, a loading view, a name label and the root row. A new tree can be inflated from the layout,
 * or an existing one wrapped with bind. Both go through the library with this layout id, and the
 * resulting views are stored by the constructor. The variants that take no component pass
 * DataBindingUtil's default one.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

import v2.weight.loading.Loading;

public abstract class ItemConnectScanBleBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the mapped tree and stays fixed for the
   * life of the binding.
   */
  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final Loading loading;

  @NonNull
  public final BaseTextView name;

  protected ItemConnectScanBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cb, ImageView ivDeviceType, LinearLayout llRoot, Loading loading,
      BaseTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ivDeviceType = ivDeviceType;
    this.llRoot = llRoot;
    this.loading = loading;
    this.name = name;
  }

  /**
   * When attachToRoot is false, the parent only lends layout parameters, and the caller must
   * attach the returned root view itself.
   */
  @NonNull
  public static ItemConnectScanBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectScanBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConnectScanBleBinding>inflateInternal(inflater, R.layout.item_connect_scan_ble, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectScanBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectScanBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new tree is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemConnectScanBleBinding>inflateInternal(inflater, R.layout.item_connect_scan_ble, null, false, component);
  }

  public static ItemConnectScanBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConnectScanBleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_connect_scan_ble, because the binding found for it is cast to
    // this type.
    return (ItemConnectScanBleBinding)bind(component, view, R.layout.item_connect_scan_ble);
  }
}
