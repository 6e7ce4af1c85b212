/*
 * Declares the binding for R.layout.item_new_estimator, which carries an
 * EstimatorItemActionViewModel. It holds no view fields, so the views are reached through getRoot.
 * setViewModel is left abstract for the subclass that pushes the view model into those views.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemActionViewModel;

public abstract class ItemNewEstimatorBinding extends ViewDataBinding {
  /**
   * Last view model given to setViewModel, which getViewModel reads back; it is null until one is
   * set.
   */
  @Bindable
  protected EstimatorItemActionViewModel mViewModel;

  protected ItemNewEstimatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EstimatorItemActionViewModel viewModel);

  @Nullable
  public EstimatorItemActionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNewEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemNewEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewEstimatorBinding>inflateInternal(inflater, R.layout.item_new_estimator, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must add the returned root
   * to a container itself.
   */
  @NonNull
  public static ItemNewEstimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemNewEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewEstimatorBinding>inflateInternal(inflater, R.layout.item_new_estimator, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_new_estimator layout.
   */
  public static ItemNewEstimatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemNewEstimatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewEstimatorBinding)bind(component, view, R.layout.item_new_estimator);
  }
}
