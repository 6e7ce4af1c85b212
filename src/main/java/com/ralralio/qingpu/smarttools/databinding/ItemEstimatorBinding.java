/*
 * Base type for the binding of the item_estimator layout. It holds the EstimatorItemViewModel
 * variable and provides static factories. The inflate overloads create the layout, optionally
 * under a parent, and bind wraps a view that has already been inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The subclass implements
 * setViewModel and keeps mViewModel current.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.EstimatorItemViewModel;

public abstract class ItemEstimatorBinding extends ViewDataBinding {
  /**
   * Marked bindable so that setting it can be announced through notifyPropertyChanged.
   */
  @Bindable
  protected EstimatorItemViewModel mViewModel;

  protected ItemEstimatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EstimatorItemViewModel viewModel);

  @Nullable
  public EstimatorItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given but attachToRoot is false, the parent only supplies layout
    // parameters, and the caller adds the view itself.
    return ViewDataBinding.<ItemEstimatorBinding>inflateInternal(inflater, R.layout.item_estimator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEstimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ItemEstimatorBinding>inflateInternal(inflater, R.layout.item_estimator, null, false, component);
  }

  @NonNull
  public static ItemEstimatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEstimatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_estimator, because the lookup uses that
    // layout id.
    return (ItemEstimatorBinding)bind(component, view, R.layout.item_estimator);
  }
}
