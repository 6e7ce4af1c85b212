/*
 * Declares the binding for item_choose_path_estimator, which shows one EstimatorItemViewModel per
 * row. Unlike the estimator1 binding it publishes no views; the subclass keeps them private and
 * fills them from the model. A caller inflates or binds the layout, then hands the row's model to
 * setViewModel, after which the subclass follows the model's observable fields.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemViewModel;

public abstract class ItemChoosePathEstimatorBinding extends ViewDataBinding {
  /**
   * Assigned only by subclasses in setViewModel; getViewModel returns it as is, null until set.
   */
  @Bindable
  protected EstimatorItemViewModel mViewModel;

  protected ItemChoosePathEstimatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of listener slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EstimatorItemViewModel viewModel);

  @Nullable
  public EstimatorItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChoosePathEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePathEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemChoosePathEstimatorBinding>inflateInternal(inflater, R.layout.item_choose_path_estimator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosePathEstimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePathEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is unattached.
    return ViewDataBinding.<ItemChoosePathEstimatorBinding>inflateInternal(inflater, R.layout.item_choose_path_estimator, null, false, component);
  }

  public static ItemChoosePathEstimatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoosePathEstimatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Takes the root of an already inflated item_choose_path_estimator layout and casts the
    // result.
    return (ItemChoosePathEstimatorBinding)bind(component, view, R.layout.item_choose_path_estimator);
  }
}
