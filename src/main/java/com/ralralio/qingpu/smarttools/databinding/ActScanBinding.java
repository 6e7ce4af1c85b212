/*
 * Typed handle for the act_scan layout, exposing its RecyclerView and holding the ScanViewModel
 * whose fields drive the list, the refresh state and a button text. Instances come from the
 * inflate overloads for a new tree, or from bind for an existing one. Every path uses
 * R.layout.act_scan and ends in the base class, which creates the concrete subclass. The abstract
 * setViewModel is implemented there.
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
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanViewModel;

public abstract class ActScanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the latest model passed to setViewModel; it stays null until one is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected ScanViewModel mViewModel;

  protected ActScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ScanViewModel viewModel);

  @Nullable
  public ScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This form supplies DataBindingUtil's default component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActScanBinding>inflateInternal(inflater, R.layout.act_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActScanBinding>inflateInternal(inflater, R.layout.act_scan, null, false, component);
  }

  public static ActScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from act_scan.
    return (ActScanBinding)bind(component, view, R.layout.act_scan);
  }
}
