/*
 * Declares the typed view holder for the child measurement list item. It exposes the root
 * LinearLayout and holds one bindable MeasureChildItemViewModel, which a subclass observes and
 * binds into the row's text views. Each static inflate or bind overload resolves
 * R.layout.item_addaction_child_measurement through ViewDataBinding, using DataBindingUtil's
 * default component when none is passed.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureChildItemViewModel;

public abstract class ItemAddactionChildMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Holds the row's model; a value set through setViewModel, not by writing this field, is
   * registered for change callbacks.
   */
  @Bindable
  protected MeasureChildItemViewModel mViewModel;

  /**
   * The subclass passes 4 as _localFieldCount, one slot for each observable it watches.
   */
  protected ItemAddactionChildMeasurementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }

  /**
   * Abstract, so the subclass can register the model as an observable before storing it.
   */
  public abstract void setViewModel(@Nullable MeasureChildItemViewModel viewModel);

  @Nullable
  public MeasureChildItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the row still takes layout params from root while the caller adds it
   * to a parent later.
   */
  @NonNull
  public static ItemAddactionChildMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddactionChildMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddactionChildMeasurementBinding>inflateInternal(inflater, R.layout.item_addaction_child_measurement, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row gets no layout params from one.
   */
  @NonNull
  public static ItemAddactionChildMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddactionChildMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddactionChildMeasurementBinding>inflateInternal(inflater, R.layout.item_addaction_child_measurement, null, false, component);
  }

  /**
   * Wraps an existing row view of this layout instead of inflating a new one.
   */
  public static ItemAddactionChildMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddactionChildMeasurementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddactionChildMeasurementBinding)bind(component, view, R.layout.item_addaction_child_measurement);
  }
}
