/*
 * Binds the views of R.layout.item_measurement_path_cal to a PathMeasurementItemCalViewModel. The
 * six public fields hold the views a caller can use directly, while the view model is kept in
 * mViewModel and pushed into the views by the subclass that implements setViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, so the object returned is the binding class the framework maps to this layout.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasurementItemCalViewModel;

import library.view.BaseCheckbox;
import library.view.BaseTextView;

public abstract class ItemMeasurementPathCalBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it is never null after
   * construction and needs no lookup by id.
   */
  @NonNull
  public final BaseCheckbox cb;

  @NonNull
  public final FrameLayout flLineBreakStyle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLineBreak;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final BaseTextView tvEstimator;

  /**
   * Last view model passed to setViewModel, which getViewModel returns; it is null until one is
   * set.
   */
  @Bindable
  protected PathMeasurementItemCalViewModel mViewModel;

  protected ItemMeasurementPathCalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseCheckbox cb, FrameLayout flLineBreakStyle, ImageView ivClose, ImageView ivLineBreak,
      BaseTextView title, BaseTextView tvEstimator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.flLineBreakStyle = flLineBreakStyle;
    this.ivClose = ivClose;
    this.ivLineBreak = ivLineBreak;
    this.title = title;
    this.tvEstimator = tvEstimator;
  }

  public abstract void setViewModel(@Nullable PathMeasurementItemCalViewModel viewModel);

  @Nullable
  public PathMeasurementItemCalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated row is not added to
   * it.
   */
  @NonNull
  public static ItemMeasurementPathCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemMeasurementPathCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeasurementPathCalBinding>inflateInternal(inflater, R.layout.item_measurement_path_cal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a
   * container.
   */
  @NonNull
  public static ItemMeasurementPathCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMeasurementPathCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMeasurementPathCalBinding>inflateInternal(inflater, R.layout.item_measurement_path_cal, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_measurement_path_cal layout.
   */
  public static ItemMeasurementPathCalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMeasurementPathCalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMeasurementPathCalBinding)bind(component, view, R.layout.item_measurement_path_cal);
  }
}
