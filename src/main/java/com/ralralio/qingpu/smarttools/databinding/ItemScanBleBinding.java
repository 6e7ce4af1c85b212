/*
 * Abstract data binding for the item_scan_ble layout, exposing a RecyclerView and a SlideLayout
 * and carrying a ScanItemViewModel variable. The static inflate methods build a new tree from
 * item_scan_ble, with or without a parent, while bind wraps a view already inflated from it. The
 * overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). getViewModel only returns mViewModel, so it reflects
 * whatever an implementation of setViewModel last stored there.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanItemViewModel;

import library.weight.slidelayout.SlideLayout;

public abstract class ItemScanBleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlideLayout slide;

  @Bindable
  protected ScanItemViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observer slots; both views arrive already
   * located in the inflated tree.
   */
  protected ItemScanBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SlideLayout slide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.slide = slide;
  }

  public abstract void setViewModel(@Nullable ScanItemViewModel viewModel);

  @Nullable
  public ScanItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemScanBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // params.
    return ViewDataBinding.<ItemScanBleBinding>inflateInternal(inflater, R.layout.item_scan_ble, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent; the caller must attach its root view.
    return ViewDataBinding.<ItemScanBleBinding>inflateInternal(inflater, R.layout.item_scan_ble, null, false, component);
  }

  public static ItemScanBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanBleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding class registered for item_scan_ble.
    return (ItemScanBleBinding)bind(component, view, R.layout.item_scan_ble);
  }
}
