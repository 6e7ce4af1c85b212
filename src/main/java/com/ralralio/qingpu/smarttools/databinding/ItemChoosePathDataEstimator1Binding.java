/*
 * Holds references to the root layout and two text views of the item_choose_path_data_estimator1
 * layout, and offers static helpers to inflate or bind it. The class has no view model or bindable
 * variable. Each inflate overload ends in inflateInternal with the layout id, and each bind
 * overload ends in the base bind, with the result cast to this type.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class ItemChoosePathDataEstimator1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final library.view.BaseTextView title;

  @NonNull
  public final library.view.BaseTextView value;

  /**
   * The local field count tells the base class how many observables may be registered. The
   * subclass passes 0 because nothing in this layout is observed.
   */
  protected ItemChoosePathDataEstimator1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot, BaseTextView title, BaseTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static ItemChoosePathDataEstimator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePathDataEstimator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoosePathDataEstimator1Binding>inflateInternal(inflater, R.layout.item_choose_path_data_estimator1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosePathDataEstimator1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePathDataEstimator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChoosePathDataEstimator1Binding>inflateInternal(inflater, R.layout.item_choose_path_data_estimator1, null, false, component);
  }

  public static ItemChoosePathDataEstimator1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoosePathDataEstimator1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_choose_path_data_estimator1.
    return (ItemChoosePathDataEstimator1Binding)bind(component, view, R.layout.item_choose_path_data_estimator1);
  }
}
