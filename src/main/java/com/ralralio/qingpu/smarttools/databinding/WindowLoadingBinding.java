/*
 * Gives typed entry points to the window_loading layout. The overloads without a component pass
 * the default component to their deprecated twins. Those twins give R.layout.window_loading to
 * ViewDataBinding.inflateInternal or to the layout-id lookup in bind. The subclass implements
 * setViewModel, and getViewModel returns whatever it last stored.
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
import com.ralralio.qingpu.smarttools.v2.feature.window.loading.LoadingViewModel;

/**
 * Binding for window_loading. No view is exposed; it holds a LoadingViewModel, which may be null.
 */
public abstract class WindowLoadingBinding extends ViewDataBinding {
  /**
   * Holds the last view model given to setViewModel; null until one is set.
   */
  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * The window_loading subclass passes 0 here because it watches no observables.
   */
  protected WindowLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The only way to fill mViewModel; the subclass decides whether views react.
   */
  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_loading, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WindowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root only when attachToRoot is true; otherwise root gives layout params alone.
    return ViewDataBinding.<WindowLoadingBinding>inflateInternal(inflater, R.layout.window_loading, root, attachToRoot, component);
  }

  @NonNull
  public static WindowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then a detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_loading, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller places the root view itself.
    return ViewDataBinding.<WindowLoadingBinding>inflateInternal(inflater, R.layout.window_loading, null, false, component);
  }

  public static WindowLoadingBinding bind(@NonNull View view) {
    // Looks up the binding with the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WindowLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a window_loading layout; any other view fails the cast.
    return (WindowLoadingBinding)bind(component, view, R.layout.window_loading);
  }
}
