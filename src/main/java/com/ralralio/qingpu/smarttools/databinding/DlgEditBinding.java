/*
 * Serves as the base binding type for the dlg_edit layout. It exposes no named views, only the
 * EditViewModel. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.dlg_edit; the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditViewModel;

public abstract class DlgEditBinding extends ViewDataBinding {

  /**
   * Written only by a subclass's setViewModel, so getViewModel returns null before a view model is
   * set.
   */
  @Bindable
  protected EditViewModel mViewModel;

  /**
   * No view fields are passed up, because the layout has no view with an id.
   */
  protected DlgEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EditViewModel ViewModel);

  @Nullable
  public EditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static DlgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DlgEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the root view itself.
    return (DlgEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_edit, null, false, component);
  }

  public static DlgEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgEditBinding)bind(component, view, R.layout.dlg_edit);
  }
}
