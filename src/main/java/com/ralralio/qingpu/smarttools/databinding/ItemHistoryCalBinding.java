/*
 * Declares the binding type for the item_history_cal layout. It holds the title text view and the
 * view model slot, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory without a component argument forwards to its
 * component-taking overload with DataBindingUtil's default component. Those overloads hand the
 * layout resource to ViewDataBinding, which creates the concrete binding. Data arrives through
 * setViewModel, whose body a subclass supplies.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorHistoryViewModel;

import library.view.BaseTextView;

public abstract class ItemHistoryCalBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView title;

  /**
   * Holds the last view model given to setViewModel; it stays null until then, so getViewModel can
   * return null.
   */
  @Bindable
  protected EstimatorHistoryViewModel mViewModel;

  protected ItemHistoryCalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable EstimatorHistoryViewModel viewModel);

  @Nullable
  public EstimatorHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHistoryCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryCalBinding>inflateInternal(inflater, R.layout.item_history_cal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached to any view group; attaching
    // it is up to the caller.
    return ViewDataBinding.<ItemHistoryCalBinding>inflateInternal(inflater, R.layout.item_history_cal, null, false, component);
  }

  public static ItemHistoryCalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryCalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of an item_history_cal layout, because the result of the
    // base bind is cast to this type.
    return (ItemHistoryCalBinding)bind(component, view, R.layout.item_history_cal);
  }
}
