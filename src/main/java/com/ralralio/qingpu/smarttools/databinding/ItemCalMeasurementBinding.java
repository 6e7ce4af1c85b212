/*
 * Holds the views of the item_cal_measurement layout and the MeasurementItemCalViewModel bound to
 * them, and offers static ways to inflate or bind that layout. Every inflate overload ends in
 * inflateInternal with the layout id, and every bind overload ends in the base bind, with the
 * result cast to this type. The concrete subclass supplies setViewModel and the logic that updates
 * the views.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemCalViewModel;

import library.view.BaseTextView;

public abstract class ItemCalMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLineBreakStyle;

  @NonNull
  public final ImageView lineBreakStyle;

  @NonNull
  public final library.view.BaseTextView title;

  /**
   * Set by the subclass's setViewModel and returned as is by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected MeasurementItemCalViewModel mViewModel;

  protected ItemCalMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLineBreakStyle, ImageView lineBreakStyle, BaseTextView title) {
    // The local field count sets how many observables the subclass can register. The subclass
    // passes 2, one for the view model and one for its data field.
    super(_bindingComponent, _root, _localFieldCount);
    this.flLineBreakStyle = flLineBreakStyle;
    this.lineBreakStyle = lineBreakStyle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MeasurementItemCalViewModel viewModel);

  @Nullable
  public MeasurementItemCalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCalMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalMeasurementBinding>inflateInternal(inflater, R.layout.item_cal_measurement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container and gets no
    // layout params from one; the caller must add it itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCalMeasurementBinding>inflateInternal(inflater, R.layout.item_cal_measurement, null, false, component);
  }

  public static ItemCalMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCalMeasurementBinding)bind(component, view, R.layout.item_cal_measurement);
  }
}
