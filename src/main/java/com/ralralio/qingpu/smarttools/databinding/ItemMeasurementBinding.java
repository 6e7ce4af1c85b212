/*
 * Declares the binding type for the item_measurement layout, whose only view exposed as a field is
 * the RecyclerView held in listView. A MeasurementItemViewModel enters through the abstract
 * setViewModel, which a subclass implements, and getViewModel returns the last one stored, or null
 * before any is set. The static inflate overloads create the layout from its resource, and the
 * bind overloads wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemViewModel;

public abstract class ItemMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @Bindable
  protected MeasurementItemViewModel mViewModel;

  protected ItemMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    // listView is assigned once here and, being final, never changes after construction.
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable MeasurementItemViewModel viewModel);

  @Nullable
  public MeasurementItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeasurementBinding>inflateInternal(inflater, R.layout.item_measurement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the new root is returned unattached.
    return ViewDataBinding.<ItemMeasurementBinding>inflateInternal(inflater, R.layout.item_measurement, null, false, component);
  }

  public static ItemMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_measurement layout, because the base result is cast to
    // this type.
    return (ItemMeasurementBinding)bind(component, view, R.layout.item_measurement);
  }
}
