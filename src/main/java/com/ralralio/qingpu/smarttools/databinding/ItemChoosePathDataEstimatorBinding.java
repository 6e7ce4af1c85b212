/*
 * Declares the typed binding for the item_choose_path_data_estimator layout: it exposes the title
 * text view and holds an EstimatorMeaItemViewModel that a concrete subclass pushes into the views.
 * Callers get an instance in one of two ways: inflate builds the view tree from the layout and
 * binds it, while bind wraps a view that is already inflated. The shorter overloads pass the
 * default DataBindingComponent to the longer ones. Until setViewModel is called, the views show no
 * model data.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorMeaItemViewModel;

import library.view.BaseTextView;

public abstract class ItemChoosePathDataEstimatorBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView title;

  /**
   * Read by getViewModel and assigned only by subclasses inside setViewModel, so it stays null
   * until a model is set.
   */
  @Bindable
  protected EstimatorMeaItemViewModel mViewModel;

  protected ItemChoosePathDataEstimatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable EstimatorMeaItemViewModel viewModel);

  @Nullable
  public EstimatorMeaItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChoosePathDataEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePathDataEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step by layout resource id; with attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ItemChoosePathDataEstimatorBinding>inflateInternal(inflater, R.layout.item_choose_path_data_estimator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosePathDataEstimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePathDataEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view comes back detached from any hierarchy.
    return ViewDataBinding.<ItemChoosePathDataEstimatorBinding>inflateInternal(inflater, R.layout.item_choose_path_data_estimator, null, false, component);
  }

  public static ItemChoosePathDataEstimatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoosePathDataEstimatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view produced from this layout and casts the generic result to this binding
    // type.
    return (ItemChoosePathDataEstimatorBinding)bind(component, view, R.layout.item_choose_path_data_estimator);
  }
}
