/*
 * Typed binding for R.layout.window_info: the SharpView is exposed as sharpview, and one bindable
 * InfoViewModel is held here with an abstract setter that a subclass supplies. The inflate helpers
 * create the layout, the shorter overloads passing DataBindingUtil's default component on to the
 * deprecated ones, and bind wraps a view already inflated from this layout. getViewModel returns
 * the stored model and does not touch any view.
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
import com.ralralio.qingpu.smarttools.v2.feature.window.info.InfoViewModel;
import com.ralralio.qingpu.smarttools.v2.view.SharpView;

public abstract class WindowInfoBinding extends ViewDataBinding {
  @NonNull
  public final SharpView sharpview;

  /**
   * The model set through setViewModel; the subclass is responsible for copying its values to the
   * views.
   */
  @Bindable
  protected InfoViewModel mViewModel;

  /**
   * Receives the SharpView already found by the subclass; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected WindowInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SharpView sharpview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sharpview = sharpview;
  }

  /**
   * The implementation is expected to store the model and request a rebind, so the getter below
   * can return it before the views reflect it.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WindowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates window_info and casts the result to this binding type.
    return ViewDataBinding.<WindowInfoBinding>inflateInternal(inflater, R.layout.window_info, root, attachToRoot, component);
  }

  @NonNull
  public static WindowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<WindowInfoBinding>inflateInternal(inflater, R.layout.window_info, null, false, component);
  }

  public static WindowInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WindowInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the view must be the root of a window_info layout.
    return (WindowInfoBinding)bind(component, view, R.layout.window_info);
  }
}
