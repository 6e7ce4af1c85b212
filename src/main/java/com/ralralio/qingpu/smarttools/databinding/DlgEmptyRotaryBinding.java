/*
 * Exposes the title text view and OK button of dlg_empty_rotary as public fields and offers static
 * inflate and bind entry points for that layout. Overloads without a component fill in
 * DataBindingUtil's default and delegate to deprecated siblings, which pass
 * R.layout.dlg_empty_rotary to the ViewDataBinding helpers. The subclass locates the two views and
 * hands them to the constructor.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class DlgEmptyRotaryBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView btnOk;

  @NonNull
  public final BaseTextView tvDialogTitle;

  /**
   * Parameters come as btnOk then tvDialogTitle; the subclass feeds them from slots 3 and 2 in
   * that order.
   */
  protected DlgEmptyRotaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView btnOk, BaseTextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DlgEmptyRotaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEmptyRotaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is acceptable only with attachToRoot false, giving a detached tree.
    return ViewDataBinding.<DlgEmptyRotaryBinding>inflateInternal(inflater, R.layout.dlg_empty_rotary, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEmptyRotaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEmptyRotaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<DlgEmptyRotaryBinding>inflateInternal(inflater, R.layout.dlg_empty_rotary, null, false, component);
  }

  public static DlgEmptyRotaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgEmptyRotaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated dlg_empty_rotary layout, since the base lookup
    // keys on that layout id before the cast.
    return (DlgEmptyRotaryBinding)bind(component, view, R.layout.dlg_empty_rotary);
  }
}
