/*
 * Declares the binding type for the item_quick_path_estimator1 layout. It exposes the flIcon view
 * and holds the bound EstimatorQuickItemViewModel, and it leaves setViewModel to a concrete
 * subclass. The static inflate and bind methods create or attach a binding for that layout, using
 * the default DataBindingComponent unless one is passed.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel;

public abstract class ItemQuickPathEstimator1Binding extends ViewDataBinding {

  public final android.widget.FrameLayout flIcon;

  @Bindable
  protected com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel mViewModel;

  protected ItemQuickPathEstimator1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flIcon = flIcon;
  }

  public abstract void setViewModel(@Nullable EstimatorQuickItemViewModel viewModel);

  @Nullable
  public EstimatorQuickItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default component; when attachToRoot is false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static ItemQuickPathEstimator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuickPathEstimator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuickPathEstimator1Binding>inflateInternal(inflater, R.layout.item_quick_path_estimator1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ItemQuickPathEstimator1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuickPathEstimator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuickPathEstimator1Binding>inflateInternal(inflater, R.layout.item_quick_path_estimator1, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast expects that view to come from
   * item_quick_path_estimator1.
   */
  public static ItemQuickPathEstimator1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuickPathEstimator1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemQuickPathEstimator1Binding)bind(component, view, R.layout.item_quick_path_estimator1);
  }
}
