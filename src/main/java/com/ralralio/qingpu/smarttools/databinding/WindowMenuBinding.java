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
import com.ralralio.qingpu.smarttools.v2.feature.window.menu.MenuViewModel;

/**
 * Binding for window_menu: two actions bound to the pathModel and dismiss commands of a
 * MenuViewModel. No view is exposed.
 */
public abstract class WindowMenuBinding extends ViewDataBinding {
  @Bindable
  protected MenuViewModel mViewModel;

  protected WindowMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MenuViewModel viewModel);

  @Nullable
  public MenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_menu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WindowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowMenuBinding>inflateInternal(inflater, R.layout.window_menu, root, attachToRoot, component);
  }

  @NonNull
  public static WindowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_menu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowMenuBinding>inflateInternal(inflater, R.layout.window_menu, null, false, component);
  }

  public static WindowMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WindowMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a window_menu layout; any other view fails the cast.
    return (WindowMenuBinding)bind(component, view, R.layout.window_menu);
  }
}
