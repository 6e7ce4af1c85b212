/*
 * Holds the JellyBoxLayout edit box and the text view of the dlg_verify layout as typed fields,
 * and supplies static inflate and bind factories for it. Overloads without a component pass the
 * default binding component to those that take one, which inflate the layout by id or attach to a
 * view already inflated from it. The Impl subclass constructs the instance and supplies the views
 * from its mapped array.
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
import com.ralralio.qingpu.smarttools.v2.view.JellyBoxLayout;

import library.view.BaseTextView;

public abstract class DlgVerifyBinding extends ViewDataBinding {
  @NonNull
  public final JellyBoxLayout editBox;

  @NonNull
  public final BaseTextView tv;

  /**
   * Views come editBox first, then tv, and _localFieldCount is zero because no observable is
   * tracked.
   */
  protected DlgVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JellyBoxLayout editBox, BaseTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editBox = editBox;
    this.tv = tv;
  }

  @NonNull
  public static DlgVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgVerifyBinding>inflateInternal(inflater, R.layout.dlg_verify, root, attachToRoot, component);
  }

  @NonNull
  public static DlgVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgVerifyBinding>inflateInternal(inflater, R.layout.dlg_verify, null, false, component);
  }

  @NonNull
  public static DlgVerifyBinding bind(@NonNull View view) {
    // Expects a view inflated from dlg_verify, since the binding is resolved against that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgVerifyBinding)bind(component, view, R.layout.dlg_verify);
  }
}
