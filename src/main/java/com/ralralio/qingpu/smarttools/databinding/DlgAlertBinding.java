/*
 * Base binding type for the dlg_alert layout. It exposes the sure and tvAlert text views and keeps
 * an AlertViewModel that subclasses set through setViewModel. The static inflate and bind methods
 * pass dlg_alert to ViewDataBinding to obtain the concrete binding, and the non-deprecated
 * overloads add the default DataBindingComponent.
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
import com.v3.plott.ui.dialog.alert.AlertViewModel;

import library.view.BaseTextView;

public abstract class DlgAlertBinding extends ViewDataBinding {

  public final BaseTextView sure;

  public final BaseTextView tvAlert;

  @Bindable
  protected AlertViewModel mViewModel;

  /**
   * The subclass passes the two text views already found in the inflated layout, and they are
   * stored in the final fields.
   */
  protected DlgAlertBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,

      BaseTextView sure,

      BaseTextView tvAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sure = sure;
    this.tvAlert = tvAlert;
  }

  public abstract void setViewModel(@Nullable AlertViewModel viewModel);

  @Nullable
  public AlertViewModel getViewModel() {
    // Returns null until a subclass's setViewModel has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static DlgAlertBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAlertBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<DlgAlertBinding>inflateInternal(inflater,
        R.layout.dlg_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAlertBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<DlgAlertBinding>inflateInternal(inflater,
        R.layout.dlg_alert, null, false, component);
  }

  public static DlgAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dlg_alert layout for the cast binding to match.
    return (DlgAlertBinding)bind(component, view, R.layout.dlg_alert);
  }
}
