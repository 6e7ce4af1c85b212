/*
 * Abstract data binding for the item_quick_path_estimator layout: it holds the flIcon view and an
 * EstimatorQuickItemViewModel variable. The static inflate methods build a new view tree from that
 * layout, and bind wraps a view already inflated from it. The overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so every
 * entry point ends in inflateInternal or bind with the same layout id. getViewModel only returns
 * mViewModel, so it reflects whatever an implementation of setViewModel last stored there.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel;

public abstract class ItemQuickPathEstimatorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flIcon;

  @Bindable
  protected EstimatorQuickItemViewModel mViewModel;

  /**
   * _localFieldCount is passed up to ViewDataBinding, which sizes its observer slots from it;
   * flIcon arrives already located in the inflated tree.
   */
  protected ItemQuickPathEstimatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flIcon = flIcon;
  }

  public abstract void setViewModel(@Nullable EstimatorQuickItemViewModel viewModel);

  @Nullable
  public EstimatorQuickItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemQuickPathEstimatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuickPathEstimatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root may still be given so the new tree gets layout params suited
    // to that parent without being added to it.
    return ViewDataBinding.<ItemQuickPathEstimatorBinding>inflateInternal(inflater, R.layout.item_quick_path_estimator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuickPathEstimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuickPathEstimatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a container itself.
    return ViewDataBinding.<ItemQuickPathEstimatorBinding>inflateInternal(inflater, R.layout.item_quick_path_estimator, null, false, component);
  }

  public static ItemQuickPathEstimatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuickPathEstimatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding class registered for
    // item_quick_path_estimator.
    return (ItemQuickPathEstimatorBinding)bind(component, view, R.layout.item_quick_path_estimator);
  }
}
