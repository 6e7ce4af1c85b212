/*
 * Abstract binding type for the layout_keyboard layout. It exposes the keyboard's LinearLayout as
 * llKeyboard and holds the CalmeasurementViewModel that an implementation binds. Static entry
 * points inflate the layout or attach to an already inflated view and cast the result to this
 * type. The overloads without a component forward DataBindingUtil's default component.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementViewModel;

/**
 * 键盘控件
 */
public abstract class LayoutKeyboardBinding extends ViewDataBinding {
  /**
   * Passed in through the constructor and final, so it keeps pointing at the same view for the
   * life of the binding.
   */
  @NonNull
  public final LinearLayout llKeyboard;

  @Bindable
  protected CalmeasurementViewModel mViewModel;

  protected LayoutKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llKeyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llKeyboard = llKeyboard;
  }

  public abstract void setViewModel(@Nullable CalmeasurementViewModel viewModel);

  @Nullable
  public CalmeasurementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutKeyboardBinding)inflateInternal(inflater, R.layout.layout_keyboard, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent the view is inflated detached (null parent, attachToRoot false), so the
    // caller must add it to a hierarchy.
    return (LayoutKeyboardBinding)inflateInternal(inflater, R.layout.layout_keyboard, null, false, bindingComponent);
  }

  public static LayoutKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKeyboardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding returned for layout_keyboard is a LayoutKeyboardBinding.
    return (LayoutKeyboardBinding)bind(bindingComponent, view, R.layout.layout_keyboard);
  }
}
