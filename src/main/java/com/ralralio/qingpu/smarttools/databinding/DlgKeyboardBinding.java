/*
 * Defines the binding for the dlg_keyboard layout. It exposes no view fields, only a bindable
 * KeyboardViewModel that a subclass stores through the abstract setViewModel. Inflate and bind
 * factories resolve R.layout.dlg_keyboard in the same way as the other dialog bindings.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.keyboard.KeyboardViewModel;

public abstract class DlgKeyboardBinding extends ViewDataBinding {
  @Bindable
  protected KeyboardViewModel mViewModel;

  protected DlgKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The constructor passes through only the component, root and observed-field count, because
    // the layout exposes no views as fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding decides how the model is stored, observed and bound into the layout.
   */
  public abstract void setViewModel(@Nullable KeyboardViewModel viewModel);

  @Nullable
  public KeyboardViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static DlgKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Callers should prefer the overloads without the component argument, which supply the default
    // component.
    return ViewDataBinding.<DlgKeyboardBinding>inflateInternal(inflater, R.layout.dlg_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static DlgKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<DlgKeyboardBinding>inflateInternal(inflater, R.layout.dlg_keyboard, null, false, component);
  }

  public static DlgKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dlg_keyboard.
    return (DlgKeyboardBinding)bind(component, view, R.layout.dlg_keyboard);
  }
}
