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
import com.ralralio.qingpu.smarttools.v2.feature.window.measure.MeasureViewModel;

/**
 * Binding for window_measure: two actions bound to the setFirst and delete commands of a
 * MeasureViewModel. No view is exposed.
 */
public abstract class WindowMeasureBinding extends ViewDataBinding {
  @Bindable
  protected MeasureViewModel mViewModel;

  protected WindowMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MeasureViewModel viewModel);

  @Nullable
  public MeasureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_measure, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WindowMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowMeasureBinding>inflateInternal(inflater, R.layout.window_measure, root, attachToRoot, component);
  }

  @NonNull
  public static WindowMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_measure, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowMeasureBinding>inflateInternal(inflater, R.layout.window_measure, null, false, component);
  }

  public static WindowMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WindowMeasureBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a window_measure layout; any other view fails the cast.
    return (WindowMeasureBinding)bind(component, view, R.layout.window_measure);
  }
}
