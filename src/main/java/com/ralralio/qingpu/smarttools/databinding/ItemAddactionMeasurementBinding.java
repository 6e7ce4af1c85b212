/*
 * Declares the typed view holder for a measurement list item layout. It exposes the ivClose image
 * view and the tvName text view and holds one bindable MeasureItemViewModel, which a concrete
 * subclass applies to the views. Its static inflate and bind overloads all resolve
 * R.layout.item_addaction_measurement through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.MeasureItemViewModel;

import library.view.BaseTextView;

public abstract class ItemAddactionMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BaseTextView tvName;

  /**
   * Stays null until setViewModel is called, so getViewModel returns null before then.
   */
  @Bindable
  protected MeasureItemViewModel mViewModel;

  /**
   * The views arrive already looked up, so the base class needs only the root and the number of
   * observable slots.
   */
  protected ItemAddactionMeasurementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, BaseTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvName = tvName;
  }

  /**
   * Implemented by the concrete binding, which decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable MeasureItemViewModel viewModel);

  @Nullable
  public MeasureItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated item is added to root at once; with false, root only
   * supplies layout params.
   */
  @NonNull
  public static ItemAddactionMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddactionMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddactionMeasurementBinding>inflateInternal(inflater, R.layout.item_addaction_measurement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, then defers to the overload below.
   */
  @NonNull
  public static ItemAddactionMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddactionMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddactionMeasurementBinding>inflateInternal(inflater, R.layout.item_addaction_measurement, null, false, component);
  }

  /**
   * Attaches a binding to an item view that was already inflated from this layout.
   */
  public static ItemAddactionMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddactionMeasurementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddactionMeasurementBinding)bind(component, view, R.layout.item_addaction_measurement);
  }
}
