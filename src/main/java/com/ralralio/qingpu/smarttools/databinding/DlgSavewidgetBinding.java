/*
 * Declares the binding for the dlg_savewidget layout. It exposes the divider view line, the
 * tvCancel and tvSure text views, and the bound SavewidgetViewModel. The inflate overloads without
 * a component argument pass DataBindingUtil's default component to deprecated overloads, which
 * call ViewDataBinding.inflateInternal with R.layout.dlg_savewidget. The bind overloads turn an
 * already inflated view into this binding. The concrete subclass implements setViewModel and wires
 * the two text views to the model's commands.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetViewModel;

import library.view.BaseTextView;

public abstract class DlgSavewidgetBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 4. This view is found by its id rather than by a binding tag.
   */
  @NonNull
  public final View line;

  @NonNull
  public final BaseTextView tvCancel;

  @NonNull
  public final BaseTextView tvSure;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel.
   */
  @Bindable
  protected SavewidgetViewModel mViewModel;

  /**
   * The subclass passes the three views in the order line, tvCancel, tvSure, taken from its
   * binding array.
   */
  protected DlgSavewidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, BaseTextView tvCancel, BaseTextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Nullable
  public SavewidgetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SavewidgetViewModel viewModel);

  @NonNull
  public static DlgSavewidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSavewidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<DlgSavewidgetBinding>inflateInternal(inflater, R.layout.dlg_savewidget, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSavewidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSavewidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<DlgSavewidgetBinding>inflateInternal(inflater, R.layout.dlg_savewidget, null, false, component);
  }

  public static DlgSavewidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSavewidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a layout inflated from dlg_savewidget.
    return (DlgSavewidgetBinding)bind(component, view, R.layout.dlg_savewidget);
  }
}
